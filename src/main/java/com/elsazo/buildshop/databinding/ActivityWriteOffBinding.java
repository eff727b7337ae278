/*
 * Gives typed access to the views of the activity_write_off layout. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up each required child by id once and passes them
 * to the private constructor. It throws on the first id it cannot find, so a binding never exists
 * with a child missing.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityWriteOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView btnWriteOff;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View line;

  private ActivityWriteOffBinding(@NonNull ConstraintLayout rootView, @NonNull BackBarLayout backBar,
      @NonNull TextView btnCode, @NonNull TextView btnWriteOff, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull View line) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnCode = btnCode;
    this.btnWriteOff = btnWriteOff;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create layout params suited to it. attachToRoot
    // stays false, and the view is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_write_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteOffBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each null lookup breaks out of this block, skipping the return, with id still set to the
    // lookup that failed. If backBar is found but btnCode is not, the throw below reports
    // R.id.btnCode.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnCode;
      TextView btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnWriteOff;
      TextView btnWriteOff = rootView.findViewById(id);
      if (btnWriteOff == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new ActivityWriteOffBinding((ConstraintLayout) rootView, backBar, btnCode,
          btnWriteOff, etCode, etPhone, line);
    }
    // getResourceName turns the numeric id into a readable name, which ends in id/btnCode in that
    // case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
