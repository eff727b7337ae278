/*
 * Holds typed references to one apply-store list row: a plain View called line and seven TextViews
 * for shop code, brand and address, their titles, and a state. The three-argument inflate creates
 * the layout, attaches it if asked, and hands it to bind. bind can also be called directly on an
 * existing view tree. It looks up the eight views in a fixed order and then either builds the
 * immutable holder or throws, naming the first ID it could not find.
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

public final class ItemApplyStoreListBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. It is private so it can only be read, never replaced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget with this ID passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopAddressTitle;

  @NonNull
  public final TextView tvShopBrand;

  @NonNull
  public final TextView tvShopBrandTitle;

  @NonNull
  public final TextView tvShopCode;

  @NonNull
  public final TextView tvShopCodeTitle;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so every instance comes from bind after all eight lookups have returned non-null
   * views. Each field is final and set exactly once here.
   */
  private ItemApplyStoreListBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvShopAddress, @NonNull TextView tvShopAddressTitle,
      @NonNull TextView tvShopBrand, @NonNull TextView tvShopBrandTitle,
      @NonNull TextView tvShopCode, @NonNull TextView tvShopCodeTitle, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.line = line;
    this.tvShopAddress = tvShopAddress;
    this.tvShopAddressTitle = tvShopAddressTitle;
    this.tvShopBrand = tvShopBrand;
    this.tvShopBrandTitle = tvShopBrandTitle;
    this.tvShopCode = tvShopCode;
    this.tvShopCodeTitle = tvShopCodeTitle;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. With no parent, layout_ attributes on the
    // layout's root are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When requested, attaching happens through addView
    // below, so bind receives the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.item_apply_store_list, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyStoreListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID that was just searched, so after a break it names the missing view.
    // Example: if line and tvShopAddress are found but tvShopAddressTitle is not, id equals
    // R.id.tvShopAddressTitle, the remaining five views are never searched, and the message ends
    // with id/tvShopAddressTitle.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvShopAddress;
      TextView tvShopAddress = rootView.findViewById(id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tvShopAddressTitle;
      TextView tvShopAddressTitle = rootView.findViewById(id);
      if (tvShopAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvShopBrand;
      TextView tvShopBrand = rootView.findViewById(id);
      if (tvShopBrand == null) {
        break missingId;
      }

      id = R.id.tvShopBrandTitle;
      TextView tvShopBrandTitle = rootView.findViewById(id);
      if (tvShopBrandTitle == null) {
        break missingId;
      }

      id = R.id.tvShopCode;
      TextView tvShopCode = rootView.findViewById(id);
      if (tvShopCode == null) {
        break missingId;
      }

      id = R.id.tvShopCodeTitle;
      TextView tvShopCodeTitle = rootView.findViewById(id);
      if (tvShopCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemApplyStoreListBinding((ConstraintLayout) rootView, line, tvShopAddress,
          tvShopAddressTitle, tvShopBrand, tvShopBrandTitle, tvShopCode, tvShopCodeTitle, tvState);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form and throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
