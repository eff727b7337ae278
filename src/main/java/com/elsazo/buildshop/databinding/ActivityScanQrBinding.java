/*
 * Binds the activity_scan_qr layout: a ZXingView scanner view, a flash button, a status container,
 * an add-device label and a back bar under a ConstraintLayout root. inflate produces the tree, and
 * bind looks up the five children in declaration order, throwing on the first that is absent. The
 * resulting object only keeps the references.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityScanQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnFlash;

  /**
   * Kept as a FrameLayout rather than a plain View, so its container methods are available without
   * a cast.
   */
  @NonNull
  public final FrameLayout status;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final ZXingView zxingView;

  private ActivityScanQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull Button btnFlash, @NonNull FrameLayout status,
      @NonNull TextView tvAddDevice, @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnFlash = btnFlash;
    this.status = status;
    this.tvAddDevice = tvAddDevice;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent and no attach, leaving the caller to place the root,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      Button btnFlash = rootView.findViewById(id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.status;
      FrameLayout status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // The ZXingView comes from the bingoogolapple qrcode library. The lookup only checks that
      // the view exists and has that type; binding does no setup on it.
      id = R.id.zxingView;
      ZXingView zxingView = rootView.findViewById(id);
      if (zxingView == null) {
        break missingId;
      }

      return new ActivityScanQrBinding((ConstraintLayout) rootView, backBar, btnFlash, status,
          tvAddDevice, zxingView);
    }
    // Reached only via break, so id holds the failing lookup. For example, if status is absent,
    // the message ends with id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
