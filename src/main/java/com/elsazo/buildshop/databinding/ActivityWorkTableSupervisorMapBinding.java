/*
 * Gives typed access to the four required views of the activity_work_table_supervisor_map layout:
 * a back bar, a floating action button, a MapView and a RecyclerView. inflate inflates the layout,
 * attaches it to a parent if asked, and hands it to bind. bind looks each view up by ID in a fixed
 * order and throws if any one is missing.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityWorkTableSupervisorMapBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to ConstraintLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityWorkTableSupervisorMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull FloatingActionButton fabLocation,
      @NonNull MapView mapView, @NonNull RecyclerView recyclerView) {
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
  public static ActivityWorkTableSupervisorMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkTableSupervisorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so parent only provides layout params
    // here. The addView below attaches the view and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_work_table_supervisor_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkTableSupervisorMapBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each findViewById, so breaking out leaves it on the absent view. If
    // backBar and fabLocation are found but mapView is not, the message names mapView and
    // recyclerView is never looked up.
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
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityWorkTableSupervisorMapBinding((ConstraintLayout) rootView, backBar,
          fabLocation, mapView, recyclerView);
    }
    // Converts the remembered ID into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
