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

    companion object {
        private const val TXT_SEND = 1
        private const val TXT_RECEIVE = 2
        private const val IMAGE_SEND = 3
        private const val IMAGE_RECEIVE = 4
        private const val UNKNOWN = 5
    }

    override fun getItemViewType(position: Int): Int {
        val msg = datas[position]
        return when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> if (msg.isSelf) TXT_SEND else TXT_RECEIVE
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> if (msg.isSelf) IMAGE_SEND else IMAGE_RECEIVE
            else -> UNKNOWN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val vb: ViewBinding = when (viewType) {
            TXT_SEND -> ItemChatMsgTxtSendBinding.inflate(inflater, parent, false)
            TXT_RECEIVE -> ItemChatMsgTxtReceiveBinding.inflate(inflater, parent, false)
            IMAGE_SEND -> ItemChatMsgImageSendBinding.inflate(inflater, parent, false)
            IMAGE_RECEIVE -> ItemChatMsgImageReceiveBinding.inflate(inflater, parent, false)
            else -> ItemChatMsgUnknownBinding.inflate(inflater, parent, false)
        }
        return BaseViewHolder(vb, vb.root)
    }

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val msg = datas[position]
        val time = DateUtil.getAutoTime(Date(msg.timestamp * 1000))
        val failed = msg.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
        when (val v = holder.v) {
            is ItemChatMsgTxtSendBinding -> {
                v.tvTime.text = time
                v.tvContent.text = msg.textElem.text
                v.ivHead.setImageResource(R.mipmap.ic_default_head)
                showState(v.ivState, failed, msg)
            }
            is ItemChatMsgTxtReceiveBinding -> {
                v.tvTime.text = time
                v.tvContent.text = msg.textElem.text
                v.ivHead.setImageResource(R.mipmap.ic_default_head)
            }
            is ItemChatMsgImageSendBinding -> {
                v.tvTime.text = time
                Glide.with(mContext).load(imageUrl(msg)).into(v.ivContent)
                v.ivHead.setImageResource(R.mipmap.ic_default_head)
                showState(v.ivState, failed, msg)
            }
            is ItemChatMsgImageReceiveBinding -> {
                v.tvTime.text = time
                Glide.with(mContext).load(imageUrl(msg)).into(v.ivContent)
                v.ivHead.setImageResource(R.mipmap.ic_default_head)
            }
            is ItemChatMsgUnknownBinding -> {
                v.tvTime.text = time
                v.tvContent.text = "[未知类型消息]"
                v.ivHead.setImageResource(R.mipmap.ic_default_head)
            }
        }
    }

    private fun imageUrl(msg: V2TIMMessage): String? {
        val elem = msg.imageElem
        return if (!elem.path.isNullOrEmpty()) elem.path else elem.imageList.firstOrNull()?.url
    }

    private fun showState(view: View, failed: Boolean, msg: V2TIMMessage) {
        view.visibility = if (failed) View.VISIBLE else View.GONE
        view.setOnClickListener { ChatManager.resend(msg, session) }
    }
}
