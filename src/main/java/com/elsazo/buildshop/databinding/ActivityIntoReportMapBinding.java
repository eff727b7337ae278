/*
 * Binds the into-report map screen: a back bar, a location floating action button, a MapView from
 * the com.amap maps library and a MapRecyclerView, all on a ConstraintLayout root. inflate hands
 * the root to bind, which finds the four views by ID and throws naming the first one it cannot
 * find.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_work.widget.MapRecyclerView;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityIntoReportMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final FloatingActionButton fabLocation;

  /**
   * Holds only the reference; this class makes no calls on the map view.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Typed as MapRecyclerView, so a layout that declares a plain RecyclerView under this ID would
   * fail with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final MapRecyclerView recyclerView;

  private ActivityIntoReportMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull FloatingActionButton fabLocation,
      @NonNull MapView mapView, @NonNull MapRecyclerView recyclerView) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.fabLocation = fabLocation;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntoReportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntoReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_into_report_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntoReportMapBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first absent view; e.g. if mapView is absent, id
    // is R.id.mapView and recyclerView is never searched.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.fabLocation;
      FloatingActionButton fabLocation = rootView.findViewById(id);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityIntoReportMapBinding((ConstraintLayout) rootView, backBar, fabLocation,
          mapView, recyclerView);
    }
    // The resource name includes package and type, which identifies the absent view in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
