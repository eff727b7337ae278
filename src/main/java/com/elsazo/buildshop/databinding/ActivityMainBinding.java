/*
 * Wraps the layout whose root is a FrameLayout and holds its single web view reference, which bind
 * finds by id. Both inflate overloads inflate the layout and then call bind, which throws if the
 * web view is absent.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_main.widget.MyWebView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyWebView webView;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so the returned view is the
    // layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // With one view there is one id to check; if it is absent, the break leads to the exception,
    // which names it.
    int id;
    missingId: {
      id = R.id.webView;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, or the cast throws.
      return new ActivityMainBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
