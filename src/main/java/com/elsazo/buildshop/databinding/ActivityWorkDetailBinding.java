/*
 * Gives typed access to the views of the activity_work_detail layout. The inflate overloads
 * inflate the layout and pass it to bind, or a caller can hand bind a view that is already
 * inflated. bind finds each required view by ID in a fixed order and wraps the detailTop subtree
 * in its own LayoutWorkDetailBinding. It builds the instance only when every view is found;
 * otherwise it throws an exception naming the first missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityWorkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LayoutWorkDetailBinding detailTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCreateLog;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWorkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull BackBarLayout backBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LayoutWorkDetailBinding detailTop, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCreateLog, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backBar = backBar;
    this.collapsingToolbar = collapsingToolbar;
    this.detailTop = detailTop;
    this.tabLayout = tabLayout;
    this.tvCreateLog = tvCreateLog;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so parent only supplies layout
    // params here. Attaching happens in the addView below, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before it looks the view up. Breaking out of this labeled
    // block therefore leaves id on the missing view: if appbarLayout and backBar are found but
    // collapsing_toolbar is not, the message names collapsing_toolbar.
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

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.detailTop;
      View detailTop = rootView.findViewById(id);
      if (detailTop == null) {
        break missingId;
      }
      // The nested layout is bound only after detailTop is found, and any exception from that bind
      // propagates out of this method unchanged.
      LayoutWorkDetailBinding binding_detailTop = LayoutWorkDetailBinding.bind(detailTop);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCreateLog;
      TextView tvCreateLog = rootView.findViewById(id);
      if (tvCreateLog == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWorkDetailBinding((LinearLayout) rootView, appbarLayout, backBar,
          collapsingToolbar, binding_detailTop, tabLayout, tvCreateLog, viewPager);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
