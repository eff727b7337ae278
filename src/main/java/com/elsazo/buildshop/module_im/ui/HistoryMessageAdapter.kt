package com.elsazo.buildshop.module_im.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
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
import com.elsazo.buildshop.db.chat.ChatMessageBean
import com.elsazo.buildshop.utils.DateUtil
import com.tencent.imsdk.v2.V2TIMMessage
import android.view.View
import java.util.Date

/**
 * A stored conversation, read only, in the same rows as the live chat.
 */
class HistoryMessageAdapter(
    private val mContext: Activity,
    private val datas: MutableList<ChatMessageBean>
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        val msg = message(position)
        return when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> if (msg.isSelf) 1 else 2
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> if (msg.isSelf) 3 else 4
            else -> 5
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val vb: ViewBinding = when (viewType) {
            1 -> ItemChatMsgTxtSendBinding.inflate(inflater, parent, false)
            2 -> ItemChatMsgTxtReceiveBinding.inflate(inflater, parent, false)
            3 -> ItemChatMsgImageSendBinding.inflate(inflater, parent, false)
            4 -> ItemChatMsgImageReceiveBinding.inflate(inflater, parent, false)
            else -> ItemChatMsgUnknownBinding.inflate(inflater, parent, false)
        }
        return BaseViewHolder(vb, vb.root)
    }

    override fun getItemCount(): Int = datas.size

    /** ChatDao gives the newest first; the conversation reads oldest first, the newest at the bottom. */
    private fun message(position: Int) = datas[datas.size - 1 - position]

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val msg = message(position)
        val time = DateUtil.getAutoTime(Date(msg.timestamp * 1000))
        when (val v = holder.v) {
            is ItemChatMsgTxtSendBinding -> {
                v.tvTime.text = time
                v.tvContent.text = msg.text
                v.ivHead.setImageResource(R.mipmap.ic_default_head)
                v.ivState.visibility = View.GONE
            }
            is ItemChatMsgTxtReceiveBinding -> {
                v.tvTime.text = time
                v.tvContent.text = msg.text
                v.ivHead.setImageResource(R.mipmap.ic_default_head)
            }
            is ItemChatMsgImageSendBinding -> {
                v.tvTime.text = time
                Glide.with(mContext).load(msg.url).into(v.ivContent)
                v.ivHead.setImageResource(R.mipmap.ic_default_head)
                v.ivState.visibility = View.GONE
            }
            is ItemChatMsgImageReceiveBinding -> {
                v.tvTime.text = time
                Glide.with(mContext).load(msg.url).into(v.ivContent)
                v.ivHead.setImageResource(R.mipmap.ic_default_head)
            }
            is ItemChatMsgUnknownBinding -> {
                v.tvTime.text = time
                v.tvContent.text = msg.text
                v.ivHead.setImageResource(R.mipmap.ic_default_head)
            }
        }
    }
}
