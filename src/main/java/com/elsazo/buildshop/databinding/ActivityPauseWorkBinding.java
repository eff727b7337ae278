/*
 * Binds the sixteen required views of the activity_pause_work layout to typed final fields under a
 * LinearLayout root. inflate creates the tree and hands its root to bind, which resolves each id
 * in field order and casts the match. bind builds the instance only when all sixteen views are
 * present; otherwise it reports the first missing id. The llEndTime, llReason, llStartTime and
 * llType fields are typed as LinearLayout containers rather than plain View.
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

public final class ActivityPauseWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etReason;

  /**
   * Typed LinearLayout, so the cast in bind fails if the layout uses another view type under this
   * id. The same applies to the other three ll fields.
   */
  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeDesc;

  @NonNull
  public final TextView tvReasonCount;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeDesc;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvTypeDesc;

  /**
   * UploadPhotoView is the last lookup, so its id is reported only when every earlier view was
   * found.
   */
  @NonNull
  public final UploadPhotoView upload;

  /**
   * Receives all sixteen views after bind has null-checked each. It is private, so an instance
   * never holds a missing view.
   */
  private ActivityPauseWorkBinding(@NonNull LinearLayout rootView, @NonNull BackBarLayout backBar,
      @NonNull Button btnCommit, @NonNull EditText etReason, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llReason, @NonNull LinearLayout llStartTime,
      @NonNull LinearLayout llType, @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeDesc,
      @NonNull TextView tvReasonCount, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeDesc, @NonNull TextView tvType, @NonNull TextView tvType2,
      @NonNull TextView tvTypeDesc, @NonNull UploadPhotoView upload) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnCommit = btnCommit;
    this.etReason = etReason;
    this.llEndTime = llEndTime;
    this.llReason = llReason;
    this.llStartTime = llStartTime;
    this.llType = llType;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeDesc = tvEndTimeDesc;
    this.tvReasonCount = tvReasonCount;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeDesc = tvStartTimeDesc;
    this.tvType = tvType;
    this.tvType2 = tvType2;
    this.tvTypeDesc = tvTypeDesc;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPauseWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPauseWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflated root, not the parent, is returned. The parent still
    // sets the root's layout params when non-null.
    View root = inflater.inflate(R.layout.activity_pause_work, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPauseWorkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each step writes id before searching, so a miss leaves it on the failing view. With tvType
    // present but tvType2 absent, id is R.id.tvType2 and no later lookups run.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = (BackBarLayout) rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      Button btnCommit = (Button) rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etReason;
      // A view under this id that is not an EditText fails this cast with ClassCastException
      // before the null check is reached.
      EditText etReason = (EditText) rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayout llEndTime = (LinearLayout) rootView.findViewById(id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = (LinearLayout) rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout llStartTime = (LinearLayout) rootView.findViewById(id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = (LinearLayout) rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeDesc;
      TextView tvEndTimeDesc = (TextView) rootView.findViewById(id);
      if (tvEndTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvReasonCount;
      TextView tvReasonCount = (TextView) rootView.findViewById(id);
      if (tvReasonCount == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeDesc;
      TextView tvStartTimeDesc = (TextView) rootView.findViewById(id);
      if (tvStartTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvType2;
      TextView tvType2 = (TextView) rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tvTypeDesc;
      TextView tvTypeDesc = (TextView) rootView.findViewById(id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      id = R.id.upload;
      UploadPhotoView upload = (UploadPhotoView) rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      // The final LinearLayout cast runs only after all sixteen views were found, so a wrong root
      // type surfaces only for otherwise complete layouts.
      return new ActivityPauseWorkBinding((LinearLayout) rootView, backBar, btnCommit, etReason,
          llEndTime, llReason, llStartTime, llType, tvEndTime, tvEndTimeDesc, tvReasonCount,
          tvStartTime, tvStartTimeDesc, tvType, tvType2, tvTypeDesc, upload);
    }
    // Converts the integer id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves no partial binding behind, since the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
