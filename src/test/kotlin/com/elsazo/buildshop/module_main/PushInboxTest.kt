/*
 * Follows a push from the JPush server stub through the notification, the inbox list and the
 * message detail. push() sends a CustomMessage to an alias and waits until the NotificationManager
 * shadow holds one more notification, then returns the newest one. signInAs supplies the alias of
 * the signed-in user. A tap is simulated by taking the saved intent behind the notification's
 * PendingIntent and building MainActivity from it.
 */
package com.elsazo.buildshop.module_main

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushServerStub
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.App
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.idleMainUntil
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.message.MessageDetailActivity
import com.elsazo.buildshop.module_main.message.MessageListActivity
import com.elsazo.buildshop.module_main.widget.MyWebView
import com.elsazo.buildshop.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushInboxTest {

    /**
     * This is a getter, so each read takes the shadow of the current NotificationManager instead
     * of one captured when the class was built.
     */
    private val notifications get() = shadowOf(App.instance.getSystemService(NotificationManager::class.java))

    @Before
    fun consent() {
        Backend.server
        App.instance.onPermissionGrant()
    }

    /** Pushes a message to the signed-in user's alias and waits for its notification. */
    private fun push(title: String, text: String, type: String, extra: String?, alias: String): Notification {
        // Counting before the push lets the wait detect a new notification even when earlier ones
        // are still showing. The stub's result is asserted true here and false in the sign-out
        // test once the alias is gone.
        val before = notifications.allNotifications.size
        assertTrue(JPushServerStub.push(CustomMessage().also {
            it.title = title; it.message = text; it.contentType = type; it.extra = extra
        }, alias))
        idleMainUntil { notifications.allNotifications.size > before }
        return notifications.allNotifications.last()
    }

    /** P1: a pushed message is stored and notified; tapping the notification opens the inbox (M2 "msg"). */
    @Test
    fun aPushedMessageIsNotifiedAndItsTapOpensTheInbox() {
        val user = signInAs(Accounts.CUSTOMER)
        val n = push("维修已派单", "您的维修申请已分配施工方", "text", null, user.alias)
        assertEquals("维修已派单", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("您的维修申请已分配施工方", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // savedIntent is what the notification's PendingIntent would start; it targets
        // MainActivity, and building MainActivity from it must send the user on to the inbox.
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.className())
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        assertEquals(MessageListActivity::class.java.name, shadowOf(main).nextStartedActivity.className())
        // Opening the inbox this way also leaves no notifications showing.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /** P2: signing in sets the push alias; signing out from the home page deletes it. */
    @Test
    fun signInSetsThePushAliasAndSignOutDeletesIt() {
        val user = signInAs(Accounts.MANAGER)
        // The first push succeeding shows that sign-in registered the alias; after signIn(false)
        // and an idle, a push to the same alias is refused.
        push("工单提醒", "有新的待分配工单", "text", null, user.alias)

        val (_, web) = openHome()
        web.signIn(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(JPushServerStub.push(CustomMessage().also { it.title = "工单提醒" }, user.alias))
    }

    /** M4: the inbox lists the user's messages newest first; a text opens as text, a url as a web page. */
    @Test
    fun theInboxListsMessagesNewestFirstAndOpensEach() {
        val user = signInAs(Accounts.SHOPKEEPER)
        push("门店通知", "本周六门店例行检查", "text", null, user.alias)
        // The short sleep keeps the two messages' times apart, so newest-first ordering is
        // deterministic.
        Thread.sleep(5)
        val url = "https://static.example/notice/7.html"
        // A url message carries its target in extra, as JSON with a url field.
        push("活动公告", "新品上市", "url", "{\"url\":\"$url\"}", user.alias)

        val (main, web) = openHome()
        web.messageList()
        val list = Robolectric.buildActivity(MessageListActivity::class.java, nextScreen(main)).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        // Rows are bound asynchronously, so the wait is for two laid-out children; row(0) must be
        // the later push.
        idleMainUntil { rv.childCount >= 2 }
        fun row(i: Int) = rv.getChildAt(i)
        assertEquals("活动公告", row(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("门店通知", row(1).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("本周六门店例行检查", row(1).findViewById<TextView>(R.id.tvContent).text.toString())

        row(1).performClick()
        val text = Robolectric.buildActivity(MessageDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("门店通知", text.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("本周六门店例行检查", text.findViewById<TextView>(R.id.tvContent).text.toString())
        // Only the prefix of the time line is checked, because the time itself depends on when the
        // test runs.
        assertTrue(text.findViewById<TextView>(R.id.tvTime).text.startsWith("发布时间："))
        // A text message shows its text and hides the web view; the url message below does the
        // opposite and loads the url taken from extra.
        assertEquals(View.GONE, text.findViewById<View>(R.id.webView).visibility)

        row(0).performClick()
        val page = Robolectric.buildActivity(MessageDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.webView).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.scrollText).visibility)
        assertEquals(url, shadowOf(page.findViewById<MyWebView>(R.id.webView)).lastLoadedUrl)
    }
}
