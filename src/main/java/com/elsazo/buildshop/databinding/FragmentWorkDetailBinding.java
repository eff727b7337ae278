/*
 * Binds the fragment_work_detail layout, whose root is a NestedScrollView, to seven included
 * sections. Each section is wrapped in its own binding class instead of being exposed as a raw
 * view. bind finds each section's root view by id and hands it to that section's bind, so the
 * whole tree is resolved at once and the fields give typed access into every section. The inflate
 * overloads load the layout and delegate to bind. A missing section id stops binding with a
 * NullPointerException naming that id.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;

public final class FragmentWorkDetailBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Holds the nested binding for this section, not the View found under R.id.layoutCheck.
     */
    @NonNull
    public final LayoutWorkDetailCheckBinding layoutCheck;

    @NonNull
    public final LayoutWorkDetailCommentBinding layoutComment;

    @NonNull
    public final LayoutWorkDetailCompleteBinding layoutComplete;

    @NonNull
    public final LayoutWorkDetailHideBinding layoutHide;

    @NonNull
    public final LayoutWorkDetailIntoBinding layoutInto;

    @NonNull
    public final LayoutWorkDetailLeaveBinding layoutLeave;

    @NonNull
    public final LayoutWorkDetailStopBinding layoutStop;

    private FragmentWorkDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull LayoutWorkDetailCheckBinding layoutCheck,
            @NonNull LayoutWorkDetailCommentBinding layoutComment,
            @NonNull LayoutWorkDetailCompleteBinding layoutComplete,
            @NonNull LayoutWorkDetailHideBinding layoutHide,
            @NonNull LayoutWorkDetailIntoBinding layoutInto,
            @NonNull LayoutWorkDetailLeaveBinding layoutLeave,
            @NonNull LayoutWorkDetailStopBinding layoutStop) {
        this.rootView = rootView;
        this.layoutCheck = layoutCheck;
        this.layoutComment = layoutComment;
        this.layoutComplete = layoutComplete;
        this.layoutHide = layoutHide;
        this.layoutInto = layoutInto;
        this.layoutLeave = layoutLeave;
        this.layoutStop = layoutStop;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the inflater can build layout params. With attachToParent true,
        // the root is added by addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_work_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorkDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Sections are handled strictly one after another: each is found and bound before the next
        // id is looked up. So an exception from a nested bind propagates out before later sections
        // are even searched for.
        missingId: {
            id = R.id.layoutCheck;
            View layoutCheck = rootView.findViewById(id);
            if (layoutCheck == null) {
                break missingId;
            }
            // The nested bind receives the section's view as its own root and resolves that
            // section's views relative to it.
            LayoutWorkDetailCheckBinding binding_layoutCheck = LayoutWorkDetailCheckBinding.bind(layoutCheck);

            id = R.id.layoutComment;
            View layoutComment = rootView.findViewById(id);
            if (layoutComment == null) {
                break missingId;
            }
            LayoutWorkDetailCommentBinding binding_layoutComment = LayoutWorkDetailCommentBinding.bind(layoutComment);

            id = R.id.layoutComplete;
            View layoutComplete = rootView.findViewById(id);
            if (layoutComplete == null) {
                break missingId;
            }
            LayoutWorkDetailCompleteBinding binding_layoutComplete = LayoutWorkDetailCompleteBinding.bind(layoutComplete);

            id = R.id.layoutHide;
            View layoutHide = rootView.findViewById(id);
            if (layoutHide == null) {
                break missingId;
            }
            LayoutWorkDetailHideBinding binding_layoutHide = LayoutWorkDetailHideBinding.bind(layoutHide);

            id = R.id.layoutInto;
            View layoutInto = rootView.findViewById(id);
            if (layoutInto == null) {
                break missingId;
            }
            LayoutWorkDetailIntoBinding binding_layoutInto = LayoutWorkDetailIntoBinding.bind(layoutInto);

            id = R.id.layoutLeave;
            View layoutLeave = rootView.findViewById(id);
            if (layoutLeave == null) {
                break missingId;
            }
            LayoutWorkDetailLeaveBinding binding_layoutLeave = LayoutWorkDetailLeaveBinding.bind(layoutLeave);

            id = R.id.layoutStop;
            View layoutStop = rootView.findViewById(id);
            if (layoutStop == null) {
                break missingId;
            }
            LayoutWorkDetailStopBinding binding_layoutStop = LayoutWorkDetailStopBinding.bind(layoutStop);

            // All seven nested bindings exist at this point. The root is cast to NestedScrollView,
            // which throws ClassCastException if the layout root has another class.
            return new FragmentWorkDetailBinding((NestedScrollView) rootView, binding_layoutCheck, binding_layoutComment,
                    binding_layoutComplete, binding_layoutHide, binding_layoutInto, binding_layoutLeave,
                    binding_layoutStop);
        }
        // Reached only when findViewById returned null for a section root. For example, a missing
        // layoutHide leaves id at R.id.layoutHide, after the check, comment and complete sections
        // were already bound.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
