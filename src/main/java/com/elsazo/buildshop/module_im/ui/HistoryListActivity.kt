/*
 * Lists the signed-in user's chat contacts and lets the user open or delete conversations.
 * initData observes the ViewModel's chatsLive and then asks it to load, and each posted list
 * either shows the empty text or builds a fresh HistoryListAdapter over it. Tapping a row opens
 * HistoryMessageActivity for that contact. The swipe delete and the top-bar menu both confirm in a
 * SimpleDialog before calling removeContact, whose re-posted list redraws the screen through the
 * same observer.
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
import com.elsazo.buildshop.widget.SimpleDialog
import com.yanzhenjie.recyclerview.SwipeMenuItem

class HistoryListActivity : BaseActivity<HistoryListViewModel, ActivityChatListBinding>() {
    companion object {
        /**
         * Opens the screen only for a logged-in user; otherwise it starts sign-in and launches no
         * activity.
         */
        fun start(context: Context) {
            if (AuthUtils.isLogin()) {
                val intent = Intent(context, HistoryListActivity::class.java)
                context.startActivity(intent)
            } else {
                AuthUtils.signIn(true)
            }
        }
    }

    /**
     * Stays null until the first non-empty chatsLive emission and is replaced on each later one,
     * so click handlers reach it through safe calls.
     */
    private var adapter: HistoryListAdapter? = null

    override fun initView() {
        StatusBarUtil.darkMode(mContext, false)
        StatusBarUtil.setColor(mContext, getColor(R.color.primary_main))

        vb.backBar.titleTv.setTextColor(Color.WHITE)

        vb.recyclerView.layoutManager = LinearLayoutManager(mContext)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { onBackPressed() }
        vb.backBar.setOnMenuIvClickListener {
            SimpleDialog(
                context = mContext,
                title = "清空对话",
                message = "确认要清除所有对话吗？",
                onClickListener = { isOk, dialog ->
                    isOk.let {
                        if (it) {
                            // Confirming calls removeContact once for each contact the adapter
                            // holds; each call deletes that contact's chat and messages and
                            // re-posts the list without it.
                            adapter?.listDatas?.forEach { bean ->
                                vm.removeContact(bean.chatUserId)
                            }
                        }
                        dialog.dismiss()
                    }
                }).show()
        }

        vb.recyclerView.setOnItemClickListener { view, adapterPosition ->
            adapter?.let {
                // The position indexes the adapter's own list, which is the list chatsLive last
                // posted.
                val bean = it.listDatas[adapterPosition]
                startActivity(
                    HistoryMessageActivity.chatIntent(
                        mContext,
                        bean.chatUserId,
                        bean.name
                    )
                )
            }
        }

        // Every row gets the same single right-hand swipe action, a 70 dp delete button that fills
        // the row height.
        vb.recyclerView.setSwipeMenuCreator { _, rightMenu, _ ->
            val delete = SwipeMenuItem(mContext)
            delete.height = ViewGroup.LayoutParams.MATCH_PARENT
            delete.width = getDp(70)
            delete.text = "删除"
            delete.textSize = 12
            delete.setTextColorResource(R.color.white)
            delete.setImage(R.drawable.ic_chat_item_delete)
            delete.setBackgroundColor(Color.parseColor("#f35757"))
            rightMenu.addMenuItem(delete) // 添加菜单到右侧。
        }

        vb.recyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            SimpleDialog(
                context = mContext,
                title = "删除对话",
                message = "确认要删除此对话吗？",
                onClickListener = { isOk, dialog ->
                    isOk.let {
                        if (it) {
                            adapter?.let { adt ->
                                vm.removeContact(adt.listDatas[adapterPosition].chatUserId)
                            }
                        }
                        dialog.dismiss()
                    }
                }).show()
        }
    }

    override fun initData() {
        vm.chatsLive.observe(mContext) {
            // A null or empty list hides the RecyclerView and shows the empty text, while the
            // previous adapter stays attached but hidden.
            if (it == null || it.isEmpty()) {
                vb.recyclerView.visibility = View.GONE
                vb.tvEmpty.visibility = View.VISIBLE
            } else {
                vb.recyclerView.visibility = View.VISIBLE
                vb.tvEmpty.visibility = View.GONE

                adapter = HistoryListAdapter(mContext, it)
                vb.recyclerView.adapter = adapter
            }
        }
        // Loading runs in a coroutine and answers only through chatsLive, so nothing here waits
        // for it.
        vm.getChatList()
    }

}
