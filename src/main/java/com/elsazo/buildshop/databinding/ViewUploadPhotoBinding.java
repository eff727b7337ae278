/*
 * Exposes a NineGridView and four TextViews from the view_upload_photo layout. inflate requires a
 * parent, adds the layout's views to it and then binds that parent, so the parent becomes the
 * root. bind checks five IDs in a fixed order and either returns a complete binding or throws,
 * naming the first one that is absent.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.NineGridView;

import java.util.Objects;

public final class ViewUploadPhotoBinding implements ViewBinding {
  /**
   * Holds the parent from inflate or the view handed to bind; no cast is applied, so any View can
   * serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTitle;

  private ViewUploadPhotoBinding(@NonNull View rootView, @NonNull NineGridView nineGridView,
      @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvPreview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.nineGridView = nineGridView;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvPreview = tvPreview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent throws NullPointerException with message "parent" before inflation. Otherwise
   * the layout's views are attached to parent by the two-argument inflate.
   */
  @NonNull
  public static ViewUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_upload_photo, parent);
    // Because the search covers all of parent, a parent that already contains a tvTitle or other
    // matching ID may yield that earlier view instead of the new one.
    return bind(parent);
  }

  /**
   * id is updated before every findViewById call, so a break leaves it pointing at the first view
   * that was not found.
   */
  @NonNull
  public static ViewUploadPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all five lookups returned non-null views.
      return new ViewUploadPhotoBinding(rootView, nineGridView, tvCount, tvDesc, tvPreview,
          tvTitle);
    }
    // Example: if nineGridView, tvCount and tvDesc are found but tvPreview is not, id equals
    // R.id.tvPreview and the message ends with its resource name, such as ...:id/tvPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
