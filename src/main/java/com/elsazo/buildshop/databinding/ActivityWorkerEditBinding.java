/*
 * Gives typed access to the eight required views of the activity_worker_edit layout, which include
 * two RecyclerViews and two LinearLayouts. inflate produces the view tree, attaches it to a parent
 * when asked, and delegates to bind. bind resolves the views in declaration order and stops at the
 * first missing one. It returns a binding only when every lookup succeeds, and throws a
 * NullPointerException naming the missing ID otherwise.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityWorkerEditBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. bind casts its argument to LinearLayout, so the layout
   * root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout llChoose1;

  @NonNull
  public final LinearLayout llChoose2;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  private ActivityWorkerEditBinding(@NonNull LinearLayout rootView, @NonNull BackBarLayout backBar,
      @NonNull Button btnCommit, @NonNull LinearLayout llChoose1, @NonNull LinearLayout llChoose2,
      @NonNull RecyclerView rv1, @NonNull RecyclerView rv2, @NonNull TextView tvCount1,
      @NonNull TextView tvCount2) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnCommit = btnCommit;
    this.llChoose1 = llChoose1;
    this.llChoose2 = llChoose2;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the inflated root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent contributes only layout params. addView
    // below does the attaching, which makes a non-null parent a precondition when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_worker_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the missing view's ID.
    // For example, if rv1 is missing, the message names rv1 and rv2, tvCount1 and tvCount2 are
    // never searched.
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

      id = R.id.llChoose1;
      LinearLayout llChoose1 = rootView.findViewById(id);
      if (llChoose1 == null) {
        break missingId;
      }

      id = R.id.llChoose2;
      LinearLayout llChoose2 = rootView.findViewById(id);
      if (llChoose2 == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.tvCount1;
      TextView tvCount1 = rootView.findViewById(id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = rootView.findViewById(id);
      if (tvCount2 == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The argument order must follow the
      // constructor's parameters.
      return new ActivityWorkerEditBinding((LinearLayout) rootView, backBar, btnCommit, llChoose1,
          llChoose2, rv1, rv2, tvCount1, tvCount2);
    }
    // Resolves the stored integer ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
