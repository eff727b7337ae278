/*
 * Binds the views of the fragment_sign_in_code layout to final fields, with a ConstraintLayout as
 * root. Both inflate overloads load the layout and delegate to bind, which finds nine child views
 * by id, casts each to its declared type and builds the binding through the private constructor.
 * The first view that cannot be found aborts binding with a NullPointerException that carries its
 * resource name. A returned binding therefore never has a null field.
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
import com.elsazo.buildshop.module_login.widget.EditTextClean;
import com.elsazo.buildshop.module_login.widget.EditTextPhoneClean;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class FragmentSignInCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackBarLayout backBar;

    @NonNull
    public final Button btnCode;

    @NonNull
    public final Button btnSignIn;

    /**
     * Typed as AppCompatCheckBox, so the view under this id must be that class or a subclass, or
     * the cast in bind fails.
     */
    @NonNull
    public final AppCompatCheckBox cbProtocol;

    @NonNull
    public final EditTextClean etCode;

    @NonNull
    public final EditTextPhoneClean etPhone;

    /**
     * phoneLine and pwdLine are plain Views and are looked up without a cast.
     */
    @NonNull
    public final View phoneLine;

    @NonNull
    public final View pwdLine;

    @NonNull
    public final TextView tvProtocol;

    /**
     * Private, so instances come only from bind after every argument has been checked for null.
     */
    private FragmentSignInCodeBinding(@NonNull ConstraintLayout rootView, @NonNull BackBarLayout backBar,
            @NonNull Button btnCode, @NonNull Button btnSignIn, @NonNull AppCompatCheckBox cbProtocol,
            @NonNull EditTextClean etCode, @NonNull EditTextPhoneClean etPhone, @NonNull View phoneLine,
            @NonNull View pwdLine, @NonNull TextView tvProtocol) {
        this.rootView = rootView;
        this.backBar = backBar;
        this.btnCode = btnCode;
        this.btnSignIn = btnSignIn;
        this.cbProtocol = cbProtocol;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.phoneLine = phoneLine;
        this.pwdLine = pwdLine;
        this.tvProtocol = tvProtocol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is neither attached nor given layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. Attachment happens below through
        // addView, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.fragment_sign_in_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInCodeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in field order, so if both etCode and etPhone are missing, the break happens
        // at etCode and only R.id.etCode is reported.
        missingId: {
            id = R.id.backBar;
            BackBarLayout backBar = (BackBarLayout) rootView.findViewById(id);
            if (backBar == null) {
                break missingId;
            }

            id = R.id.btnCode;
            Button btnCode = (Button) rootView.findViewById(id);
            if (btnCode == null) {
                break missingId;
            }

            id = R.id.btnSignIn;
            Button btnSignIn = (Button) rootView.findViewById(id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.cbProtocol;
            AppCompatCheckBox cbProtocol = (AppCompatCheckBox) rootView.findViewById(id);
            if (cbProtocol == null) {
                break missingId;
            }

            id = R.id.etCode;
            EditTextClean etCode = (EditTextClean) rootView.findViewById(id);
            if (etCode == null) {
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

            id = R.id.pwdLine;
            View pwdLine = rootView.findViewById(id);
            if (pwdLine == null) {
                break missingId;
            }

            id = R.id.tvProtocol;
            TextView tvProtocol = (TextView) rootView.findViewById(id);
            if (tvProtocol == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of another class throws
            // ClassCastException even after all child lookups pass.
            return new FragmentSignInCodeBinding((ConstraintLayout) rootView, backBar, btnCode, btnSignIn, cbProtocol,
                    etCode, etPhone, phoneLine, pwdLine, tvProtocol);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown instead of returning a binding with null fields, so each public
        // field can be used without a null check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
