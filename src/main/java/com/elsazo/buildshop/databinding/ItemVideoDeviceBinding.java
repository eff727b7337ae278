/*
 * Binds the item_video_device layout. inflate expands it under an optional parent and calls bind,
 * which finds nine views by id within the root's tree and wraps them, with the root, in an object
 * whose fields never change. btn2 is declared as AppCompatButton while the other text views are
 * declared as TextView, so the classes in the layout must fit those types. A missing id produces a
 * NullPointerException with that id's resource name.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;

public final class ItemVideoDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn1;

  /**
   * AppCompatButton extends TextView, so this could be used as a TextView as well. bind, however,
   * requires the view under btn2 to be an AppCompatButton or a subclass.
   */
  @NonNull
  public final AppCompatButton btn2;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemVideoDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn1,
      @NonNull AppCompatButton btn2, @NonNull ImageView ivDevice, @NonNull TextView tvAddDevice,
      @NonNull TextView tvDeviceName, @NonNull TextView tvEdit, @NonNull TextView tvProject,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.ivDevice = ivDevice;
    this.tvAddDevice = tvAddDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvEdit = tvEdit;
    this.tvProject = tvProject;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind. parent only
    // lends layout params, and attaching happens below when requested, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_video_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDeviceBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each lookup stores its id first, so when one returns null the break carries that id out of
    // the block. The constructor call is skipped and the error below names exactly that view.
    missingId: {
      id = R.id.btn1;
      TextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      // Type inference casts the found view to AppCompatButton, so a view under this id that is
      // not an AppCompatButton throws a ClassCastException here.
      AppCompatButton btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemVideoDeviceBinding((ConstraintLayout) rootView, btn1, btn2, ivDevice,
          tvAddDevice, tvDeviceName, tvEdit, tvProject, tvStatus, tvTime);
    }
    // getResourceName turns the integer id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
