// Stand-in for Android-PickerView's OnOptionsSelectListener (not on Maven Central): told the chosen indices
// when OptionsPickerView.returnData() runs.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
