/*
 * Holds typed references to the views in activity_assign_company: two LinearLayout and TextView
 * pairs numbered 1 and 2, a content LinearLayout, a plain View field named line, a back bar and a
 * commit button. Both inflate overloads build the view tree and pass it to bind. bind resolves the
 * eight children by id in declaration order and constructs the binding only once every one is
 * found. A missing child makes bind throw a NullPointerException carrying that child's resource
 * name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class ActivityAssignCompanyBinding implements ViewBinding {
  /**
   * The layout root; its type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackBarLayout backBar;

  @NonNull
  public final Button btnCommit;

  /**
   * Declared as plain View, so no widget-specific methods are reachable without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llChoose1;

  @NonNull
  public final LinearLayout llChoose2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvChoose1;

  @NonNull
  public final TextView tvChoose2;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private ActivityAssignCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackBarLayout backBar, @NonNull Button btnCommit, @NonNull View line,
      @NonNull LinearLayout llChoose1, @NonNull LinearLayout llChoose2,
      @NonNull LinearLayout llContent, @NonNull TextView tvChoose1, @NonNull TextView tvChoose2) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnCommit = btnCommit;
    this.line = line;
    this.llChoose1 = llChoose1;
    this.llChoose2 = llChoose2;
    this.llContent = llContent;
    this.tvChoose1 = tvChoose1;
    this.tvChoose2 = tvChoose2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the tree with attachToRoot false, so parent only supplies layout params; attaching,
    // if requested, is done by addView and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_assign_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving the block by break means a lookup returned null; id then holds that lookup's id,
    // such as R.id.llChoose2 when llChoose2 is absent, and the remaining ids are not checked.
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvChoose1;
      TextView tvChoose1 = rootView.findViewById(id);
      if (tvChoose1 == null) {
        break missingId;
      }

      id = R.id.tvChoose2;
      TextView tvChoose2 = rootView.findViewById(id);
      if (tvChoose2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when the layout's root element is
      // some other type.
      return new ActivityAssignCompanyBinding((ConstraintLayout) rootView, backBar, btnCommit, line,
          llChoose1, llChoose2, llContent, tvChoose1, tvChoose2);
    }
    // Converts the int id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
