/*
 * Binds the layout whose root is a LinearLayout to twelve typed references: buttons, check boxes,
 * input fields and a back bar. Both inflate overloads end in bind, which looks up each child by
 * id, stops at the first absent one and throws a NullPointerException with its resource name. The
 * private constructor runs only after all twelve are found, so callers can use every field without
 * null checks. getRoot hands back the LinearLayout for use as a content view or a child.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_login.widget.EditTextClean;
import com.elsazo.buildshop.module_login.widget.EditTextPhoneClean;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityLosePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final AppCompatCheckBox cbProtocol;

  @NonNull
  public final AppCompatCheckBox cbShowPwd;

  @NonNull
  public final AppCompatCheckBox cbShowPwd2;

  @NonNull
  public final EditTextClean etCode;

  /**
   * The one field of type EditTextPhoneClean, while the other three inputs are EditTextClean; a
   * view whose class does not match its declared type fails the cast inside findViewById.
   */
  @NonNull
  public final EditTextPhoneClean etPhone;

  @NonNull
  public final EditTextClean etPwd;

  @NonNull
  public final EditTextClean etPwd2;

  /**
   * llProtocol is a LinearLayout inside the root LinearLayout and is a separate view from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView tvProtocol;

  private ActivityLosePwdBinding(@NonNull LinearLayout rootView, @NonNull BackBarLayout backBar,
      @NonNull Button btnCode, @NonNull Button btnSend, @NonNull AppCompatCheckBox cbProtocol,
      @NonNull AppCompatCheckBox cbShowPwd, @NonNull AppCompatCheckBox cbShowPwd2,
      @NonNull EditTextClean etCode, @NonNull EditTextPhoneClean etPhone,
      @NonNull EditTextClean etPwd, @NonNull EditTextClean etPwd2, @NonNull LinearLayout llProtocol,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnCode = btnCode;
    this.btnSend = btnSend;
    this.cbProtocol = cbProtocol;
    this.cbShowPwd = cbShowPwd;
    this.cbShowPwd2 = cbShowPwd2;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.llProtocol = llProtocol;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLosePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLosePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off during inflation so the call returns the layout root rather than the
    // parent; the parent still lends its layout params.
    View root = inflater.inflate(R.layout.activity_lose_pwd, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLosePwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The checks run in field order, so with etCode and tvProtocol both absent the exception
      // names etCode.
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnCode;
      Button btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cbProtocol;
      AppCompatCheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.cbShowPwd;
      AppCompatCheckBox cbShowPwd = rootView.findViewById(id);
      if (cbShowPwd == null) {
        break missingId;
      }

      id = R.id.cbShowPwd2;
      AppCompatCheckBox cbShowPwd2 = rootView.findViewById(id);
      if (cbShowPwd2 == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditTextClean etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditTextPhoneClean etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditTextClean etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwd2;
      EditTextClean etPwd2 = rootView.findViewById(id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      LinearLayout llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the bound root is another type.
      return new ActivityLosePwdBinding((LinearLayout) rootView, backBar, btnCode, btnSend,
          cbProtocol, cbShowPwd, cbShowPwd2, etCode, etPhone, etPwd, etPwd2, llProtocol,
          tvProtocol);
    }
    // Only the breaks lead here, with id set to the id that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
