/*
 * Gives typed access to the views of the layout_work_detail_into layout: a ConstraintLayout root,
 * two NineGridView instances, a plain View named lineTitle and thirteen TextViews. The inflate
 * overloads build the tree from that layout and forward its root to bind, which resolves every
 * child and can also be called on a tree inflated elsewhere. The sixteen lookups run in a fixed
 * order, and the first id that finds no view ends binding with an exception naming that id. A
 * returned holder never carries an unresolved field.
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

public final class LayoutWorkDetailIntoBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with the return type narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NineGridView gvImage1;

  @NonNull
  public final NineGridView gvImage2;

  /**
   * Looked up as a plain View, so the layout may use any widget type for this id.
   */
  @NonNull
  public final View lineTitle;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraTitle;

  @NonNull
  public final TextView tvMuGong;

  @NonNull
  public final TextView tvMuGongTitle;

  @NonNull
  public final TextView tvPhoto1;

  @NonNull
  public final TextView tvPhoto2;

  @NonNull
  public final TextView tvPhotoTitle1;

  @NonNull
  public final TextView tvPhotoTitle2;

  @NonNull
  public final TextView tvShuiDian;

  @NonNull
  public final TextView tvShuiDianTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutWorkDetailIntoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NineGridView gvImage1, @NonNull NineGridView gvImage2, @NonNull View lineTitle,
      @NonNull TextView tvCamera, @NonNull TextView tvCameraTitle, @NonNull TextView tvMuGong,
      @NonNull TextView tvMuGongTitle, @NonNull TextView tvPhoto1, @NonNull TextView tvPhoto2,
      @NonNull TextView tvPhotoTitle1, @NonNull TextView tvPhotoTitle2,
      @NonNull TextView tvShuiDian, @NonNull TextView tvShuiDianTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gvImage1 = gvImage1;
    this.gvImage2 = gvImage2;
    this.lineTitle = lineTitle;
    this.tvCamera = tvCamera;
    this.tvCameraTitle = tvCameraTitle;
    this.tvMuGong = tvMuGong;
    this.tvMuGongTitle = tvMuGongTitle;
    this.tvPhoto1 = tvPhoto1;
    this.tvPhoto2 = tvPhoto2;
    this.tvPhotoTitle1 = tvPhotoTitle1;
    this.tvPhotoTitle2 = tvPhotoTitle2;
    this.tvShuiDian = tvShuiDian;
    this.tvShuiDianTitle = tvShuiDianTitle;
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
  public static LayoutWorkDetailIntoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkDetailIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, because true would make the inflater return parent instead
    // of the layout root, and bind would then search for children in the wrong view. parent still
    // shapes the layout params, and attachment is done solely by the addView below.
    View root = inflater.inflate(R.layout.layout_work_detail_into, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkDetailIntoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the missing view.
    int id;
    // A null from any lookup breaks out of this labelled block before the constructor runs, so the
    // code after it executes only with id set to the absent view.
    missingId: {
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

      id = R.id.lineTitle;
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      // Lookup order determines the reported id when several views are absent; if tvCamera and
      // tvShuiDian are both missing, tvCamera is named.
      id = R.id.tvCamera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCameraTitle;
      TextView tvCameraTitle = rootView.findViewById(id);
      if (tvCameraTitle == null) {
        break missingId;
      }

      id = R.id.tvMuGong;
      TextView tvMuGong = rootView.findViewById(id);
      if (tvMuGong == null) {
        break missingId;
      }

      id = R.id.tvMuGongTitle;
      TextView tvMuGongTitle = rootView.findViewById(id);
      if (tvMuGongTitle == null) {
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

      id = R.id.tvShuiDian;
      TextView tvShuiDian = rootView.findViewById(id);
      if (tvShuiDian == null) {
        break missingId;
      }

      id = R.id.tvShuiDianTitle;
      TextView tvShuiDianTitle = rootView.findViewById(id);
      if (tvShuiDianTitle == null) {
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

      // Runs only after all sixteen lookups succeeded; a layout root of any type other than
      // ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutWorkDetailIntoBinding((ConstraintLayout) rootView, gvImage1, gvImage2,
          lineTitle, tvCamera, tvCameraTitle, tvMuGong, tvMuGongTitle, tvPhoto1, tvPhoto2,
          tvPhotoTitle1, tvPhotoTitle2, tvShuiDian, tvShuiDianTitle, tvTime, tvTimeTitle, tvTitle);
    }
    // The numeric id is mapped back to its package:type/entry name, so a missing tvShuiDianTitle
    // produces a message ending in id/tvShuiDianTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // As an unchecked exception, it escapes bind and both inflate overloads without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
