/*
 * Holds typed references to the views of the activity_chat_list layout, so callers can skip their
 * own lookups. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * each required view by id, in field order, and hands them all to the private constructor. If any
 * lookup returns null, bind stops at that id and throws a NullPointerException that names its
 * resource.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  private ActivityChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull SwipeRecyclerView recyclerView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching happens in
    // the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw below,
    // so only a full set of views reaches the constructor.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, which is the type getRoot
      // returns.
      return new ActivityChatListBinding((ConstraintLayout) rootView, backBar, recyclerView,
          tvEmpty);
    }
    // Example: if backBar is found but recyclerView is not, id still holds R.id.recyclerView here,
    // so the message ends with that resource's full name, such as package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
