/*
 * Binds the map choose layout to six typed references, including a map view, a floating action
 * button and a MapRecyclerView. A caller gets an instance from inflate, which inflates the layout
 * and passes its root to bind, or from bind on an existing root. bind checks each id in turn and
 * throws a NullPointerException naming the first absent one, so every field of a returned instance
 * is set.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_work.widget.MapRecyclerView;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityMapChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final MapView mapView;

  /**
   * Declared as MapRecyclerView rather than RecyclerView, so the view with id recyclerView in this
   * layout must be that class; the same id in the map address layout is bound as a plain
   * RecyclerView.
   */
  @NonNull
  public final MapRecyclerView recyclerView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSearch;

  private ActivityMapChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull FloatingActionButton fabLocation,
      @NonNull MapView mapView, @NonNull MapRecyclerView recyclerView, @NonNull TextView tvCity,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.fabLocation = fabLocation;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.tvCity = tvCity;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment off makes inflate return the layout root, which bind needs; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_map_choose, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The order of checks picks the reported id when more than one is absent; backBar comes
      // first.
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

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new ActivityMapChooseBinding((ConstraintLayout) rootView, backBar, fabLocation,
          mapView, recyclerView, tvCity, tvSearch);
    }
    // id is the last id tried, since only the breaks reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
