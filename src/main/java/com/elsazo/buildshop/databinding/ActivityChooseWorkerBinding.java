/*
 * Holds typed references to the views of the activity_choose_worker layout, among them two
 * separate RecyclerView fields and a refresh container. inflate produces the root view, and bind
 * resolves each id in field order before the private constructor stores the results. A single
 * missing id stops binding with a NullPointerException that names that id. Every field is final
 * and set once, so a binding stays tied to the view tree it was built from.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_login.widget.EditTextClean;
import com.elsazo.buildshop.widget.BackBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChooseWorkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final EditTextClean etSearch;

  /**
   * Typed as a plain View, so any view class that carries this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View line;

  /**
   * Separate from recyclerView below; each field is bound by its own id, so swapping the two ids
   * in the layout would swap what these fields hold.
   */
  @NonNull
  public final RecyclerView recyclerChoose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityChooseWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull EditTextClean etSearch, @NonNull View line,
      @NonNull RecyclerView recyclerChoose, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.etSearch = etSearch;
    this.line = line;
    this.recyclerChoose = recyclerChoose;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here, and the root is added in the next step, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseWorkerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each break jumps past the return to the throw below; the return is reached only when all six
    // lookups find a view.
    missingId: {
      id = R.id.backBar;
      BackBarLayout backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditTextClean etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerChoose;
      RecyclerView recyclerChoose = rootView.findViewById(id);
      if (recyclerChoose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // For example, if both recyclerView and refreshLayout are absent, the break happens at
      // recyclerView, so only that id is named in the exception.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, matching getRoot's return
      // type.
      return new ActivityChooseWorkerBinding((ConstraintLayout) rootView, backBar, etSearch, line,
          recyclerChoose, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
