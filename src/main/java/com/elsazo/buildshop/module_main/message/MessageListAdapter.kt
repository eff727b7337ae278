/*
 * Binds each PushMessageBean to one message row: its title, its message body and a time text built
 * from its timestamp.
 */
package com.elsazo.buildshop.module_main.message

import android.app.Activity
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemMessageBinding
import com.elsazo.buildshop.db.message.PushMessageBean
import com.elsazo.buildshop.utils.DateUtil
import java.util.Date

class MessageListAdapter(
    mContext: Activity,
    data: MutableList<PushMessageBean>
) : BaseAdapter<ItemMessageBinding, PushMessageBean>(mContext, data) {
    override fun convert(v: ItemMessageBinding, t: PushMessageBean, position: Int) {
        v.tvTitle.text = t.title
        v.tvContent.text = t.message
        // timestamp goes straight into Date, so it is read as milliseconds since the epoch.
        v.tvTime.text = DateUtil.getAutoTime(Date(t.timestamp))
    }
}
