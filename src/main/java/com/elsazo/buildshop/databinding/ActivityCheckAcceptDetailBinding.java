/*
 * Holds typed references to the views of the activity_check_accept_detail layout, including three
 * child bindings that each wrap an included sub-layout. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up each id in field order and builds the child
 * bindings from the included roots. It calls the private constructor only when every lookup has
 * succeeded. The first id that cannot be found ends the lookups, and its name is reported in a
 * NullPointerException.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityCheckAcceptDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ImageView ivBg;

  /**
   * Wraps the included layoutComment sub-layout; the views inside it are reached through this
   * object's own fields, not through this class.
   */
  @NonNull
  public final LayoutWorkDetailCommentBinding layoutComment;

  @NonNull
  public final LayoutCheckAcceptDetailDetailBinding layoutDetail;

  @NonNull
  public final LayoutWorkDetailCheckBinding layoutResult;

  @NonNull
  public final FrameLayout status;

  private ActivityCheckAcceptDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull Button btnCommit, @NonNull ImageView ivBg,
      @NonNull LayoutWorkDetailCommentBinding layoutComment,
      @NonNull LayoutCheckAcceptDetailDetailBinding layoutDetail,
      @NonNull LayoutWorkDetailCheckBinding layoutResult, @NonNull FrameLayout status) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnCommit = btnCommit;
    this.ivBg = ivBg;
    this.layoutComment = layoutComment;
    this.layoutDetail = layoutDetail;
    this.layoutResult = layoutResult;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckAcceptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckAcceptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only and the root is attached in the next step, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_check_accept_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckAcceptDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Any break leaves this block with id set to the failed lookup; the constructor runs only if
    // all seven lookups find a view.
    missingId: {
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

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      // An included layout is looked up as a plain View because only its root carries this id; the
      // matching binding class then binds that root's own children.
      View layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }
      // Runs only after the null check above, so the child binding is never handed a null view.
      LayoutWorkDetailCommentBinding binding_layoutComment = LayoutWorkDetailCommentBinding.bind(layoutComment);

      id = R.id.layoutDetail;
      View layoutDetail = rootView.findViewById(id);
      if (layoutDetail == null) {
        break missingId;
      }
      LayoutCheckAcceptDetailDetailBinding binding_layoutDetail = LayoutCheckAcceptDetailDetailBinding.bind(layoutDetail);

      id = R.id.layoutResult;
      View layoutResult = rootView.findViewById(id);
      if (layoutResult == null) {
        break missingId;
      }
      // The three child bindings are built in lookup order, so a view missing from layoutComment's
      // sub-layout is met before layoutDetail is even looked up.
      LayoutWorkDetailCheckBinding binding_layoutResult = LayoutWorkDetailCheckBinding.bind(layoutResult);

      id = R.id.status;
      FrameLayout status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, which matches getRoot's
      // return type.
      return new ActivityCheckAcceptDetailBinding((ConstraintLayout) rootView, backBar, btnCommit,
          ivBg, binding_layoutComment, binding_layoutDetail, binding_layoutResult, status);
    }
    // Example: if every view except status is present, id still holds R.id.status here, so the
    // message ends with that resource's full name, such as package:id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
