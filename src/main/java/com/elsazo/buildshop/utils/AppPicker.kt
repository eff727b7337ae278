/*
 * Shows a single-column options picker in a custom layout whose two buttons drive it. The picker
 * is kept in pickerView so the button handlers can reach it, and each show call replaces it.
 */
package com.elsazo.buildshop.utils

import android.content.Context
import android.widget.Button
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.elsazo.buildshop.R

object AppPicker {

    private var pickerView: OptionsPickerView<String>? = null

    fun show(
        context: Context,
        options: List<String>,
        selected: Int = 0,
        listener: (position: Int) -> Unit
    ) {
        // A negative selection falls back to the first item; an index past the end of options is
        // passed through unchanged.
        var position = selected
        if (position < 0) {
            position = 0
        }
        pickerView = OptionsPickerBuilder(context) { options1, option2, options3, view ->
            listener(options1)
        }
            .setLayoutRes(R.layout.dialog_picker) { view ->
                // 取消
                val btnCancel = view.findViewById<Button>(R.id.btnCancel)
                // 提交
                val btnCommit = view.findViewById<Button>(R.id.btnCommit)
                // 确定
                btnCommit.setOnClickListener {
                    pickerView?.dismiss()
                    // This must run while pickerView is still set, because returnData is what
                    // fires the builder callback and so the listener. The cancel button skips it,
                    // so cancelling never reaches the listener.
                    pickerView?.returnData()
                    pickerView = null
                }
                // 取消
                btnCancel.setOnClickListener {
                    pickerView?.dismiss()
                    // 取消时，不进行数据回传
                    pickerView = null
                }
            }
            .setSelectOptions(position)
            .setLineSpacingMultiplier(3f)
            .build<String>()
        pickerView?.setPicker(options)
        pickerView?.show()
    }
}
