/*
 * Robolectric tests for the foreman's applications that go to audit, and for resuming or revoking
 * a pause. Each test moves a fresh order to the needed stage through Site's backend calls, opens
 * the form or workbench, fills it with helpers such as pickPhotos, pickWheelRow and pickDay, and
 * taps commit. sent() then waits for the ResultActivity the form starts, checks its awaiting-audit
 * text, checks that the order's auditState equals the application type, and returns the pending
 * application's contents for field checks. Photo counts differ per upload area, so a mix-up
 * between areas shows in the compared lists.
 */
package com.elsazo.buildshop.module_work_foreman

import android.view.View
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.R
import com.elsazo.buildshop.bridge
import com.elsazo.buildshop.home
import com.elsazo.buildshop.module_main.ResultActivity
import com.elsazo.buildshop.module_work_foreman.work.WorkForemanActivity
import com.elsazo.buildshop.module_work_foreman.work_complete.CompleteWorkActivity
import com.elsazo.buildshop.module_work_foreman.work_hide.HideWorkActivity
import com.elsazo.buildshop.module_work_foreman.work_leave.LeaveWorkActivity
import com.elsazo.buildshop.module_work_foreman.work_pause.PauseWorkActivity
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import com.haibin.calendarview.CalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** F8 concealed work, F9 completion, F10 leave site, F11 pause, F12 resume, F13 revoke a pause request. */
@RunWith(RobolectricTestRunner::class)
class ForemanApplicationsTest {

    /**
     * Every test opens screens as the foreman, so the sign-in runs first.
     */
    @Before
    fun signIn() {
        signInAs(Accounts.FOREMAN)
    }

    /** The result page the form opened, and the application the backend then holds. */
    private fun sent(form: android.app.Activity, w: Work, applyType: Int): com.google.gson.JsonObject {
        // started() waits for the form's next screen, so this must follow the commit tap.
        val result = started(form)
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        assertEquals("请等待质控审核", result.getStringExtra("desc"))
        // The order's auditState holds the type of its pending application; the tests below pass 2
        // for concealed work, 4 for completion, 5 for leaving the site and 3 for a pause.
        val o = Site.order(w.bookingNo)
        assertEquals(applyType, o.auditState)
        return o.pending!!.contents
    }

    /**
     * Sizes of the named arrays in the order the keys are given; a missing key throws rather than
     * counting as zero.
     */
    private fun counts(c: com.google.gson.JsonObject, vararg keys: String) = keys.map { c[it].asJsonArray.size() }

    @Test
    fun concealedWorkPhotosAreSentForAudit() {
        // Concealed work is filed only after the order is checked in and its pre-work report is on
        // record.
        val w = Site.newWork()
        Site.checkIn(w)
        Site.report(w)
        val main = home()
        HideWorkActivity.start(main, w.workId)
        val form = next<HideWorkActivity>(main)
        // Eight, six, two and five photos in the four areas, expected back as power, wall, ceiling
        // and door.
        listOf(form.vb.upload1 to 8, form.vb.upload2 to 6, form.vb.upload3 to 2, form.vb.upload4 to 5).forEach { (upload, n) -> pickPhotos(upload, n) }
        form.vb.btnCommit.performClick()
        assertEquals(listOf(8, 6, 2, 5), counts(sent(form, w, 2), "power", "wall", "ceiling", "door"))
    }

    @Test
    fun completionPhotosAreSentForAudit() {
        // Type 2 makes a repair booking; completion is filed after check-in alone.
        val w = Site.newWork(type = 2)
        Site.checkIn(w)
        val main = home()
        CompleteWorkActivity.start(main, w.workId)
        val form = next<CompleteWorkActivity>(main)
        listOf(form.vb.upload1 to 4, form.vb.upload2 to 10, form.vb.upload3 to 6, form.vb.upload4 to 8).forEach { (upload, n) -> pickPhotos(upload, n) }
        form.vb.btnCommit.performClick()
        assertEquals(listOf(4, 10, 6, 8), counts(sent(form, w, 4), "outdoor", "indoor", "machine", "other"))
    }

    /**
     * Fills a fixed reason, adds the given number of photos and commits, all without checking the
     * order in first.
     */
    private fun leaveForm(w: Work, photos: Int): LeaveWorkActivity {
        val main = home()
        LeaveWorkActivity.start(main, w.workId)
        return next<LeaveWorkActivity>(main).apply {
            vb.etReason.setText("业主决定暂缓装修")
            pickPhotos(vb.upload, photos)
            vb.btnCommit.performClick()
        }
    }

    @Test
    fun leaveSiteReasonAndPhotosAreSentForAudit() {
        val w = Site.newWork()
        val form = leaveForm(w, 3)
        // 5 is the leave-site application type; the reason and three pictures come back unchanged.
        val c = sent(form, w, 5)
        assertEquals("业主决定暂缓装修", c["reason"].asString)
        assertEquals(listOf(3), counts(c, "pictures"))
    }

    @Test
    fun leaveSiteWithTooFewPhotosIsNotSent() {
        val w = Site.newWork()
        // Two photos are under the minimum of three, so the toast appears, no screen starts and
        // the order keeps auditState 0.
        val form = leaveForm(w, 2)
        assertEquals("上传不低于3张图片", ShadowToast.getTextOfLatestToast())
        // A condition that is already true makes runUntil give pending work a pass before the
        // check that nothing started.
        runUntil(50) { true }
        assertNull(shadowOf(form).nextStartedActivity)
        assertEquals(0, Site.order(w.bookingNo).auditState)
    }

    /**
     * Opens the date dialog from the given row, taps the day on its calendar and commits; both
     * views are found by id in the latest dialog.
     */
    private fun pickDay(row: View, day: LocalDate) {
        row.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CalendarView>(R.id.calendar).performDayClick(day.year, day.monthValue, day.dayOfMonth)
        dialog.findViewById<View>(R.id.btnCommit).performClick()
    }

    @Test
    fun pauseWithTypeDatesAndPhotoIsSentForAudit() {
        val w = Site.newWork()
        Site.checkIn(w)
        val main = home()
        PauseWorkActivity.start(main, w.workId)
        val form = next<PauseWorkActivity>(main)
        // The type list arrives later in vm.types, so the picker is opened only after it is set.
        runUntil(50) { form.vm.types != null }
        form.vb.llType.performClick()
        // Wheel row 1 gives 物业原因 with the subtype 商场停电, which are sent as type 2 and subType 21
        // below.
        pickWheelRow(1)
        assertEquals(listOf("物业原因", "商场停电"), listOf(form.vb.tvType.text, form.vb.tvType2.text).map { it.toString() })
        // The pause starts tomorrow and ends seven days after that; both dates are sent as ISO
        // strings.
        val start = LocalDate.now().plusDays(1)
        pickDay(form.vb.llStartTime, start)
        pickDay(form.vb.llEndTime, start.plusDays(7))
        assertEquals(start.plusDays(7).toString(), form.vb.tvEndTime.text.toString())
        pickPhotos(form.vb.upload, 1)
        form.vb.btnCommit.performClick()
        val c = sent(form, w, 3)
        assertEquals(listOf(2, 21), listOf(c["type"].asInt, c["subType"].asInt))
        assertEquals(listOf(start.toString(), start.plusDays(7).toString()), listOf(c["startDate"].asString, c["endDate"].asString))
    }

    /** The workbench from the home page, on the tab showing the order. */
    private fun workbenchRow(w: Work, tab: Int): View {
        // The tab index picks the list: from the tab order asserted in ForemanSiteTest, 1 is 施工中
        // and 2 is 停工中.
        val main = home()
        main.bridge.workTable()
        val bench = next<WorkForemanActivity>(main)
        bench.vb.viewPager.currentItem = tab
        // workRow polls until some list on the page shows the order, then climbs to its row.
        return workRow(bench.vb.viewPager, w.bookingNo)
    }

    @Test
    fun resumeAfterConfirmationRestartsTheWork() {
        val w = Site.newWork()
        Site.checkIn(w)
        // Applying for a pause and having the supervisor approve type 3 moves the order to the 停工中
        // tab.
        Site.applyPause(w)
        Site.approve(w, 3)
        val row = workbenchRow(w, 2)
        row.findViewById<android.widget.TextView>(R.id.btn7).apply { assertEquals("复工", text.toString()) }.performClick()
        // The confirm dialog's tvCommit sends the resume.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCommit).performClick()
        runUntil(50) { ShadowToast.getTextOfLatestToast() == "提交复工成功" }
        // State 2 is the working state that check-in also sets in ForemanSiteTest.
        assertEquals(2, Site.order(w.bookingNo).state)
    }

    @Test
    fun revokeWithdrawsThePauseRequest() {
        val w = Site.newWork()
        Site.checkIn(w)
        Site.applyPause(w)
        // A pause that was only applied for leaves the order on the 施工中 tab, where btn10 revokes
        // it.
        val row = workbenchRow(w, 1)
        row.findViewById<android.widget.TextView>(R.id.btn10).apply { assertEquals("撤销停工", text.toString()) }.performClick()
        runUntil(50) { ShadowToast.getTextOfLatestToast() == "撤销停工成功" }
        val o = Site.order(w.bookingNo)
        // auditState 0 means no pending application, and state stays 2, working.
        assertEquals(listOf(0, 2), listOf(o.auditState, o.state))
    }
}
