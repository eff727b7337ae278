/*
 * Binds the input bar of the view_chat_bar_layout layout: a FaceShowEditText, four ImageViews and
 * a RecyclerView. inflate places the layout's views into the caller's parent, which must be
 * non-null, then calls bind on that parent. bind looks up all six IDs in sequence. It builds the
 * binding only when every lookup succeeds and otherwise throws, naming the first ID it could not
 * find.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_im.widget.FaceShowEditText;

import java.util.Objects;

public final class ViewChatBarLayoutBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FaceShowEditText etInput;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RecyclerView rvEmoji;

  private ViewChatBarLayoutBinding(@NonNull View rootView, @NonNull FaceShowEditText etInput,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEmoji, @NonNull ImageView ivImage,
      @NonNull ImageView ivSend, @NonNull RecyclerView rvEmoji) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivDelete = ivDelete;
    this.ivEmoji = ivEmoji;
    this.ivImage = ivImage;
    this.ivSend = ivSend;
    this.rvEmoji = rvEmoji;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Fails fast with NullPointerException("parent") on a null parent. The two-argument inflate
   * attaches immediately, so the new views are already inside parent when bind runs.
   */
  @NonNull
  public static ViewChatBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_chat_bar_layout, parent);
    // Binding the parent rather than a separate root means lookups cover every child of parent,
    // including any that existed before this call.
    return bind(parent);
  }

  /**
   * findViewById casts each result to the declared type at assignment, so a matching ID on a view
   * of the wrong class throws ClassCastException rather than being treated as missing.
   */
  @NonNull
  public static ViewChatBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etInput;
      FaceShowEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.rvEmoji;
      RecyclerView rvEmoji = rootView.findViewById(id);
      if (rvEmoji == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ViewChatBarLayoutBinding(rootView, etInput, ivDelete, ivEmoji, ivImage, ivSend,
          rvEmoji);
    }
    // Example: if etInput through ivSend are found but rvEmoji is not, id holds R.id.rvEmoji and
    // the exception text ends with its resource name, such as ...:id/rvEmoji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
