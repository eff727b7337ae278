/*
 * Holds typed references to the views of the activity_complete_work layout, including four
 * UploadPhotoView fields. inflate produces the root, and bind finds each id in field order. The
 * private constructor is called only once every view has been found, so all seven public fields
 * are always non-null. When a view is missing, bind stops at the first absent id and throws a
 * NullPointerException that names it.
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

public final class ActivityCompleteWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final FrameLayout flBtn;

  /**
   * upload1 to upload4 are four separate required views, each with its own id; bind fails if any
   * one of them is missing from the layout.
   */
  @NonNull
  public final UploadPhotoView upload1;

  @NonNull
  public final UploadPhotoView upload2;

  @NonNull
  public final UploadPhotoView upload3;

  @NonNull
  public final UploadPhotoView upload4;

  private ActivityCompleteWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull Button btnCommit, @NonNull FrameLayout flBtn,
      @NonNull UploadPhotoView upload1, @NonNull UploadPhotoView upload2,
      @NonNull UploadPhotoView upload3, @NonNull UploadPhotoView upload4) {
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
  public static ActivityCompleteWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only, and the root is attached in the next step, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complete_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteWorkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Leaving this labelled block early skips the return, so control reaches the throw only after
    // a lookup has failed.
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

      // Example: if the layout holds upload1 to upload3 but not upload4, the first three lookups
      // pass and the break happens with id set to R.id.upload4.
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

      // The cast requires the layout's root to be a ConstraintLayout, the type getRoot declares.
      return new ActivityCompleteWorkBinding((ConstraintLayout) rootView, backBar, btnCommit, flBtn,
          upload1, upload2, upload3, upload4);
    }
    // The message ends with the full resource name of the failed id, for example
    // package:id/upload4 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
