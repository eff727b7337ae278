/*
 * Wraps the views of the activity_protocol layout. inflate builds the view tree and hands its root
 * to bind, which looks up the back bar and the web view by id and keeps them in final fields.
 * Callers use getRoot as the content view and reach the two children through the public fields,
 * with no further lookups.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_main.widget.MyWebView;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final MyWebView webView;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument was
   * found.
   */
  private ActivityProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root, while false defers attaching. With
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityProtocolBinding((ConstraintLayout) rootView, backBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
