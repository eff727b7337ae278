/*
 * Gives typed access to the nineteen child views of the activity_video_play layout. These are a
 * back bar, six TextView and six ImageView buttons paired by name, two ConstraintLayouts,
 * ivFullScreen, a ProgressBar, a SurfaceView and tvOffline. inflate builds the tree, and bind
 * looks up the nineteen ids one after another. It returns a binding only once all are found, and
 * otherwise throws with the resource name of the first missing id. Fields are final and non-null,
 * set once by the private constructor.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  /**
   * Each of the six btn names has a TextView field and an ImageView field with suffix 2; because
   * the types differ, swapping the two halves of a pair in the constructor call does not compile,
   * but swapping two names of the same type does.
   */
  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final ImageView btnBottom2;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final ImageView btnLeft2;

  @NonNull
  public final TextView btnReverse;

  @NonNull
  public final ImageView btnReverse2;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView btnRight2;

  @NonNull
  public final TextView btnTalk;

  @NonNull
  public final ImageView btnTalk2;

  @NonNull
  public final TextView btnTop;

  @NonNull
  public final ImageView btnTop2;

  /**
   * clControl and clControl2 are both ConstraintLayout, so their order in the constructor call
   * matters and the compiler does not check it.
   */
  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clControl2;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final TextView tvOffline;

  /**
   * Parameter order follows the field order and must match the call at the end of bind, which
   * passes nineteen views in the same sequence.
   */
  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull TextView btnBottom, @NonNull ImageView btnBottom2,
      @NonNull TextView btnLeft, @NonNull ImageView btnLeft2, @NonNull TextView btnReverse,
      @NonNull ImageView btnReverse2, @NonNull TextView btnRight, @NonNull ImageView btnRight2,
      @NonNull TextView btnTalk, @NonNull ImageView btnTalk2, @NonNull TextView btnTop,
      @NonNull ImageView btnTop2, @NonNull ConstraintLayout clControl,
      @NonNull ConstraintLayout clControl2, @NonNull ImageView ivFullScreen, @NonNull ProgressBar pb,
      @NonNull SurfaceView surface, @NonNull TextView tvOffline) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnBottom = btnBottom;
    this.btnBottom2 = btnBottom2;
    this.btnLeft = btnLeft;
    this.btnLeft2 = btnLeft2;
    this.btnReverse = btnReverse;
    this.btnReverse2 = btnReverse2;
    this.btnRight = btnRight;
    this.btnRight2 = btnRight2;
    this.btnTalk = btnTalk;
    this.btnTalk2 = btnTalk2;
    this.btnTop = btnTop;
    this.btnTop2 = btnTop2;
    this.clControl = clControl;
    this.clControl2 = clControl2;
    this.ivFullScreen = ivFullScreen;
    this.pb = pb;
    this.surface = surface;
    this.tvOffline = tvOffline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; when attachToParent is true addView does it,
    // and a null parent then fails.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups follow the field order, so if btnLeft2 and surface are both absent the error names
    // btnLeft2 and the later lookups never run.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnBottom;
      TextView btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btnBottom2;
      ImageView btnBottom2 = rootView.findViewById(id);
      if (btnBottom2 == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      TextView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnLeft2;
      ImageView btnLeft2 = rootView.findViewById(id);
      if (btnLeft2 == null) {
        break missingId;
      }

      id = R.id.btnReverse;
      TextView btnReverse = rootView.findViewById(id);
      if (btnReverse == null) {
        break missingId;
      }

      id = R.id.btnReverse2;
      ImageView btnReverse2 = rootView.findViewById(id);
      if (btnReverse2 == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnRight2;
      ImageView btnRight2 = rootView.findViewById(id);
      if (btnRight2 == null) {
        break missingId;
      }

      id = R.id.btnTalk;
      TextView btnTalk = rootView.findViewById(id);
      if (btnTalk == null) {
        break missingId;
      }

      id = R.id.btnTalk2;
      ImageView btnTalk2 = rootView.findViewById(id);
      if (btnTalk2 == null) {
        break missingId;
      }

      id = R.id.btnTop;
      TextView btnTop = rootView.findViewById(id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.btnTop2;
      ImageView btnTop2 = rootView.findViewById(id);
      if (btnTop2 == null) {
        break missingId;
      }

      // Two ConstraintLayouts besides the root are required; the view under each id must also be a
      // ConstraintLayout, otherwise the assignment throws ClassCastException.
      id = R.id.clControl;
      ConstraintLayout clControl = rootView.findViewById(id);
      if (clControl == null) {
        break missingId;
      }

      id = R.id.clControl2;
      ConstraintLayout clControl2 = rootView.findViewById(id);
      if (clControl2 == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = rootView.findViewById(id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = rootView.findViewById(id);
      if (surface == null) {
        break missingId;
      }

      // Resource id tv_offline maps to the field tvOffline.
      id = R.id.tv_offline;
      TextView tvOffline = rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast fails with
      // ClassCastException if the layout's outermost view is not a ConstraintLayout.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, backBar, btnBottom,
          btnBottom2, btnLeft, btnLeft2, btnReverse, btnReverse2, btnRight, btnRight2, btnTalk,
          btnTalk2, btnTop, btnTop2, clControl, clControl2, ivFullScreen, pb, surface, tvOffline);
    }
    // Only the first missing id is reported, so fixing one may reveal the next on the following
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
