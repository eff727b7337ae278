/*
 * Binds the log list screen's layout to seven typed view references, among them a tab bar, a pager
 * and a search input. inflate creates the view tree and passes its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind fetches each child by id in declaration order and
 * throws a NullPointerException naming the first id it cannot find, so a returned instance has
 * every field set.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_login.widget.EditTextClean;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityLogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  /**
   * Declared as EditTextClean, so the view with this id must be that class or a subclass for the
   * lookup in bind to succeed.
   */
  @NonNull
  public final EditTextClean etSearchKey;

  @NonNull
  public final ImageView ivSearchTime;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCreateLog;

  @NonNull
  public final ViewPager viewPager;

  private ActivityLogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull EditTextClean etSearchKey,
      @NonNull ImageView ivSearchTime, @NonNull LinearLayout llSearch,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCreateLog, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.etSearchKey = etSearchKey;
    this.ivSearchTime = ivSearchTime;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.tvCreateLog = tvCreateLog;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is unattached and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off here and done by hand below, so inflate returns the layout's own
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_log_list, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // When several ids are absent, only the first one checked in this order is named in the
      // exception.
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.etSearchKey;
      EditTextClean etSearchKey = rootView.findViewById(id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.ivSearchTime;
      ImageView ivSearchTime = rootView.findViewById(id);
      if (ivSearchTime == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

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

      // Casting assumes the layout's root is a ConstraintLayout.
      return new ActivityLogListBinding((ConstraintLayout) rootView, backBar, etSearchKey,
          ivSearchTime, llSearch, tabLayout, tvCreateLog, viewPager);
    }
    // id holds the last looked-up id, because every path to this line comes from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
