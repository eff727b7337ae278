/*
 * Holds typed references to the views of the fragment_sign_in layout, so callers reach them
 * without repeated lookups. Either inflate overload loads the layout and hands its root to bind.
 * bind looks up each required view by id in field order and passes them all to the private
 * constructor. bind can also be called directly on a view that is already inflated. If a required
 * view is absent, bind stops at the first one and throws a NullPointerException naming its
 * resource, so a binding exists only when all nine child views were found.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_login.widget.EditTextClean;
import com.elsazo.buildshop.module_login.widget.EditTextPhoneClean;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class FragmentSignInBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
     * class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackBarLayout backBar;

    @NonNull
    public final Button btnLose;

    @NonNull
    public final Button btnSignIn;

    @NonNull
    public final Button btnSignInCode;

    @NonNull
    public final CheckBox cbShowPwd;

    @NonNull
    public final EditTextPhoneClean etPhone;

    @NonNull
    public final EditTextClean etPwd;

    @NonNull
    public final View pwdLine;

    @NonNull
    public final TextView tvVersion;

    private FragmentSignInBinding(@NonNull ConstraintLayout rootView, @NonNull BackBarLayout backBar,
            @NonNull Button btnLose, @NonNull Button btnSignIn, @NonNull Button btnSignInCode,
            @NonNull CheckBox cbShowPwd, @NonNull EditTextPhoneClean etPhone, @NonNull EditTextClean etPwd,
            @NonNull View pwdLine, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.backBar = backBar;
        this.btnLose = btnLose;
        this.btnSignIn = btnSignIn;
        this.btnSignInCode = btnSignInCode;
        this.cbShowPwd = cbShowPwd;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.pwdLine = pwdLine;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but
        // attachment is always false here and is done by hand below. With attachToParent true the
        // parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Example: if backBar is found but btnLose is not, id holds R.id.btnLose at the break, so
        // the message names that entry. When several views are missing, only the one checked first
        // is reported.
        missingId: {
            id = R.id.backBar;
            BackBarLayout backBar = (BackBarLayout) rootView.findViewById(id);
            if (backBar == null) {
                break missingId;
            }

            id = R.id.btnLose;
            Button btnLose = (Button) rootView.findViewById(id);
            if (btnLose == null) {
                break missingId;
            }

            id = R.id.btnSignIn;
            Button btnSignIn = (Button) rootView.findViewById(id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.btnSignInCode;
            Button btnSignInCode = (Button) rootView.findViewById(id);
            if (btnSignInCode == null) {
                break missingId;
            }

            id = R.id.cbShowPwd;
            CheckBox cbShowPwd = (CheckBox) rootView.findViewById(id);
            if (cbShowPwd == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditTextPhoneClean etPhone = (EditTextPhoneClean) rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etPwd;
            EditTextClean etPwd = (EditTextClean) rootView.findViewById(id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.pwdLine;
            View pwdLine = rootView.findViewById(id);
            if (pwdLine == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = (TextView) rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root is cast to ConstraintLayout
            // here, after the child checks.
            return new FragmentSignInBinding((ConstraintLayout) rootView, backBar, btnLose, btnSignIn, btnSignInCode,
                    cbShowPwd, etPhone, etPwd, pwdLine, tvVersion);
        }
        // getResourceName turns the numeric id into its package:type/entry form, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
