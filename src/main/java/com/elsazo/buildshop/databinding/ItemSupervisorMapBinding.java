/*
 * Binds the item_supervisor_map layout. inflate expands it and calls bind, which looks up one
 * image view and three text views by id within the root's tree and wraps them in a holder whose
 * fields never change. The checks run in the order ivNav, tvLookup, tvProjectId, tvShopId, and the
 * first missing one becomes a NullPointerException naming that id.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;

public final class ItemSupervisorMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final TextView tvLookup;

  @NonNull
  public final TextView tvProjectId;

  @NonNull
  public final TextView tvShopId;

  private ItemSupervisorMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNav,
      @NonNull TextView tvLookup, @NonNull TextView tvProjectId, @NonNull TextView tvShopId) {
    this.rootView = rootView;
    this.ivNav = ivNav;
    this.tvLookup = tvLookup;
    this.tvProjectId = tvProjectId;
    this.tvShopId = tvShopId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupervisorMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupervisorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, because inflate
    // with attachToRoot true would return the parent, and bind must receive the inflated root
    // itself.
    View root = inflater.inflate(R.layout.item_supervisor_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupervisorMapBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivNav;
      // findViewById matches the root itself as well as any descendant. The result is cast to
      // ImageView by type inference, so a view of another class carrying this id throws a
      // ClassCastException.
      ImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.tvLookup;
      TextView tvLookup = rootView.findViewById(id);
      if (tvLookup == null) {
        break missingId;
      }

      id = R.id.tvProjectId;
      TextView tvProjectId = rootView.findViewById(id);
      if (tvProjectId == null) {
        break missingId;
      }

      id = R.id.tvShopId;
      TextView tvShopId = rootView.findViewById(id);
      if (tvShopId == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout.
      return new ItemSupervisorMapBinding((ConstraintLayout) rootView, ivNav, tvLookup,
          tvProjectId, tvShopId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
