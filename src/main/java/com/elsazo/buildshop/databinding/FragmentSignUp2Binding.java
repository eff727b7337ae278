/*
 * Binds the fragment_sign_up2 layout to six required child views under a ConstraintLayout root,
 * one of which is a VerificationCodeInput. The inflate overloads inflate the layout and call bind,
 * which resolves each view by id and passes them all to the private constructor. bind can also
 * wrap an already inflated view directly. If any view is missing, bind throws a
 * NullPointerException naming the first missing id instead of returning a binding.
 */
package com.elsazo.buildshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsazo.buildshop.R;
import com.elsazo.buildshop.module_login.widget.VerificationCodeInput;
import com.elsazo.buildshop.widget.BackBarLayout;

public final class FragmentSignUp2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackBarLayout backBar;

    @NonNull
    public final Button btnCode;

    @NonNull
    public final Button btnSend;

    /**
     * A VerificationCodeInput rather than a plain EditText; bind casts the view with this id to
     * that class.
     */
    @NonNull
    public final VerificationCodeInput etCode;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvTitle;

    private FragmentSignUp2Binding(@NonNull ConstraintLayout rootView, @NonNull BackBarLayout backBar,
            @NonNull Button btnCode, @NonNull Button btnSend, @NonNull VerificationCodeInput etCode,
            @NonNull TextView tvPhoneNumber, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backBar = backBar;
        this.btnCode = btnCode;
        this.btnSend = btnSend;
        this.etCode = etCode;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUp2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUp2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates a fresh tree without letting the inflater attach it. Attachment is done below
        // only when requested, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_sign_up2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignUp2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step stores the id before looking it up, so at any break id names exactly the view
        // that was not found; for example, a missing etCode leaves R.id.etCode.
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

            id = R.id.btnSend;
            Button btnSend = (Button) rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.etCode;
            VerificationCodeInput etCode = (VerificationCodeInput) rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = (TextView) rootView.findViewById(id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentSignUp2Binding((ConstraintLayout) rootView, backBar, btnCode, btnSend, etCode,
                    tvPhoneNumber, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, so a layout without one of
        // these ids fails at bind time rather than later, on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
