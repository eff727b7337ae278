/*
 * Gives typed access to the twelve child views of the activity_apply_store layout, plus its root.
 * Both inflate methods end by calling bind, and callers can also call bind directly on a view tree
 * they already hold. bind looks up the children by id in a fixed order and builds the object only
 * when every one is present. The first missing child stops the search and is reported in a
 * NullPointerException. All fields are final, so a binding keeps pointing at the same views for
 * its lifetime.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;
import com.elsazo.buildshop.widget.FadingScrollView;

public final class ActivityApplyStoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held privately and exposed only through getRoot, so its declared
   * type stays RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etStore;

  @NonNull
  public final FadingScrollView fadingScrollView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FrameLayout status;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityApplyStoreBinding(@NonNull RelativeLayout rootView, @NonNull BackBarLayout backBar,
      @NonNull Button btnCommit, @NonNull EditText etArea, @NonNull EditText etBrand,
      @NonNull EditText etContactPhone, @NonNull EditText etName, @NonNull EditText etStore,
      @NonNull FadingScrollView fadingScrollView, @NonNull ImageView ivBg,
      @NonNull FrameLayout status, @NonNull TextView tvAddress, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnCommit = btnCommit;
    this.etArea = etArea;
    this.etBrand = etBrand;
    this.etContactPhone = etContactPhone;
    this.etName = etName;
    this.etStore = etStore;
    this.fadingScrollView = fadingScrollView;
    this.ivBg = ivBg;
    this.status = status;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, typed as RelativeLayout by the cast made
    // there.
    return rootView;
  }

  @NonNull
  public static ActivityApplyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout's root are not applied and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params
    // and the view is added by hand below; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_apply_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed; for example, if etName is absent, id equals
    // R.id.etName and the later ids are never checked.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etArea;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.etBrand;
      EditText etBrand = rootView.findViewById(id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.etContactPhone;
      EditText etContactPhone = rootView.findViewById(id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etStore;
      EditText etStore = rootView.findViewById(id);
      if (etStore == null) {
        break missingId;
      }

      id = R.id.fadingScrollView;
      FadingScrollView fadingScrollView = rootView.findViewById(id);
      if (fadingScrollView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.status;
      FrameLayout status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityApplyStoreBinding((RelativeLayout) rootView, backBar, btnCommit, etArea,
          etBrand, etContactPhone, etName, etStore, fadingScrollView, ivBg, status, tvAddress,
          tvPhone);
    }
    // getResourceName turns the int id back into its full name, of the form package:id/tvPhone, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
