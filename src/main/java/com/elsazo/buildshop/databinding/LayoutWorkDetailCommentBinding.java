/*
 * Gives typed access to the views of the layout_work_detail_comment layout. Both inflate overloads
 * build the view tree and pass its root to bind, which can also be called on a tree inflated
 * elsewhere. bind looks up all eight children by id in a fixed order. It either returns a holder
 * with every final field set, or throws before any holder exists.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.NineGridView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class LayoutWorkDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final MaterialRatingBar rbScore1;

  @NonNull
  public final MaterialRatingBar rbScore2;

  @NonNull
  public final MaterialRatingBar rbScore3;

  @NonNull
  public final MaterialRatingBar rbScore4;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LayoutWorkDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull NineGridView nineGridView, @NonNull MaterialRatingBar rbScore1,
      @NonNull MaterialRatingBar rbScore2, @NonNull MaterialRatingBar rbScore3,
      @NonNull MaterialRatingBar rbScore4, @NonNull TextView tvDesc, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.nineGridView = nineGridView;
    this.rbScore1 = rbScore1;
    this.rbScore2 = rbScore2;
    this.rbScore3 = rbScore3;
    this.rbScore4 = rbScore4;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the new root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false because with true the inflater would return parent instead
    // of the layout root, and bind would then search the wrong view. The parent still supplies
    // layout params, and attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.layout_work_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkDetailCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the missing view.
    int id;
    // Any null lookup breaks out of this labelled block and skips the constructor call. Reaching
    // the code after the block therefore always means id holds the first missing view's id.
    missingId: {
      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.rbScore1;
      MaterialRatingBar rbScore1 = rootView.findViewById(id);
      if (rbScore1 == null) {
        break missingId;
      }

      id = R.id.rbScore2;
      MaterialRatingBar rbScore2 = rootView.findViewById(id);
      if (rbScore2 == null) {
        break missingId;
      }

      id = R.id.rbScore3;
      MaterialRatingBar rbScore3 = rootView.findViewById(id);
      if (rbScore3 == null) {
        break missingId;
      }

      id = R.id.rbScore4;
      MaterialRatingBar rbScore4 = rootView.findViewById(id);
      if (rbScore4 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new LayoutWorkDetailCommentBinding((LinearLayout) rootView, nineGridView, rbScore1,
          rbScore2, rbScore3, rbScore4, tvDesc, tvTime, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so if tvTime is absent the message ends
    // in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
