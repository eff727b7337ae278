/*
 * Binds one chat contact row, showing a round avatar, the name, and the last message with its
 * time.
 */
package com.elsazo.buildshop.module_im.ui

import android.app.Activity
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemChatListBinding
import com.elsazo.buildshop.db.chat.ChatUserBean
import com.elsazo.buildshop.utils.DateUtil
import java.util.Date

class HistoryListAdapter(context: Activity, list: List<ChatUserBean>) :
    BaseAdapter<ItemChatListBinding, ChatUserBean>(context, list) {

    override fun convert(v: ItemChatListBinding, t: ChatUserBean, position: Int) {
        // The default head image shows while the avatar loads and when headUrl fails, and every
        // avatar is circle-cropped.
        Glide.with(v.ivHead).load(t.headUrl)
            .placeholder(R.mipmap.ic_default_head)
            .error(R.mipmap.ic_default_head)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(v.ivHead)
        v.tvName.text = t.name

        val lastMsg = t.lastMessage
        // The ViewModel posts only contacts whose lastMessage is set, so this block runs for every
        // row it supplies.
        lastMsg?.let {
            v.tvContent.text = lastMsg.text
            // timestamp is treated as seconds and multiplied into the milliseconds Date expects,
            // so 1,000 becomes 1,000,000.
            v.tvTime.text = DateUtil.getAutoTime(Date(lastMsg.timestamp * 1000))
            v.ivUnread.visibility = View.GONE
        }
    }
}
