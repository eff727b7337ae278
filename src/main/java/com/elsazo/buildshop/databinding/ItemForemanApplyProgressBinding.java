/*
 * Gives typed access to one item_foreman_apply_progress row, which carries an icon, two plain line
 * views and three text views. The inflate overloads inflate detached, attach only when asked, and
 * pass the root to bind; bind checks every required child in a fixed order and either returns a
 * complete binding or throws a NullPointerException naming the first id it could not find. Nothing
 * here is nullable after construction, so callers never need null checks on the fields.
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

/**
 * Binding for R.layout.item_foreman_apply_progress, rooted at a ConstraintLayout with ivState, lineBottom, lineTop, tvMsg, tvTime, tvType.
 */
public final class ItemForemanApplyProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemForemanApplyProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivState, @NonNull View lineBottom, @NonNull View lineTop, @NonNull TextView tvMsg, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForemanApplyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForemanApplyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_foreman_apply_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForemanApplyProgressBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was
    // missing, which the error message reports.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if ivState and lineBottom exist but
      // lineTop does not, id is R.id.lineTop when the block is left and tvMsg is never searched.
      id = R.id.ivState;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemForemanApplyProgressBinding((ConstraintLayout) rootView, ivState, lineBottom, lineTop, tvMsg, tvTime, tvType);
    }
    // getResourceName returns the full package:id/name form, so the message reads like "Missing
    // required view with ID: <package>:id/lineTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
