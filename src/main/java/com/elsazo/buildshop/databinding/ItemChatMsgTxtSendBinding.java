/*
 * Binds a sent text chat message row: avatar and state ImageViews, a FaceShowTextView for the
 * content, and a time TextView. This is the received text binding plus ivState. inflate builds the
 * row and delegates to bind. bind looks the views up in order and builds the holder or throws,
 * naming the first missing ID.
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

public final class ItemChatMsgTxtSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Present only in this send-side text binding, so any layout bound here must contain ivState.
   */
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final FaceShowTextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so an instance exists only after every lookup in bind returned a view.
   */
  private ItemChatMsgTxtSendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivState, @NonNull FaceShowTextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivState = ivState;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgTxtSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller is responsible for adding the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgTxtSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always gets the row root. The addView below handles
    // the attach case.
    View root = inflater.inflate(R.layout.item_chat_msg_txt_send, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgTxtSendBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The order is ivHead, ivState, tvContent, tvTime. For example, a layout missing both ivState
    // and tvTime is reported as missing ivState only, because the break comes before tvTime is
    // searched.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FaceShowTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChatMsgTxtSendBinding((ConstraintLayout) rootView, ivHead, ivState, tvContent,
          tvTime);
    }
    // Reached only by a break. getResourceName supplies the package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
