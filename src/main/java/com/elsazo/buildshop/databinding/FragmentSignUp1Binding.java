/*
 * Binds the fragment_sign_up1 layout, whose root is a ConstraintLayout, to six required child
 * views. The inflate overloads load the layout and pass its root to bind. bind finds each view by
 * id in field order and hands them to the private constructor. A missing id ends the lookup at
 * once with a NullPointerException naming that resource, so no partly filled binding can exist.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_login.widget.EditTextPhoneClean;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class FragmentSignUp1Binding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackBarLayout backBar;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final AppCompatCheckBox cbProtocol;

    @NonNull
    public final EditTextPhoneClean etPhone;

    @NonNull
    public final View phoneLine;

    @NonNull
    public final TextView tvProtocol;

    private FragmentSignUp1Binding(@NonNull ConstraintLayout rootView, @NonNull BackBarLayout backBar,
            @NonNull Button btnSend, @NonNull AppCompatCheckBox cbProtocol, @NonNull EditTextPhoneClean etPhone,
            @NonNull View phoneLine, @NonNull TextView tvProtocol) {
        this.rootView = rootView;
        this.backBar = backBar;
        this.btnSend = btnSend;
        this.cbProtocol = cbProtocol;
        this.etPhone = etPhone;
        this.phoneLine = phoneLine;
        this.tvProtocol = tvProtocol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUp1Binding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached binding; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUp1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater size the root from the
        // parent's layout params, while attachment is left to the addView call below.
        View root = inflater.inflate(R.layout.fragment_sign_up1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignUp1Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Example: if only tvProtocol is missing, all five earlier lookups succeed, id is left at
        // R.id.tvProtocol, and the exception message names it.
        missingId: {
            id = R.id.backBar;
            BackBarLayout backBar = (BackBarLayout) rootView.findViewById(id);
            if (backBar == null) {
                break missingId;
            }

            id = R.id.btnSend;
            Button btnSend = (Button) rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.cbProtocol;
            AppCompatCheckBox cbProtocol = (AppCompatCheckBox) rootView.findViewById(id);
            if (cbProtocol == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditTextPhoneClean etPhone = (EditTextPhoneClean) rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.phoneLine;
            View phoneLine = rootView.findViewById(id);
            if (phoneLine == null) {
                break missingId;
            }

            id = R.id.tvProtocol;
            TextView tvProtocol = (TextView) rootView.findViewById(id);
            if (tvProtocol == null) {
                break missingId;
            }

            // Reached only when none of the six lookups broke out.
            return new FragmentSignUp1Binding((ConstraintLayout) rootView, backBar, btnSend, cbProtocol, etPhone,
                    phoneLine, tvProtocol);
        }
        // getResourceName gives the package:type/entry name for the id, which goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
