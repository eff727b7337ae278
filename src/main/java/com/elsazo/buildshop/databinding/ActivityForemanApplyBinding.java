/*
 * Holds typed references to the fifteen views that bind requires from the activity_foreman_apply
 * layout, whose root is a RelativeLayout. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up each id in field order and keeps each result in a local
 * variable. It passes all of them to the private constructor only after the last lookup succeeds.
 * A missing view stops binding at that id, with a NullPointerException that gives its resource
 * name.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;
import com.elsazo.buildshop.widget.FadingScrollView;

public final class ActivityForemanApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnCommit;

  /**
   * card1 to card3 and ivCard1 to ivCard3 are bound by six separate ids; nothing in this class
   * links a card to an image.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  /**
   * Bound as a FadingScrollView, so the view with this id in the layout must be of that type for
   * the assignment in bind to work.
   */
  @NonNull
  public final FadingScrollView fadingScrollView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCard1;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final ImageView ivCard3;

  @NonNull
  public final FrameLayout status;

  @NonNull
  public final TextView tvChoose;

  /**
   * Takes sixteen arguments, the root plus the fifteen views, in the same order that bind finds
   * them; because it is private, instances come only from bind.
   */
  private ActivityForemanApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull Button btnCommit, @NonNull CardView card1,
      @NonNull CardView card2, @NonNull CardView card3, @NonNull EditText etCode,
      @NonNull EditText etId, @NonNull EditText etName,
      @NonNull FadingScrollView fadingScrollView, @NonNull ImageView ivBg,
      @NonNull ImageView ivCard1, @NonNull ImageView ivCard2, @NonNull ImageView ivCard3,
      @NonNull FrameLayout status, @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnCommit = btnCommit;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.etCode = etCode;
    this.etId = etId;
    this.etName = etName;
    this.fadingScrollView = fadingScrollView;
    this.ivBg = ivBg;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.status = status;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForemanApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForemanApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done by addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_foreman_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForemanApplyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Any break skips all remaining lookups and the return, so with fifteen required views the
    // first absent one in this order is the only one reported.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = rootView.findViewById(id);
      if (card3 == null) {
        break missingId;
      }

      // Example: if etId is missing but etCode is present, the lookup here succeeds, and the next
      // one breaks with id set to R.id.etId.
      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etId;
      EditText etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fadingScrollView;
      FadingScrollView fadingScrollView = rootView.findViewById(id);
      if (fadingScrollView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCard1;
      ImageView ivCard1 = rootView.findViewById(id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.ivCard2;
      ImageView ivCard2 = rootView.findViewById(id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.ivCard3;
      ImageView ivCard3 = rootView.findViewById(id);
      if (ivCard3 == null) {
        break missingId;
      }

      id = R.id.status;
      FrameLayout status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, matching getRoot's return
      // type.
      return new ActivityForemanApplyBinding((RelativeLayout) rootView, backBar, btnCommit, card1,
          card2, card3, etCode, etId, etName, fadingScrollView, ivBg, ivCard1, ivCard2, ivCard3,
          status, tvChoose);
    }
    // getResourceName gives the id's full name, such as package:id/etId for the example above, and
    // that name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
