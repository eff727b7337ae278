/*
 * Binds the activity_store_add_manager layout under a ConstraintLayout root: name and phone input
 * fields with their title labels, a description label, a divider View, an add button and a back
 * bar. inflate builds the tree and hands it to bind. bind resolves all eight children in a fixed
 * order and throws NullPointerException naming the first one absent. Callers work with the inputs
 * and the button through the public fields; the binding keeps no state beyond these view
 * references.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityStoreAddManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Takes the views in the same order as the lookups in bind. Several share a type, such as the
   * two EditTexts and the three TextViews, so swapping those arguments would compile but wire the
   * wrong views.
   */
  private ActivityStoreAddManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull Button btnAdd, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull View line, @NonNull TextView tvDesc,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnAdd = btnAdd;
    this.etName = etName;
    this.etPhone = etPhone;
    this.line = line;
    this.tvDesc = tvDesc;
    this.tvNameTitle = tvNameTitle;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreAddManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreAddManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but adding the root by hand keeps one code path for both the
    // attached and the detached case.
    View root = inflater.inflate(R.layout.activity_store_add_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreAddManagerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // findViewById returns the first match in the tree, so each id here must be unique within
      // the layout for the fields to refer to distinct views.
      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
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

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // All eight views are known to be non-null here, which matches the @NonNull fields.
      return new ActivityStoreAddManagerBinding((ConstraintLayout) rootView, backBar, btnAdd,
          etName, etPhone, line, tvDesc, tvNameTitle, tvPhoneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
