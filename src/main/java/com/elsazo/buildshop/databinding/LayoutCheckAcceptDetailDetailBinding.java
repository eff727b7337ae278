/*
 * Binds an inflated layout showing a detail record, with several label-and-value text pairs, to an
 * object that keeps direct references to its 35 child views. inflate builds the view tree from the
 * layout resource and passes the root to bind. bind finds each child by ID in a fixed order and
 * stops at the first one that is absent. If every lookup succeeds, the private constructor stores
 * the views in public final fields. Otherwise bind throws with that ID's resource name. The object
 * holds no other state, and each field stays tied to the view tree it was bound from.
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
 * Instances can only be made by bind, directly or through inflate, so an existing object always
 * has all 35 child references filled in.
 */
public final class LayoutCheckAcceptDetailDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several IDs here, such as ivAddress, tvBrand and tvShopCode, are also used by the audit-info
   * binding. Lookups are limited to each root's own subtree, so the two layouts never share views.
   */
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBrandTitle;

  @NonNull
  public final TextView tvBuildInfo;

  @NonNull
  public final TextView tvBuildState;

  @NonNull
  public final TextView tvBuildStateTitle;

  @NonNull
  public final TextView tvBuildType;

  @NonNull
  public final TextView tvBuildTypeTitle;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraTitle;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvCompleteState;

  @NonNull
  public final TextView tvForeman;

  @NonNull
  public final TextView tvForemanTitle;

  @NonNull
  public final TextView tvGuessCompleteTime;

  @NonNull
  public final TextView tvGuessCompleteTimeTitle;

  @NonNull
  public final TextView tvMuGong;

  @NonNull
  public final TextView tvMuGongTitle;

  @NonNull
  public final TextView tvProjectCode;

  @NonNull
  public final TextView tvProjectCodeTitle;

  @NonNull
  public final TextView tvRealCompleteState;

  @NonNull
  public final TextView tvRealCompleteTime;

  @NonNull
  public final TextView tvRealCompleteTimeTitle;

  @NonNull
  public final TextView tvShopCode;

  @NonNull
  public final TextView tvShopCodeTitle;

  @NonNull
  public final TextView tvShuiDian;

  @NonNull
  public final TextView tvShuiDianTitle;

  @NonNull
  public final TextView tvYanShou;

  @NonNull
  public final TextView tvYanShouTitle;

  /**
   * All 36 arguments are positional and 33 of them are TextView, so swapping two in the call from
   * bind would compile and quietly assign views to the wrong fields. Keep this parameter list and
   * the call in bind in the same order.
   */
  private LayoutCheckAcceptDetailDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddress, @NonNull ImageView ivPhone, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvArea, @NonNull TextView tvAreaTitle,
      @NonNull TextView tvBrand, @NonNull TextView tvBrandTitle, @NonNull TextView tvBuildInfo,
      @NonNull TextView tvBuildState, @NonNull TextView tvBuildStateTitle,
      @NonNull TextView tvBuildType, @NonNull TextView tvBuildTypeTitle, @NonNull TextView tvCamera,
      @NonNull TextView tvCameraTitle, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyTitle, @NonNull TextView tvCompleteState,
      @NonNull TextView tvForeman, @NonNull TextView tvForemanTitle,
      @NonNull TextView tvGuessCompleteTime, @NonNull TextView tvGuessCompleteTimeTitle,
      @NonNull TextView tvMuGong, @NonNull TextView tvMuGongTitle,
      @NonNull TextView tvProjectCode, @NonNull TextView tvProjectCodeTitle,
      @NonNull TextView tvRealCompleteState, @NonNull TextView tvRealCompleteTime,
      @NonNull TextView tvRealCompleteTimeTitle, @NonNull TextView tvShopCode,
      @NonNull TextView tvShopCodeTitle, @NonNull TextView tvShuiDian,
      @NonNull TextView tvShuiDianTitle, @NonNull TextView tvYanShou,
      @NonNull TextView tvYanShouTitle) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivPhone = ivPhone;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvBrand = tvBrand;
    this.tvBrandTitle = tvBrandTitle;
    this.tvBuildInfo = tvBuildInfo;
    this.tvBuildState = tvBuildState;
    this.tvBuildStateTitle = tvBuildStateTitle;
    this.tvBuildType = tvBuildType;
    this.tvBuildTypeTitle = tvBuildTypeTitle;
    this.tvCamera = tvCamera;
    this.tvCameraTitle = tvCameraTitle;
    this.tvCompany = tvCompany;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvCompleteState = tvCompleteState;
    this.tvForeman = tvForeman;
    this.tvForemanTitle = tvForemanTitle;
    this.tvGuessCompleteTime = tvGuessCompleteTime;
    this.tvGuessCompleteTimeTitle = tvGuessCompleteTimeTitle;
    this.tvMuGong = tvMuGong;
    this.tvMuGongTitle = tvMuGongTitle;
    this.tvProjectCode = tvProjectCode;
    this.tvProjectCodeTitle = tvProjectCodeTitle;
    this.tvRealCompleteState = tvRealCompleteState;
    this.tvRealCompleteTime = tvRealCompleteTime;
    this.tvRealCompleteTimeTitle = tvRealCompleteTimeTitle;
    this.tvShopCode = tvShopCode;
    this.tvShopCodeTitle = tvShopCodeTitle;
    this.tvShuiDian = tvShuiDian;
    this.tvShuiDianTitle = tvShuiDianTitle;
    this.tvYanShou = tvYanShou;
    this.tvYanShouTitle = tvYanShouTitle;
  }

  /**
   * Returns the root that was bound. Callers usually pass it to setContentView or add it to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach. The root therefore has no LayoutParams from any
   * container until it is added to one.
   */
  @NonNull
  public static LayoutCheckAcceptDetailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckAcceptDetailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only so it can create LayoutParams of the parent's type.
    // Attaching is always refused here and done by hand below.
    View root = inflater.inflate(R.layout.layout_check_accept_detail_detail, parent, false);
    // With attachToParent true the parent is dereferenced, so that call needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, for example one from an include, and
   * checks that every child exists before building the holder.
   */
  @NonNull
  public static LayoutCheckAcceptDetailDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Example trace: if ivAddress, ivPhone and tvAddress are found but tvAddressTitle is not,
      // the block is left with id equal to R.id.tvAddressTitle, and the error names that view. No
      // later IDs are looked up.
      id = R.id.ivAddress;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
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

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvAreaTitle;
      TextView tvAreaTitle = rootView.findViewById(id);
      if (tvAreaTitle == null) {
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

      id = R.id.tvBuildState;
      TextView tvBuildState = rootView.findViewById(id);
      if (tvBuildState == null) {
        break missingId;
      }

      id = R.id.tvBuildStateTitle;
      TextView tvBuildStateTitle = rootView.findViewById(id);
      if (tvBuildStateTitle == null) {
        break missingId;
      }

      id = R.id.tvBuildType;
      TextView tvBuildType = rootView.findViewById(id);
      if (tvBuildType == null) {
        break missingId;
      }

      id = R.id.tvBuildTypeTitle;
      TextView tvBuildTypeTitle = rootView.findViewById(id);
      if (tvBuildTypeTitle == null) {
        break missingId;
      }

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

      // Each step writes its ID to id before the lookup, so at any break id always holds the ID of
      // the view that just came back null.
      id = R.id.tvCompleteState;
      TextView tvCompleteState = rootView.findViewById(id);
      if (tvCompleteState == null) {
        break missingId;
      }

      id = R.id.tvForeman;
      TextView tvForeman = rootView.findViewById(id);
      if (tvForeman == null) {
        break missingId;
      }

      id = R.id.tvForemanTitle;
      TextView tvForemanTitle = rootView.findViewById(id);
      if (tvForemanTitle == null) {
        break missingId;
      }

      id = R.id.tvGuessCompleteTime;
      TextView tvGuessCompleteTime = rootView.findViewById(id);
      if (tvGuessCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvGuessCompleteTimeTitle;
      TextView tvGuessCompleteTimeTitle = rootView.findViewById(id);
      if (tvGuessCompleteTimeTitle == null) {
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

      id = R.id.tvRealCompleteState;
      TextView tvRealCompleteState = rootView.findViewById(id);
      if (tvRealCompleteState == null) {
        break missingId;
      }

      id = R.id.tvRealCompleteTime;
      TextView tvRealCompleteTime = rootView.findViewById(id);
      if (tvRealCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvRealCompleteTimeTitle;
      TextView tvRealCompleteTimeTitle = rootView.findViewById(id);
      if (tvRealCompleteTimeTitle == null) {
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

      id = R.id.tvYanShou;
      TextView tvYanShou = rootView.findViewById(id);
      if (tvYanShou == null) {
        break missingId;
      }

      // This is the last required view. If it is found, control falls through to build the object
      // and the code after the block is never reached.
      id = R.id.tvYanShouTitle;
      TextView tvYanShouTitle = rootView.findViewById(id);
      if (tvYanShouTitle == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded. If the root is some other layout type, this
      // cast throws ClassCastException instead of the missing-view error.
      return new LayoutCheckAcceptDetailDetailBinding((ConstraintLayout) rootView, ivAddress,
          ivPhone, tvAddress, tvAddressTitle, tvArea, tvAreaTitle, tvBrand, tvBrandTitle,
          tvBuildInfo, tvBuildState, tvBuildStateTitle, tvBuildType, tvBuildTypeTitle, tvCamera,
          tvCameraTitle, tvCompany, tvCompanyTitle, tvCompleteState, tvForeman, tvForemanTitle,
          tvGuessCompleteTime, tvGuessCompleteTimeTitle, tvMuGong, tvMuGongTitle, tvProjectCode,
          tvProjectCodeTitle, tvRealCompleteState, tvRealCompleteTime, tvRealCompleteTimeTitle,
          tvShopCode, tvShopCodeTitle, tvShuiDian, tvShuiDianTitle, tvYanShou, tvYanShouTitle);
    }
    // Converts the numeric ID into its full resource name so the failure shows which view is
    // absent, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the resource name. The
    // message is built with concat, so only the ID found at the break appears in it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
