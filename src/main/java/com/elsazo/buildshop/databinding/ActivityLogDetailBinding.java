/*
 * Holds typed references to the views of the log detail screen so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * pass the new root to bind, or hands an already inflated root to bind directly. bind looks up
 * fifteen child views by id in a fixed order and throws at the first one it cannot find, so an
 * instance exists only when every reference is present. The references are final and set once,
 * which ties each instance to the one view tree it was bound to.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;
import com.elsazo.buildshop.widget.NineGridView;

public final class ActivityLogDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  /**
   * A ConstraintLayout Group drives the visibility of the views it references, so hiding it hides
   * all of them at once; groupPhoto works the same way.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupPhoto;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as a plain View rather than a TextView, so only View methods are available on it without
   * a cast; tvPhotoLine is the same.
   */
  @NonNull
  public final View tvContentLine;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final View tvPhotoLine;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvProjectCode;

  @NonNull
  public final TextView tvShopCode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorkLeader;

  /**
   * Private so that bind is the only way in, which keeps every field non-null once an instance
   * exists.
   */
  private ActivityLogDetailBinding(@NonNull ConstraintLayout rootView, @NonNull BackBarLayout backBar,
      @NonNull Group groupContent, @NonNull Group groupPhoto, @NonNull ImageView ivIcon,
      @NonNull NineGridView nineGridView, @NonNull TextView tvCompany, @NonNull TextView tvContent,
      @NonNull View tvContentLine, @NonNull TextView tvContentTitle, @NonNull View tvPhotoLine,
      @NonNull TextView tvPhotoTitle, @NonNull TextView tvProjectCode,
      @NonNull TextView tvShopCode, @NonNull TextView tvTime, @NonNull TextView tvWorkLeader) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.groupContent = groupContent;
    this.groupPhoto = groupPhoto;
    this.ivIcon = ivIcon;
    this.nineGridView = nineGridView;
    this.tvCompany = tvCompany;
    this.tvContent = tvContent;
    this.tvContentLine = tvContentLine;
    this.tvContentTitle = tvContentTitle;
    this.tvPhotoLine = tvPhotoLine;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvProjectCode = tvProjectCode;
    this.tvShopCode = tvShopCode;
    this.tvTime = tvTime;
    this.tvWorkLeader = tvWorkLeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes are not turned into layout
    // params, and the caller must place the root itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is off so the inflater can build layout params
    // from the root's layout_ attributes; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_log_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The lookup order fixes which id gets reported: if both backBar and tvTime were absent,
      // backBar is found null first and its name goes into the exception.
      id = R.id.backBar;
      // findViewById searches the root and its descendants and casts to the declared type, so a
      // view with this id but of another class fails with a ClassCastException here.
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.groupContent;
      Group groupContent = rootView.findViewById(id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.groupPhoto;
      Group groupPhoto = rootView.findViewById(id);
      if (groupPhoto == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentLine;
      View tvContentLine = rootView.findViewById(id);
      if (tvContentLine == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvPhotoLine;
      View tvPhotoLine = rootView.findViewById(id);
      if (tvPhotoLine == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle;
      TextView tvPhotoTitle = rootView.findViewById(id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tvProjectCode;
      TextView tvProjectCode = rootView.findViewById(id);
      if (tvProjectCode == null) {
        break missingId;
      }

      id = R.id.tvShopCode;
      TextView tvShopCode = rootView.findViewById(id);
      if (tvShopCode == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWorkLeader;
      TextView tvWorkLeader = rootView.findViewById(id);
      if (tvWorkLeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityLogDetailBinding((ConstraintLayout) rootView, backBar, groupContent,
          groupPhoto, ivIcon, nineGridView, tvCompany, tvContent, tvContentLine, tvContentTitle,
          tvPhotoLine, tvPhotoTitle, tvProjectCode, tvShopCode, tvTime, tvWorkLeader);
    }
    // Reached only through a break, so id still holds the id that was just looked up and not
    // found; the name comes back in the form package:id/entry, such as
    // com.elsazo.buildshop:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
