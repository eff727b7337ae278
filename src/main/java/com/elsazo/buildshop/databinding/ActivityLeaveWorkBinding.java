/*
 * Binds the leave-work screen: a back bar, a plain View named bgBottom, a commit button, a reason
 * EditText with count and title TextViews, a frame and one UploadPhotoView. inflate creates the
 * layout and hands its root to bind, which looks up the eight views in order and throws naming the
 * first one absent. The private constructor is reached only after all eight are found.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_work.widget.UploadPhotoView;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityLeaveWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  /**
   * Declared as View, so a widget of any type under this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View bgBottom;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final FrameLayout flBtn;

  /**
   * Nothing here links this label to etReason; the count text has to be kept in step by the code
   * that handles that field's text changes.
   */
  @NonNull
  public final TextView tvReasonCount;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final UploadPhotoView upload;

  private ActivityLeaveWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull View bgBottom, @NonNull Button btnCommit,
      @NonNull EditText etReason, @NonNull FrameLayout flBtn, @NonNull TextView tvReasonCount,
      @NonNull TextView tvReasonTitle, @NonNull UploadPhotoView upload) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.bgBottom = bgBottom;
    this.btnCommit = btnCommit;
    this.etReason = etReason;
    this.flBtn = flBtn;
    this.tvReasonCount = tvReasonCount;
    this.tvReasonTitle = tvReasonTitle;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_leave_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveWorkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks to the throw with id naming that view; e.g. if upload is the one
    // view absent, seven lookups succeed and the message names upload.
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

      id = R.id.btnCommit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.flBtn;
      FrameLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.tvReasonCount;
      TextView tvReasonCount = rootView.findViewById(id);
      if (tvReasonCount == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      TextView tvReasonTitle = rootView.findViewById(id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.upload;
      UploadPhotoView upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLeaveWorkBinding((ConstraintLayout) rootView, backBar, bgBottom, btnCommit,
          etReason, flBtn, tvReasonCount, tvReasonTitle, upload);
    }
    // This line is reached only after a lookup has failed, since a full set of views returns
    // above; the name is resolved through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
