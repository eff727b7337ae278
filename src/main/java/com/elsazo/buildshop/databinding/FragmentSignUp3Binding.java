/*
 * Binds the fragment_sign_up3 layout, with a ConstraintLayout root, to nine required views: two
 * password fields with their own checkboxes and line views, plus a back bar, a button and a title.
 * The inflate overloads inflate the layout and route its root through bind. bind looks each view
 * up by id, casts it, and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.elsazo.buildshop.widget.BackBarLayout;

public final class FragmentSignUp3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackBarLayout backBar;

    @NonNull
    public final Button btnSend;

    /**
     * cbShowPwd and cbShowPwd2 are separate CheckBox fields; bind looks each up by its own id, so
     * both must exist in the layout.
     */
    @NonNull
    public final CheckBox cbShowPwd;

    @NonNull
    public final CheckBox cbShowPwd2;

    @NonNull
    public final EditTextClean etPwd;

    @NonNull
    public final EditTextClean etPwd2;

    /**
     * pwdLine and pwdLine2 are typed only as View and are fetched without a cast.
     */
    @NonNull
    public final View pwdLine;

    @NonNull
    public final View pwdLine2;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, so every field is set once to a view already checked for null.
     */
    private FragmentSignUp3Binding(@NonNull ConstraintLayout rootView, @NonNull BackBarLayout backBar,
            @NonNull Button btnSend, @NonNull CheckBox cbShowPwd, @NonNull CheckBox cbShowPwd2,
            @NonNull EditTextClean etPwd, @NonNull EditTextClean etPwd2, @NonNull View pwdLine,
            @NonNull View pwdLine2, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backBar = backBar;
        this.btnSend = btnSend;
        this.cbShowPwd = cbShowPwd;
        this.cbShowPwd2 = cbShowPwd2;
        this.etPwd = etPwd;
        this.etPwd2 = etPwd2;
        this.pwdLine = pwdLine;
        this.pwdLine2 = pwdLine2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUp3Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUp3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled here rather than by the inflater. When it is true, parent must
        // be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_sign_up3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignUp3Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Nine lookups run in field order. With both etPwd2 and tvTitle missing, the break happens
        // at etPwd2, so only R.id.etPwd2 appears in the message.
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

            id = R.id.cbShowPwd;
            CheckBox cbShowPwd = (CheckBox) rootView.findViewById(id);
            if (cbShowPwd == null) {
                break missingId;
            }

            id = R.id.cbShowPwd2;
            CheckBox cbShowPwd2 = (CheckBox) rootView.findViewById(id);
            if (cbShowPwd2 == null) {
                break missingId;
            }

            id = R.id.etPwd;
            EditTextClean etPwd = (EditTextClean) rootView.findViewById(id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.etPwd2;
            EditTextClean etPwd2 = (EditTextClean) rootView.findViewById(id);
            if (etPwd2 == null) {
                break missingId;
            }

            id = R.id.pwdLine;
            View pwdLine = rootView.findViewById(id);
            if (pwdLine == null) {
                break missingId;
            }

            id = R.id.pwdLine2;
            View pwdLine2 = rootView.findViewById(id);
            if (pwdLine2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all child views are found; a
            // root of another class throws ClassCastException.
            return new FragmentSignUp3Binding((ConstraintLayout) rootView, backBar, btnSend, cbShowPwd, cbShowPwd2,
                    etPwd, etPwd2, pwdLine, pwdLine2, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
