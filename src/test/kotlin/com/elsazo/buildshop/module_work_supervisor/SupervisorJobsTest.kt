/*
 * Drives the supervisor's and the manager's work screens under Robolectric, against a backend that
 * the tests also call directly through api(). Each test first builds the order state it needs by
 * posting the other roles' steps: a reservation or repair, an assignment, a check-in, a completion
 * or give-up application, and an approval. It then reaches the screen the way a user does:
 * sign-in, the home page's bridge call workTable(), the workbench, then its map or search icon and
 * a row button. Screens are pumped with idleMainUntil and idleFor on the main looper. Results are
 * read back both from the views and from the backend's search, progress and offline endpoints.
 * Every order gets a fresh shop number from unique(), so a search by shop number is expected to
 * return exactly one row.
 */
package com.elsazo.buildshop.module_work_supervisor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.contrarywind.view.WheelView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.idleMainUntil
import com.elsazo.buildshop.module_main.ResultActivity
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.widget.MyWebView
import com.elsazo.buildshop.module_work.progress.WorkProgressActivity
import com.elsazo.buildshop.module_work_supervisor.assign_company.AssignCompanyActivity
import com.elsazo.buildshop.module_work_supervisor.audit.AuditActivity
import com.elsazo.buildshop.module_work_supervisor.check_accept.CheckAcceptFormActivity
import com.elsazo.buildshop.module_work_supervisor.check_accept.CheckAcceptFormFragment
import com.elsazo.buildshop.module_work_supervisor.work.SupervisorMapActivity
import com.elsazo.buildshop.module_work_supervisor.work.SupervisorSearchActivity
import com.elsazo.buildshop.module_work_supervisor.work.WorkSupervisorActivity
import com.elsazo.buildshop.signInAs
import com.elsazo.buildshop.widget.BottomInputDialog
import com.elsazo.buildshop.widget.DatePickerDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

/** SV1–SV6: the supervisor's and the manager's jobs, from the home page's workTable() on. */
@RunWith(RobolectricTestRunner::class)
class SupervisorJobsTest {

    /**
     * A getter, so every access returns the application of the test that is running now.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Only read, so whatever Backend.server sets up on first access is done before any screen
        // opens or api() is called.
        Backend.server
        // Both location permissions are granted up front so the map screen can read the device fix
        // that nearbyMap() plants.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @Test
    fun workTableOpensTheWorkbenchWithSixCountedTabsAndItsMenus() {
        val no = reserve("SV1")
        assign(no)
        val bench = workbench(Accounts.SUPERVISOR)
        val tabs = bench.findViewById<TabLayout>(R.id.tabLayout)
        // A tab label gains a newline and a count only once the counts have loaded, so the
        // comparison waits for that.
        idleMainUntil { tabs.getTabAt(0)?.text?.contains("\n") == true }
        // The counts are fetched after the tabs filled, so each label must show the number the
        // endpoint reports now, in the order all, unchecked-in, working, paused, auditing,
        // completed.
        val c = api(Accounts.SUPERVISOR, "/api/worklist/count").asJsonObject
        assertEquals(
            listOf(
                "全部\n${c["allCount"]}", "待进场\n${c["unCheckInCount"]}", "施工中\n${c["workingCount"]}",
                "停工中\n${c["pauseCount"]}", "待审核\n${c["auditingCount"]}", "已完工\n${c["completedCount"]}"
            ),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
        // The order just reserved and assigned should be counted as waiting to check in, so a
        // board of all zeros fails here even when the labels match.
        assertTrue(c["unCheckInCount"].asInt > 0)
        // The first tab lists the orders, newest first.
        idleMainUntil {
            // Each poll advances the clock by 100 ms so delayed loading can run; the first bound
            // row must be the newest order, the one made above.
            idleFor(100)
            bench.findViewById<TextView>(R.id.tvProjectCode)?.text?.toString() == no
        }

        // nextStartedActivity consumes the intent it returns, so the second check sees the search
        // start and not the map start again.
        bench.findViewById<View>(R.id.menuIv).performClick()
        assertEquals(SupervisorMapActivity::class.java.name, shadowOf(bench).nextStartedActivity.component!!.className)
        bench.findViewById<View>(R.id.menuSearch).performClick()
        assertEquals(SupervisorSearchActivity::class.java.name, shadowOf(bench).nextStartedActivity.component!!.className)
    }

    @Test
    fun nearbyMapShowsMarkersAndCardsAroundTheFixAndACardOpensTheProgress() {
        // The repair sits at the very point the device fix is set to below, so it is expected
        // first among the nearby orders.
        val no = repair("SV2", 36.0671, 120.3826)
        assign(no)
        val map = nearbyMap(36.0671, 120.3826)
        val list = map.findViewById<RecyclerView>(R.id.recyclerView)
        idleMainUntil { list.adapter!!.itemCount > 0 }
        assertEquals(no, map.nearbyBeans[0].bookingNo)
        val shopNo = map.nearbyBeans[0].shopNo
        // Markers and nearbyBeans are read straight off the activity; the first marker is titled
        // with the shop number and has its info window open without any tap.
        assertEquals("门店编号：$shopNo", map.markers[0].title)
        assertTrue(map.markers[0].isInfoWindowShown)
        idleMainUntil { list.findViewHolderForAdapterPosition(0) != null }
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("施工单号：$no", card.findViewById<TextView>(R.id.tvProjectId).text.toString())
        // A card tap starts the progress screen with the booking number string as the workId
        // extra.
        card.performClick()
        val next = shadowOf(map).nextStartedActivity
        assertEquals(WorkProgressActivity::class.java.name, next.component!!.className)
        assertEquals(no, next.getStringExtra("workId"))
    }

    @Test
    fun nearbyMapWithNothingNearSaysSo() {
        // Far from every coordinate these tests use (repairs default to 30, 120 and SV2 uses
        // 36.0671, 120.3826), so the nearby query should find nothing.
        val map = nearbyMap(-47.0, -160.0)
        idleMainUntil { ShadowToast.getTextOfLatestToast() == "附近暂无工单" }
        // An empty answer leaves both the list and the marker set empty, not just the toast shown.
        assertEquals(0, map.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertTrue(map.markers.isEmpty())
    }

    @Test
    fun searchByShopNumberListsTheOrderWithTheManagersButton() {
        val no = reserve("SV3")
        // Opened as the manager, whose row shows the assign-company button; the search screen
        // comes back too because the next intent is read from it.
        val (search, row) = searchRow(Accounts.MANAGER, no)
        assertEquals(order(no)["shopNo"].asString, row.findViewById<TextView>(R.id.tvShopCode).text.toString())
        val assign = row.findViewById<TextView>(R.id.btn6)
        assertEquals("分配施工方" to View.VISIBLE, assign.text.toString() to assign.visibility)
        assign.performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(AssignCompanyActivity::class.java.name, next.component!!.className)
        // This intent carries the numeric bookingId as workId, unlike the progress screen's
        // booking-number string.
        assertEquals(order(no)["bookingId"].asLong, next.getLongExtra("workId", -1))
    }

    @Test
    fun searchWithAnEmptyShopNumberIsRefused() {
        signInAs(Accounts.SUPERVISOR)
        val search = Robolectric.buildActivity(SupervisorSearchActivity::class.java).setup().get()
        // Only spaces: the screen must treat this as empty and send no search.
        search.findViewById<EditText>(R.id.etSearch).setText("   ")
        search.findViewById<View>(R.id.btnSearch).performClick()
        // A second of looper time lets any request that was sent anyway come back and fill the
        // list before the list is checked.
        idleFor(1000)
        assertEquals("门店编号不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals(0, search.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun managerAssignsACompanyAndAStartDate() {
        val no = reserve("SV4")
        val (search, row) = searchRow(Accounts.MANAGER, no)
        row.findViewById<View>(R.id.btn6).performClick()
        // The assign screen is built from the intent the row button started, so it gets the same
        // extras.
        val screen = Robolectric.buildActivity(AssignCompanyActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        screen.findViewById<View>(R.id.llChoose1).performClick()
        // The company picker shows up only once its list has arrived, so the test waits for a
        // dialog that holds the wheel.
        idleMainUntil { ShadowDialog.getLatestDialog()?.findViewById<WheelView>(R.id.options1) != null }
        pick(0)
        assertEquals("鼎盛装饰工程有限公司", screen.findViewById<TextView>(R.id.tvChoose1).text.toString())

        screen.findViewById<View>(R.id.llChoose2).performClick()
        // Three days ahead, clicked on the calendar by year, 1-based month and day; the label then
        // shows the day in the form LocalDate.toString gives.
        val day = LocalDate.now().plusDays(3)
        val dates = ShadowDialog.getLatestDialog() as DatePickerDialog
        dates.binding.calendar.performDayClick(day.year, day.monthValue, day.dayOfMonth)
        dates.binding.btnCommit.performClick()
        assertEquals(day.toString(), screen.findViewById<TextView>(R.id.tvChoose2).text.toString())

        screen.findViewById<View>(R.id.btnCommit).performClick()
        // The result screen starts only after the request answers; peek leaves the intent in place
        // for nextStartedActivity.
        idleMainUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val result = shadowOf(screen).nextStartedActivity
        assertEquals(ResultActivity::class.java.name to "分派成功", result.component!!.className to result.getStringExtra("desc"))
        // Read back from the backend: state 1, the chosen company, and the picked day as
        // preCheckInDate.
        val o = order(no)
        assertEquals(listOf(1, "鼎盛装饰工程有限公司", day.toString()),
            listOf(o["state"].asInt, o["companyName"].asString, o["preCheckInDate"].asString))
    }

    @Test
    fun assignWithoutCompanyOrDateSendsNothing() {
        signInAs(Accounts.MANAGER)
        val no = reserve("SV4x")
        // A bare host Activity is enough to start the assign screen with the bookingId, so no
        // search is needed here.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AssignCompanyActivity.start(host, order(no)["bookingId"].asLong, 1)
        val screen = Robolectric.buildActivity(AssignCompanyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Each missing field stops the commit with its own toast, and the company is checked
        // before the date.
        screen.findViewById<View>(R.id.btnCommit).performClick()
        assertEquals("请选择施工方", ShadowToast.getTextOfLatestToast())
        screen.findViewById<View>(R.id.llChoose1).performClick()
        idleMainUntil { ShadowDialog.getLatestDialog()?.findViewById<WheelView>(R.id.options1) != null }
        pick(0)
        screen.findViewById<View>(R.id.btnCommit).performClick()
        assertEquals("请选择施工时间", ShadowToast.getTextOfLatestToast())
        // Half a second for any stray request. No screen started and the order still at state 0
        // show that nothing was sent.
        idleFor(500)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals(0, order(no)["state"].asInt)
    }

    @Test
    fun supervisorApprovesACompletionAndTheOrderIsCompleted() {
        // Checked in, so the foreman's completion application goes through and the audit screen
        // shows only its completion section.
        val o = onSite("SV5")
        api(Accounts.FOREMAN, "/api/worklist/completeApply", mapOf("workId" to o.workId, "outdoor" to photos(),
            "indoor" to photos(), "machine" to photos(), "other" to photos()))
        val audit = auditScreen(o.no)
        val complete = audit.findViewById<View>(R.id.layoutComplete)
        // The completion section becomes visible only after the application loads.
        idleMainUntil { complete.visibility == View.VISIBLE }
        assertEquals(o.shopNo, audit.findViewById<View>(R.id.layoutInfo).findViewById<TextView>(R.id.tvShopCode).text.toString())
        assertEquals(View.GONE, audit.findViewById<View>(R.id.layoutLeave).visibility)

        audit.findViewById<View>(R.id.btnAllow).performClick()
        // Allowing asks for confirmation in a dialog; its commit sends the approval and the screen
        // finishes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCommit).performClick()
        idleMainUntil { audit.isFinishing }
        val base = detail(o.no)
        // The approved completion leaves the order at state 5 with auditState cleared to 0.
        assertEquals(5 to 0, base["state"].asInt to base["auditState"].asInt)
    }

    @Test
    fun refusingALeaveApplicationNeedsAReason() {
        // Not checked in: the foreman applies to give up instead, so the audit screen shows the
        // leave section.
        val o = onSite("SV5x", checkIn = false)
        api(Accounts.FOREMAN, "/api/worklist/giveUpApply", mapOf("workId" to o.workId, "reason" to "商场不让施工", "pictures" to photos()))
        val audit = auditScreen(o.no)
        idleMainUntil { audit.findViewById<View>(R.id.layoutLeave).visibility == View.VISIBLE }
        audit.findViewById<View>(R.id.btnReject).performClick()
        val dialog = ShadowDialog.getLatestDialog() as BottomInputDialog
        // With an empty reason the toast appears and the dialog stays open. Half a second later
        // the order still has auditState 5, its pending application, so no rejection was sent.
        dialog.binding.btnCommit.performClick()
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        idleFor(500)
        assertEquals(5, detail(o.no)["auditState"].asInt)

        dialog.binding.etInput.setText("照片不清晰")
        // With a reason the rejection goes through: state 1 with no pending audit, and the newest
        // progress entry quotes the reason after a fixed prefix.
        dialog.binding.btnCommit.performClick()
        idleMainUntil { audit.isFinishing }
        val base = detail(o.no)
        assertEquals(1 to 0, base["state"].asInt to base["auditState"].asInt)
        assertEquals("申请未通过：照片不清晰",
            api(Accounts.SUPERVISOR, "/api/worklist/progress/${o.no}").asJsonArray[0].asJsonObject["content"].asString)
    }

    @Test
    fun offlineAcceptanceSendsTheScoreOfEachCategoryAndTheRemarks() {
        val o = completed("SV6")
        // The form's header repeats the shop number and the predicted completion date from the
        // order's detail.
        val form = acceptanceScreen(o.no)
        val header = form.findViewById<View>(R.id.detailTop)
        assertEquals(o.shopNo, header.findViewById<TextView>(R.id.tvShopCode).text.toString())
        assertEquals(detail(o.no)["preCompleteDate"].asString, header.findViewById<TextView>(R.id.tvGuessCompleteTime).text.toString())

        assertEquals("1、墙面平整", page(form, 0).view!!.findViewById<TextView>(R.id.tvTitle).text.toString())

        // Each item gets its weight less one: categories of 3, 2 and 2 items.
        val pager = form.findViewById<ViewPager>(R.id.viewPager)
        for (p in 0 until 3) {
            // A page's view exists only after the pager has shown it, so the pager is moved and
            // the looper advanced before the rows are read.
            pager.currentItem = p
            idleFor(200)
            val rows = page(form, p).view!!.findViewById<ViewGroup>(R.id.llForm)
            for (i in 0 until rows.childCount) {
                val row = rows.getChildAt(i)
                // Only the digits of the weight label are kept, so a label holding 15 yields 15.
                // The wheel index equals the score, so pick(14) shows 14.
                val weight = row.findViewById<TextView>(R.id.tvWeight).text.filter { it.isDigit() }.toString().toInt()
                row.findViewById<View>(R.id.btnScope).performClick()
                pick(weight - 1)
                assertEquals("${weight - 1}分", row.findViewById<TextView>(R.id.tvScore).text.toString())
            }
        }
        // The remarks field is filled on the third page only.
        page(form, 2).view!!.findViewById<EditText>(R.id.etOther).setText("收口需再打磨")
        // Back on the first tab to look the scores over: it keeps its one set of rows.
        pager.currentItem = 0
        idleFor(200)
        // Going back to page 0 must not add its rows a second time: there are still 3, one per
        // item.
        assertEquals(3, page(form, 0).view!!.findViewById<ViewGroup>(R.id.llForm).childCount)
        form.findViewById<View>(R.id.btnCommit).performClick()
        idleMainUntil { form.isFinishing }
        // The supervisor's search row now shows the offline-accepted status.
        assertEquals("线下已验收", searchRow(Accounts.SUPERVISOR, o.no).second.findViewById<TextView>(R.id.tvStatus).text.toString())

        val sheet = api(Accounts.SUPERVISOR, "/api/worklist/offline/${o.no}").asJsonObject["offline"].asJsonObject["contents"].asJsonObject
        // Each category scores the sum of its items' weights less its item count. So 37, 28 and 28
        // mean weights adding to 40, 30 and 30, and the total is 37 + 28 + 28 = 93.
        assertEquals(listOf(37, 28, 28), sheet["scores"].asJsonArray.map { it.asJsonObject["score"].asInt })
        assertEquals(93 to "收口需再打磨", sheet["totalScore"].asInt to sheet["others"].asString)
    }

    @Test
    fun offlineAcceptanceNamesTheFirstUnscoredItemAndSendsNothing() {
        val o = completed("SV6x")
        val form = acceptanceScreen(o.no)
        // Only the first item of the first page is scored (5, through pick(5)). The commit must
        // name the first item still unscored and stop there.
        page(form, 0).view!!.findViewById<ViewGroup>(R.id.llForm).getChildAt(0)
            .findViewById<View>(R.id.btnScope).performClick()
        pick(5)
        form.findViewById<View>(R.id.btnCommit).performClick()
        assertEquals("吊顶安装还未打分", ShadowToast.getTextOfLatestToast())
        idleFor(500)
        // The screen stays open and projectScore is still JSON null, so no acceptance was saved.
        assertFalse(form.isFinishing)
        assertTrue(detail(o.no)["projectScore"].isJsonNull)
    }

    // --- the screens, reached as their callers reach them ---

    /** The home page's workTable() for [who], then the workbench it opens. */
    private fun workbench(who: Pair<String, String>): WorkSupervisorActivity {
        // Sign-in comes first, so MainActivity and its bridge act for who.
        signInAs(who)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The "__native" JavaScript interface is the web view itself, so calling workTable() on it
        // does what the page's script does.
        val web = shadowOf(main.findViewById<WebView>(R.id.webView))
        (web.getJavascriptInterface("__native") as MyWebView).workTable()
        // The workbench may start only after a request, so the test waits for the intent; peek
        // leaves it in place.
        idleMainUntil { shadowOf(main).peekNextStartedActivity() != null }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(WorkSupervisorActivity::class.java.name, next.component!!.className)
        // Built from the started intent so the workbench gets the extras MainActivity put on it.
        return Robolectric.buildActivity(WorkSupervisorActivity::class.java, next).setup().get()
    }

    /** The workbench's map icon, with the device at the given place. */
    private fun nearbyMap(lat: Double, lng: Double): SupervisorMapActivity {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Enables the GPS provider and sets its last known fix to the given point, stamped with
        // the current time, before the map screen is opened.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
        })
        val bench = workbench(Accounts.SUPERVISOR)
        bench.findViewById<View>(R.id.menuIv).performClick()
        return Robolectric.buildActivity(SupervisorMapActivity::class.java, shadowOf(bench).nextStartedActivity).setup().get()
    }

    /** The workbench's search with [bookingNo]'s shop number typed in; the screen and the order's row. */
    private fun searchRow(who: Pair<String, String>, bookingNo: String): Pair<Activity, View> {
        val bench = workbench(who)
        bench.findViewById<View>(R.id.menuSearch).performClick()
        val search = Robolectric.buildActivity(SupervisorSearchActivity::class.java, shadowOf(bench).nextStartedActivity).setup().get()
        // The search text is the order's shop number, fetched from the backend.
        search.findViewById<EditText>(R.id.etSearch).setText(order(bookingNo)["shopNo"].asString)
        search.findViewById<View>(R.id.btnSearch).performClick()
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        idleMainUntil {
            // Each poll advances the clock by 100 ms so delayed work on the main looper runs.
            idleFor(100)
            list.findViewHolderForAdapterPosition(0) != null
        }
        // Exactly one row, since unique() gave this order its own shop number.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(bookingNo, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvProjectCode).text.toString())
        return search to list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** The supervisor's search row button 审批. */
    private fun auditScreen(bookingNo: String): AuditActivity {
        val (search, row) = searchRow(Accounts.SUPERVISOR, bookingNo)
        // Asserting the label first makes the test fail with a clear message if the row offers a
        // different action for this order's state.
        val button = row.findViewById<TextView>(R.id.btn3)
        assertEquals("审批", button.text.toString())
        button.performClick()
        return Robolectric.buildActivity(AuditActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
    }

    /** The supervisor's search row button 线下验收, once its three tabs are there. */
    private fun acceptanceScreen(bookingNo: String): CheckAcceptFormActivity {
        val (search, row) = searchRow(Accounts.SUPERVISOR, bookingNo)
        // btn1 must read the offline acceptance label for a completed order before it is tapped.
        val button = row.findViewById<TextView>(R.id.btn1)
        assertEquals("线下验收", button.text.toString())
        button.performClick()
        val form = Robolectric.buildActivity(CheckAcceptFormActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        // Ready once the pager has its three pages and the first page's view exists.
        idleMainUntil { form.findViewById<ViewPager>(R.id.viewPager).adapter?.count == 3 && page(form, 0).view != null }
        return form
    }

    /**
     * Returns the fragment the pager's adapter gives for index; callers read its view, so that
     * page must already have been shown.
     */
    private fun page(form: CheckAcceptFormActivity, index: Int): CheckAcceptFormFragment =
        (form.findViewById<ViewPager>(R.id.viewPager).adapter as FragmentPagerAdapter).getItem(index) as CheckAcceptFormFragment

    /** Turns the open AppPicker's wheel to [index] and commits. */
    private fun pick(index: Int) {
        // Acts on the most recent dialog, so the picker must be the last dialog opened.
        val dialog = ShadowDialog.getLatestDialog()
        // Sets the wheel index directly, without scrolling, and then commits.
        dialog.findViewById<WheelView>(R.id.options1).setCurrentItem(index)
        dialog.findViewById<View>(R.id.btnCommit).performClick()
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // --- the other roles' steps, through the backend stand-in's own endpoints ---

    private class Site(val no: String, val shopNo: String, val workId: Long)

    /**
     * nanoTime modulo 10,000,000 keeps at most seven digits after the tag, for example
     * SV1-4821937.
     */
    private fun unique(tag: String) = "$tag-${System.nanoTime() % 10_000_000}"

    /** The customer's fit-out reservation (the reservation web page's fields); its booking number. */
    private fun reserve(tag: String): String = api(Accounts.CUSTOMER, "/booking/reserve", mapOf(
        "brandId" to 1, "shopNo" to unique(tag), "areaMeasure" to "50", "address" to "杭州市西湖区文三路1号",
        "contactPerson" to "李小店", "phone" to "13800000001"
    )).asString

    /** The customer's repair request (U5) at the given place; its booking number. */
    private fun repair(tag: String, lat: Double = 30.0, lng: Double = 120.0): String {
        // The shop number is reused in the address, so each repair's address differs as well.
        val shopNo = unique(tag)
        api(Accounts.CUSTOMER, "/booking/repair", mapOf(
            "tenantId" to "1", "shopNo" to shopNo, "provinceId" to "330000000000", "cityId" to "330100000000",
            "countyId" to "330106000000", "address" to "某路$shopNo", "areaMeasure" to "30", "latitude" to lat,
            "longitude" to lng, "repairDesc" to "门头灯不亮", "contactPerson" to "李小店", "phone" to "13800000001",
            "pictures" to photos()
        ))
        // The repair call's answer is not used; the booking number is the first search hit for the
        // shop number, searched as the manager.
        return api(Accounts.MANAGER, "/api/worklist/search", mapOf("shopNo" to shopNo)).asJsonArray[0].asJsonObject["bookingNo"].asString
    }

    /** The manager's assignment of the first company, as SV4 sends it. */
    private fun assign(bookingNo: String) {
        // Assigns company 1 with today as the planned check-in date.
        api(Accounts.MANAGER, "/decorate/worklist/assignCompany", mapOf(
            "bookingId" to order(bookingNo)["bookingId"].asLong, "companyId" to 1, "preCheckInDate" to LocalDate.now().toString()
        ))
    }

    /** A repair assigned and (unless not) checked in by the foreman. */
    private fun onSite(tag: String, checkIn: Boolean = true): Site {
        val no = repair(tag)
        assign(no)
        val o = order(no)
        // Check-in posts to the order's numeric id with the same coordinates repair() uses by
        // default.
        if (checkIn) api(Accounts.FOREMAN, "/api/worklist/checkin/${o["id"].asLong}", mapOf("latitude" to 30.0, "longitude" to 120.0))
        // The order's id doubles as workId for the foreman's and supervisor's endpoints.
        return Site(no, o["shopNo"].asString, o["id"].asLong)
    }

    /** A repair whose completion the supervisor approved: waiting for the offline acceptance. */
    private fun completed(tag: String): Site {
        val o = onSite(tag)
        api(Accounts.FOREMAN, "/api/worklist/completeApply", mapOf("workId" to o.workId, "outdoor" to photos(),
            "indoor" to photos(), "machine" to photos(), "other" to photos()))
        // The completion application's applyId is read from form type 4 of the order and then
        // approved with an empty reason.
        val applyId = api(Accounts.SUPERVISOR, "/api/worklist/form/${o.workId}/4").asJsonObject["applyId"].asLong
        api(Accounts.SUPERVISOR, "/api/worklist/audit/$applyId", mapOf("approval" to true, "reason" to ""))
        return o
    }

    /** One photo uploaded as the foreman's screens upload them (folder + file); its URL. */
    private fun photos(): List<String> {
        // A multipart form with the folder name and a 16-byte PNG body in which every byte is 1.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("folder", "construction")
            .addFormDataPart("file", "p.png", RequestBody.create(MediaType.parse("image/png"), ByteArray(16) { 1 }))
            .build()
        // The upload answers with the image URL, returned as a one-item list for the photo fields.
        return listOf(api(Accounts.FOREMAN, "/funs/upload/image", body).asString)
    }

    /**
     * Searches by the shop number from the order's detail, then keeps the row whose booking number
     * matches, since a search can return several rows.
     */
    private fun order(bookingNo: String): JsonObject =
        api(Accounts.MANAGER, "/api/worklist/search", mapOf("shopNo" to detail(bookingNo)["shopNo"].asString))
            .asJsonArray.map { it.asJsonObject }.first { it["bookingNo"].asString == bookingNo }

    /**
     * The baseInfo of the order's progress detail, read as the manager.
     */
    private fun detail(bookingNo: String): JsonObject =
        api(Accounts.MANAGER, "/api/worklist/progress/detail/$bookingNo").asJsonObject["baseInfo"].asJsonObject

    /** A POST with a body, else a GET, as the other parties' apps send them. */
    private fun api(who: Pair<String, String>, path: String, body: Any? = null): JsonElement =
        Backend.call(who, if (body == null) "GET" else "POST", path, body)
}
