/*
 * Holds the views of a received image chat message: content and avatar ImageViews, plus tvLongImg
 * and tvTime TextViews. The inflate overloads funnel into bind. bind resolves the four views in
 * order and either constructs the holder or throws, naming the first ID it could not find.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;

public final class ItemChatMsgImageReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields are set once in the constructor, so a binding always points at the views
   * of the tree it was made from.
   */
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvLongImg;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ItemChatMsgImageReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivHead, @NonNull TextView tvLongImg,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.tvLongImg = tvLongImg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgImageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root then gets no parent-derived layout parameters, and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional attach below adds the root itself, so bind
    // gets the layout root as its argument.
    View root = inflater.inflate(R.layout.item_chat_msg_image_receive, parent, false);
    // A null parent with this flag set makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgImageReceiveBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order ivContent, ivHead, tvLongImg, tvTime. For example, if only tvTime
    // is missing, the first three succeed, id ends as R.id.tvTime, and that is the name reported.
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvLongImg;
      TextView tvLongImg = rootView.findViewById(id);
      if (tvLongImg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChatMsgImageReceiveBinding((ConstraintLayout) rootView, ivContent, ivHead,
          tvLongImg, tvTime);
    }
    // The throw is reached only by a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
