/*
 * Binds the item_user_build_detail layout to typed fields. inflate expands the layout and passes
 * its root to bind. bind checks seventeen ids in a fixed order, reuses the root itself as clItem,
 * and builds the holder from nineteen references counting the root. The first absent id ends the
 * search with a NullPointerException naming it. Only lookups and casts are performed; the view
 * tree itself is not changed.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;

public final class ItemUserBuildDetailBinding implements ViewBinding {
  /**
   * Same object as clItem. bind passes the root view for both, so getRoot() and clItem refer to
   * one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  /**
   * Not resolved by id: it aliases the root, so any change made through clItem applies to the
   * whole item.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivForemanPhone;

  @NonNull
  public final ImageView ivProjectCodeTitle;

  @NonNull
  public final View line;

  @NonNull
  public final View lineReason;

  @NonNull
  public final TextView tvForeman;

  @NonNull
  public final TextView tvForemanTitle;

  @NonNull
  public final TextView tvProjectCode;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTimeTitle1;

  @NonNull
  public final TextView tvTimeTitle2;

  private ItemUserBuildDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivForemanPhone, @NonNull ImageView ivProjectCodeTitle, @NonNull View line,
      @NonNull View lineReason, @NonNull TextView tvForeman, @NonNull TextView tvForemanTitle,
      @NonNull TextView tvProjectCode, @NonNull TextView tvReason, @NonNull TextView tvReasonTitle,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusTime, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTimeTitle1, @NonNull TextView tvTimeTitle2) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.clItem = clItem;
    this.ivForemanPhone = ivForemanPhone;
    this.ivProjectCodeTitle = ivProjectCodeTitle;
    this.line = line;
    this.lineReason = lineReason;
    this.tvForeman = tvForeman;
    this.tvForemanTitle = tvForemanTitle;
    this.tvProjectCode = tvProjectCode;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvStatus = tvStatus;
    this.tvStatusTime = tvStatusTime;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTimeTitle1 = tvTimeTitle1;
    this.tvTimeTitle2 = tvTimeTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBuildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller gets a detached root whose layout
    // params are left for a container to assign.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the item's own root while still using
    // parent, when given, to create layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_user_build_detail, parent, false);
    // Needs a non-null parent. With a null parent and true here, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBuildDetailBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a break out of this block leaves id naming the first view
    // that was not found. That id feeds the error message after the block.
    missingId: {
      id = R.id.btn1;
      TextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      // clItem is the root layout itself
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup. A root of another class therefore fails with
      // a ClassCastException before this or any later id is checked, while a missing btn1 or btn2
      // is still reported first.
      id = R.id.ivForemanPhone;
      ImageView ivForemanPhone = rootView.findViewById(id);
      if (ivForemanPhone == null) {
        break missingId;
      }

      id = R.id.ivProjectCodeTitle;
      ImageView ivProjectCodeTitle = rootView.findViewById(id);
      if (ivProjectCodeTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineReason;
      View lineReason = rootView.findViewById(id);
      if (lineReason == null) {
        break missingId;
      }

      id = R.id.tvForeman;
      TextView tvForeman = rootView.findViewById(id);
      if (tvForeman == null) {
        break missingId;
      }

      id = R.id.tvForemanTitle;
      TextView tvForemanTitle = rootView.findViewById(id);
      if (tvForemanTitle == null) {
        break missingId;
      }

      id = R.id.tvProjectCode;
      TextView tvProjectCode = rootView.findViewById(id);
      if (tvProjectCode == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      TextView tvReasonTitle = rootView.findViewById(id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTime;
      TextView tvStatusTime = rootView.findViewById(id);
      if (tvStatusTime == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle1;
      TextView tvTimeTitle1 = rootView.findViewById(id);
      if (tvTimeTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle2;
      TextView tvTimeTitle2 = rootView.findViewById(id);
      if (tvTimeTitle2 == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already stored as clItem.
      return new ItemUserBuildDetailBinding((ConstraintLayout) rootView, btn1, btn2, clItem,
          ivForemanPhone, ivProjectCodeTitle, line, lineReason, tvForeman, tvForemanTitle,
          tvProjectCode, tvReason, tvReasonTitle, tvStatus, tvStatusTime, tvTime1, tvTime2,
          tvTimeTitle1, tvTimeTitle2);
    }
    // For example, if everything up to tvTime2 is found but tvTimeTitle1 is absent, id holds
    // R.id.tvTimeTitle1 and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
