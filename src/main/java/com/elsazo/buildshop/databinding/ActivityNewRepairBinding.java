/*
 * Binds the twenty-two required views of the activity_new_repair layout to typed final fields on a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind searches for each
 * id in field order, casts the match to its declared type and stops at the first one not found, so
 * only a full set reaches the private constructor. Several fields named with a tv prefix are typed
 * EditText, so the layout must declare editable views under those ids.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;
import com.elsazo.buildshop.widget.NineGridView;

public final class ActivityNewRepairBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, not a ConstraintLayout. bind casts the passed view to it, so
   * getRoot can return LinearLayout directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  /**
   * bottom1 and bottom2 are kept as plain View with no cast in bind, so any view type under these
   * ids is accepted.
   */
  @NonNull
  public final View bottom1;

  @NonNull
  public final View bottom2;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final NineGridView nineGridView;

  /**
   * Declared EditText despite the tv prefix, so the cast in bind throws ClassCastException if the
   * view under this id is not an EditText. The same holds for tvArea, tvDoorCode and tvPhone.
   */
  @NonNull
  public final EditText tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final EditText tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBrandTitle;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final EditText tvDoorCode;

  @NonNull
  public final TextView tvDoorCodeTitle;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPhotoDesc;

  @NonNull
  public final TextView tvPhotoTitle;

  /**
   * Takes every view already looked up and null-checked by bind. Being private, it cannot be
   * called from outside this class with unchecked views.
   */
  private ActivityNewRepairBinding(@NonNull LinearLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull View bottom1, @NonNull View bottom2,
      @NonNull Button btnCommit, @NonNull EditText etDesc, @NonNull NineGridView nineGridView,
      @NonNull EditText tvAccount, @NonNull TextView tvAccountTitle, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull EditText tvArea, @NonNull TextView tvAreaTitle,
      @NonNull TextView tvBrand, @NonNull TextView tvBrandTitle, @NonNull TextView tvDescCount,
      @NonNull TextView tvDescTitle, @NonNull EditText tvDoorCode,
      @NonNull TextView tvDoorCodeTitle, @NonNull EditText tvPhone, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvPhotoDesc, @NonNull TextView tvPhotoTitle) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.bottom1 = bottom1;
    this.bottom2 = bottom2;
    this.btnCommit = btnCommit;
    this.etDesc = etDesc;
    this.nineGridView = nineGridView;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvBrand = tvBrand;
    this.tvBrandTitle = tvBrandTitle;
    this.tvDescCount = tvDescCount;
    this.tvDescTitle = tvDescTitle;
    this.tvDoorCode = tvDoorCode;
    this.tvDoorCodeTitle = tvDoorCodeTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhotoDesc = tvPhotoDesc;
    this.tvPhotoTitle = tvPhotoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached and without a parent for layout params. Use the
    // three-argument form to supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is needed so inflate returns the inflated root rather than the parent.
    // Attaching, if asked, follows via addView.
    View root = inflater.inflate(R.layout.activity_new_repair, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRepairBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // With twenty-two sequential searches, the reported id is the earliest missing one in this
    // order. For example, if tvPhone and tvPhotoTitle are both absent, id is R.id.tvPhone when the
    // break happens.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = (BackBarLayout) rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.bottom1;
      // No cast on this lookup, matching the plain View field.
      View bottom1 = rootView.findViewById(id);
      if (bottom1 == null) {
        break missingId;
      }

      id = R.id.bottom2;
      View bottom2 = rootView.findViewById(id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      Button btnCommit = (Button) rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText etDesc = (EditText) rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = (NineGridView) rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      // Cast to EditText. A plain TextView under this id would fail here with ClassCastException
      // before the null check runs.
      EditText tvAccount = (EditText) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = (TextView) rootView.findViewById(id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = (TextView) rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvArea;
      EditText tvArea = (EditText) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvAreaTitle;
      TextView tvAreaTitle = (TextView) rootView.findViewById(id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = (TextView) rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvBrandTitle;
      TextView tvBrandTitle = (TextView) rootView.findViewById(id);
      if (tvBrandTitle == null) {
        break missingId;
      }

      id = R.id.tvDescCount;
      TextView tvDescCount = (TextView) rootView.findViewById(id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextView tvDescTitle = (TextView) rootView.findViewById(id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvDoorCode;
      EditText tvDoorCode = (EditText) rootView.findViewById(id);
      if (tvDoorCode == null) {
        break missingId;
      }

      id = R.id.tvDoorCodeTitle;
      TextView tvDoorCodeTitle = (TextView) rootView.findViewById(id);
      if (tvDoorCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      EditText tvPhone = (EditText) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = (TextView) rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvPhotoDesc;
      TextView tvPhotoDesc = (TextView) rootView.findViewById(id);
      if (tvPhotoDesc == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle;
      TextView tvPhotoTitle = (TextView) rootView.findViewById(id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two searches succeed. The final cast requires rootView
      // itself to be a LinearLayout.
      return new ActivityNewRepairBinding((LinearLayout) rootView, backBar, bottom1, bottom2,
          btnCommit, etDesc, nineGridView, tvAccount, tvAccountTitle, tvAddress, tvAddressTitle,
          tvArea, tvAreaTitle, tvBrand, tvBrandTitle, tvDescCount, tvDescTitle, tvDoorCode,
          tvDoorCodeTitle, tvPhone, tvPhoneTitle, tvPhotoDesc, tvPhotoTitle);
    }
    // getResourceName yields the package:type/entry name of the missing id, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
