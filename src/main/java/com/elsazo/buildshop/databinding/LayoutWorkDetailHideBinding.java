/*
 * Gives typed access to the views of the layout_work_detail_hide layout: a ConstraintLayout root,
 * four NineGridView instances, a plain View called lineTitle and eleven TextViews. Both inflate
 * overloads produce the view tree from that layout and pass its root to bind, which is the only
 * place children are resolved and can also be applied to an already inflated tree. bind walks the
 * ids in a fixed order and stops at the first absent one with an exception naming it. A returned
 * holder therefore has every field pointing at a real view.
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

public final class LayoutWorkDetailHideBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NineGridView gvImage1;

  @NonNull
  public final NineGridView gvImage2;

  @NonNull
  public final NineGridView gvImage3;

  @NonNull
  public final NineGridView gvImage4;

  /**
   * Declared as a plain View, so any widget type under this id satisfies the lookup.
   */
  @NonNull
  public final View lineTitle;

  @NonNull
  public final TextView tvPhoto1;

  @NonNull
  public final TextView tvPhoto2;

  @NonNull
  public final TextView tvPhoto3;

  @NonNull
  public final TextView tvPhoto4;

  @NonNull
  public final TextView tvPhotoTitle1;

  @NonNull
  public final TextView tvPhotoTitle2;

  @NonNull
  public final TextView tvPhotoTitle3;

  @NonNull
  public final TextView tvPhotoTitle4;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutWorkDetailHideBinding(@NonNull ConstraintLayout rootView,
      @NonNull NineGridView gvImage1, @NonNull NineGridView gvImage2, @NonNull NineGridView gvImage3,
      @NonNull NineGridView gvImage4, @NonNull View lineTitle, @NonNull TextView tvPhoto1,
      @NonNull TextView tvPhoto2, @NonNull TextView tvPhoto3, @NonNull TextView tvPhoto4,
      @NonNull TextView tvPhotoTitle1, @NonNull TextView tvPhotoTitle2,
      @NonNull TextView tvPhotoTitle3, @NonNull TextView tvPhotoTitle4, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gvImage1 = gvImage1;
    this.gvImage2 = gvImage2;
    this.gvImage3 = gvImage3;
    this.gvImage4 = gvImage4;
    this.lineTitle = lineTitle;
    this.tvPhoto1 = tvPhoto1;
    this.tvPhoto2 = tvPhoto2;
    this.tvPhoto3 = tvPhoto3;
    this.tvPhoto4 = tvPhoto4;
    this.tvPhotoTitle1 = tvPhotoTitle1;
    this.tvPhotoTitle2 = tvPhotoTitle2;
    this.tvPhotoTitle3 = tvPhotoTitle3;
    this.tvPhotoTitle4 = tvPhotoTitle4;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkDetailHideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the inflated root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkDetailHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return parent
    // rather than the layout root, and bind would search the wrong tree. parent is still used to
    // build layout params, and attaching is done only by the addView below.
    View root = inflater.inflate(R.layout.layout_work_detail_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkDetailHideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the missing view.
    int id;
    // Each failed lookup jumps out of this labelled block, bypassing the constructor, so the
    // statements after it always run with id holding the view that was not found.
    missingId: {
      // The order here decides which id the error names when more than one view is absent; with
      // gvImage3 and tvPhoto1 both missing, gvImage3 is reported.
      id = R.id.gvImage1;
      NineGridView gvImage1 = rootView.findViewById(id);
      if (gvImage1 == null) {
        break missingId;
      }

      id = R.id.gvImage2;
      NineGridView gvImage2 = rootView.findViewById(id);
      if (gvImage2 == null) {
        break missingId;
      }

      id = R.id.gvImage3;
      NineGridView gvImage3 = rootView.findViewById(id);
      if (gvImage3 == null) {
        break missingId;
      }

      id = R.id.gvImage4;
      NineGridView gvImage4 = rootView.findViewById(id);
      if (gvImage4 == null) {
        break missingId;
      }

      id = R.id.lineTitle;
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoto1;
      TextView tvPhoto1 = rootView.findViewById(id);
      if (tvPhoto1 == null) {
        break missingId;
      }

      id = R.id.tvPhoto2;
      TextView tvPhoto2 = rootView.findViewById(id);
      if (tvPhoto2 == null) {
        break missingId;
      }

      id = R.id.tvPhoto3;
      TextView tvPhoto3 = rootView.findViewById(id);
      if (tvPhoto3 == null) {
        break missingId;
      }

      id = R.id.tvPhoto4;
      TextView tvPhoto4 = rootView.findViewById(id);
      if (tvPhoto4 == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle1;
      TextView tvPhotoTitle1 = rootView.findViewById(id);
      if (tvPhotoTitle1 == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle2;
      TextView tvPhotoTitle2 = rootView.findViewById(id);
      if (tvPhotoTitle2 == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle3;
      TextView tvPhotoTitle3 = rootView.findViewById(id);
      if (tvPhotoTitle3 == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle4;
      TextView tvPhotoTitle4 = rootView.findViewById(id);
      if (tvPhotoTitle4 == null) {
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

      // Only reached once all sixteen lookups returned non-null; if the layout root is not a
      // ConstraintLayout, the cast throws ClassCastException instead.
      return new LayoutWorkDetailHideBinding((ConstraintLayout) rootView, gvImage1, gvImage2,
          gvImage3, gvImage4, lineTitle, tvPhoto1, tvPhoto2, tvPhoto3, tvPhoto4, tvPhotoTitle1,
          tvPhotoTitle2, tvPhotoTitle3, tvPhotoTitle4, tvTime, tvTimeTitle, tvTitle);
    }
    // The id is turned back into its package:type/entry resource name, so a missing tvPhotoTitle4
    // gives a message ending in id/tvPhotoTitle4.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception leaves bind and both inflate overloads without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
