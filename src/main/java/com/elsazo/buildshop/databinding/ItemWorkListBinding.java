/*
 * Binds the item_work_list layout, whose root is a ConstraintLayout, to 41 typed child references:
 * ten btn text views, four image views, two plain View references, a rating bar and 24 further
 * text views. Both inflate overloads end in bind. bind looks up each child by id in a fixed order
 * and stops at the first one that is absent, reporting it by resource name. When all are present
 * it hands all 41 to the private constructor. The binding holds no mutable state, and callers read
 * its public final fields after construction.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;

public final class ItemWorkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are declared in string order, so btn10 sits between btn1 and btn2, and the
   * constructor and bind keep that same order.
   */
  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn10;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivLeaderPhone;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivProjectCodeTitle;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  /**
   * bind assigns the findViewById result to this type, so the layout element under this id must be
   * an AppCompatRatingBar or a subclass.
   */
  @NonNull
  public final AppCompatRatingBar rbScore;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyTimeTitle;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvCompleteState;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvCompleteTimeTitle;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvCustomTitle;

  @NonNull
  public final TextView tvLeader;

  @NonNull
  public final TextView tvLeaderTitle;

  @NonNull
  public final TextView tvPreCompleteTime;

  @NonNull
  public final TextView tvPreCompleteTimeTitle;

  @NonNull
  public final TextView tvProjectCode;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvShopCode;

  @NonNull
  public final TextView tvShopCodeTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvStopCompleteTime;

  @NonNull
  public final TextView tvStopCompleteTimeTitle;

  /**
   * All 41 children are passed by position, and most share the TextView type. Swapping two
   * arguments here or in bind still compiles but wires fields to the wrong views. Only bind calls
   * this, with its arguments in field order.
   */
  private ItemWorkListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn10, @NonNull TextView btn2, @NonNull TextView btn3,
      @NonNull TextView btn4, @NonNull TextView btn5, @NonNull TextView btn6,
      @NonNull TextView btn7, @NonNull TextView btn8, @NonNull TextView btn9,
      @NonNull ImageView ivAddress, @NonNull ImageView ivLeaderPhone, @NonNull ImageView ivPhone,
      @NonNull ImageView ivProjectCodeTitle, @NonNull View line, @NonNull View lineTop,
      @NonNull AppCompatRatingBar rbScore, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvApplyTime,
      @NonNull TextView tvApplyTimeTitle, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyTitle, @NonNull TextView tvCompleteState,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvCompleteTimeTitle,
      @NonNull TextView tvCustom, @NonNull TextView tvCustomTitle, @NonNull TextView tvLeader,
      @NonNull TextView tvLeaderTitle, @NonNull TextView tvPreCompleteTime,
      @NonNull TextView tvPreCompleteTimeTitle, @NonNull TextView tvProjectCode,
      @NonNull TextView tvScore, @NonNull TextView tvScoreTitle, @NonNull TextView tvShopCode,
      @NonNull TextView tvShopCodeTitle, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvStopCompleteTime,
      @NonNull TextView tvStopCompleteTimeTitle) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn10 = btn10;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.ivAddress = ivAddress;
    this.ivLeaderPhone = ivLeaderPhone;
    this.ivPhone = ivPhone;
    this.ivProjectCodeTitle = ivProjectCodeTitle;
    this.line = line;
    this.lineTop = lineTop;
    this.rbScore = rbScore;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyTimeTitle = tvApplyTimeTitle;
    this.tvCompany = tvCompany;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvCompleteState = tvCompleteState;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCompleteTimeTitle = tvCompleteTimeTitle;
    this.tvCustom = tvCustom;
    this.tvCustomTitle = tvCustomTitle;
    this.tvLeader = tvLeader;
    this.tvLeaderTitle = tvLeaderTitle;
    this.tvPreCompleteTime = tvPreCompleteTime;
    this.tvPreCompleteTimeTitle = tvPreCompleteTimeTitle;
    this.tvProjectCode = tvProjectCode;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvShopCode = tvShopCode;
    this.tvShopCodeTitle = tvShopCodeTitle;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStopCompleteTime = tvStopCompleteTime;
    this.tvStopCompleteTimeTitle = tvStopCompleteTimeTitle;
  }

  /**
   * The return type is narrowed to ConstraintLayout rather than View, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload gives no parent. The root's layout_ attributes therefore get no parent-generated
   * layout params, and the root is left detached for the caller to add.
   */
  @NonNull
  public static ItemWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can generate layout params. Attachment is always left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_work_list, parent, false);
    // Attaching manually means bind still receives this item's own root, rather than the parent
    // that an attaching inflate call would return. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. Each call repeats all 41 findViewById searches over
   * the root and its descendants and returns a new binding.
   */
  @NonNull
  public static ItemWorkListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, so
    // reaching the return means every id resolved.
    missingId: {
      // Lookup order follows field order, and that order decides which id is reported. If both
      // btn1 and tvStatus are absent, the message names btn1 only.
      id = R.id.btn1;
      TextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn10;
      TextView btn10 = rootView.findViewById(id);
      if (btn10 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      TextView btn4 = rootView.findViewById(id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      TextView btn5 = rootView.findViewById(id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      TextView btn6 = rootView.findViewById(id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      TextView btn7 = rootView.findViewById(id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      TextView btn8 = rootView.findViewById(id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      TextView btn9 = rootView.findViewById(id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      // The assignment casts to ImageView, so an id on some other view class throws
      // ClassCastException here instead of reaching the null check.
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivLeaderPhone;
      ImageView ivLeaderPhone = rootView.findViewById(id);
      if (ivLeaderPhone == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivProjectCodeTitle;
      ImageView ivProjectCodeTitle = rootView.findViewById(id);
      if (ivProjectCodeTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast narrower than View happens here, so only absence can fail this step.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rbScore;
      AppCompatRatingBar rbScore = rootView.findViewById(id);
      if (rbScore == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvApplyTimeTitle;
      TextView tvApplyTimeTitle = rootView.findViewById(id);
      if (tvApplyTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCompanyTitle;
      TextView tvCompanyTitle = rootView.findViewById(id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tvCompleteState;
      TextView tvCompleteState = rootView.findViewById(id);
      if (tvCompleteState == null) {
        break missingId;
      }

      id = R.id.tvCompleteTime;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvCompleteTimeTitle;
      TextView tvCompleteTimeTitle = rootView.findViewById(id);
      if (tvCompleteTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvCustomTitle;
      TextView tvCustomTitle = rootView.findViewById(id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      id = R.id.tvLeader;
      TextView tvLeader = rootView.findViewById(id);
      if (tvLeader == null) {
        break missingId;
      }

      id = R.id.tvLeaderTitle;
      TextView tvLeaderTitle = rootView.findViewById(id);
      if (tvLeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvPreCompleteTime;
      TextView tvPreCompleteTime = rootView.findViewById(id);
      if (tvPreCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvPreCompleteTimeTitle;
      TextView tvPreCompleteTimeTitle = rootView.findViewById(id);
      if (tvPreCompleteTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvProjectCode;
      TextView tvProjectCode = rootView.findViewById(id);
      if (tvProjectCode == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreTitle;
      TextView tvScoreTitle = rootView.findViewById(id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tvShopCode;
      TextView tvShopCode = rootView.findViewById(id);
      if (tvShopCode == null) {
        break missingId;
      }

      id = R.id.tvShopCodeTitle;
      TextView tvShopCodeTitle = rootView.findViewById(id);
      if (tvShopCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvStopCompleteTime;
      TextView tvStopCompleteTime = rootView.findViewById(id);
      if (tvStopCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvStopCompleteTimeTitle;
      TextView tvStopCompleteTimeTitle = rootView.findViewById(id);
      if (tvStopCompleteTimeTitle == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter list exactly. The cast also
      // requires the bound root itself to be a ConstraintLayout, independent of the children
      // found.
      return new ItemWorkListBinding((ConstraintLayout) rootView, btn1, btn10, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, ivAddress, ivLeaderPhone, ivPhone, ivProjectCodeTitle, line,
          lineTop, rbScore, tvAddress, tvAddressTitle, tvApplyTime, tvApplyTimeTitle, tvCompany,
          tvCompanyTitle, tvCompleteState, tvCompleteTime, tvCompleteTimeTitle, tvCustom,
          tvCustomTitle, tvLeader, tvLeaderTitle, tvPreCompleteTime, tvPreCompleteTimeTitle,
          tvProjectCode, tvScore, tvScoreTitle, tvShopCode, tvShopCodeTitle, tvStatus,
          tvStatusTitle, tvStopCompleteTime, tvStopCompleteTimeTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // gives its package-qualified name and throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads declare no throws
    // clause and pass the failure on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
