/*
 * Gives typed access to the views of the layout_work_detail_complete layout: a ConstraintLayout
 * root, four NineGridView instances, a plain View named lineTitle and eleven TextViews. The
 * inflate overloads create the view tree and hand its root to bind, the single place where
 * children are resolved; bind may also be called on a tree inflated elsewhere. Lookups run in a
 * fixed order, and the first one that finds nothing ends binding with an exception naming that id.
 * Callers therefore get either a fully populated holder or none.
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

public final class LayoutWorkDetailCompleteBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the ViewBinding return type to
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
   * Typed as a plain View, so bind accepts whatever widget the layout places under this id.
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

  private LayoutWorkDetailCompleteBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutWorkDetailCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkDetailCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because passing true would make the
    // inflater return parent and bind would then look for children in the wrong view. The parent
    // only contributes layout params here; adding to it is left to the explicit addView.
    View root = inflater.inflate(R.layout.layout_work_detail_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkDetailCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the missing view.
    int id;
    // A null result at any step breaks out of this labelled block and past the constructor, so the
    // code after the block only runs with id set to the missing view.
    missingId: {
      // The lookup order decides which id is reported when several views are absent; with gvImage2
      // and tvTime both missing, gvImage2 is named.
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

      // Reached only after all sixteen lookups succeeded; the cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new LayoutWorkDetailCompleteBinding((ConstraintLayout) rootView, gvImage1, gvImage2,
          gvImage3, gvImage4, lineTitle, tvPhoto1, tvPhoto2, tvPhoto3, tvPhoto4, tvPhotoTitle1,
          tvPhotoTitle2, tvPhotoTitle3, tvPhotoTitle4, tvTime, tvTimeTitle, tvTitle);
    }
    // The numeric id is converted back to its package:type/entry name, so a missing tvTimeTitle
    // yields a message ending in id/tvTimeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind and both inflate overloads without
    // any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
