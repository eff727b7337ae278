/*
 * Shows the stored chat history with one user as a read-only list. The target user id and display
 * name arrive as Intent extras, which are built by chatIntent. initData reads them and closes the
 * screen when no id is present. Otherwise it binds an adapter to the shared datas list, observes
 * the view model's LiveData and asks it to load. Each emission replaces the list contents in place
 * and refreshes the adapter.
 */
package com.elsazo.buildshop.module_im.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityChatBinding
import com.elsazo.buildshop.db.chat.ChatMessageBean

class HistoryMessageActivity : BaseActivity<HistoryMessageViewModel, ActivityChatBinding>() {

    private lateinit var adapter: HistoryMessageAdapter
    private var toChatUserId: Long = -1
    private val datas = mutableListOf<ChatMessageBean>()

    override fun initView() {
        val manager =
            LinearLayoutManager(mContext)
        // Stacking from the end keeps the newest messages in view at the bottom when the list
        // fills the screen.
        manager.stackFromEnd = true
        vb.recyclerView.layoutManager = manager
        // The input bar is hidden because this screen only displays history.
        vb.chatBar.visibility = View.GONE
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.refreshLayout.isEnabled = false
    }

    override fun initData() {
        val extra = intent.getStringExtra("toChatUserName") ?: ""
        vb.backBar.setTitle(extra)

        toChatUserId = intent.getLongExtra("toChatUserId", -1)
        // -1 is the default when the extra is missing, so the screen cannot load anything and
        // closes.
        if (toChatUserId == -1L) {
            finish()
            return
        }
        loadData(toChatUserId)
    }

    private fun loadData(toChatUserId: Long) {
        adapter =
            HistoryMessageAdapter(mContext, datas)
        // The adapter holds the same datas list that onMessagesChanged mutates, so clearing and
        // refilling it is enough for the adapter to see new content.
        vb.recyclerView.adapter = adapter

        // The observer is attached before the query starts.
        vm.messagesLive.observe(mContext) {
            onMessagesChanged(it)
        }
        vm.getData(toChatUserId)
    }

    private fun onMessagesChanged(messages: List<ChatMessageBean>) {
        datas.clear()
        datas.addAll(messages)
        adapter.notifyDataSetChanged()
    }

    companion object {

        fun chatIntent(context: Context, toChatUserId: Long, toChatUserName: String): Intent {
            val intent = Intent(context, HistoryMessageActivity::class.java)
            intent.putExtra("toChatUserId", toChatUserId)
            intent.putExtra("toChatUserName", toChatUserName)
            return intent
        }
    }
}
