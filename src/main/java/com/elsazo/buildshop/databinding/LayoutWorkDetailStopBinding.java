/*
 * Gives typed access to the views of the layout_work_detail_stop layout: a NineGridView, a plain
 * View and eleven TextViews under a ConstraintLayout root. It follows the same shape as the leave
 * binding, with two extra title/value pairs each for tvReStartTime, tvType1 and tvType2. Both
 * inflate overloads produce a tree and pass it to bind. bind resolves thirteen IDs in a fixed
 * order and either returns a fully populated binding or throws, naming the first ID it could not
 * find.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.NineGridView;

public final class LayoutWorkDetailStopBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after it has been cast to ConstraintLayout; getRoot hands back
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NineGridView gvImage;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final TextView tvReStartTime;

  @NonNull
  public final TextView tvReStartTimeTitle;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType1Title;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType2Title;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private LayoutWorkDetailStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull NineGridView gvImage, @NonNull View lineTitle, @NonNull TextView tvReStartTime,
      @NonNull TextView tvReStartTimeTitle, @NonNull TextView tvReason,
      @NonNull TextView tvReasonTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvType1, @NonNull TextView tvType1Title,
      @NonNull TextView tvType2, @NonNull TextView tvType2Title) {
    this.rootView = rootView;
    this.gvImage = gvImage;
    this.lineTitle = lineTitle;
    this.tvReStartTime = tvReStartTime;
    this.tvReStartTimeTitle = tvReStartTimeTitle;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType1Title = tvType1Title;
    this.tvType2 = tvType2;
    this.tvType2Title = tvType2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root has no parent layout params and is
   * attached nowhere.
   */
  @NonNull
  public static LayoutWorkDetailStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false even when parent is given, so parent only contributes
   * layout params; attachment happens through addView, which requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static LayoutWorkDetailStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_work_detail_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById is generic, so each result is cast at assignment; an ID that resolves to a view
   * of another class throws ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static LayoutWorkDetailStopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.gvImage;
      NineGridView gvImage = rootView.findViewById(id);
      if (gvImage == null) {
        break missingId;
      }

      id = R.id.lineTitle;
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.tvReStartTime;
      TextView tvReStartTime = rootView.findViewById(id);
      if (tvReStartTime == null) {
        break missingId;
      }

      id = R.id.tvReStartTimeTitle;
      TextView tvReStartTimeTitle = rootView.findViewById(id);
      if (tvReStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      TextView tvReasonTitle = rootView.findViewById(id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType1;
      TextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvType1Title;
      TextView tvType1Title = rootView.findViewById(id);
      if (tvType1Title == null) {
        break missingId;
      }

      id = R.id.tvType2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tvType2Title;
      TextView tvType2Title = rootView.findViewById(id);
      if (tvType2Title == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups are non-null; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutWorkDetailStopBinding((ConstraintLayout) rootView, gvImage, lineTitle,
          tvReStartTime, tvReStartTimeTitle, tvReason, tvReasonTitle, tvTime, tvTimeTitle, tvTitle,
          tvType1, tvType1Title, tvType2, tvType2Title);
    }
    // Example: if the first twelve lookups succeed and only tvType2Title is missing, id equals
    // R.id.tvType2Title and the exception message ends with that entry's resource name, such as
    // ...:id/tvType2Title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
