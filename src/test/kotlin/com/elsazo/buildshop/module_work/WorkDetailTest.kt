/*
 * Drives the work-order detail, progress and acceptance screens through Robolectric against orders
 * that Site first moves to the needed state on the backend. Each test signs in as one role, opens
 * the screen from the home page's bridge or the activity's start helper, waits with runUntil for
 * data to load, then taps buttons. It checks the result twice: on screen, and again through
 * Backend or Site. Shop numbers carry System.nanoTime() so each test's orders stay apart from
 * those of other tests sharing the backend.
 */
package com.elsazo.buildshop.module_work

import android.view.View
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.App
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.bridge
import com.elsazo.buildshop.databinding.LayoutWorkDetailBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.home
import com.elsazo.buildshop.module_work.check_accept.CheckAcceptDetailActivity
import com.elsazo.buildshop.module_work.detail.WorkDetailActivity
import com.elsazo.buildshop.module_work.detail.WorkDetailFragment
import com.elsazo.buildshop.module_work.log.LogListActivity
import com.elsazo.buildshop.module_work.log.LogListAdapter
import com.elsazo.buildshop.module_work.log.LogListFragment
import com.elsazo.buildshop.module_work.log.WorkLogCreateActivity
import com.elsazo.buildshop.module_work.progress.WorkProgressActivity
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import com.elsazo.buildshop.widget.SimpleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** W2 work-order detail, W3 progress timeline, W4 acceptance sheet. */
@RunWith(RobolectricTestRunner::class)
class WorkDetailTest {

    @Before
    fun backend() {
        // Reading Backend.server forces the Backend object to initialize before any Site or
        // Backend.call in the test.
        Backend.server
    }

    /** W2 as the home page's workDetail(id) opens it, loaded. */
    private fun detail(account: Pair<String, String>, bookingNo: String): WorkDetailActivity {
        // The account has to be signed in before home() so the home page and the detail load with
        // that role's buttons.
        signInAs(account)
        val main = home()
        main.bridge.workDetail(bookingNo)
        // The project code is empty until the detail loads, so matching it to bookingNo is the
        // sign that the order's data has arrived.
        return main.opened<WorkDetailActivity>().also { d -> runUntil { d.vb.detailTop.tvProjectCode.text == bookingNo } }
    }

    /**
     * Hidden buttons drop out and the rest keep btn1 to btn5 order, so the expected lists also
     * check the order in which buttons appear.
     */
    private fun buttons(top: LayoutWorkDetailBinding) = listOf(top.btn1, top.btn2, top.btn3, top.btn4, top.btn5)
        .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    /**
     * The cast fails if the newest dialog is not a SimpleDialog, so this must be called right
     * after the click that opens the confirm dialog.
     */
    private fun confirm(): SimpleDialog = ShadowDialog.getLatestDialog() as SimpleDialog

    @Test
    fun foremanRestartsAPausedOrderOnlyOnConfirmThenWritesItsLog() {
        // The shop number is kept because Site.paused uses it to find the order, and the
        // log-writing intent must carry it too.
        val shopNo = "W2R" + System.nanoTime()
        val no = Site.paused(shopNo)
        val d = detail(Accounts.FOREMAN, no)
        val top = d.vb.detailTop
        assertEquals("停工中", top.tvTitle.text.toString())
        assertEquals(listOf("复工"), buttons(top))
        assertEquals(View.GONE, d.vb.tvCreateLog.visibility)

        top.btn2.performClick()
        // Cancelling must not touch the order, so the backend state stays 4 (paused, per
        // Site.paused).
        confirm().binding.tvCancel.performClick()
        // The condition is already true, so this call only lets runUntil run once before the
        // backend is read.
        runUntil { true }
        assertEquals(4, Site.order(no)["state"].asInt)

        top.btn2.performClick()
        assertEquals("确认复工", confirm().binding.tvTitle.text.toString())
        // The commit moves the order back to state 2 (working), the same state Site.working
        // leaves. The title wait holds the asserts until the detail has reloaded.
        confirm().binding.tvCommit.performClick()
        runUntil { top.tvTitle.text == "待报备" }
        assertEquals("提交复工成功", ShadowToast.getTextOfLatestToast())
        assertEquals(2, Site.order(no)["state"].asInt)
        assertEquals(listOf("停工", "报备", "离场"), buttons(top))

        assertEquals("写日志", d.vb.tvCreateLog.text.toString())
        d.vb.tvCreateLog.performClick()
        // The write-log intent must carry both bookingNo and shopNo, which are the two values this
        // test knows.
        val write = shadowOf(d).nextStartedActivity
        assertEquals(WorkLogCreateActivity::class.java.name, write.component!!.className)
        assertEquals(no, write.getStringExtra("bookingNo"))
        assertEquals(shopNo, write.getStringExtra("shopNo"))
    }

    @Test
    fun foremanRevokesAPendingPauseAndTheDetailClosesOnCloseWorkDetail() {
        // Site.pauseApplied leaves auditState 3: a pause applied for but not yet audited.
        val no = Site.pauseApplied("W2V" + System.nanoTime())
        val d = detail(Accounts.FOREMAN, no)
        val top = d.vb.detailTop
        assertEquals("停工审核中", top.tvTitle.text.toString())
        assertEquals(listOf("撤销停工"), buttons(top))

        top.btn5.performClick()
        runUntil { top.tvTitle.text == "待报备" }
        assertEquals("撤销停工成功", ShadowToast.getTextOfLatestToast())
        // Revoking clears the pending application, so auditState drops to 0 while the order stays
        // working.
        assertEquals(0, Site.order(no)["auditState"].asInt)
        assertEquals(listOf("停工", "报备", "离场"), buttons(top))

        App.post(EventMessage(EventCode.CLOSE_WORK_DETAIL))
        // The check comes straight after the post with no runUntil, so the event has to finish the
        // detail within App.post itself.
        assertTrue(d.isFinishing)
    }

    @Test
    fun supervisorReadsThePauseTabAndOpensTheOrdersLogs() {
        val no = Site.paused("W2S" + System.nanoTime())
        // The foreman writes the log before the supervisor opens the detail, so the log list later
        // has exactly this one message.
        Site.log(no, "拆除旧吊顶")
        val d = detail(Accounts.SUPERVISOR, no)
        val tabs = d.vb.tabLayout.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }
        assertEquals(listOf("进场施工", "隐蔽施工", "停工信息", "完工验收", "验收信息", "用户评价"), tabs)

        d.vb.viewPager.currentItem = 2
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". Page 2
        // only gets a view after the pager builds it, so the wait comes before the lookup.
        runUntil { d.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:2")?.view != null }
        val stop = (d.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:2") as WorkDetailFragment).vb.layoutStop
        assertEquals(View.VISIBLE, stop.root.visibility)
        assertEquals("天气原因", stop.tvType1.text.toString())
        // These labels are the ones expected for the pause that Site.pauseApplied filed.
        assertEquals("暴雨", stop.tvType2.text.toString())

        assertEquals("看日志", d.vb.tvCreateLog.text.toString())
        d.vb.tvCreateLog.performClick()
        val logs = d.opened<LogListActivity>()
        // The log list opens already filtered: its search box is filled with the order's
        // bookingNo.
        assertEquals(no, logs.vb.etSearchKey.text.toString())
        val list = logs.supportFragmentManager.fragments.filterIsInstance<LogListFragment>()[0].vb.recyclerView
        runUntil { (list.adapter as LogListAdapter).listDatas.isNotEmpty() }
        // The adapter fills in asynchronously, so it is read only after runUntil sees data.
        assertEquals(listOf("拆除旧吊顶"), (list.adapter as LogListAdapter).listDatas.map { it.content.message })
    }

    @Test
    fun progressTimelineHeadsWithTheLatestKnownStepAndOpensTheDetail() {
        val no = Site.pauseApplied("W3" + System.nanoTime())
        signInAs(Accounts.SUPERVISOR)
        val main = home()
        // The progress screen is started directly with the bookingNo rather than through a list
        // row.
        WorkProgressActivity.start(main, no)
        val p = main.opened<WorkProgressActivity>()
        runUntil { p.vb.tvProgress.text.isNotEmpty() }
        assertEquals("质控审核中", p.vb.tvProgress.text.toString())
        val steps = Backend.call(Accounts.SUPERVISOR, "GET", "/api/worklist/progress/$no").asJsonArray
        assertEquals(steps.size(), p.vb.recyclerView.adapter!!.itemCount)
        // The header shows the time of steps[0], so the backend's first step is the latest one.
        // The row count must equal the number of steps.
        assertEquals(steps[0].asJsonObject["time"].asString, p.vb.tvProgressTime.text.toString())

        p.vb.btnEdit.performClick()
        val detail = shadowOf(p).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, detail.component!!.className)
        // The "workId" extra carries the bookingNo string, not the numeric work id.
        assertEquals(no, detail.getStringExtra("workId"))
    }

    @Test
    fun acceptanceSheetShowsTheOfflineScoresOfACompletedRepair() {
        // Site.accepted uses repair type 2, gets completion approved and files the supervisor's
        // offline scores, leaving state 5.
        val no = Site.accepted("W4" + System.nanoTime())
        val d = detail(Accounts.FOREMAN, no)
        assertEquals("线下已验收", d.vb.detailTop.tvTitle.text.toString())
        assertEquals(listOf("验收单"), buttons(d.vb.detailTop))

        d.vb.detailTop.btn1.performClick()
        val sheet = d.opened<CheckAcceptDetailActivity>()
        runUntil { sheet.vb.layoutResult.root.visibility == View.VISIBLE }
        // The expected total score and inspector name come from the foreman's own view of the
        // offline record, so the sheet must show the backend's values unchanged.
        val offline = Backend.call(Accounts.FOREMAN, "GET", "/api/worklist/offline/$no").asJsonObject["offline"].asJsonObject
        val result = offline["contents"].asJsonObject
        assertEquals(result["totalScore"].asString, sheet.vb.layoutResult.tvScore.text.toString())
        assertEquals("合格", sheet.vb.layoutResult.tvResult.text.toString())
        assertEquals("整洁", sheet.vb.layoutResult.tvResultOther.text.toString())
        assertEquals(3, sheet.vb.layoutResult.rvResult.adapter!!.itemCount)
        assertEquals("店铺维修", sheet.vb.layoutDetail.tvBuildType.text.toString())
        assertEquals("正常完工", sheet.vb.layoutDetail.tvCompleteState.text.toString())
        assertEquals(offline["userName"].asString, sheet.vb.layoutDetail.tvYanShou.text.toString())
    }
}
