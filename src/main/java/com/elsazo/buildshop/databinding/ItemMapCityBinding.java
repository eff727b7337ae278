/*
 * Gives typed access to one item_map_city row, whose root is a LinearLayout holding two text
 * views. inflate inflates detached, attaches only on request, and hands the root to bind; bind
 * requires both children and throws a NullPointerException with the missing id's resource name if
 * either is absent.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;

/**
 * Binding for R.layout.item_map_city, rooted at a LinearLayout with tvCity, tvTop.
 */
public final class ItemMapCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTop;

  private ItemMapCityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout itself rather than a ViewGroup, so callers can change its
    // orientation or other LinearLayout properties without a cast.
    return rootView;
  }

  @NonNull
  public static ItemMapCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // both lookups have succeeded.
      return new ItemMapCityBinding((LinearLayout) rootView, tvCity, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
