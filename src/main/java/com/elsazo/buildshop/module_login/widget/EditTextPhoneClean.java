package com.elsazo.buildshop.module_login.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Phone number field. Java, because callers read the number both as getPhone() and as .phone.
 */
public class EditTextPhoneClean extends EditTextClean {

    public EditTextPhoneClean(Context context) {
        this(context, null);
    }

    public EditTextPhoneClean(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * The number as typed, without spaces or dashes.
     */
    @NonNull
    public String getPhone() {
        return getText() == null ? "" : getText().toString().replaceAll("[\\s-]", "");
    }
}
