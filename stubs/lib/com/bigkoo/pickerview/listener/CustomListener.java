// Stand-in for Android-PickerView's CustomListener (not on Maven Central): handed the root of the custom
// picker layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
