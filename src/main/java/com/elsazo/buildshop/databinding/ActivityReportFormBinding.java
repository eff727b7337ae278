/*
 * Binds the activity_report_form layout: an app bar with a collapsing toolbar, a back bar, a
 * commit button, a tab strip with a view pager, and an included block whose views are wrapped in
 * their own LayoutWorkDetailBinding. inflate creates the tree and passes its root to bind. bind
 * resolves each id in turn, stops at the first absent view, and only then constructs the holder.
 * The nested binding lets callers reach the included block's views through detailTop instead of
 * through this class.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityReportFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This is not a view but the binding of the included layout, so its root and children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutWorkDetailBinding detailTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityReportFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull BackBarLayout backBar,
      @NonNull Button btnCommit, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LayoutWorkDetailBinding detailTop, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backBar = backBar;
    this.btnCommit = btnCommit;
    this.collapsingToolbar = collapsingToolbar;
    this.detailTop = detailTop;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is done by addView below. After that, bind
    // works the same way whether or not the root has a parent.
    View root = inflater.inflate(R.layout.activity_report_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportFormBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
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

      id = R.id.btnCommit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // detailTop is read as a plain View because its contents are wrapped separately. The null
      // check comes first, so LayoutWorkDetailBinding.bind is only reached with a found view.
      id = R.id.detailTop;
      View detailTop = rootView.findViewById(id);
      if (detailTop == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, because it is
      // not part of the labeled break path.
      LayoutWorkDetailBinding binding_detailTop = LayoutWorkDetailBinding.bind(detailTop);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Stores binding_detailTop rather than the raw view, so the detailTop field has the nested
      // binding type.
      return new ActivityReportFormBinding((LinearLayout) rootView, appbarLayout, backBar,
          btnCommit, collapsingToolbar, binding_detailTop, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
