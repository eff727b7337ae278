/*
 * Exposes the ten named children of the activity_chat layout as final fields of one object. They
 * include a back bar, a ChatBarLayout, a SwipeRecyclerView, a SwipeRefreshLayout and a group of
 * views whose ids contain Extra. inflate builds the view tree and delegates to bind. bind looks
 * each id up in declaration order and creates the binding only after all ten are found. The first
 * missing id aborts the search with a NullPointerException naming it.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_im.widget.ChatBarLayout;
import com.elsazo.buildshop.widget.BackBarLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Root of the tree, typed LinearLayout by the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final TextView btnExtra;

  @NonNull
  public final ImageView btnExtraClose;

  @NonNull
  public final ChatBarLayout chatBar;

  @NonNull
  public final ConstraintLayout clExtra;

  @NonNull
  public final ImageView ivExtra;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvExtraDesc;

  @NonNull
  public final TextView tvExtraTitle;

  /**
   * Private; reached only from bind once all ten views are non-null.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull BackBarLayout backBar,
      @NonNull TextView btnExtra, @NonNull ImageView btnExtraClose, @NonNull ChatBarLayout chatBar,
      @NonNull ConstraintLayout clExtra, @NonNull ImageView ivExtra,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvExtraDesc, @NonNull TextView tvExtraTitle) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnExtra = btnExtra;
    this.btnExtraClose = btnExtraClose;
    this.chatBar = chatBar;
    this.clExtra = clExtra;
    this.ivExtra = ivExtra;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvExtraDesc = tvExtraDesc;
    this.tvExtraTitle = tvExtraTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for layout params, and addView below
    // attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block means a lookup returned null; it skips the constructor call and
    // leaves id at the failed lookup for the error message.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnExtra;
      TextView btnExtra = rootView.findViewById(id);
      if (btnExtra == null) {
        break missingId;
      }

      id = R.id.btnExtraClose;
      ImageView btnExtraClose = rootView.findViewById(id);
      if (btnExtraClose == null) {
        break missingId;
      }

      id = R.id.chatBar;
      ChatBarLayout chatBar = rootView.findViewById(id);
      if (chatBar == null) {
        break missingId;
      }

      id = R.id.clExtra;
      ConstraintLayout clExtra = rootView.findViewById(id);
      if (clExtra == null) {
        break missingId;
      }

      id = R.id.ivExtra;
      ImageView ivExtra = rootView.findViewById(id);
      if (ivExtra == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView, so these views may be nested at any
      // depth inside the root.
      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvExtraDesc;
      TextView tvExtraDesc = rootView.findViewById(id);
      if (tvExtraDesc == null) {
        break missingId;
      }

      id = R.id.tvExtraTitle;
      TextView tvExtraTitle = rootView.findViewById(id);
      if (tvExtraTitle == null) {
        break missingId;
      }

      // If the layout's root element is not a LinearLayout, this cast throws ClassCastException
      // rather than the NullPointerException used for missing views.
      return new ActivityChatBinding((LinearLayout) rootView, backBar, btnExtra, btnExtraClose,
          chatBar, clExtra, ivExtra, recyclerView, refreshLayout, tvExtraDesc, tvExtraTitle);
    }
    // For a layout without tvExtraTitle, the message ends in the full resource name of
    // R.id.tvExtraTitle, of the form package:id/tvExtraTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
