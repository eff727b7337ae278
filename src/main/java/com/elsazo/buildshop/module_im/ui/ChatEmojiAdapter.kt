/*
 * Adapter that shows each item, a drawable resource id for an emoji, as the image in its row.
 */
package com.elsazo.buildshop.module_im.ui

import android.app.Activity
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemChatEmojiBinding

class ChatEmojiAdapter(context: Activity, list: List<Int>): BaseAdapter<ItemChatEmojiBinding, Int>(context, list) {

    override fun convert(v: ItemChatEmojiBinding, t: Int, position: Int) {
        v.ivEmoji.setImageResource(t)
    }

}
