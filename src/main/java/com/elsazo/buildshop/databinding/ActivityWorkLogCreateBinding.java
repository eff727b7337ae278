/*
 * Gives typed access to the ten required views of the activity_work_log_create layout, including
 * the custom UploadPhotoView. inflate produces the view tree, attaches it to a parent if asked,
 * and hands it to bind. bind resolves each view by ID in declaration order and builds the binding
 * only when all ten are found. Otherwise it throws a NullPointerException naming the first ID that
 * could not be found.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_work.widget.UploadPhotoView;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityWorkLogCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llChoose1;

  @NonNull
  public final LinearLayout llChoose2;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final UploadPhotoView upload;

  private ActivityWorkLogCreateBinding(@NonNull LinearLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull Button btnCommit, @NonNull EditText etContent,
      @NonNull LinearLayout llChoose1, @NonNull LinearLayout llChoose2,
      @NonNull TextView tvContentTitle, @NonNull TextView tvCount1, @NonNull TextView tvCount2,
      @NonNull TextView tvUpdateTime, @NonNull UploadPhotoView upload) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.llChoose1 = llChoose1;
    this.llChoose2 = llChoose2;
    this.tvContentTitle = tvContentTitle;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvUpdateTime = tvUpdateTime;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkLogCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkLogCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent is used only for layout params. Attaching happens
    // in addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_log_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkLogCreateBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before calling findViewById. A break therefore leaves id on the view
    // that was not found, and the search order decides which ID is reported. If llChoose2 is
    // missing, for example, the message names llChoose2, and tvContentTitle through upload are
    // never looked up.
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

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.llChoose1;
      LinearLayout llChoose1 = rootView.findViewById(id);
      if (llChoose1 == null) {
        break missingId;
      }

      id = R.id.llChoose2;
      LinearLayout llChoose2 = rootView.findViewById(id);
      if (llChoose2 == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvCount1;
      TextView tvCount1 = rootView.findViewById(id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = rootView.findViewById(id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.upload;
      UploadPhotoView upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The argument order must match the private
      // constructor's parameter list.
      return new ActivityWorkLogCreateBinding((LinearLayout) rootView, backBar, btnCommit, etContent,
          llChoose1, llChoose2, tvContentTitle, tvCount1, tvCount2, tvUpdateTime, upload);
    }
    // Maps the integer ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
