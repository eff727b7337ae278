/*
 * Holds the views of a sent image chat message. It has the same set as the received image binding
 * above plus an ivState ImageView, giving five views in all. inflate builds the row and calls
 * bind. bind finds each view in a fixed order and then constructs the holder or throws, naming the
 * first missing ID.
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

public final class ItemChatMsgImageSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivHead;

  /**
   * The only view this row has beyond the received image binding, so a layout used here must also
   * contain ivState.
   */
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvLongImg;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances exist only after all five lookups in bind have succeeded.
   */
  private ItemChatMsgImageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivHead, @NonNull ImageView ivState,
      @NonNull TextView tvLongImg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.ivState = ivState;
    this.tvLongImg = tvLongImg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgImageSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes are not applied as layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. That lets bind receive the row root even when the caller
    // asked for attachment.
    View root = inflater.inflate(R.layout.item_chat_msg_image_send, parent, false);
    // If this flag is true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgImageSendBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress. Example: with ivContent and ivHead present but ivState
    // absent, the break fires with id equal to R.id.ivState, tvLongImg and tvTime are skipped, and
    // the message names ivState.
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

      id = R.id.ivState;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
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
      return new ItemChatMsgImageSendBinding((ConstraintLayout) rootView, ivContent, ivHead, ivState,
          tvLongImg, tvTime);
    }
    // Converts the recorded ID into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
