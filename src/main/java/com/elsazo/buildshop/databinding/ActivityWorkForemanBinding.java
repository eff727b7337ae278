/*
 * Gives typed access to the four required views of the activity_work_foreman layout. inflate
 * inflates the layout, attaches it if asked, and ends in bind. bind looks up backBar, tabLayout,
 * tvLogManager and viewPager in that order and stops at the first one that is missing.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityWorkForemanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLogManager;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWorkForemanBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull TabLayout tabLayout, @NonNull TextView tvLogManager,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.tabLayout = tabLayout;
    this.tvLogManager = tvLogManager;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkForemanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkForemanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view.
    // The addView below does the attaching, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_work_foreman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkForemanBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the missing view's ID. If
    // tabLayout is absent, for example, tvLogManager and viewPager are never searched.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvLogManager;
      TextView tvLogManager = rootView.findViewById(id);
      if (tvLogManager == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWorkForemanBinding((ConstraintLayout) rootView, backBar, tabLayout,
          tvLogManager, viewPager);
    }
    // Only reached through a break. The resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
