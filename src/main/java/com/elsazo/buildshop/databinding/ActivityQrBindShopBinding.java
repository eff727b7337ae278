/*
 * Holds typed references to the back bar, bind button, code field and image of the
 * activity_qr_bind_shop layout. Inflating and binding are split: inflate creates the tree and
 * delegates to bind. bind can also wrap a tree inflated by other means, as long as its root is a
 * LinearLayout.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityQrBindShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivImage;

  private ActivityQrBindShopBinding(@NonNull LinearLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull Button btnBind, @NonNull EditText etCode,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnBind = btnBind;
    this.etCode = etCode;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrBindShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to turn them into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrBindShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_bind_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several ids are absent the error names the first. For
   * example, if both btnBind and etCode are gone, only btnBind is reported.
   */
  @NonNull
  public static ActivityQrBindShopBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnBind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new ActivityQrBindShopBinding((LinearLayout) rootView, backBar, btnBind, etCode,
          ivImage);
    }
    // getResourceName gives the full package:type/entry form, so if ivImage is absent the message
    // ends in :id/ivImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
