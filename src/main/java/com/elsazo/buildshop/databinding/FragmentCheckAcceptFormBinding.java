/*
 * Binds the fragment_check_accept_form layout, whose root is a NestedScrollView, and exposes an
 * edit field, two LinearLayouts and two text views. inflate builds the tree and calls bind. bind
 * resolves the five ids in turn and either returns the binding or throws with the missing view's
 * resource name.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;

public final class FragmentCheckAcceptFormBinding implements ViewBinding {
  /**
   * The root is a scroll container, so getRoot returns NestedScrollView and the cast in bind
   * requires that type at the top of the layout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView tvOtherCount;

  @NonNull
  public final TextView tvTitle;

  private FragmentCheckAcceptFormBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etOther, @NonNull LinearLayout llForm, @NonNull LinearLayout llOther,
      @NonNull TextView tvOtherCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etOther = etOther;
    this.llForm = llForm;
    this.llOther = llOther;
    this.tvOtherCount = tvOtherCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckAcceptFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckAcceptFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attachToParent false the root is returned
    // detached.
    View root = inflater.inflate(R.layout.fragment_check_accept_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckAcceptFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Suppose etOther and llForm are present but llOther is absent. id becomes R.id.llOther, and
    // the break skips the remaining two lookups and the return, so execution lands on the throw.
    missingId: {
      id = R.id.etOther;
      EditText etOther = rootView.findViewById(id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.llForm;
      LinearLayout llForm = rootView.findViewById(id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.tvOtherCount;
      TextView tvOtherCount = rootView.findViewById(id);
      if (tvOtherCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is non-null here, matching the @NonNull annotations on the fields.
      return new FragmentCheckAcceptFormBinding((NestedScrollView) rootView, etOther, llForm,
          llOther, tvOtherCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
