/*
 * Gives typed access to the views of the hide-work screen: a back bar, a commit button, a frame
 * and four UploadPhotoView slots. inflate builds the layout and passes its root to bind. bind
 * looks up the seven views in a fixed order and throws naming the first one absent, so the private
 * constructor only ever receives a complete set.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_work.widget.UploadPhotoView;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityHideWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final FrameLayout flBtn;

  /**
   * The four upload slots are separate fields with separate IDs, so code that handles them as a
   * group has to list upload1 through upload4 itself.
   */
  @NonNull
  public final UploadPhotoView upload1;

  @NonNull
  public final UploadPhotoView upload2;

  @NonNull
  public final UploadPhotoView upload3;

  @NonNull
  public final UploadPhotoView upload4;

  private ActivityHideWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull Button btnCommit,
      @NonNull FrameLayout flBtn, @NonNull UploadPhotoView upload1,
      @NonNull UploadPhotoView upload2, @NonNull UploadPhotoView upload3,
      @NonNull UploadPhotoView upload4) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnCommit = btnCommit;
    this.flBtn = flBtn;
    this.upload1 = upload1;
    this.upload2 = upload2;
    this.upload3 = upload3;
    this.upload4 = upload4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHideWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHideWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root bind expects;
    // when a parent is given it still gets matching layout params.
    View root = inflater.inflate(R.layout.activity_hide_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHideWorkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup is checked before the next one runs, so the reported ID is the earliest absent
    // one in this order; e.g. with upload2 and upload4 both absent, the message names upload2.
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

      id = R.id.flBtn;
      FrameLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.upload1;
      UploadPhotoView upload1 = rootView.findViewById(id);
      if (upload1 == null) {
        break missingId;
      }

      id = R.id.upload2;
      UploadPhotoView upload2 = rootView.findViewById(id);
      if (upload2 == null) {
        break missingId;
      }

      id = R.id.upload3;
      UploadPhotoView upload3 = rootView.findViewById(id);
      if (upload3 == null) {
        break missingId;
      }

      id = R.id.upload4;
      UploadPhotoView upload4 = rootView.findViewById(id);
      if (upload4 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityHideWorkBinding((ConstraintLayout) rootView, backBar, btnCommit, flBtn,
          upload1, upload2, upload3, upload4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
