/*
 * Binds the views of the activity_map_city layout to typed, final public fields. The inflate
 * methods build the view tree and pass its root to bind. bind looks up nine required views by id
 * in a fixed order, casts each one and hands them all to the private constructor, so an instance
 * exists only when every view was found. getRoot returns the top ConstraintLayout, and the fields
 * stay tied to that one tree for the life of the binding.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_login.widget.EditTextClean;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityMapCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final EditTextClean etSearch;

  /**
   * Plain View: bind does not cast it, so any view type under this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvTop;

  private ActivityMapCityBinding(@NonNull ConstraintLayout rootView, @NonNull BackBarLayout backBar,
      @NonNull EditTextClean etSearch, @NonNull View line, @NonNull RecyclerView rvCity,
      @NonNull TextView tvCityTitle, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationCity, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.etSearch = etSearch;
    this.line = line;
    this.rvCity = rvCity;
    this.tvCityTitle = tvCityTitle;
    this.tvLocation = tvLocation;
    this.tvLocationCity = tvLocationCity;
    this.tvLocationTitle = tvLocationTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_ attributes have no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because a true flag would make inflate return the parent.
    // The parent here only supplies layout params, and attaching is done by hand so root stays the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_map_city, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // id is set before every search, so breaking out leaves it holding the first id not found and
    // skips the rest. For example, with backBar present and etSearch absent, id is R.id.etSearch.
    missingId: {
      id = R.id.backBar;
      // findViewById also checks rootView itself. A view of another type under this id fails the
      // cast with ClassCastException rather than the exception below.
      BackBarLayout backBar = (BackBarLayout) rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditTextClean etSearch = (EditTextClean) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvCity;
      RecyclerView rvCity = (RecyclerView) rootView.findViewById(id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.tvCityTitle;
      TextView tvCityTitle = (TextView) rootView.findViewById(id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationCity;
      TextView tvLocationCity = (TextView) rootView.findViewById(id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = (TextView) rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = (TextView) rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      return new ActivityMapCityBinding((ConstraintLayout) rootView, backBar, etSearch, line,
          rvCity, tvCityTitle, tvLocation, tvLocationCity, tvLocationTitle, tvTop);
    }
    // Resolves the integer id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
