/*
 * Holds a check-accept list row: a View named btnScope and four TextViews named tvDesc, tvScore,
 * tvTitle and tvWeight. inflate creates the layout, attaches it if asked, and delegates to bind.
 * bind finds the five views in a fixed order and builds an immutable holder or throws, naming the
 * first ID that was not found.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;

public final class ItemCheckAcceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared only as View, so whatever widget carries this ID in the layout is accepted. Using it
   * as a more specific type needs a cast.
   */
  @NonNull
  public final View btnScope;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so the fields are only ever filled by bind with views that were all found.
   */
  private ItemCheckAcceptBinding(@NonNull ConstraintLayout rootView, @NonNull View btnScope,
      @NonNull TextView tvDesc, @NonNull TextView tvScore, @NonNull TextView tvTitle,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnScope = btnScope;
    this.tvDesc = tvDesc;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach. The caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_check_accept, parent, false);
    // This branch needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckAcceptBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id records each ID before its lookup. Example: if btnScope and tvDesc exist but tvScore does
    // not, the break leaves id as R.id.tvScore, tvTitle and tvWeight are skipped, and the message
    // ends with id/tvScore.
    missingId: {
      id = R.id.btnScope;
      View btnScope = rootView.findViewById(id);
      if (btnScope == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // All five lookups have succeeded. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemCheckAcceptBinding((ConstraintLayout) rootView, btnScope, tvDesc, tvScore,
          tvTitle, tvWeight);
    }
    // Reached only through a break. It throws Resources.NotFoundException instead if the ID has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
