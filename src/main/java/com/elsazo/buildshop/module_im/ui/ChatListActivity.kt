/*
 * Shows the user's instant-messaging conversations in a swipeable list, where the user can open a
 * chat, delete one conversation or clear them all. initData observes the view model's chats
 * LiveData. Each non-empty emission builds a new ChatListAdapter, which the click and swipe
 * handlers set up in initClick read through the adapter field. A null or empty emission hides the
 * list and shows the empty text instead. Deletions are passed to the view model by conversation
 * ID, and loading starts from page 0.
 */
package com.elsazo.buildshop.module_im.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityChatListBinding
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.utils.getDp
import com.elsazo.buildshop.utils.showToast
import com.elsazo.buildshop.widget.SimpleDialog
import com.yanzhenjie.recyclerview.SwipeMenuItem

class ChatListActivity :
    BaseActivity<ChatListViewModel, ActivityChatListBinding>() {

    /**
     * Replaced as a whole on every non-empty chats update, so the handlers always index into the
     * latest list. It stays null until the first non-empty list arrives, and until then item taps
     * and clearing do nothing.
     */
    var adapter: ChatListAdapter? = null

    override fun initView() {
        StatusBarUtil.darkMode(mContext, false)
        StatusBarUtil.setColor(
            mContext,
            getColor(R.color.primary_main)
        )
        vb.backBar.titleTv.setTextColor(Color.WHITE)
        vb.recyclerView.layoutManager = LinearLayoutManager(mContext)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { onBackPressed() }
        // The bar's menu icon asks for confirmation, then requests deletion of every conversation
        // currently held by the adapter, with one removeContact call per conversation ID.
        vb.backBar.setOnMenuIvClickListener {
            SimpleDialog(mContext,
                "清空对话","确认要清除所有对话吗？") { select, dialog ->
                if (select) {
                    adapter?.let { adapter ->
                        adapter.listDatas?.forEach {
                            vm.removeContact(it.conversationID)
                        }
                    }
                }
                // Runs whether the user confirmed or cancelled, so the dialog always closes.
                dialog.dismiss()
            }.show()
        }
        vb.recyclerView.setOnItemClickListener { _, position ->
            adapter?.let {
                // The chat screen is opened with the conversation's user ID, not its conversation
                // ID.
                startActivity(ChatActivity.chatIntent(mContext, it.listDatas[position].userID))
            }
        }
        // Swipe-to-reveal delete button on the right side of each item
        vb.recyclerView.setSwipeMenuCreator { _, menu, _ ->
            menu.addMenuItem(
                SwipeMenuItem(mContext).apply {
                    this.height = ViewGroup.LayoutParams.MATCH_PARENT
                    this.width = 70.getDp()
                    this.text = "删除"
                    this.textSize = 12
                    this.setTextColorResource(R.color.white)
                    this.setImage(R.drawable.ic_chat_item_delete)
                    this.setBackgroundColor(Color.parseColor("#f35757"))
                }
            )
        }
        vb.recyclerView.setOnItemMenuClickListener { bridge, position ->
            bridge.closeMenu()
            // The conversation is looked up by position when the menu is tapped, against the
            // adapter current at that moment.
            val conversationID = adapter?.let { it.listDatas[position].conversationID }
            SimpleDialog(mContext,
                "删除对话","确认要删除此对话吗？") { select, dialog ->
                if (select) {
                    conversationID?.let {
                        vm.removeContact(it)
                    }
                }
                dialog.dismiss()
            }.show()
        }
    }

    override fun initData() {
        vm.chats.observe(mContext) {
            if (it.isNullOrEmpty()) {
                vb.recyclerView.visibility = View.GONE
                vb.tvEmpty.visibility = View.VISIBLE
            } else {
                vb.recyclerView.visibility = View.VISIBLE
                vb.tvEmpty.visibility = View.GONE
                // A fresh adapter is built for each emission instead of updating the old one. This
                // is what keeps the adapter field in step with what is on screen.
                adapter = ChatListAdapter(mContext, it)
                vb.recyclerView.adapter = adapter
            }
        }
        vm.errorMsg.observe(mContext) {
            showToast(it)
        }
        // Page 0 makes the view model reset its list before merging. Later pages are then fetched
        // by the view model itself until the SDK reports the end.
        vm.getChatList(0)
    }


    companion object {
        fun start(context: Context) {
            // If the user is not signed in, sign-in is started and this screen is not opened.
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(true)
                return
            }
            context.startActivity(Intent(context, ChatListActivity::class.java))
        }
    }
}
