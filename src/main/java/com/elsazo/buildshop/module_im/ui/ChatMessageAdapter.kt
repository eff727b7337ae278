/*
 * Shows the messages of one IM chat in a RecyclerView, using one of five row layouts per message.
 * getItemViewType maps each message's element type and sender to a view type through viewType.
 * onCreateViewHolder inflates the matching binding through createHolder, and onBindViewHolder
 * pulls out the text or image URL and passes them to bindRow. The companion functions take plain
 * values rather than a message, so HistoryMessageAdapter reuses them for stored messages. Sent
 * rows hand back their state icon, which shows only after a failed send and resends through
 * ChatManager when tapped.
 */
package com.elsazo.buildshop.module_im.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseViewHolder
import com.elsazo.buildshop.databinding.ItemChatMsgImageReceiveBinding
import com.elsazo.buildshop.databinding.ItemChatMsgImageSendBinding
import com.elsazo.buildshop.databinding.ItemChatMsgTxtReceiveBinding
import com.elsazo.buildshop.databinding.ItemChatMsgTxtSendBinding
import com.elsazo.buildshop.databinding.ItemChatMsgUnknownBinding
import com.elsazo.buildshop.module_im.ChatManager
import com.elsazo.buildshop.utils.DateUtil
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.Date

/**
 * The messages of one chat, oldest first; datas is the caller's list, changed in place by it.
 * A failed send shows its state icon, and tapping it sends the message again to session.
 */
class ChatMessageAdapter(
    private val mContext: FragmentActivity,
    val datas: MutableList<V2TIMMessage>,
    private val session: String
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * These codes only need to be distinct. createHolder picks a layout from them, and any value
     * other than the first four gives the unknown row.
     */
    companion object {
        private const val TXT_SEND = 1
        private const val TXT_RECEIVE = 2
        private const val IMAGE_SEND = 3
        private const val IMAGE_RECEIVE = 4
        private const val UNKNOWN = 5

        /** The row of a message: text or image, sent or received; any other kind is unknown. */
        fun viewType(elemType: Int, isSelf: Boolean) = when (elemType) {
            // For example, a text message sent by the current user gives TXT_SEND (1), and one
            // from the other side gives TXT_RECEIVE (2).
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> if (isSelf) TXT_SEND else TXT_RECEIVE
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> if (isSelf) IMAGE_SEND else IMAGE_RECEIVE
            else -> UNKNOWN
        }

        fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseViewHolder {
            val vb: ViewBinding = when (viewType) {
                TXT_SEND -> ItemChatMsgTxtSendBinding.inflate(inflater, parent, false)
                TXT_RECEIVE -> ItemChatMsgTxtReceiveBinding.inflate(inflater, parent, false)
                IMAGE_SEND -> ItemChatMsgImageSendBinding.inflate(inflater, parent, false)
                IMAGE_RECEIVE -> ItemChatMsgImageReceiveBinding.inflate(inflater, parent, false)
                else -> ItemChatMsgUnknownBinding.inflate(inflater, parent, false)
            }
            // BaseViewHolder keeps the binding, and onBindViewHolder reads it back as holder.v so
            // that bindRow can branch on its class.
            return BaseViewHolder(vb, vb.root)
        }

        /** Fills a row: its time, the text of a text or unknown row, the picture of an image row; answers a sent row's state icon. */
        fun bindRow(vb: ViewBinding, timestamp: Long, text: CharSequence?, url: String?): View? {
            // The timestamp is treated as seconds and scaled to milliseconds for Date, so
            // 1700000000 becomes 1700000000000.
            val time = DateUtil.getAutoTime(Date(timestamp * 1000))
            // The branch follows the binding's class, not the view type, so any holder made by
            // createHolder works here. Only the two sent bindings return their ivState; every
            // other row falls through to null.
            when (vb) {
                is ItemChatMsgTxtSendBinding -> {
                    vb.tvTime.text = time
                    vb.tvContent.text = text
                    vb.ivHead.setImageResource(R.mipmap.ic_default_head)
                    return vb.ivState
                }
                is ItemChatMsgTxtReceiveBinding -> {
                    vb.tvTime.text = time
                    vb.tvContent.text = text
                    vb.ivHead.setImageResource(R.mipmap.ic_default_head)
                }
                is ItemChatMsgImageSendBinding -> {
                    vb.tvTime.text = time
                    // Glide.with(view) ties the request to the view's host lifecycle, and into
                    // replaces any request still pending on a recycled row.
                    Glide.with(vb.ivContent).load(url).into(vb.ivContent)
                    vb.ivHead.setImageResource(R.mipmap.ic_default_head)
                    return vb.ivState
                }
                is ItemChatMsgImageReceiveBinding -> {
                    vb.tvTime.text = time
                    Glide.with(vb.ivContent).load(url).into(vb.ivContent)
                    vb.ivHead.setImageResource(R.mipmap.ic_default_head)
                }
                is ItemChatMsgUnknownBinding -> {
                    vb.tvTime.text = time
                    vb.tvContent.text = text
                    vb.ivHead.setImageResource(R.mipmap.ic_default_head)
                }
            }
            return null
        }
    }

    /**
     * datas is read live, so callers that add or remove messages must notify the adapter to keep
     * positions in step.
     */
    override fun getItemViewType(position: Int): Int = viewType(datas[position].elemType, datas[position].isSelf)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = createHolder(LayoutInflater.from(mContext), parent, viewType)

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val msg = datas[position]
        // Text messages show their own text, image rows need none, and every other element type
        // shows a fixed label in the unknown row.
        val text = when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> msg.textElem.text
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> null
            else -> "[未知类型消息]"
        }
        val url = if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) imageUrl(msg) else null
        // Only the sent layouts return a view here, so the state icon and resend apply only to the
        // current user's rows. The click listener is set on every bind, replacing the one left
        // from the message the row showed before it was recycled.
        bindRow(holder.v, msg.timestamp, text, url)?.let { state ->
            state.visibility = if (msg.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) View.VISIBLE else View.GONE
            state.setOnClickListener { ChatManager.resend(msg, session) }
        }
    }

    /**
     * A non-empty local path wins. Otherwise the URL of the first imageList entry is used, or null
     * when that list is empty.
     */
    private fun imageUrl(msg: V2TIMMessage): String? {
        val elem = msg.imageElem
        return if (!elem.path.isNullOrEmpty()) elem.path else elem.imageList.firstOrNull()?.url
    }
}
