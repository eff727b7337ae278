package com.elsazo.buildshop.module_im.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elsazo.buildshop.base.BaseViewHolder
import com.elsazo.buildshop.db.chat.ChatMessageBean

/**
 * A stored conversation, read only, in the same rows as the live chat.
 */
class HistoryMessageAdapter(
    private val mContext: Activity,
    private val datas: MutableList<ChatMessageBean>
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemViewType(position: Int): Int = message(position).let { ChatMessageAdapter.viewType(it.elemType, it.isSelf) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = ChatMessageAdapter.createHolder(LayoutInflater.from(mContext), parent, viewType)

    override fun getItemCount(): Int = datas.size

    /** ChatDao gives the newest first; the conversation reads oldest first, the newest at the bottom. */
    private fun message(position: Int) = datas[datas.size - 1 - position]

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val msg = message(position)
        ChatMessageAdapter.bindRow(holder.v, msg.timestamp, msg.text, msg.url)?.visibility = View.GONE
    }
}
