/*
 * Collects typed references to the views of the layout_work_detail_leave layout: a NineGridView, a
 * plain View and five TextViews, all under a ConstraintLayout root. Both inflate overloads build
 * the layout and hand the resulting tree to bind. bind finds all seven required children by ID and
 * constructs the binding only when every one of them exists. If any is absent it throws instead,
 * so a binding never holds a null view.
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

public final class LayoutWorkDetailLeaveBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind casts whatever view it receives to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NineGridView gvImage;

  @NonNull
  public final View lineTitle;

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

  private LayoutWorkDetailLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull NineGridView gvImage, @NonNull View lineTitle, @NonNull TextView tvReason,
      @NonNull TextView tvReasonTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gvImage = gvImage;
    this.lineTitle = lineTitle;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static LayoutWorkDetailLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach always false, which lets parent supply layout params, and
   * attaches separately through addView; attachToParent true with a null parent makes addView
   * throw NullPointerException.
   */
  @NonNull
  public static LayoutWorkDetailLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_work_detail_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup reassigns id before calling findViewById, so when a lookup returns null the break
   * leaves id naming the first missing view in this fixed order.
   */
  @NonNull
  public static LayoutWorkDetailLeaveBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutWorkDetailLeaveBinding((ConstraintLayout) rootView, gvImage, lineTitle,
          tvReason, tvReasonTitle, tvTime, tvTimeTitle, tvTitle);
    }
    // Example: if gvImage and lineTitle are found but tvReason is not, id still holds
    // R.id.tvReason, and the message ends with its full resource name in package:type/entry form,
    // such as ...:id/tvReason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
