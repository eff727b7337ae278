/*
 * Robolectric tests that drive the work-log screens through their own views against Backend, then
 * check what the screens show, what the backend returns and what the local database keeps.
 * logManager signs the foreman in and opens the log list the way the home page does. shown()
 * returns null while the list is refreshing, so runUntil loops can poll it until a settled list
 * matches. pickDay drives the date dialog. Each test builds its shop number from System.nanoTime,
 * so key searches and backend queries see only the logs that test made.
 */
package com.elsazo.buildshop.module_work

import android.view.inputmethod.EditorInfo
import android.widget.Button
import com.contrarywind.view.WheelView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.App
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.bridge
import com.elsazo.buildshop.db.BuildShopDatabase
import com.elsazo.buildshop.home
import com.elsazo.buildshop.module_work.log.LogDetailActivity
import com.elsazo.buildshop.module_work.log.LogListActivity
import com.elsazo.buildshop.module_work.log.LogListAdapter
import com.elsazo.buildshop.module_work.log.LogListFragment
import com.elsazo.buildshop.module_work.log.WorkLogCreateActivity
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import com.elsazo.buildshop.widget.NineGridView
import com.elsazo.buildshop.widget.SearchDatePickerDialog
import com.google.gson.JsonArray
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URLEncoder
import java.time.LocalDate

/** W5 work logs (list, key and day filter, detail) and W6 writing one. */
@RunWith(RobolectricTestRunner::class)
class WorkLogTest {

    /**
     * Reads Backend.server before each test, so any setup done on first access runs before screens
     * or calls reach it.
     */
    @Before
    fun backend() {
        Backend.server
    }

    /** W5 as the home page's logManager() opens it. */
    private fun logManager(): LogListActivity {
        // Sign-in comes before home() so that the home page, and the list its bridge opens, load
        // under the foreman's account; opened<LogListActivity>() then returns the screen that call
        // started.
        signInAs(Accounts.FOREMAN)
        val main = home()
        main.bridge.logManager()
        return main.opened<LogListActivity>()
    }

    /**
     * The binding of the first LogListFragment the activity holds; shown() and the row tap both
     * read this one fragment.
     */
    private fun LogListActivity.list() = supportFragmentManager.fragments.filterIsInstance<LogListFragment>()[0].vb

    /** The messages shown, or null while the list is still refreshing. */
    private fun LogListActivity.shown(): List<String?>? = list().takeIf { it.root.state == RefreshState.None }
        ?.let { l -> (l.recyclerView.adapter as LogListAdapter).listDatas.map { it.content.message } }

    /** The backend's logs of a shop, as the foreman's own list holds them. */
    private fun backendLogs(shopNo: String): JsonArray =
        Backend.call(Accounts.FOREMAN, "GET", "/api/decorate/logs/20/1?key=" + URLEncoder.encode(shopNo, "UTF-8")).asJsonObject["data"].asJsonArray

    /**
     * The dialog is taken as the latest one shown right after the icon click, so this relies on
     * the click opening it at once; the day tap alone changes nothing until btnCommit applies it.
     */
    private fun pickDay(logs: LogListActivity, day: LocalDate) {
        logs.vb.ivSearchTime.performClick()
        val picker = ShadowDialog.getLatestDialog() as SearchDatePickerDialog
        picker.binding.calendar.performDayClick(day.year, day.monthValue, day.dayOfMonth)
        picker.binding.btnCommit.performClick()
    }

    @Test
    fun logsFilterByKeyAndDayAndOpenTheirDetail() {
        // The nanoTime suffix makes the shop number unique, so the key search below can only match
        // the two logs made here.
        val shopNo = "W5" + System.nanoTime()
        val no = Site.working(shopNo)
        Site.log(no, "铺设地砖")
        Site.log(no, "安装吊顶")
        val logs = logManager()
        // shown() is null during a refresh, so the "== true" form keeps polling through both the
        // refresh and an empty first load.
        runUntil { logs.shown()?.isNotEmpty() == true }

        logs.vb.etSearchKey.setText(shopNo)
        // The search runs from the keyboard's search action on the field, not from a button.
        logs.vb.etSearchKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Newest first: 安装吊顶 was logged second but is expected at the top.
        runUntil { logs.shown() == listOf("安装吊顶", "铺设地砖") }

        val tomorrow = LocalDate.now().plusDays(1)
        // No log is dated tomorrow, so this day filter must empty the list while the title gains
        // the picked date in full-width parentheses.
        pickDay(logs, tomorrow)
        assertEquals("日志管理（$tomorrow）", logs.vb.backBar.titleTv.text.toString())
        runUntil { logs.shown()?.isEmpty() == true }
        // Picking today brings back exactly the two logs, so the new day replaced the old one and
        // the key filter still applies.
        pickDay(logs, LocalDate.now())
        runUntil { logs.shown()?.size == 2 }

        // Cancelling the date dialog drops the day filter: the title returns to its plain form and
        // the same two logs stay.
        logs.vb.ivSearchTime.performClick()
        (ShadowDialog.getLatestDialog() as SearchDatePickerDialog).binding.btnCancel.performClick()
        assertEquals("日志管理", logs.vb.backBar.titleTv.text.toString())
        runUntil { logs.shown()?.size == 2 }

        // Child 0 is the newest log, 安装吊顶, which the detail assertions below expect.
        logs.list().recyclerView.getChildAt(0).performClick()
        val detail = logs.opened<LogDetailActivity>()
        assertEquals(no, detail.vb.tvProjectCode.text.toString())
        assertEquals("安装吊顶", detail.vb.tvContent.text.toString())
        assertEquals("门头编号：$shopNo", detail.vb.tvShopCode.text.toString())
    }

    @Test
    fun foremanWritesALogWithAPhotoKeepingADraftUntilItIsSent() {
        val shopNo = "W6" + System.nanoTime()
        val no = Site.working(shopNo)
        val logs = logManager()
        logs.vb.tvCreateLog.performClick()
        val write = logs.opened<WorkLogCreateActivity>()

        // The order picker appears only after the click has been handled, so the test polls for
        // its wheel before touching it.
        write.vb.llChoose1.performClick()
        runUntil { ShadowDialog.getLatestDialog()?.findViewById<WheelView>(R.id.options1) != null }
        val picker = ShadowDialog.getLatestDialog()
        // Row 0 is expected to be this test's order; the two assertions below check that the
        // fields took its order and shop numbers.
        picker.findViewById<WheelView>(R.id.options1).currentItem = 0
        picker.findViewById<Button>(R.id.btnCommit).performClick()
        assertEquals(no, write.vb.tvCount1.text.toString())
        assertEquals(shopNo, write.vb.tvCount2.text.toString())
        // The save-time label's prefix shows the draft was stored once an order was chosen, before
        // any text is typed.
        runUntil { write.vb.tvUpdateTime.text.startsWith("实时保存，保存时间：") }

        write.vb.etContent.setText("完成水电开槽")
        val grid = write.vb.upload.findViewById<NineGridView>(R.id.nineGridView)
        // In an empty grid, position 0 is the add cell; tapping it sets
        // PictureSelectionConfig.listener, which the next lines answer directly with one
        // compressed file.
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        // Only the path is compared later, so three bytes of content are enough.
        val photo = File(write.cacheDir, "site.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { compressPath = photo.path }))
        // Backing out must leave the text as a draft row in t_shop_work_log, read here straight
        // through the database's open helper.
        write.onBackPressed()
        val db = BuildShopDatabase.getInstance(App.instance).openHelper.readableDatabase
        // Returns null when the order has no row, so runUntil can wait both for the draft to
        // appear and for it to clear.
        fun draft() = db.query("select content from t_shop_work_log where workNo = ?", arrayOf(no))
            .use { if (it.moveToFirst()) it.getString(0) else null }
        runUntil { draft() == "完成水电开槽" }
        // Destroying the form means the reopened screen can only get its text and photo from the
        // stored draft.
        write.destroy()

        // W2's 写日志 opens the same order again: the draft comes back.
        WorkLogCreateActivity.start(logs, no, shopNo)
        val again = logs.opened<WorkLogCreateActivity>()
        runUntil { again.vb.etContent.text.toString() == "完成水电开槽" }
        // The photo path is restored along with the text.
        assertEquals(listOf(photo.path), again.vb.upload.imagePaths)

        again.vb.btnCommit.performClick()
        // Only once the form is finishing is the backend read, so the send has completed.
        runUntil { again.isFinishing }
        again.destroy()
        // The shop number is unique to this test, so exactly one sent log is expected.
        val sent = backendLogs(shopNo)
        assertEquals(1, sent.size())
        assertEquals("完成水电开槽", sent[0].asJsonObject["content"].asJsonObject["message"].asString)
        assertEquals(1, sent[0].asJsonObject["content"].asJsonObject["images"].asJsonArray.size())
        // The draft of the sent text is gone (the still-open form may store its emptied self again).
        runUntil { draft().isNullOrEmpty() }
    }

    @Test
    fun sendingWithoutTextIsRefusedAndNothingIsSent() {
        val shopNo = "W6E" + System.nanoTime()
        val no = Site.working(shopNo)
        signInAs(Accounts.FOREMAN)
        val main = home()
        WorkLogCreateActivity.start(main, no, shopNo)
        val write = main.opened<WorkLogCreateActivity>()
        // Started with a fixed order, the form disables its order chooser.
        assertFalse(write.vb.llChoose1.isEnabled)

        // Text made only of spaces counts as empty and is refused with the toast checked below.
        write.vb.etContent.setText("   ")
        write.vb.btnCommit.performClick()
        runUntil { true }
        assertEquals("请输入工作完成情况", ShadowToast.getTextOfLatestToast())
        assertFalse(write.isFinishing)
        // No log for this shop reached the backend.
        assertEquals(0, backendLogs(shopNo).size())
    }
}
