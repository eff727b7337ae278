/*
 * Collects the views of the activity_settings layout under a ConstraintLayout root: a back bar, a
 * LinearLayout named btnBind, a TextView named btnWriteOff, a plain View and a bind-state label.
 * inflate creates the tree and passes its root to bind. bind checks each id before building the
 * holder, so a binding never contains a null field.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  /**
   * Despite its prefix this is a LinearLayout, so code that treats it as a Button would fail the
   * lookup cast.
   */
  @NonNull
  public final LinearLayout btnBind;

  @NonNull
  public final TextView btnWriteOff;

  /**
   * Declared as a bare View, so only base View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvBindState;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull LinearLayout btnBind,
      @NonNull TextView btnWriteOff, @NonNull View line, @NonNull TextView tvBindState) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnBind = btnBind;
    this.btnWriteOff = btnWriteOff;
    this.line = line;
    this.tvBindState = tvBindState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The root is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnBind;
      // The target type picks the cast: if the view with this id is not a LinearLayout,
      // ClassCastException is thrown here instead of the missing-view error.
      LinearLayout btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btnWriteOff;
      TextView btnWriteOff = rootView.findViewById(id);
      if (btnWriteOff == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvBindState;
      TextView tvBindState = rootView.findViewById(id);
      if (tvBindState == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, backBar, btnBind,
          btnWriteOff, line, tvBindState);
    }
    // The id is turned into its resource name only on failure, so a successful bind does no
    // resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
