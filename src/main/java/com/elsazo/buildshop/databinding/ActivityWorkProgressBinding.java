/*
 * Gives typed access to the eight required views of the activity_work_progress layout, among them
 * the custom FadingScrollView and a RecyclerView. inflate inflates the layout, attaches it to a
 * parent if requested, and delegates to bind. bind checks each ID in turn and creates the binding
 * only after every lookup succeeds. A missing view stops the search and raises an exception naming
 * that view's ID.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;
import com.elsazo.buildshop.widget.FadingScrollView;

public final class ActivityWorkProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final FadingScrollView fadingScrollView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout status;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressTime;

  private ActivityWorkProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull Button btnEdit,
      @NonNull FadingScrollView fadingScrollView, @NonNull ImageView ivBg,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout status,
      @NonNull TextView tvProgress, @NonNull TextView tvProgressTime) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnEdit = btnEdit;
    this.fadingScrollView = fadingScrollView;
    this.ivBg = ivBg;
    this.recyclerView = recyclerView;
    this.status = status;
    this.tvProgress = tvProgress;
    this.tvProgressTime = tvProgressTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the inflater from adding the view itself, while parent still
    // supplies layout params. addView below attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkProgressBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step records the ID in id before the lookup, so breaking out leaves id
    // pointing at the missing view. For example, if backBar, btnEdit and fadingScrollView are
    // found but ivBg is not, the exception names ivBg and the remaining four lookups are skipped.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.fadingScrollView;
      FadingScrollView fadingScrollView = rootView.findViewById(id);
      if (fadingScrollView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status;
      FrameLayout status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressTime;
      TextView tvProgressTime = rootView.findViewById(id);
      if (tvProgressTime == null) {
        break missingId;
      }

      // Only reached once all eight views are non-null, which is what allows the fields to carry
      // the NonNull annotation.
      return new ActivityWorkProgressBinding((ConstraintLayout) rootView, backBar, btnEdit,
          fadingScrollView, ivBg, recyclerView, status, tvProgress, tvProgressTime);
    }
    // Resolves the stored ID to its resource name so the failure message names the view instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
