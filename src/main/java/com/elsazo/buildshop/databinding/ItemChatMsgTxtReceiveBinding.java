/*
 * Binds a received text chat message row: an avatar ImageView, a FaceShowTextView for the content,
 * and a TextView for the time. inflate creates the row and passes it to bind. bind resolves the
 * three views in order and returns the holder or throws, naming the first ID it could not find.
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
import com.elsazo.buildshop.module_im.widget.FaceShowTextView;

public final class ItemChatMsgTxtReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as FaceShowTextView, the same type the chat-list binding uses for its content view.
   */
  @NonNull
  public final FaceShowTextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance has already passed all three null checks in bind.
   */
  private ItemChatMsgTxtReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull FaceShowTextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgTxtReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgTxtReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_msg_txt_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgTxtReceiveBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Example: if ivHead is found but tvContent is not, id stays R.id.tvContent, tvTime is never
    // searched, and the exception names tvContent.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The generic findViewById result is cast on assignment. A view with this ID of another
      // class throws ClassCastException rather than reaching the missing-view message.
      FaceShowTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new ItemChatMsgTxtReceiveBinding((ConstraintLayout) rootView, ivHead, tvContent,
          tvTime);
    }
    // Reached only through a break, so id always holds an ID that was searched and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
