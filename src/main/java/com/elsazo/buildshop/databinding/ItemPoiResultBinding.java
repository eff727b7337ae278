/*
 * Binds the item_poi_result layout's three child views to typed fields. inflate builds the view
 * tree without attaching it, adds the root to the parent only when asked, and hands the root to
 * bind. bind looks up each child by id in a fixed order and throws at the first one it cannot
 * find, naming that id's resource. The root is cast to ConstraintLayout, so a layout with a
 * different root type fails with a ClassCastException.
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
 * Binding for R.layout.item_poi_result, rooted at a ConstraintLayout with ivChoose, tvAddress, tvName.
 */
public final class ItemPoiResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private ItemPoiResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChoose, @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so attachToParent stays false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach off still applies the parent's layout params to the
    // root. Adding the root by hand afterwards keeps the returned view the layout's own root,
    // since an attaching inflate would return the parent. With attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.item_poi_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the view that was missing.
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPoiResultBinding((ConstraintLayout) rootView, ivChoose, tvAddress, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
