/*
 * Binds the back, menu icon, menu text and title views of the view_back_bar_layout layout. Unlike
 * the leave and stop bindings, inflate adds the layout's views directly into the given parent and
 * then binds the parent itself. As a result the parent becomes the binding's root, and there is no
 * overload without a parent.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;

import java.util.Objects;

public final class ViewBackBarLayoutBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view given to bind; it is not narrowed to any layout
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final TextView menuTv;

  @NonNull
  public final TextView titleTv;

  private ViewBackBarLayoutBinding(@NonNull View rootView, @NonNull ImageView backView,
      @NonNull ImageView menuIv, @NonNull TextView menuTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backView = backView;
    this.menuIv = menuIv;
    this.menuTv = menuTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * requireNonNull throws NullPointerException with message "parent" before anything is inflated.
   * The two-argument inflate then attaches the layout's views to parent.
   */
  @NonNull
  public static ViewBackBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_back_bar_layout, parent);
    // Searches the whole parent; if parent already holds a view with one of these IDs,
    // findViewById returns whichever it reaches first, which may not be the view just inflated.
    return bind(parent);
  }

  /**
   * Resolves four IDs in order and returns a binding only if all are found.
   */
  @NonNull
  public static ViewBackBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.menuIv;
      ImageView menuIv = rootView.findViewById(id);
      if (menuIv == null) {
        break missingId;
      }

      id = R.id.menuTv;
      TextView menuTv = rootView.findViewById(id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewBackBarLayoutBinding(rootView, backView, menuIv, menuTv, titleTv);
    }
    // Example: if backView and menuIv exist but menuTv does not, id is R.id.menuTv and the message
    // ends with its resource name, such as ...:id/menuTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
