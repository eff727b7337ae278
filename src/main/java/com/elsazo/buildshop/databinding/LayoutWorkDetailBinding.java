/*
 * Holds typed references to the views of the layout_work_detail layout so callers can reach them
 * without their own lookups. Either inflate overload creates the layout and hands its root to
 * bind, and bind can also be called directly on a root that other code inflated from this layout.
 * bind finds every required view by id, in a fixed order, and builds the binding through the
 * private constructor only when all of them exist. The first missing id ends the search and is
 * reported in a NullPointerException. The resulting instance does not change: each view field is
 * final and set once in the constructor.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.NineGridView;

/**
 * Implements ViewBinding, so getRoot is the one method that generic code can rely on; every other
 * view is reached through the public fields.
 */
public final class LayoutWorkDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the root it was given,
   * so it is always the very view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn1 through btn5 are plain TextViews in this class; nothing here attaches click handling, so
   * the code that holds the binding has to add any it needs.
   */
  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  /**
   * Declared with the project's NineGridView type, so the view found under this id in bind must be
   * of that class; a view of another class would make the assignment there throw
   * ClassCastException.
   */
  @NonNull
  public final NineGridView gvRepairPhoto;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivPhone;

  /**
   * The line fields are typed as plain View, so any view class under their ids passes bind; only
   * their presence is checked.
   */
  @NonNull
  public final View lineInfo;

  @NonNull
  public final View lineLevelBottom;

  @NonNull
  public final View lineLevelTop;

  @NonNull
  public final View lineReason;

  @NonNull
  public final View lineTime;

  /**
   * The remaining TextViews are mostly value and Title pairs that share a stem, and each pair is
   * looked up back to back in bind; tvBuildInfo, tvRepairPhotoTitle and tvTitle have no partner.
   */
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
  public final TextView tvRealCompleteTime;

  @NonNull
  public final TextView tvRealCompleteTimeTitle;

  @NonNull
  public final TextView tvRealIntoTime;

  @NonNull
  public final TextView tvRealIntoTimeTitle;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvRepairDesc;

  @NonNull
  public final TextView tvRepairDescTitle;

  @NonNull
  public final TextView tvRepairLevel;

  @NonNull
  public final TextView tvRepairLevelTitle;

  @NonNull
  public final TextView tvRepairPhotoTitle;

  @NonNull
  public final TextView tvShopCode;

  @NonNull
  public final TextView tvShopCodeTitle;

  @NonNull
  public final TextView tvShuiDian;

  @NonNull
  public final TextView tvShuiDianTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYanShou;

  @NonNull
  public final TextView tvYanShouTitle;

  private LayoutWorkDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull TextView btn3, @NonNull TextView btn4,
      @NonNull TextView btn5, @NonNull NineGridView gvRepairPhoto, @NonNull ImageView ivAddress,
      @NonNull ImageView ivPhone, @NonNull View lineInfo, @NonNull View lineLevelBottom,
      @NonNull View lineLevelTop, @NonNull View lineReason, @NonNull View lineTime,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle, @NonNull TextView tvArea,
      @NonNull TextView tvAreaTitle, @NonNull TextView tvBrand, @NonNull TextView tvBrandTitle,
      @NonNull TextView tvBuildInfo, @NonNull TextView tvBuildState,
      @NonNull TextView tvBuildStateTitle, @NonNull TextView tvBuildType,
      @NonNull TextView tvBuildTypeTitle, @NonNull TextView tvCamera,
      @NonNull TextView tvCameraTitle, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyTitle, @NonNull TextView tvForeman,
      @NonNull TextView tvForemanTitle, @NonNull TextView tvGuessCompleteTime,
      @NonNull TextView tvGuessCompleteTimeTitle, @NonNull TextView tvMuGong,
      @NonNull TextView tvMuGongTitle, @NonNull TextView tvProjectCode,
      @NonNull TextView tvProjectCodeTitle, @NonNull TextView tvRealCompleteTime,
      @NonNull TextView tvRealCompleteTimeTitle, @NonNull TextView tvRealIntoTime,
      @NonNull TextView tvRealIntoTimeTitle, @NonNull TextView tvReason,
      @NonNull TextView tvReasonTitle, @NonNull TextView tvRepairDesc,
      @NonNull TextView tvRepairDescTitle, @NonNull TextView tvRepairLevel,
      @NonNull TextView tvRepairLevelTitle, @NonNull TextView tvRepairPhotoTitle,
      @NonNull TextView tvShopCode, @NonNull TextView tvShopCodeTitle,
      @NonNull TextView tvShuiDian, @NonNull TextView tvShuiDianTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvYanShou, @NonNull TextView tvYanShouTitle) {
    // Plain assignments with no checks, because bind has already verified every view is non-null.
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.gvRepairPhoto = gvRepairPhoto;
    this.ivAddress = ivAddress;
    this.ivPhone = ivPhone;
    this.lineInfo = lineInfo;
    this.lineLevelBottom = lineLevelBottom;
    this.lineLevelTop = lineLevelTop;
    this.lineReason = lineReason;
    this.lineTime = lineTime;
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
    this.tvForeman = tvForeman;
    this.tvForemanTitle = tvForemanTitle;
    this.tvGuessCompleteTime = tvGuessCompleteTime;
    this.tvGuessCompleteTimeTitle = tvGuessCompleteTimeTitle;
    this.tvMuGong = tvMuGong;
    this.tvMuGongTitle = tvMuGongTitle;
    this.tvProjectCode = tvProjectCode;
    this.tvProjectCodeTitle = tvProjectCodeTitle;
    this.tvRealCompleteTime = tvRealCompleteTime;
    this.tvRealCompleteTimeTitle = tvRealCompleteTimeTitle;
    this.tvRealIntoTime = tvRealIntoTime;
    this.tvRealIntoTimeTitle = tvRealIntoTimeTitle;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvRepairDesc = tvRepairDesc;
    this.tvRepairDescTitle = tvRepairDescTitle;
    this.tvRepairLevel = tvRepairLevel;
    this.tvRepairLevelTitle = tvRepairLevelTitle;
    this.tvRepairPhotoTitle = tvRepairPhotoTitle;
    this.tvShopCode = tvShopCode;
    this.tvShopCodeTitle = tvShopCodeTitle;
    this.tvShuiDian = tvShuiDian;
    this.tvShuiDianTitle = tvShuiDianTitle;
    this.tvTitle = tvTitle;
    this.tvYanShou = tvYanShou;
    this.tvYanShouTitle = tvYanShouTitle;
  }

  /**
   * Returns the view bind received; after inflate this is the freshly inflated root, which is
   * attached to the parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent the inflater does not turn the
   * root's layout_ attributes into LayoutParams, so whoever adds the root later has to supply
   * them.
   */
  @NonNull
  public static LayoutWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false: the parent still supplies LayoutParams for the
    // root, and inflate returns the root itself rather than the parent, which is the view bind
    // must search and cast.
    View root = inflater.inflate(R.layout.layout_work_detail, parent, false);
    // Attaching happens here instead; attachToParent true requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same result whether or not the root was attached, because findViewById
    // searches only the root and its descendants.
    return bind(root);
  }

  /**
   * Returns either a fully populated binding or throws; it never returns a partly filled one.
   */
  @NonNull
  public static LayoutWorkDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is a single exit for failures: any break skips the return at its end and
    // falls through to the throw below, while success leaves the method through that return. For
    // example, if only tvArea is absent, the lookups from btn1 to tvAddressTitle succeed, id is
    // set to R.id.tvArea, the null check breaks out, and the exception names tvArea.
    missingId: {
      // Lookups run in constructor-parameter order, so when several views are absent only the
      // first in this order is reported; adding it and running again reveals the next.
      id = R.id.btn1;
      TextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      TextView btn4 = rootView.findViewById(id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      TextView btn5 = rootView.findViewById(id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.gvRepairPhoto;
      NineGridView gvRepairPhoto = rootView.findViewById(id);
      if (gvRepairPhoto == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      // ivAddress and ivPhone are only looked up here; nothing in this class loads an image into
      // them or sets a listener.
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.lineInfo;
      View lineInfo = rootView.findViewById(id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.lineLevelBottom;
      View lineLevelBottom = rootView.findViewById(id);
      if (lineLevelBottom == null) {
        break missingId;
      }

      id = R.id.lineLevelTop;
      View lineLevelTop = rootView.findViewById(id);
      if (lineLevelTop == null) {
        break missingId;
      }

      id = R.id.lineReason;
      View lineReason = rootView.findViewById(id);
      if (lineReason == null) {
        break missingId;
      }

      id = R.id.lineTime;
      View lineTime = rootView.findViewById(id);
      if (lineTime == null) {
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

      id = R.id.tvRealIntoTime;
      TextView tvRealIntoTime = rootView.findViewById(id);
      if (tvRealIntoTime == null) {
        break missingId;
      }

      id = R.id.tvRealIntoTimeTitle;
      TextView tvRealIntoTimeTitle = rootView.findViewById(id);
      if (tvRealIntoTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      TextView tvReasonTitle = rootView.findViewById(id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tvRepairDesc;
      TextView tvRepairDesc = rootView.findViewById(id);
      if (tvRepairDesc == null) {
        break missingId;
      }

      id = R.id.tvRepairDescTitle;
      TextView tvRepairDescTitle = rootView.findViewById(id);
      if (tvRepairDescTitle == null) {
        break missingId;
      }

      id = R.id.tvRepairLevel;
      TextView tvRepairLevel = rootView.findViewById(id);
      if (tvRepairLevel == null) {
        break missingId;
      }

      id = R.id.tvRepairLevelTitle;
      TextView tvRepairLevelTitle = rootView.findViewById(id);
      if (tvRepairLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvRepairPhotoTitle;
      TextView tvRepairPhotoTitle = rootView.findViewById(id);
      if (tvRepairPhotoTitle == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYanShou;
      TextView tvYanShou = rootView.findViewById(id);
      if (tvYanShou == null) {
        break missingId;
      }

      // After this last check every local is non-null, which is the condition the private
      // constructor relies on.
      id = R.id.tvYanShouTitle;
      TextView tvYanShouTitle = rootView.findViewById(id);
      if (tvYanShouTitle == null) {
        break missingId;
      }

      // The cast requires that the view handed to bind is the layout's root LinearLayout; a
      // different view that merely contains all these ids would fail here with ClassCastException
      // after every lookup had succeeded.
      return new LayoutWorkDetailBinding((LinearLayout) rootView, btn1, btn2, btn3, btn4, btn5,
          gvRepairPhoto, ivAddress, ivPhone, lineInfo, lineLevelBottom, lineLevelTop, lineReason,
          lineTime, tvAddress, tvAddressTitle, tvArea, tvAreaTitle, tvBrand, tvBrandTitle,
          tvBuildInfo, tvBuildState, tvBuildStateTitle, tvBuildType, tvBuildTypeTitle, tvCamera,
          tvCameraTitle, tvCompany, tvCompanyTitle, tvForeman, tvForemanTitle, tvGuessCompleteTime,
          tvGuessCompleteTimeTitle, tvMuGong, tvMuGongTitle, tvProjectCode, tvProjectCodeTitle,
          tvRealCompleteTime, tvRealCompleteTimeTitle, tvRealIntoTime, tvRealIntoTimeTitle,
          tvReason, tvReasonTitle, tvRepairDesc, tvRepairDescTitle, tvRepairLevel,
          tvRepairLevelTitle, tvRepairPhotoTitle, tvShopCode, tvShopCodeTitle, tvShuiDian,
          tvShuiDianTitle, tvTitle, tvYanShou, tvYanShouTitle);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null;
    // getResourceName turns it into the package:type/entry form, so in the example above the
    // message ends in id/tvArea.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare nothing, and a missing view
    // surfaces as a runtime failure at the call site unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
