/*
 * Gives typed access to the four required views of the activity_work_supervisor layout. inflate
 * inflates the layout, attaches it if asked, and delegates to bind. bind looks up backBar,
 * menuSearch, tabLayout and viewPager in that order and builds the binding only when all four are
 * present.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityWorkSupervisorBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the given view to ConstraintLayout, so the layout
   * root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWorkSupervisorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull ImageView menuSearch,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.menuSearch = menuSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkSupervisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkSupervisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent gives only layout params. addView then attaches
    // the view, and that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_supervisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkSupervisorBinding bind(@NonNull View rootView) {
    int id;
    // Storing the ID before each lookup means a break leaves id on the missing view. If menuSearch
    // is absent, for example, the message names menuSearch and the last two lookups never run.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.menuSearch;
      ImageView menuSearch = rootView.findViewById(id);
      if (menuSearch == null) {
        break missingId;
      }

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

      return new ActivityWorkSupervisorBinding((ConstraintLayout) rootView, backBar, menuSearch,
          tabLayout, viewPager);
    }
    // Only reached through a break. The numeric ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
