// Stand-in for Android-PickerView's OptionsPickerView (not on Maven Central): a bottom dialog showing the
// custom layout, with one WheelView column (options1) holding the picker list.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {

    private final Dialog dialog;
    private final View rootView;
    private final OnOptionsSelectListener selectListener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private final int selectOption1;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener,
                             OnOptionsSelectListener selectListener, int selectOption1,
                             float lineSpacingMultiplier) {
        this.selectListener = selectListener;
        this.selectOption1 = selectOption1;
        rootView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        if (customListener != null) {
            customListener.customLayout(rootView);
        }
        wheel1 = findWheel(context, "options1");
        wheel2 = findWheel(context, "options2");
        wheel3 = findWheel(context, "options3");
        if (wheel1 == null) {
            throw new IllegalStateException("picker layout has no WheelView with id options1");
        }
        wheel1.setLineSpacingMultiplier(lineSpacingMultiplier);
        if (wheel2 != null) {
            wheel2.setVisibility(View.GONE);
        }
        if (wheel3 != null) {
            wheel3.setVisibility(View.GONE);
        }

        // The picker is shown in a bottom Dialog, whereas the library's OptionsPickerView by
        // default adds itself to the activity's decor view and uses a Dialog only when built as
        // one.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private WheelView findWheel(Context context, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : (WheelView) rootView.findViewById(id);
    }

    /** Shows items in the first column, at the index given to setSelectOptions. */
    public void setPicker(List<T> items) {
        wheel1.setItems(items);
        wheel1.setCurrentItem(selectOption1);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the current index of each column (0 for the hidden ones) to the select listener. */
    public void returnData() {
        if (selectListener == null) {
            return;
        }
        int o2 = wheel2 != null && wheel2.getVisibility() == View.VISIBLE ? wheel2.getCurrentItem() : 0;
        int o3 = wheel3 != null && wheel3.getVisibility() == View.VISIBLE ? wheel3.getCurrentItem() : 0;
        selectListener.onOptionsSelect(wheel1.getCurrentItem(), o2, o3, rootView);
    }
}
