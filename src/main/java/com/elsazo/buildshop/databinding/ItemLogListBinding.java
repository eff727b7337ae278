/*
 * Builds typed access to one item_log_list row, which holds a NineGridView alongside six text
 * views. inflate creates the row detached, optionally adds it to a parent, and passes the root to
 * bind; bind searches the root's tree for each required id in turn and only constructs the binding
 * once all seven have been found. A single absent view makes bind throw a NullPointerException
 * naming that view's resource entry.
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
import com.elsazo.buildshop.widget.NineGridView;

/**
 * Binding for R.layout.item_log_list, rooted at a ConstraintLayout with nineGridView, tvCompany, tvContent, tvProjectCode, tvShopCode, tvTime, tvWorkLeader.
 */
public final class ItemLogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProjectCode;

  @NonNull
  public final TextView tvShopCode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorkLeader;

  private ItemLogListBinding(@NonNull ConstraintLayout rootView, @NonNull NineGridView nineGridView, @NonNull TextView tvCompany, @NonNull TextView tvContent, @NonNull TextView tvProjectCode, @NonNull TextView tvShopCode, @NonNull TextView tvTime, @NonNull TextView tvWorkLeader) {
    this.rootView = rootView;
    this.nineGridView = nineGridView;
    this.tvCompany = tvCompany;
    this.tvContent = tvContent;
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
  public static ItemLogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the row comes back detached and the caller decides
    // where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogListBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each break jumps past the return straight to the error lines below, so
    // reaching the constructor means all seven views were found.
    missingId: {
      id = R.id.nineGridView;
      // The generic findViewById result is cast to NineGridView on assignment, so a view with this
      // id of another class throws ClassCastException instead of leaving the field null.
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

      return new ItemLogListBinding((ConstraintLayout) rootView, nineGridView, tvCompany, tvContent, tvProjectCode, tvShopCode, tvTime, tvWorkLeader);
    }
    // Reached only through a break, so id here is always the first of the seven ids that had no
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
