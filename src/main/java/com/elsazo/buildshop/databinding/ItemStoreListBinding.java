/*
 * Binds the item_store_list layout to typed view references. inflate expands the layout and hands
 * its root to bind. bind finds the ten child views by id and passes them, with the root, to the
 * private constructor. Every field is final and set once at construction, so callers only read
 * views through the public fields and getRoot. bind can also be called on its own for a view tree
 * that already exists, and it stops with a NullPointerException naming the first id it cannot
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

public final class ItemStoreListBinding implements ViewBinding {
  /**
   * Root of the layout as handed to bind. bind casts it to ConstraintLayout, so a layout whose
   * root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnManager;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvManagerTitle;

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

  private ItemStoreListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnManager,
      @NonNull View line, @NonNull TextView tvManager, @NonNull TextView tvManagerTitle,
      @NonNull TextView tvShopAddress, @NonNull TextView tvShopAddressTitle,
      @NonNull TextView tvShopBrand, @NonNull TextView tvShopBrandTitle,
      @NonNull TextView tvShopCode, @NonNull TextView tvShopCodeTitle) {
    this.rootView = rootView;
    this.btnManager = btnManager;
    this.line = line;
    this.tvManager = tvManager;
    this.tvManagerTitle = tvManagerTitle;
    this.tvShopAddress = tvShopAddress;
    this.tvShopAddressTitle = tvShopAddressTitle;
    this.tvShopBrand = tvShopBrand;
    this.tvShopBrandTitle = tvShopBrandTitle;
    this.tvShopCode = tvShopCode;
    this.tvShopCodeTitle = tvShopCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching is done below, and that step needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreListBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup, so a break leaves id naming the view that was absent. For
    // example, if btnManager is found but line is not, id holds R.id.line when the block exits.
    missingId: {
      id = R.id.btnManager;
      TextView btnManager = rootView.findViewById(id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvManagerTitle;
      TextView tvManagerTitle = rootView.findViewById(id);
      if (tvManagerTitle == null) {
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

      return new ItemStoreListBinding((ConstraintLayout) rootView, btnManager, line, tvManager,
          tvManagerTitle, tvShopAddress, tvShopAddressTitle, tvShopBrand, tvShopBrandTitle,
          tvShopCode, tvShopCodeTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
