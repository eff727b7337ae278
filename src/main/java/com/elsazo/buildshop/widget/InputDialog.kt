/*
 * A plain dialog that asks for one line of text, with a caller-supplied title and hint. On
 * confirm, the text is trimmed. Empty input shows a toast and leaves the dialog open. Otherwise
 * the trimmed text goes to onInput and the dialog closes.
 */
package com.elsazo.buildshop.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.elsazo.buildshop.databinding.DialogInputBinding
import com.elsazo.buildshop.utils.showToast

class InputDialog @JvmOverloads constructor(
    context: Context,
    onInput : (input: String)->Unit,
    title: String = "输入密码",
    hint: String = ""
): Dialog(context) {

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding: DialogInputBinding =
            DialogInputBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        binding.tvTitle.text = title
        binding.etInput.hint = hint

        binding.tvCancel.setOnClickListener {
            dismiss()

        }
        binding.tvCommit.setOnClickListener {
            // Trimming first means input made only of spaces counts as empty.
            val input = binding.etInput.text.toString().trim()
            if (input.isEmpty()) {
                showToast("输入内容不能为空")
                return@setOnClickListener
            }
            onInput.invoke(input)
            dismiss()
        }
    }

}
