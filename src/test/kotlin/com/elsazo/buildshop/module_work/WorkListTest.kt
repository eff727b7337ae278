/*
 * Checks the work-order list that each role's workbench hosts, row by row for orders that Site has
 * put in a known state. bench opens the workbench through the home page's bridge. shown picks the
 * visible tab's WorkListFragment. row waits until the order's row is on screen and returns its
 * binding. Taps are checked through the intents they start, read one at a time from Robolectric's
 * started-activity queue, or through the toast shown.
 */
package com.elsazo.buildshop.module_work

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.base.BaseViewHolder
import com.elsazo.buildshop.bridge
import com.elsazo.buildshop.databinding.ItemWorkListBinding
import com.elsazo.buildshop.home
import com.elsazo.buildshop.module_work.progress.WorkProgressActivity
import com.elsazo.buildshop.module_work.table.WorkListAdapter
import com.elsazo.buildshop.module_work.table.WorkListFragment
import com.elsazo.buildshop.module_work_foreman.work.WorkForemanActivity
import com.elsazo.buildshop.module_work_foreman.work_leave.LeaveWorkActivity
import com.elsazo.buildshop.module_work_supervisor.assign_company.AssignCompanyActivity
import com.elsazo.buildshop.module_work_supervisor.audit.AuditActivity
import com.elsazo.buildshop.module_work_supervisor.work.WorkSupervisorActivity
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** W1: the work-order list as the workbenches host it, per role and state. */
@RunWith(RobolectricTestRunner::class)
class WorkListTest {

    @Before
    fun backend() {
        // Reading Backend.server forces the Backend object to initialize before any Site call in
        // the test.
        Backend.server
    }

    /** The workbench the home page's workTable() opens for the signed-in role. */
    private inline fun <reified T : Activity> bench(account: Pair<String, String>): T {
        signInAs(account)
        val main = home()
        main.bridge.workTable()
        // opened fails unless workTable() starts an activity of class T, so the type argument also
        // checks which workbench the role gets.
        return main.opened<T>()
    }

    /** The list of the tab in front. */
    private fun shown(bench: Activity) = (bench as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<WorkListFragment>().first { it.userVisibleHint }

    /** The row of bookingNo, once the list has loaded it. */
    private fun row(bench: Activity, bookingNo: String): ItemWorkListBinding {
        val list = shown(bench).vb.recyclerView
        // Only attached child views are scanned, so the row must be laid out on screen, not just
        // present in the adapter's data.
        fun find() = (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as BaseViewHolder).v as ItemWorkListBinding }
            .firstOrNull { it.tvProjectCode.text == bookingNo }
        runUntil { find() != null }
        return find()!!
    }

    private fun buttons(row: ItemWorkListBinding) =
        listOf(row.btn1, row.btn2, row.btn3, row.btn4, row.btn5, row.btn6, row.btn7, row.btn8, row.btn9, row.btn10)
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    /**
     * nextStartedActivity takes the intent off the queue, so each call returns the next activity
     * started, in click order.
     */
    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun foremanChecksInOrLeavesAnAssignedOrderAndCallsOrNavigates() {
        val no = Site.assigned("W1F" + System.nanoTime())
        val bench = bench<WorkForemanActivity>(Accounts.FOREMAN)
        val row = row(bench, no)
        assertEquals("待进场", row.tvStatus.text.toString())
        assertEquals(listOf("离场", "进场"), buttons(row))

        row.btn4.performClick()
        val leave = bench.next()
        assertEquals(LeaveWorkActivity::class.java.name, leave.component!!.className)
        // A default of -1 makes a missing extra fail the check instead of matching by chance.
        assertEquals(Site.workId(no), leave.getLongExtra("workId", -1))

        row.ivPhone.performClick()
        assertEquals(Intent.ACTION_DIAL, bench.next().action)
        row.ivAddress.performClick()
        // Robolectric has no navigation app installed, so tapping the address always ends in this
        // toast.
        assertEquals("您未安装导航软件，请安装导航软件后再试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun supervisorAuditsAPendingPauseAndFollowsProgress() {
        val no = Site.pauseApplied("W1S" + System.nanoTime())
        val bench = bench<WorkSupervisorActivity>(Accounts.SUPERVISOR)
        val row = row(bench, no)
        assertEquals("停工待审核", row.tvStatus.text.toString())
        assertEquals(listOf("审批", "查看进度"), buttons(row))

        row.btn3.performClick()
        val audit = bench.next()
        assertEquals(AuditActivity::class.java.name, audit.component!!.className)
        assertEquals(Site.workId(no), audit.getLongExtra("workId", -1))
        // The audit screen is told which kind of application it handles through "auditState", here
        // 3 for a pause.
        assertEquals(3, audit.getIntExtra("auditState", 0))

        row.btn4.performClick()
        val progress = bench.next()
        assertEquals(WorkProgressActivity::class.java.name, progress.component!!.className)
        // The progress intent from a row carries the bookingNo under "workId", the same as from
        // the progress screen's own button.
        assertEquals(no, progress.getStringExtra("workId"))
    }

    @Test
    fun managerAssignsAContractorToANewBooking() {
        val shopNo = "W1M" + System.nanoTime()
        val no = Site.book(shopNo)
        val bench = bench<WorkSupervisorActivity>(Accounts.MANAGER)
        val row = row(bench, no)
        assertEquals(listOf("分配施工方"), buttons(row))
        assertEquals("等待分配装修公司", row.tvCompany.text.toString())

        row.btn6.performClick()
        val assign = bench.next()
        assertEquals(AssignCompanyActivity::class.java.name, assign.component!!.className)
        val bookingId = Backend.call(Accounts.MANAGER, "POST", "/api/worklist/search", mapOf("shopNo" to shopNo))
            .asJsonArray[0].asJsonObject["bookingId"].asLong
        // Before assignment, the assign screen's "workId" extra holds the bookingId, not a work
        // id.
        assertEquals(bookingId, assign.getLongExtra("workId", -1))
        assertEquals(1, assign.getIntExtra("type", 0))
    }

    @Test
    fun loadingMoreAppendsTheNextPage() {
        // 21 orders are one more than a page holds. After reversing, index 0 is the newest, which
        // the list is expected to show first.
        val mine = (1..21).map { Site.assigned("W1P$it-" + System.nanoTime()) }.reversed()
        val bench = bench<WorkForemanActivity>(Accounts.FOREMAN)
        row(bench, mine[0])
        val list = shown(bench)
        val adapter = list.vb.recyclerView.adapter as WorkListAdapter
        // The first page stops at 20, so the oldest of the 21 orders is not loaded yet.
        assertEquals(20, adapter.itemCount)

        runUntil { list.vb.root.state == RefreshState.None } // autoLoadMore is ignored while the refresh settles
        list.vb.root.autoLoadMore()
        runUntil { adapter.itemCount > 20 }
        // take(21) ignores the foreman's orders from other tests that come after these. Loading
        // the next page must append the 21st order in order, without repeating or skipping any.
        assertEquals(mine, adapter.listDatas.map { it.bookingNo }.take(21))
    }
}
