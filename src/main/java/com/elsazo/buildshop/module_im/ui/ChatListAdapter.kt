/*
 * Binds one conversation row: a circle-cropped avatar with a default image used while loading and
 * on error, the display name, a preview of the last message, its time and an unread marker.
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
import com.elsazo.buildshop.utils.DateUtil
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.Date

class ChatListAdapter(context: Activity, list: List<V2TIMConversation>): BaseAdapter<ItemChatListBinding, V2TIMConversation>(context, list) {

    override fun convert(v: ItemChatListBinding, t: V2TIMConversation, position: Int) {
        v.apply {
            Glide.with(ivHead)
                .load(t.faceUrl)
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .apply(
                    RequestOptions.bitmapTransform(CircleCrop())
                ).into(ivHead)
            tvName.text = t.showName
            // With no last message, the preview is empty and the time is set to null. A text
            // message shows its text and an image shows a fixed label. Any other type shows a
            // generic label.
            tvContent.text = when(t.lastMessage?.elemType) {
                null -> ""
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> t.lastMessage.textElem.text
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[图片]"
                else -> "[未知类型消息]"
            }
            // Message timestamp is in seconds
            tvTime.text = t.lastMessage?.let { DateUtil.getAutoTime(Date(it.timestamp * 1000)) }
            // Only whether unread messages exist is shown, not how many: a count of 3 and a count
            // of 1 look the same, while 0 hides the marker.
            if(t.unreadCount > 0) {
                ivUnread.visibility = View.VISIBLE
            } else {
                ivUnread.visibility = View.GONE
            }
        }
    }
}
