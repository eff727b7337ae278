/*
 * Gives typed access to the views of the activity_store_manager layout. Either inflate overload
 * builds the view tree and passes its root to bind, which looks up seven required child ids one
 * after another. It returns a binding holding them all, or throws naming the first id it could not
 * find. The constructor is private, so every field of a built binding is non-null and fixed.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityStoreManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Argument order must match the call in bind; tvDelete, tvName and tvPhone share the TextView
   * type, so swapping two of them still compiles but binds the wrong view.
   */
  private ActivityStoreManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull FrameLayout flAdd, @NonNull ImageView ivHead,
      @NonNull LinearLayout llManager, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.flAdd = flAdd;
    this.ivHead = ivHead;
    this.llManager = llManager;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can give the root layout params; attaching happens
    // separately, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_store_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so with both flAdd and tvPhone absent the message names flAdd
    // and tvPhone is never searched.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.flAdd;
      FrameLayout flAdd = rootView.findViewById(id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llManager;
      LinearLayout llManager = rootView.findViewById(id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new ActivityStoreManagerBinding((ConstraintLayout) rootView, backBar, flAdd, ivHead,
          llManager, tvDelete, tvName, tvPhone);
    }
    // getResourceName gives the package:type/entry form, so the case above yields a name ending in
    // :id/flAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
