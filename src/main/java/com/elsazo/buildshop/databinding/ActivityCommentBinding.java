/*
 * Holds typed references to the views of the activity_comment layout, whose root is a
 * LinearLayout. The layout includes four rating bars, a grid view, a text input and a commit
 * button. inflate creates the root and passes it to bind, which looks up every id in field order.
 * bind builds the binding through the private constructor only after all nine lookups succeed. The
 * first missing id ends binding with a NullPointerException that carries that id's resource name.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;
import com.elsazo.buildshop.widget.NineGridView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final NineGridView nineGridView;

  /**
   * The four rating bars are separate fields bound to the ids rbScore1 to rbScore4, and they hold
   * their values in the same order in the constructor and in bind.
   */
  @NonNull
  public final MaterialRatingBar rbScore1;

  @NonNull
  public final MaterialRatingBar rbScore2;

  @NonNull
  public final MaterialRatingBar rbScore3;

  @NonNull
  public final MaterialRatingBar rbScore4;

  @NonNull
  public final TextView tvTitle;

  private ActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull BackBarLayout backBar,
      @NonNull Button btnCommit, @NonNull EditText etComment, @NonNull NineGridView nineGridView,
      @NonNull MaterialRatingBar rbScore1, @NonNull MaterialRatingBar rbScore2,
      @NonNull MaterialRatingBar rbScore3, @NonNull MaterialRatingBar rbScore4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnCommit = btnCommit;
    this.etComment = etComment;
    this.nineGridView = nineGridView;
    this.rbScore1 = rbScore1;
    this.rbScore2 = rbScore2;
    this.rbScore3 = rbScore3;
    this.rbScore4 = rbScore4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters, and attaching is done separately,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break anywhere in this block skips the constructor and goes to the throw below, so a
    // partly bound instance is never returned.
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

      id = R.id.etComment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      // The rating bars are checked one at a time, so if rbScore2 and rbScore4 are both absent, id
      // is R.id.rbScore2 at the break and only that id is reported.
      id = R.id.rbScore1;
      MaterialRatingBar rbScore1 = rootView.findViewById(id);
      if (rbScore1 == null) {
        break missingId;
      }

      id = R.id.rbScore2;
      MaterialRatingBar rbScore2 = rootView.findViewById(id);
      if (rbScore2 == null) {
        break missingId;
      }

      id = R.id.rbScore3;
      MaterialRatingBar rbScore3 = rootView.findViewById(id);
      if (rbScore3 == null) {
        break missingId;
      }

      id = R.id.rbScore4;
      MaterialRatingBar rbScore4 = rootView.findViewById(id);
      if (rbScore4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike a ConstraintLayout-rooted layout, this cast requires the layout's root to be a
      // LinearLayout, which is what getRoot returns.
      return new ActivityCommentBinding((LinearLayout) rootView, backBar, btnCommit, etComment,
          nineGridView, rbScore1, rbScore2, rbScore3, rbScore4, tvTitle);
    }
    // getResourceName turns the int id into its full name, package:id/entry, so the message names
    // the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
