/*
 * Shows a one-to-one chat for the session passed in the intent. It keeps a local message list,
 * sorted by timestamp, that the ViewModel's live streams feed. initData reads the extras, and only
 * when the session changes does loadData clear the list, attach a new adapter and call vm.init; it
 * then sets up the header card for the given type. Observers are registered once and read the
 * adapter property, so they always update whichever adapter is current. Closing the activity posts
 * an IM logout event and ends the ViewModel's session.
 */
package com.elsazo.buildshop.module_im.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elsazo.buildshop.App
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityChatBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.IMChatParam
import com.elsazo.buildshop.model.IMOrderBean
import com.elsazo.buildshop.model.IMProductBean
import com.elsazo.buildshop.module_im.ChatManager
import com.elsazo.buildshop.module_main.web.WebActivity
import com.elsazo.buildshop.utils.showToast
import com.elsazo.buildshop.utils.setTColor
import com.elsazo.buildshop.widget.SimpleDialog
import com.tencent.imsdk.v2.V2TIMMessage

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>() {

    /**
     * Passed to the adapter created in loadData; observers change this list in place and then
     * notify the adapter.
     */
    private val datas = mutableListOf<V2TIMMessage>()
    private lateinit var adapter: ChatMessageAdapter
    /**
     * Empty until the first initData, so the first valid intent always counts as a change and
     * triggers loadData.
     */
    private var session = ""
    /**
     * Prevents a second set of LiveData observers when onNewIntent switches to another session.
     */
    private var observersAdded = false

    companion object {
        /**
         * Carries only the session, so initData reads type as 0 and the header card is hidden.
         */
        fun chatIntent(context: Context, session: String, ): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("session", session)
            return intent
        }

        /**
         * type selects the header card built in loadType, and extraJson is the JSON that card is
         * parsed from.
         */
        fun chatParam(context: Context, param: IMChatParam) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("session", param.chatUser)
            intent.putExtra("type", param.type)
            intent.putExtra("extraJson", param.extraJson)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        val manager = LinearLayoutManager(mContext)
        // Anchors the list to the bottom so the newest messages stay in view.
        manager.stackFromEnd = true
        vb.recyclerView.layoutManager = manager
        vb.chatBar.register(this)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }

        // Pull to refresh loads older messages before the first one shown
        vb.refreshLayout.setOnRefreshListener {
            // With nothing shown, the ViewModel is asked without an anchor; otherwise the first
            // item, the oldest because the list is sorted by timestamp, is the anchor.
            if (adapter.datas.isEmpty()) {
                vm.getMessage(session)
            } else {
                vm.getMessage(session, adapter.datas.first())
            }
        }

        vb.recyclerView.setOnItemClickListener { view, position ->
            vb.chatBar.hideInput()
        }
    }

    /**
     * Replacing the intent lets initData read the new extras; messages reload only if the session
     * differs.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData()
    }

    override fun initData() {
        val chatUser = intent.getStringExtra("session") ?: ""
        val type = intent.getIntExtra("type", 0)
        val extraJson = intent.getStringExtra("extraJson") ?: ""

        // An intent without a session has nothing to show, so the screen closes.
        if (chatUser.isEmpty()) {
            finish()
            return
        }

        // A repeated launch for the same session keeps the loaded messages and only rebuilds the
        // header card.
        if (chatUser != session) {
            session = chatUser
            loadData()
        }

        loadType(type, extraJson)
    }

    private fun loadData() {
        datas.clear()
        // Ends the previous session in the ViewModel before vm.init starts the new one below.
        vm.exit()
        vb.chatBar.session = session
        adapter = ChatMessageAdapter(mContext, datas, session)
        vb.recyclerView.adapter = adapter

        // Observers are registered once; later sessions reuse them with the new adapter.
        if (!observersAdded) {
            observersAdded = true
            ChatManager.isLogin().observe(mContext) {
                if (!it) {
                    showToast("聊天超时，请重新发起")
                }
            }

            vm.addTopMsg.observe(mContext) {
                // Older messages arrive as a batch, and sorting after the append puts them in time
                // order: timestamps 50 and 40 added to 60 and 70 become 40, 50, 60, 70.
                datas.addAll(it.orEmpty())
                if (datas.size > 1) {
                    datas.sortBy { it.timestamp }
                }
                adapter.notifyDataSetChanged()
            }
            vm.addBottomMsg.observe(mContext) {
                // A null message is ignored without touching the list.
                datas.add(it ?: return@observe)
                if (datas.size > 1) {
                    datas.sortBy { it.timestamp }
                }
                adapter.notifyDataSetChanged()
            }
            // Replace every message with the same id by the updated one
            vm.refreshMsg.observe(mContext) {
                val list = mutableListOf<V2TIMMessage>()
                datas.forEach { msg ->
                    if (msg.msgID == it?.msgID) {
                        list.add(msg)
                    }
                }
                list.forEach { msg ->
                    val index = datas.indexOf(msg)
                    datas[index] = it!!
                    adapter.notifyItemChanged(index)
                }
            }
        }
        vm.init(session)

        // Pull to refresh is switched off while the new session starts.
        vb.refreshLayout.isEnabled = false
    }

    /**
     * Type 1 shows a product card and type 2 an order card, each parsed from extraJson with Gson
     * and naming the chat partner from its supplier. Type 3 leaves the card as it is, and any
     * other value hides it.
     */
    private fun loadType(type: Int, extraJson: String) {
        when (type) {
            1 -> {
                val product = Gson().fromJson(extraJson, IMProductBean::class.java)
                vm.setChatUser(product.supplierId.toLong(), product.supplierName, null)
                // The supplier's name becomes the title of the chat.
                vb.backBar.setTitle(product.supplierName)
                Glide.with(mContext).load(product.image).into(vb.ivExtra)
                vb.tvExtraTitle.text = product.name
                vb.tvExtraDesc.text = "¥${product.price}"
                vb.tvExtraDesc.setTextColor(Color.parseColor("#FF6028"))
                vb.btnExtra.text = "马上买"
                vb.btnExtra.setOnClickListener {
                    // Opens the bundled web page at its product detail route for this product id.
                    WebActivity.start(mContext, "file:///android_asset/main-online/index.html#/product-detail?pid=${product.id}")
                }
                vb.btnExtraClose.drawable.setTColor(getColor(R.color.gray_9))
                vb.btnExtraClose.setOnClickListener {
                    vb.clExtra.visibility = View.GONE
                }
                vb.clExtra.visibility = View.VISIBLE
            }
            2 -> {
                val order = Gson().fromJson(extraJson, IMOrderBean::class.java)
                vm.setChatUser(order.supplierId.toLong(), order.supllier, null)
                vb.backBar.setTitle(order.supllier)
                // Only the first order item is shown, so the order must contain at least one item.
                Glide.with(mContext).load(order.items[0].image).into(vb.ivExtra)
                vb.tvExtraTitle.text = order.items[0].productName
                vb.tvExtraDesc.text = "单号：${order.orderNumber}"
                vb.tvExtraDesc.setTextColor(Color.parseColor("#999999"))
                vb.btnExtra.text = "复制单号"
                vb.btnExtra.setOnClickListener {
                    // Puts the order number on the clipboard as plain text.
                    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val mClipData = ClipData.newPlainText("复制单号", order.orderNumber)
                    cm.setPrimaryClip(mClipData)
                    showToast("已复制到粘贴板上")
                }
                vb.btnExtraClose.drawable.setTColor(getColor(R.color.gray_9))
                vb.btnExtraClose.setOnClickListener {
                    vb.clExtra.visibility = View.GONE
                }
                vb.clExtra.visibility = View.VISIBLE
            }
            3 -> {

            }
            else -> {
                vb.clExtra.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Tells the rest of the app that the IM session ended before the ViewModel is shut down.
        App.post(EventMessage(EventCode.IM_LOGOUT))
        vm.exit()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A back press first closes the input panel if it is open; when hideInput reports nothing
        // to close, a dialog asks before leaving.
        if (!vb.chatBar.hideInput()) {
            SimpleDialog(
                mContext, title = "退出聊天",
                message = "确认退出聊天吗？",
            ) {
                    confirm, dialog ->
                if (confirm) {
                    // Only a confirmed dialog runs the inherited back handling.
                    super.onBackPressed()
                }
                dialog.dismiss()
            }.show()
        }
    }
}
