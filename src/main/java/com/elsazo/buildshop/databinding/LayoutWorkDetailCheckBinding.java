/*
 * Gives typed access to the views of the layout_work_detail_check layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and pass its root to bind. bind looks
 * up each required view by id in a fixed order and constructs the binding through the private
 * constructor only when every view is found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;

public final class LayoutWorkDetailCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager, so the
   * owner must supply both before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultOther;

  @NonNull
  public final TextView tvResultOtherTitle;

  @NonNull
  public final TextView tvResultTime;

  @NonNull
  public final TextView tvResultTimeTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTitle;

  /**
   * Private and called only by bind after every lookup has succeeded; several parameters share the
   * TextView type, so bind's argument order must match this list, or views would be bound to the
   * wrong fields without a compile error.
   */
  private LayoutWorkDetailCheckBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull RecyclerView rvResult,
      @NonNull TextView tvResult, @NonNull TextView tvResultOther,
      @NonNull TextView tvResultOtherTitle, @NonNull TextView tvResultTime,
      @NonNull TextView tvResultTimeTitle, @NonNull TextView tvScore,
      @NonNull TextView tvScoreTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.rvResult = rvResult;
    this.tvResult = tvResult;
    this.tvResultOther = tvResultOther;
    this.tvResultOtherTitle = tvResultOtherTitle;
    this.tvResultTime = tvResultTime;
    this.tvResultTimeTitle = tvResultTimeTitle;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkDetailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkDetailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not the parent, is returned and bound, while
    // the parent, when given, still provides its LayoutParams; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_work_detail_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkDetailCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw after it. For example, with only
    // tvScore absent, the nine lookups before it pass, id becomes R.id.tvScore, and the message
    // names that id.
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultOther;
      TextView tvResultOther = rootView.findViewById(id);
      if (tvResultOther == null) {
        break missingId;
      }

      id = R.id.tvResultOtherTitle;
      TextView tvResultOtherTitle = rootView.findViewById(id);
      if (tvResultOtherTitle == null) {
        break missingId;
      }

      id = R.id.tvResultTime;
      TextView tvResultTime = rootView.findViewById(id);
      if (tvResultTime == null) {
        break missingId;
      }

      id = R.id.tvResultTimeTitle;
      TextView tvResultTimeTitle = rootView.findViewById(id);
      if (tvResultTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreTitle;
      TextView tvScoreTitle = rootView.findViewById(id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      // The root passed to bind must be the layout's root ConstraintLayout, or this cast throws
      // ClassCastException even though every view was found.
      return new LayoutWorkDetailCheckBinding((ConstraintLayout) rootView, line1, line2, line3,
          rvResult, tvResult, tvResultOther, tvResultOtherTitle, tvResultTime, tvResultTimeTitle,
          tvScore, tvScoreTitle);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
