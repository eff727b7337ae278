/*
 * Holds typed references to the foreman apply-progress screen's views, so callers need no
 * findViewById calls of their own. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up nine child views by ID, then either builds the holder from all of them or
 * throws with the name of the first ID it could not find. The fields are final and set once in the
 * private constructor, and only bind calls that constructor after every lookup has succeeded.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;
import com.elsazo.buildshop.widget.FadingScrollView;

public final class ActivityForemanApplyProgressBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind; a root of any other view type makes bind
   * throw ClassCastException after all nine lookups have succeeded.
   */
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
  public final ImageView ivProgress;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout status;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressTime;

  private ActivityForemanApplyProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull Button btnEdit,
      @NonNull FadingScrollView fadingScrollView, @NonNull ImageView ivBg,
      @NonNull ImageView ivProgress, @NonNull LinearLayout llContent, @NonNull FrameLayout status,
      @NonNull TextView tvProgress, @NonNull TextView tvProgressTime) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnEdit = btnEdit;
    this.fadingScrollView = fadingScrollView;
    this.ivBg = ivBg;
    this.ivProgress = ivProgress;
    this.llContent = llContent;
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
  public static ActivityForemanApplyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForemanApplyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attachment off lets the inflater build layout params for that
    // parent while still returning the layout root itself, which is the view bind needs; attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.activity_foreman_apply_progress, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForemanApplyProgressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the ID that failed; e.g. if backBar and btnEdit are found but fadingScrollView is
    // not, id equals R.id.fadingScrollView and the six later views are never searched.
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

      id = R.id.ivProgress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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

      return new ActivityForemanApplyProgressBinding((ConstraintLayout) rootView, backBar, btnEdit,
          fadingScrollView, ivBg, ivProgress, llContent, status, tvProgress, tvProgressTime);
    }
    // getResourceName returns the full name with package, type and entry, so the exception text
    // points at the exact view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
