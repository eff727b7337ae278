/*
 * Holds typed references to the six required views of the activity_message_detail layout, whose
 * root is a ConstraintLayout. Inflation and binding are separate steps: inflate creates the tree,
 * then bind finds backBar, scrollText, tvContent, tvTime, tvTitle and webView in that order. Only
 * when all six are found does bind build the instance, and getRoot then exposes the root.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_main.widget.MyWebView;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final ScrollView scrollText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as MyWebView, so the cast in bind fails with ClassCastException for any view under this
   * id that is not a MyWebView.
   */
  @NonNull
  public final MyWebView webView;

  private ActivityMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull ScrollView scrollText, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.scrollText = scrollText;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the inflated
    // tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in field order. If both tvTime and webView are absent, only tvTime is reported,
    // because the break happens at the first miss.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = (BackBarLayout) rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.scrollText;
      ScrollView scrollText = (ScrollView) rootView.findViewById(id);
      if (scrollText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = (MyWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast is done last, after all six children were found. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityMessageDetailBinding((ConstraintLayout) rootView, backBar, scrollText,
          tvContent, tvTime, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is returned on this path, so no field can ever be observed as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
