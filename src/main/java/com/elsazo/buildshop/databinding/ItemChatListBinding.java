/*
 * Gives typed access to one chat-list row: avatar and unread ImageViews, a FaceShowTextView for
 * the content, and name and time TextViews. inflate creates the row and delegates to bind. bind
 * checks the five views in declaration order and either returns a holder whose references never
 * change or throws, naming the first absent ID.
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

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivUnread;

  /**
   * Declared as the project's FaceShowTextView type and not as a plain TextView. The layout must
   * use that class for this ID.
   */
  @NonNull
  public final FaceShowTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is through bind with all five views already found.
   */
  private ItemChatListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivUnread, @NonNull FaceShowTextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivUnread = ivUnread;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout parameters. Attaching is left to the addView call
   * below, which needs a non-null parent when the flag is true.
   */
  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Example: if ivHead and ivUnread exist but tvContent does not, the break leaves id as
    // R.id.tvContent, tvName and tvTime are not searched, and the message names tvContent.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivUnread;
      ImageView ivUnread = rootView.findViewById(id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // findViewById is generic, so the assignment casts the result. A view with this ID that is
      // not a FaceShowTextView throws ClassCastException here rather than being reported as
      // missing.
      FaceShowTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemChatListBinding((ConstraintLayout) rootView, ivHead, ivUnread, tvContent,
          tvName, tvTime);
    }
    // Reached only through a break. It throws Resources.NotFoundException instead if the ID has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
