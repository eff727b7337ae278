/*
 * Two-button confirm dialog whose title, message and button labels come from the constructor; both
 * buttons report to one callback, passing false for cancel and true for commit along with the
 * dialog itself.
 */
package com.elsazo.buildshop.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import com.elsazo.buildshop.databinding.DialogSimpleBinding

/**
 * 一个简单的对话框
 * @param context 上下文
 * @param title 标题
 * @param message 内容
 * @param cancelText 取消的文本
 * @param commitText 确定的文本
 * @param onClickListener 按钮点击回调函数
 */
class SimpleDialog @JvmOverloads constructor(
    context: Context,
    title: String,
    message: CharSequence,
    cancelText: String = "取消",
    commitText: String = "确认",
    onClickListener: ((Boolean, Dialog) -> Unit)?
) : Dialog(context) {

    val binding = DialogSimpleBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        // A transparent window background lets only the layout's own background show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        // Lets links in a Spanned message respond to taps.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvCancel.text = cancelText
        binding.tvCommit.text = commitText
        // Clicks do not dismiss the dialog, so the callback must call dismiss; with a null
        // callback both buttons do nothing.
        binding.tvCancel.setOnClickListener {
            onClickListener?.invoke(false, this)
        }
        binding.tvCommit.setOnClickListener {
            onClickListener?.invoke(true, this)
        }
        setContentView(binding.root)
    }

    /**
     * Returns this so the call can be chained before show.
     */
    fun setTitleColor(@ColorInt color: Int): SimpleDialog {
        binding.tvTitle.setTextColor(color)
        return this
    }
}
