/*
 * Binds the into-report form: a LinearLayout root holding a back bar, a commit button, three
 * numbered sets of LinearLayout, RecyclerView and count TextView, and two UploadPhotoView slots.
 * inflate creates the layout and hands the root to bind. bind finds all thirteen children by ID in
 * declaration order and throws naming the first one absent, so a returned holder has every field
 * set.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_work.widget.UploadPhotoView;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityIntoReportFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout llChoose1;

  @NonNull
  public final LinearLayout llChoose2;

  @NonNull
  public final LinearLayout llChoose3;

  /**
   * The three RecyclerViews are only exposed here; a RecyclerView shows no items until the caller
   * gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  /**
   * The count labels are plain TextViews; nothing here ties them to the contents of rv1 to rv3, so
   * callers must update them when those lists change.
   */
  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final UploadPhotoView upload1;

  @NonNull
  public final UploadPhotoView upload2;

  private ActivityIntoReportFormBinding(@NonNull LinearLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull Button btnCommit, @NonNull LinearLayout llChoose1,
      @NonNull LinearLayout llChoose2, @NonNull LinearLayout llChoose3, @NonNull RecyclerView rv1,
      @NonNull RecyclerView rv2, @NonNull RecyclerView rv3, @NonNull TextView tvCount1,
      @NonNull TextView tvCount2, @NonNull TextView tvCount3, @NonNull UploadPhotoView upload1,
      @NonNull UploadPhotoView upload2) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnCommit = btnCommit;
    this.llChoose1 = llChoose1;
    this.llChoose2 = llChoose2;
    this.llChoose3 = llChoose3;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.upload1 = upload1;
    this.upload2 = upload2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntoReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is left unattached and no container layout params
    // are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntoReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the inflater returns the layout root that bind needs; the
    // optional attach below calls addView directly and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_into_report_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntoReportFormBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup jumps past the constructor call to the throw, with id still set; e.g. if rv2
    // is absent after rv1 is found, id is R.id.rv2 and the six remaining views are skipped.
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

      id = R.id.llChoose3;
      LinearLayout llChoose3 = rootView.findViewById(id);
      if (llChoose3 == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      RecyclerView rv3 = rootView.findViewById(id);
      if (rv3 == null) {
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

      id = R.id.tvCount3;
      TextView tvCount3 = rootView.findViewById(id);
      if (tvCount3 == null) {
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

      // Argument order must match the constructor's parameter order; many arguments share a type,
      // so swapping two of them would still compile but bind the wrong view to a field.
      return new ActivityIntoReportFormBinding((LinearLayout) rootView, backBar, btnCommit,
          llChoose1, llChoose2, llChoose3, rv1, rv2, rv3, tvCount1, tvCount2, tvCount3, upload1,
          upload2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
