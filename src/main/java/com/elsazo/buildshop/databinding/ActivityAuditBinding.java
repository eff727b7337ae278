/*
 * Gives typed access to the activity_audit layout, which mixes direct views with five included
 * sub-layouts that each get their own binding object. bind looks up ten ids in declaration order.
 * For an included sub-layout, it first finds the container view by id, then passes that view to
 * the sub-layout's own bind and stores the returned binding rather than the view. Construction
 * happens only after every lookup succeeds; the first missing id ends the search with a
 * NullPointerException.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityAuditBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; the cast in bind fixes its type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnReject;

  /**
   * Nested binding for an included layout; its views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final LayoutWorkDetailCompleteBinding layoutComplete;

  @NonNull
  public final LayoutWorkDetailHideBinding layoutHide;

  @NonNull
  public final LayoutAuditInfoBinding layoutInfo;

  @NonNull
  public final LayoutWorkDetailLeaveBinding layoutLeave;

  @NonNull
  public final LayoutWorkDetailStopBinding layoutStop;

  @NonNull
  public final FrameLayout status;

  /**
   * Private; bind is the only caller and passes the nested bindings it created, not raw views.
   */
  private ActivityAuditBinding(@NonNull ConstraintLayout rootView, @NonNull BackBarLayout backBar,
      @NonNull View bgBottom, @NonNull TextView btnAllow, @NonNull TextView btnReject,
      @NonNull LayoutWorkDetailCompleteBinding layoutComplete,
      @NonNull LayoutWorkDetailHideBinding layoutHide, @NonNull LayoutAuditInfoBinding layoutInfo,
      @NonNull LayoutWorkDetailLeaveBinding layoutLeave,
      @NonNull LayoutWorkDetailStopBinding layoutStop, @NonNull FrameLayout status) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.bgBottom = bgBottom;
    this.btnAllow = btnAllow;
    this.btnReject = btnReject;
    this.layoutComplete = layoutComplete;
    this.layoutHide = layoutHide;
    this.layoutInfo = layoutInfo;
    this.layoutLeave = layoutLeave;
    this.layoutStop = layoutStop;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout params only; when
    // attachToParent is true, addView adds the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break lands after this block with id left at the lookup that failed, which the throw
    // below turns into a named error.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.bgBottom;
      View bgBottom = rootView.findViewById(id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.btnAllow;
      TextView btnAllow = rootView.findViewById(id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnReject;
      TextView btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.layoutComplete;
      View layoutComplete = rootView.findViewById(id);
      if (layoutComplete == null) {
        break missingId;
      }
      // Runs the nested bind on the found container; any exception it throws passes straight out
      // of this method, since nothing here catches it.
      LayoutWorkDetailCompleteBinding binding_layoutComplete = LayoutWorkDetailCompleteBinding.bind(layoutComplete);

      id = R.id.layoutHide;
      View layoutHide = rootView.findViewById(id);
      if (layoutHide == null) {
        break missingId;
      }
      LayoutWorkDetailHideBinding binding_layoutHide = LayoutWorkDetailHideBinding.bind(layoutHide);

      id = R.id.layoutInfo;
      View layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }
      // As with the other includes, only the container view is null-checked here before the nested
      // bind receives it.
      LayoutAuditInfoBinding binding_layoutInfo = LayoutAuditInfoBinding.bind(layoutInfo);

      id = R.id.layoutLeave;
      View layoutLeave = rootView.findViewById(id);
      if (layoutLeave == null) {
        break missingId;
      }
      LayoutWorkDetailLeaveBinding binding_layoutLeave = LayoutWorkDetailLeaveBinding.bind(layoutLeave);

      id = R.id.layoutStop;
      View layoutStop = rootView.findViewById(id);
      if (layoutStop == null) {
        break missingId;
      }
      LayoutWorkDetailStopBinding binding_layoutStop = LayoutWorkDetailStopBinding.bind(layoutStop);

      // status is checked last, so when both status and layoutStop are absent the error names
      // layoutStop.
      id = R.id.status;
      FrameLayout status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      return new ActivityAuditBinding((ConstraintLayout) rootView, backBar, bgBottom, btnAllow,
          btnReject, binding_layoutComplete, binding_layoutHide, binding_layoutInfo,
          binding_layoutLeave, binding_layoutStop, status);
    }
    // getResourceName gives the full package:type/entry form of the failed id, for example ending
    // in id/btnReject when btnReject is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
