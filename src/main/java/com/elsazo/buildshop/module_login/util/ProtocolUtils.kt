/*
 * Builds agreement notices with two bracketed titles that can be tapped. The first title opens
 * ProtocolActivity with true and the second opens it with false.
 */
package com.elsazo.buildshop.module_login.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.elsazo.buildshop.module_login.protocol.ProtocolActivity

object ProtocolUtils {

    fun setProtocolSpan(context: Context, textView: TextView) {
        val content = "确认完成登录即表示您已阅读并同意" +
                "《雪王建店用户协议》" +
                "与" +
                "《雪王建店隐私政策》"
        val span = SpannableString(content)
        span.setSpan(Clickable {
            ProtocolActivity.start(context, true)
        }, 16, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(Clickable {
            ProtocolActivity.start(context, false)
        }, 27, content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = span
        // Without LinkMovementMethod the spans receive no taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setProtocolSpan2(context: Context): SpannableString {
        val content = "请你务必审慎阅读，充分理解“用户协议”和“隐私政策”各项条款，包括但不限于：" +
                "为了向你提供及时通讯，内容分析等服务，我们需要收集你的设备信息、操作日志等个人信息。\n" +
                "你可阅读" +
                "《用户协议》" +
                "与" +
                "《隐私政策》" +
                "了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"
        val span = SpannableString(content)
        // These offsets are hard-coded against this text and must move with any change to the
        // wording; the caller must also give its TextView a LinkMovementMethod for taps to work.
        span.setSpan(Clickable {
            ProtocolActivity.start(context, true)
        }, 85, 91, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(Clickable {
            ProtocolActivity.start(context, false)
        }, 92, 98, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return span
    }
}
