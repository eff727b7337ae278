/*
 * Drives the chat screens end to end: the customer-service chat opened through the home page's
 * bridge, the local chat history list and its stored conversations, and the live conversation
 * list. Each test signs in with a real backend login, builds each screen from the intent the
 * screen before it started, and pumps the main looper with runUntil until the list shows what the
 * IM layer and the local database produced. Results are checked twice: on screen through row
 * bindings, and in the database through dao. setUp runs before every test because ChatManager
 * keeps its IM login state from one test to the next.
 */
package com.elsazo.buildshop.module_im

import android.app.Activity
import android.graphics.Bitmap
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elsazo.buildshop.App
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.bridge
import com.elsazo.buildshop.databinding.ItemChatListBinding
import com.elsazo.buildshop.databinding.ItemChatMsgImageSendBinding
import com.elsazo.buildshop.databinding.ItemChatMsgTxtReceiveBinding
import com.elsazo.buildshop.databinding.ItemChatMsgTxtSendBinding
import com.elsazo.buildshop.db.BuildShopDatabase
import com.elsazo.buildshop.db.chat.ChatMessageBean
import com.elsazo.buildshop.db.chat.ChatUserBean
import com.elsazo.buildshop.module_im.ui.ChatActivity
import com.elsazo.buildshop.module_im.ui.ChatListActivity
import com.elsazo.buildshop.module_im.ui.HistoryListActivity
import com.elsazo.buildshop.module_im.ui.HistoryMessageActivity
import com.elsazo.buildshop.module_im.widget.ChatBarLayout
import com.elsazo.buildshop.module_im.widget.FaceImageSpan
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.row
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import com.elsazo.buildshop.started
import com.elsazo.buildshop.widget.BackBarLayout
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMManager
import com.yanzhenjie.recyclerview.SwipeMenuView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * A getter, so each use asks BuildShopDatabase.getInstance for the application's database
     * instead of holding one.
     */
    private val dao get() = BuildShopDatabase.getInstance(App.instance).chatDao

    @Before
    fun setUp() {
        // Touching the lazy server starts it on first use in the run and publishes its URL, so the
        // app's calls below reach it.
        Backend.server
        // What StartActivity does once the agreement is accepted: the IM SDK and the others start.
        App.instance.onPermissionGrant()
        // ChatManager outlives a test: start each one signed out of IM.
        if (ChatManager.isLogin().value == true) {
            // Logout does not end at once: the looper is pumped until isLogin reads false, so the
            // next test starts signed out.
            ChatManager.logout()
            runUntil { ChatManager.isLogin().value == false }
        }
    }

    @Test
    fun customerServiceChatSendsAndReceivesAndIsStored() {
        // A real password login; user.id is the key the IM server state and the dao are checked
        // under below.
        val user = signInAs(Accounts.CUSTOMER)
        // Gives IM user cs_7 the display name that the chat title and the stored chat name are
        // later expected to carry.
        V2TIMManager.putUserInfo("cs_7", "好材料旗舰店", "")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The product card as the page passes it: price 128.5 must show as ¥128.5 in the extra
        // row, and supplierId 7 is the chat id the messages are stored under.
        val product = """{"id":88,"name":"防水涂料","price":128.5,"image":"","supplierId":7,"supplierName":"好材料旗舰店"}"""
        // Besides starting ChatActivity, this puts the customer online on the IM server, which the
        // assertion after the wait checks.
        main.get().bridge.customerServiceChat(1, "cs_7", product)
        runUntil { shadowOf(main.get()).peekNextStartedActivity() != null }
        assertTrue(Backend.server.state.imOnline.containsKey(user.id))

        // Built from the intent the main screen started, so the chat gets the extras the bridge
        // put there.
        val chatController = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        val chat = chatController.get()
        assertEquals("好材料旗舰店", chat.findViewById<BackBarLayout>(R.id.backBar).titleTv.text.toString())
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.clExtra).visibility)
        assertEquals("¥128.5", text(chat, R.id.tvExtraDesc))
        val bar = chat.findViewById<ChatBarLayout>(R.id.chatBar)
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)

        // Sending nothing: a toast, and nothing is sent.
        bar.ivSend.performClick()
        assertEquals("请输入要发送的内容", ShadowToast.getTextOfLatestToast())
        // runUntil(300) { true } runs one round: the clock goes on 300 ms, then the condition
        // holds. A delayed send would have landed before the count is checked as still 0.
        runUntil(300) { true }
        assertEquals(0, list.adapter!!.itemCount)

        bar.etInput.setText("想咨询一下防水涂料")
        bar.ivSend.performClick()
        // The row count is how the test knows the send went through; the input must then be
        // cleared.
        runUntil { list.adapter!!.itemCount == 1 }
        assertEquals("", bar.etInput.text.toString())

        // An emoji from the panel goes into the text as its key and shows as a picture.
        bar.ivEmoji.performClick()
        assertEquals(View.VISIBLE, bar.rvEmoji.visibility)
        // The emoji panel gets its items on later layout passes, so wait for them before clicking
        // the first.
        runUntil { bar.rvEmoji.childCount > 0 }
        bar.rvEmoji.getChildAt(0).performClick()
        assertEquals("[微笑]", bar.etInput.text.toString())
        bar.ivSend.performClick()
        runUntil { list.adapter!!.itemCount == 2 }

        // A picture from the gallery.
        bar.ivImage.performClick()
        // The image button only starts the picture selector; the pick is then handed straight to
        // the selector's static result listener.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(chat).nextStartedActivity.component!!.className)
        // A real 40×30 PNG in the cache dir, so the image send has a file it can read; the picked
        // media carries its path as compressPath.
        val png = File(chat.cacheDir, "site.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { compressPath = png.path }))
        runUntil { list.adapter!!.itemCount == 3 }

        // An incoming text from cs_7, delivered through the IM layer; it must become the fourth
        // row.
        V2TIMManager.deliverTextMessage("cs_7", "您好，需要多大面积？")
        runUntil { list.adapter!!.itemCount == 4 }

        // row lays the list out at 1080×5000, so all four rows are bound. Each binding type is the
        // expected view type of its row: sent text, sent text, sent image, received text. A wrong
        // type fails when its field is read.
        val sent = row<ItemChatMsgTxtSendBinding>(list, 0)
        assertEquals("想咨询一下防水涂料", sent.tvContent.text.toString())
        val emoji = row<ItemChatMsgTxtSendBinding>(list, 1).tvContent.text as Spanned
        // The emoji key shows as exactly one FaceImageSpan.
        assertEquals(1, emoji.getSpans(0, emoji.length, FaceImageSpan::class.java).size)
        assertEquals(View.GONE, row<ItemChatMsgImageSendBinding>(list, 2).ivState.visibility)
        assertEquals("您好，需要多大面积？", row<ItemChatMsgTxtReceiveBinding>(list, 3).tvContent.text.toString())

        // All four are kept in the local history with the supplier.
        val stored = runBlocking { dao.getMessages(user.id.toLong(), 7) }
        assertEquals(
            setOf("想咨询一下防水涂料", "[微笑]", "[图片]", "您好，需要多大面积？"),
            stored.map { it.text }.toSet()
        )
        // single fails if the chat with user 7 is missing or stored twice.
        assertEquals("好材料旗舰店", runBlocking { dao.getChats(user.id.toLong()) }.single { it.chatUserId == 7L }.name)

        // Leaving asks first; then the IM session ends on both sides.
        chat.findViewById<BackBarLayout>(R.id.backBar).backView.performClick()
        // The latest dialog is the confirmation the back click just showed.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确认退出聊天吗？", (dialog.findViewById<android.widget.TextView>(R.id.tvMessage)).text.toString())
        dialog.findViewById<View>(R.id.tvCommit).performClick()
        assertTrue(chat.isFinishing)
        // Robolectric does not run the rest of the lifecycle by itself; driving pause, stop and
        // destroy runs the screen's teardown before the wait for the session to end on the server
        // and in ChatManager.
        chatController.pause().stop().destroy()
        runUntil { !Backend.server.state.imOnline.containsKey(user.id) && ChatManager.isLogin().value == false }
    }

    @Test
    fun historyListShowsStoredChatsAndDeletesThemAfterConfirming() {
        val user = signInAs(Accounts.SHOPKEEPER)
        // The history is written to the dao directly, so the list does not depend on any IM call.
        storeHistory(user.id.toLong())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // chatList opens HistoryListActivity, not ChatListActivity.
        main.bridge.chatList()
        val history = main.started(HistoryListActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        // Three chats are stored but only two have messages, so the list is expected to hold 2
        // rows.
        runUntil { list.adapter?.itemCount == 2 }
        // The chat without messages is not listed; the others show their last message.
        assertEquals(listOf("灯具店", "五金店"), (0..1).map { row<ItemChatListBinding>(list, it).tvName.text.toString() })
        // Row 1 is 五金店, whose last message is m2.
        assertEquals("有的，明天到", row<ItemChatListBinding>(list, 1).tvContent.text.toString())

        // Swipe menu 删除 on the first row, confirmed.
        // The right-hand menu is the one with an item.
        val menu = findAll(list.findViewHolderForAdapterPosition(0)!!.itemView, SwipeMenuView::class.java).single { it.childCount > 0 }
        menu.getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCommit).performClick()
        runUntil { list.adapter?.itemCount == 1 }
        // The messages of the deleted chat 12 are gone from the database as well.
        assertTrue(runBlocking { dao.getMessages(user.id.toLong(), 12) }.isEmpty())

        // 清空对话 from the title bar, confirmed.
        history.findViewById<BackBarLayout>(R.id.backBar).menuIv.performClick()
        // Confirms 清空对话; the empty view appears once no chat with messages is left, and chat 11's
        // messages must be gone too.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCommit).performClick()
        runUntil { history.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        assertTrue(runBlocking { dao.getMessages(user.id.toLong(), 11) }.isEmpty())
    }

    @Test
    fun aStoredConversationOpensFromTheHistoryList() {
        val user = signInAs(Accounts.SHOPKEEPER)
        storeHistory(user.id.toLong())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.bridge.chatList()
        val history = main.started(HistoryListActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        runUntil { list.adapter?.itemCount == 2 }
        // Row 1 is 五金店 (chat 11), the chat with two messages.
        row<ItemChatListBinding>(list, 1).root.performClick()

        val conversation = Robolectric.buildActivity(HistoryMessageActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        assertEquals("五金店", conversation.findViewById<BackBarLayout>(R.id.backBar).titleTv.text.toString())
        // The history view is read-only: the input bar is hidden.
        assertEquals(View.GONE, conversation.findViewById<View>(R.id.chatBar).visibility)
        val messages = conversation.findViewById<RecyclerView>(R.id.recyclerView)
        runUntil { messages.adapter?.itemCount == 2 }
        // Oldest first, the newest at the bottom, as in the chat.
        assertEquals("请问有货吗", row<ItemChatMsgTxtSendBinding>(messages, 0).tvContent.text.toString())
        assertEquals("有的，明天到", row<ItemChatMsgTxtReceiveBinding>(messages, 1).tvContent.text.toString())
    }

    @Test
    fun conversationListWorksWhenStarted() {
        // Nothing in the app starts this screen; it is started here as its start() would be.
        val user = signInAs(Accounts.SHOPKEEPER)
        // The IM login is done here by hand, since no bridge call leads to this screen.
        ChatManager.login("im_${user.id}", "sig")
        runUntil { ChatManager.isLogin().value == true }
        // Only cs_21 gets a name; cs_22 gets none, so its row is expected to show the id itself.
        V2TIMManager.putUserInfo("cs_21", "卫浴专营店", "")
        V2TIMManager.deliverTextMessage("cs_21", "订单已发货")
        V2TIMManager.deliverTextMessage("cs_22", "欢迎光临")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ChatListActivity.start(main)
        val controller = Robolectric.buildActivity(ChatListActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        runUntil { list.adapter?.itemCount == 2 }
        val rows = (0..1).map { row<ItemChatListBinding>(list, it) }
        // Compared as a set: the order of the two conversations is not asserted.
        assertEquals(setOf("卫浴专营店", "cs_22"), rows.map { it.tvName.text.toString() }.toSet())
        val shop = rows.indexOfFirst { it.tvName.text.toString() == "卫浴专营店" }
        assertEquals("订单已发货", rows[shop].tvContent.text.toString())
        // cs_21's message was delivered and never opened, so its unread mark is expected to show.
        assertEquals(View.VISIBLE, rows[shop].ivUnread.visibility)

        rows[shop].root.performClick()
        // The row click starts the chat with the conversation's id as the session extra.
        assertEquals("cs_21", shadowOf(screen).nextStartedActivity.getStringExtra("session"))

        screen.findViewById<BackBarLayout>(R.id.backBar).menuIv.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCommit).performClick()
        // One 300 ms step, so whatever the confirmed clear posted has run before the screen is
        // recreated.
        runUntil(300) { true }
        // Recreated, the screen loads again from the first page into the view model it keeps.
        val again = controller.recreate().get()
        runUntil { again.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
    }

    /** Chats of [userId] as earlier chats stored them: two with messages, one without. */
    private fun storeHistory(userId: Long) = runBlocking {
        dao.insertUser(ChatUserBean(11, userId, "五金店", null))
        dao.insertUser(ChatUserBean(12, userId, "灯具店", null))
        dao.insertUser(ChatUserBean(13, userId, "空对话", null))
        dao.insertMessage(ChatMessageBean("m1", 11, userId, 1, "请问有货吗", null, null, null, true, 1_700_000_000))
        dao.insertMessage(ChatMessageBean("m2", 11, userId, 1, "有的，明天到", null, null, null, false, 1_700_000_060))
        dao.insertMessage(ChatMessageBean("m3", 12, userId, 1, "灯到了吗", null, null, null, true, 1_700_000_100))
    }

    /**
     * Depth-first, each view before its children.
     */
    private fun <T : View> findAll(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { findAll(root.getChildAt(it), type) } else emptyList())

    private fun text(activity: Activity, id: Int) = activity.findViewById<android.widget.TextView>(id).text.toString()
}
