/*
 * Wraps the item_map_city_top layout, whose LinearLayout root holds a nested RecyclerView. inflate
 * builds it detached, attaches only on request, and bind returns the binding once that
 * RecyclerView is found; the binding itself sets nothing on the list, so whatever fills it must be
 * configured by the caller.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;

/**
 * Binding for R.layout.item_map_city_top, rooted at a LinearLayout with rvHotCity.
 */
public final class ItemMapCityTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHotCity;

  private ItemMapCityTopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHotCity) {
    this.rootView = rootView;
    this.rvHotCity = rvHotCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapCityTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapCityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_city_top, parent, false);
    if (attachToParent) {
      // A RecyclerView adds row views itself, so when this layout is used as a row attachToParent
      // must be false here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapCityTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvHotCity;
      // If the layout lacks rvHotCity, bind fails with the NullPointerException below rather than
      // returning a partial binding.
      RecyclerView rvHotCity = rootView.findViewById(id);
      if (rvHotCity == null) {
        break missingId;
      }

      return new ItemMapCityTopBinding((LinearLayout) rootView, rvHotCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
