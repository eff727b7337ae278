/*
 * Binds the fragment_user_build_list layout, whose root is a SmartRefreshLayout, to its single
 * required RecyclerView. Both inflate overloads route through bind. bind throws a
 * NullPointerException naming the id if the RecyclerView is missing, so a binding always holds a
 * non-null list view.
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

public final class FragmentUserBuildListBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentUserBuildListBinding(@NonNull SmartRefreshLayout rootView,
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
    public static FragmentUserBuildListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserBuildListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since the root is added by addView
        // rather than by the inflater.
        View root = inflater.inflate(R.layout.fragment_user_build_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserBuildListBinding bind(@NonNull View rootView) {
        // Only one id is checked, so a failure always names R.id.recyclerView.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a SmartRefreshLayout, or this cast throws ClassCastException.
            return new FragmentUserBuildListBinding((SmartRefreshLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
