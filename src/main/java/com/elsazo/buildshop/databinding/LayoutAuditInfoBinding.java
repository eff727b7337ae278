/*
 * Turns an inflated audit-info layout into an object holding direct references to its 17 child
 * views, so callers can reach them without calling findViewById again. Both inflate methods build
 * the view tree and hand its root to bind. bind looks up each child by ID in a fixed order and
 * either returns a new instance holding all of them or throws naming the first ID it could not
 * find. All fields are set once in the private constructor and never change, so an instance only
 * reflects the tree it was bound to.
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

/**
 * Instances can only come from bind, directly or through inflate, so every field is known to be
 * non-null once an object exists.
 */
public final class LayoutAuditInfoBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts to this type, so the layout's top-level
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id constants are app-wide, so this ID may also appear in other layouts. Lookups in bind are
   * scoped to rootView's subtree, so views in other layouts are never picked up.
   */
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivLeaderPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBrandTitle;

  @NonNull
  public final TextView tvBuildInfo;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvLeader;

  @NonNull
  public final TextView tvLeaderTitle;

  @NonNull
  public final TextView tvPreCompleteTime;

  @NonNull
  public final TextView tvPreCompleteTimeTitle;

  @NonNull
  public final TextView tvProjectCode;

  @NonNull
  public final TextView tvProjectCodeTitle;

  @NonNull
  public final TextView tvShopCode;

  @NonNull
  public final TextView tvShopCodeTitle;

  /**
   * Arguments are positional and all but two share the type TextView, so passing two of them in
   * the wrong order still compiles and silently swaps the fields.
   */
  private LayoutAuditInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddress,
      @NonNull ImageView ivLeaderPhone, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvBrand, @NonNull TextView tvBrandTitle,
      @NonNull TextView tvBuildInfo, @NonNull TextView tvCompany, @NonNull TextView tvCompanyTitle,
      @NonNull TextView tvLeader, @NonNull TextView tvLeaderTitle,
      @NonNull TextView tvPreCompleteTime, @NonNull TextView tvPreCompleteTimeTitle,
      @NonNull TextView tvProjectCode, @NonNull TextView tvProjectCodeTitle,
      @NonNull TextView tvShopCode, @NonNull TextView tvShopCodeTitle) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivLeaderPhone = ivLeaderPhone;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBrand = tvBrand;
    this.tvBrandTitle = tvBrandTitle;
    this.tvBuildInfo = tvBuildInfo;
    this.tvCompany = tvCompany;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvLeader = tvLeader;
    this.tvLeaderTitle = tvLeaderTitle;
    this.tvPreCompleteTime = tvPreCompleteTime;
    this.tvPreCompleteTimeTitle = tvPreCompleteTimeTitle;
    this.tvProjectCode = tvProjectCode;
    this.tvProjectCodeTitle = tvProjectCodeTitle;
    this.tvShopCode = tvShopCode;
    this.tvShopCodeTitle = tvShopCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent, so the root gets no LayoutParams from a container
   * until someone adds it to one.
   */
  @NonNull
  public static LayoutAuditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to that
    // parent without adding the view yet. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.layout_audit_info, parent, false);
    if (attachToParent) {
      // The root already carries the parent's LayoutParams from inflate, so addView keeps them.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, such as one from an include, and checks that every required
   * child exists before building the holder.
   */
  @NonNull
  public static LayoutAuditInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Example: if ivAddress and ivLeaderPhone are found but tvAddress is not, the break happens
      // while id still equals R.id.tvAddress, and the thrown message names that view.
      id = R.id.ivAddress;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivLeaderPhone;
      ImageView ivLeaderPhone = rootView.findViewById(id);
      if (ivLeaderPhone == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvBrandTitle;
      TextView tvBrandTitle = rootView.findViewById(id);
      if (tvBrandTitle == null) {
        break missingId;
      }

      id = R.id.tvBuildInfo;
      TextView tvBuildInfo = rootView.findViewById(id);
      if (tvBuildInfo == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCompanyTitle;
      TextView tvCompanyTitle = rootView.findViewById(id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tvLeader;
      TextView tvLeader = rootView.findViewById(id);
      if (tvLeader == null) {
        break missingId;
      }

      id = R.id.tvLeaderTitle;
      TextView tvLeaderTitle = rootView.findViewById(id);
      if (tvLeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvPreCompleteTime;
      TextView tvPreCompleteTime = rootView.findViewById(id);
      if (tvPreCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvPreCompleteTimeTitle;
      TextView tvPreCompleteTimeTitle = rootView.findViewById(id);
      if (tvPreCompleteTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvProjectCode;
      TextView tvProjectCode = rootView.findViewById(id);
      if (tvProjectCode == null) {
        break missingId;
      }

      id = R.id.tvProjectCodeTitle;
      TextView tvProjectCodeTitle = rootView.findViewById(id);
      if (tvProjectCodeTitle == null) {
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

      // Reached only when all 17 lookups succeeded. A root that is not a ConstraintLayout fails
      // here with a ClassCastException, not the missing-view error.
      return new LayoutAuditInfoBinding((ConstraintLayout) rootView, ivAddress, ivLeaderPhone,
          tvAddress, tvAddressTitle, tvBrand, tvBrandTitle, tvBuildInfo, tvCompany, tvCompanyTitle,
          tvLeader, tvLeaderTitle, tvPreCompleteTime, tvPreCompleteTimeTitle, tvProjectCode,
          tvProjectCodeTitle, tvShopCode, tvShopCodeTitle);
    }
    // Turns the numeric ID into its readable resource name so the message says which view was
    // missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
