/*
 * Binds the item_user_build layout, whose root is a FrameLayout that wraps a ConstraintLayout held
 * as clItem. inflate expands the layout and hands the root to bind. bind resolves eighteen views
 * by id, in the same order as the fields, and passes them to the private constructor. The finished
 * object exposes them as final public fields plus getRoot. A missing id stops the search at that
 * point and becomes a NullPointerException carrying the id's resource name, so only the first
 * absent view is reported even when several are missing.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;

public final class ItemUserBuildBinding implements ViewBinding {
  /**
   * Outer FrameLayout of the item. Unlike the other views it is not looked up: it is the very view
   * passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  /**
   * Inner ConstraintLayout found by id. The root is a FrameLayout, so a match on the root itself
   * would fail the ConstraintLayout cast; this therefore has to be a descendant.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivProjectCodeTitle;

  @NonNull
  public final View lineReason;

  @NonNull
  public final View lineTime;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyTimeTitle;

  @NonNull
  public final TextView tvProjectCode;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvShopCode;

  @NonNull
  public final TextView tvShopCodeTitle;

  @NonNull
  public final TextView tvStatus;

  private ItemUserBuildBinding(@NonNull FrameLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivProjectCodeTitle, @NonNull View lineReason, @NonNull View lineTime,
      @NonNull View lineTitle, @NonNull TextView tvAdd, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvApplyTime,
      @NonNull TextView tvApplyTimeTitle, @NonNull TextView tvProjectCode,
      @NonNull TextView tvReason, @NonNull TextView tvReasonTitle, @NonNull TextView tvShopCode,
      @NonNull TextView tvShopCodeTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.clItem = clItem;
    this.ivProjectCodeTitle = ivProjectCodeTitle;
    this.lineReason = lineReason;
    this.lineTime = lineTime;
    this.lineTitle = lineTitle;
    this.tvAdd = tvAdd;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyTimeTitle = tvApplyTimeTitle;
    this.tvProjectCode = tvProjectCode;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvShopCode = tvShopCode;
    this.tvShopCodeTitle = tvShopCodeTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBuildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params for the root, so its layout_
    // attributes take effect only once a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_build, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent. The root is attached after inflation so that the
      // returned binding wraps the item's root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBuildBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before every lookup, so it names the view being checked. When a lookup
    // returns null, the break skips the constructor call and leaves that id for the error message
    // below.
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

      id = R.id.clItem;
      // Resolved by id like the other views rather than taken from the root, which here is a
      // FrameLayout.
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivProjectCodeTitle;
      ImageView ivProjectCodeTitle = rootView.findViewById(id);
      if (ivProjectCodeTitle == null) {
        break missingId;
      }

      id = R.id.lineReason;
      View lineReason = rootView.findViewById(id);
      if (lineReason == null) {
        break missingId;
      }

      id = R.id.lineTime;
      View lineTime = rootView.findViewById(id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.lineTitle;
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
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

      // Reached only when all eighteen lookups succeeded. The FrameLayout cast throws a
      // ClassCastException if bind was given a view whose class is not a FrameLayout.
      return new ItemUserBuildBinding((FrameLayout) rootView, btn1, btn2, clItem, ivProjectCodeTitle,
          lineReason, lineTime, lineTitle, tvAdd, tvAddress, tvAddressTitle, tvApplyTime,
          tvApplyTimeTitle, tvProjectCode, tvReason, tvReasonTitle, tvShopCode, tvShopCodeTitle,
          tvStatus);
    }
    // For example, a layout lacking tvReason yields a message ending in the entry name tvReason,
    // since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
