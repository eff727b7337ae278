/*
 * Binds the activity_store_list layout under a ConstraintLayout root: a back bar, a search row
 * holding an EditTextClean field, a brand label, a SmartRefreshLayout and a RecyclerView. inflate
 * builds the tree, and bind resolves the six children by id. If one is absent, bind fails with the
 * resource name of the first such view. The resulting holder exposes the views as final public
 * fields.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_login.widget.EditTextClean;
import com.elsazo.buildshop.widget.BackBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  /**
   * An app widget type from the login module; the lookup fails with ClassCastException if the view
   * under this id is a plain EditText.
   */
  @NonNull
  public final EditTextClean etSearchKey;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBrand;

  private ActivityStoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull EditTextClean etSearchKey,
      @NonNull LinearLayout llSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull TextView tvBrand) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.etSearchKey = etSearchKey;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvBrand = tvBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_list, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. Passing null with true throws NullPointerException
      // here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.etSearchKey;
      EditTextClean etSearchKey = rootView.findViewById(id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id is just rv, so its resource name in any error ends with id/rv.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      // Only reached when every lookup above succeeded; the root must also be a ConstraintLayout
      // or the cast throws.
      return new ActivityStoreListBinding((ConstraintLayout) rootView, backBar, etSearchKey,
          llSearch, refreshLayout, rv, tvBrand);
    }
    // getResourceName maps the int id back to its package:type/entry name so the message is
    // readable. For example, it ends in id/tvBrand when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
