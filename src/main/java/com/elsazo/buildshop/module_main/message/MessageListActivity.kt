/*
 * Lists the current user's push messages and opens the tapped one in MessageDetailActivity.
 * initData observes the view model's messages and copies each emission into data. That is the same
 * list the adapter was built with, so the adapter sees the update.
 */
package com.elsazo.buildshop.module_main.message

import android.content.Context
import android.content.Intent
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityMessageListBinding
import com.elsazo.buildshop.db.message.PushMessageBean
import com.elsazo.buildshop.utils.getDp
import com.elsazo.buildshop.widget.SpacesItemDecoration

class MessageListActivity : BaseActivity<MessageListViewModel, ActivityMessageListBinding>() {
    private val data = mutableListOf<PushMessageBean>()
    override fun initView() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.rv.addItemDecoration(SpacesItemDecoration(15.getDp()))
        val adapter = MessageListAdapter(mContext, data)
        vb.rv.adapter = adapter
        adapter.itemClick {
            // it is the clicked position, used as an index into data.
            MessageDetailActivity.start(mContext, data[it])
        }
    }

    override fun initData() {
        vm.getMessage().observe(this) {
            // Clearing before addAll replaces the list rather than appending to it, so repeated
            // emissions don't duplicate rows.
            data.clear()
            data.addAll(it)
            vb.rv.adapter?.notifyDataSetChanged()
        }
    }

    companion object{
        fun start(context: Context) {
            val intent = Intent(context, MessageListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
