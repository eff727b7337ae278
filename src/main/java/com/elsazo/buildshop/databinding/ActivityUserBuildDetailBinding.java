/*
 * Gives typed access to the views of the activity_user_build_detail layout, whose root is a
 * LinearLayout. bind resolves five ids in order. Four become plain view fields, while the view
 * under detailTop is handed to LayoutWorkDetailBinding.bind and kept as that nested binding rather
 * than as a view. Any id missing among the five ends in an exception naming it.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityUserBuildDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the nested binding built from the view with id detailTop, not that view itself.
   */
  @NonNull
  public final LayoutWorkDetailBinding detailTop;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUserBuildDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull BackBarLayout backBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LayoutWorkDetailBinding detailTop,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backBar = backBar;
    this.collapsingToolbar = collapsingToolbar;
    this.detailTop = detailTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBuildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_build_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBuildDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      // The resource id is collapsing_toolbar, with an underscore, unlike the field name.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.detailTop;
      // Only presence is checked here; the view's type is left to LayoutWorkDetailBinding.bind.
      View detailTop = rootView.findViewById(id);
      if (detailTop == null) {
        break missingId;
      }
      // An exception thrown by the nested bind is not caught here, so it leaves this method as is
      // and its message comes from that call rather than from the missing-view message below.
      LayoutWorkDetailBinding binddetailTop = LayoutWorkDetailBinding.bind(detailTop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityUserBuildDetailBinding((LinearLayout) rootView, appbarLayout, backBar,
          collapsingToolbar, binddetailTop, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
