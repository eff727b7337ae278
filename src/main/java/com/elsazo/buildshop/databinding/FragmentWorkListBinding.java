/*
 * Wraps the inflated work-list layout, whose root is a SmartRefreshLayout holding one
 * RecyclerView, so callers reach the list without doing their own lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds the RecyclerView and then builds the holder
 * through the private constructor, or it throws if that view is absent.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWorkListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed as SmartRefreshLayout, so callers get
   * the refresh layout's own methods without a cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWorkListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout parameters
    // for the root without attaching it. Attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_work_list, parent, false);
    // With attachToParent true the parent must be non-null, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view handed to bind is not a
      // SmartRefreshLayout.
      return new FragmentWorkListBinding((SmartRefreshLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
