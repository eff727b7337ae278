/*
 * Robolectric tests for the foreman's site flow: the workbench with its tab counts, check-in from
 * a picked place on the map, the pre-work report with a camera and photos, choosing workers
 * through search, and editing the crew. Each test makes a fresh order with Site.newWork and moves
 * it to the needed stage through the backend before opening a screen. It then checks the stored
 * order through Site.order, not only the screens. reportForm opens the report form and waits for
 * its view model's workers before any tap.
 */
package com.elsazo.buildshop.module_work_foreman

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.bridge
import com.elsazo.buildshop.home
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.module_map.MapPoiAdapter
import com.elsazo.buildshop.module_work.log.LogListActivity
import com.elsazo.buildshop.module_work_foreman.into_report.ChooseWorkerActivity
import com.elsazo.buildshop.module_work_foreman.into_report.IntoReportFormActivity
import com.elsazo.buildshop.module_work_foreman.into_report.IntoReportMapActivity
import com.elsazo.buildshop.module_work_foreman.into_report.WorkerAdapter
import com.elsazo.buildshop.module_work_foreman.work.WorkForemanActivity
import com.elsazo.buildshop.module_work_foreman.worker_edit.WorkerEditActivity
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import com.elsazo.buildshop.widget.ChooseVideoDialog
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** F1 workbench, F4 check-in, F5 pre-work report, F6 choose workers, F7 edit crew. */
@RunWith(RobolectricTestRunner::class)
class ForemanSiteTest {

    @Before
    fun signIn() {
        // Every test opens screens as the foreman, so the sign-in comes first.
        signInAs(Accounts.FOREMAN)
    }

    private fun reportForm(w: Work): IntoReportFormActivity {
        val main = home()
        IntoReportFormActivity.start(main, w.workId)
        // Tapping before vm.workers is set would act on a form that has not loaded yet.
        return next<IntoReportFormActivity>(main).also { form -> runUntil(50) { form.vm.workers.value != null } }
    }

    @Test
    fun workTableOpensTheWorkbenchWithItsCounts() {
        // Makes sure there is at least one order before the counts are read.
        Site.newWork()
        val main = home()
        main.bridge.workTable()
        val bench = next<WorkForemanActivity>(main)
        // The expected tab titles are built from the backend's own count endpoint, and polled
        // because the tabs fill in after loading.
        val c = Backend.call(Accounts.FOREMAN, "GET", "/api/worklist/count").asJsonObject
        val expected = listOf("待进场\n${c["unCheckInCount"]}", "施工中\n${c["workingCount"]}",
            "停工中\n${c["pauseCount"]}", "已完工\n${c["completedCount"]}")
        runUntil(50) { (0..3).map { bench.vb.tabLayout.getTabAt(it)?.text.toString() } == expected }
        bench.vb.tvLogManager.performClick()
        assertEquals(LogListActivity::class.java.name, started(bench).component!!.className)
    }

    @Test
    fun checkInAtAPickedPlaceNearTheSite() {
        val w = Site.newWork()
        val app = RuntimeEnvironment.getApplication()
        // Without both location permissions granted, the map cannot receive the simulated fix
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = home()
        IntoReportMapActivity.start(main, w.workId)
        val map = next<IntoReportMapActivity>(main)
        // confirming before any fix has no place to check in at
        map.vb.backBar.menuTv.performClick()
        assertFalse(map.isFinishing)
        // the device's fix, a few metres from the 二七 tower
        val lm = shadowOf(map.getSystemService(LocationManager::class.java))
        // The provider must be enabled before a simulated location reaches listeners.
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 34.7537
            longitude = 113.6661
            time = System.currentTimeMillis()
        })
        val list = map.vb.recyclerView
        // More than one row is required because row 0 is always the current position, as the next
        // assertions check.
        runUntil(50) { (list.adapter?.itemCount ?: 0) > 1 }
        val places = (list.adapter as MapPoiAdapter).listDatas.map { it.title }
        assertEquals("当前位置", places[0])
        assertTrue(places.contains("二七纪念塔"))
        // A nearby place is picked instead of the device fix, and the stored check-in point is
        // that place's 34.7542, 113.6654, not the fix's coordinates.
        list.tapRow(places.indexOf("二七广场(地铁站)"))
        map.vb.backBar.menuTv.performClick()
        val report = started(map)
        assertEquals(IntoReportFormActivity::class.java.name, report.component!!.className)
        // The report form gets the same workId; -1 would show that the extra is missing.
        assertEquals(w.workId, report.getLongExtra("workId", -1))
        assertTrue(map.isFinishing)
        val o = Site.order(w.bookingNo)
        // Check-in puts the order in state 2, working.
        assertEquals(2, o.state)
        assertEquals(listOf(34.7542, 113.6654), listOf(o.checkInLat, o.checkInLng))
    }

    @Test
    fun reportWithCameraAndPhotosIsFiled() {
        val w = Site.newWork()
        Site.checkIn(w)
        // Read before the form opens, so the camera's row can be found by id rather than by
        // position.
        val camera = Site.cameraId()
        val form = reportForm(w)
        form.vb.llChoose3.performClick()
        // The camera dialog appears only after the click has been handled, so the test polls for
        // it.
        runUntil(50) { ShadowDialog.getLatestDialog() is ChooseVideoDialog }
        val dialog = ShadowDialog.getLatestDialog()
        val cameras = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        cameras.tapRow((cameras.adapter as BaseAdapter<*, CameraBean>).listDatas.indexOfFirst { it.id == camera })
        dialog.findViewById<View>(R.id.btnCommit).performClick()
        // One camera chosen.
        assertEquals("1", form.vb.tvCount3.text.toString())
        // Six contract photos and eight shop photos, expected back under contracts and shops.
        pickPhotos(form.vb.upload1, 6)
        pickPhotos(form.vb.upload2, 8)
        form.vb.btnCommit.performClick()
        runUntil(50) { form.isFinishing }
        val o = Site.order(w.bookingNo)
        assertTrue(o.reported)
        assertEquals(listOf(camera), o.cameraIds)
        // The record of type 1 is the pre-work report.
        val record = o.records.first { it.type == 1 }.contents
        assertEquals(listOf(6, 8), listOf("contracts", "shops").map { record[it].asJsonArray.size() })
    }

    @Test
    fun chooseWorkersSearchesAndHandsTheChoiceBack() {
        val w = Site.newWork()
        Site.checkIn(w)
        val form = reportForm(w)
        form.vb.llChoose1.performClick()
        val chooser = next<ChooseWorkerActivity>(form)
        val list = chooser.vb.recyclerView
        // a search starts once the first load's refresh has settled (autoRefresh is ignored before)
        runUntil(50) { (list.adapter?.itemCount ?: 0) > 1 && chooser.vb.refreshLayout.state == RefreshState.None }
        // Only 张水电 matches 张, so the list must narrow to that one worker.
        chooser.vb.etSearch.setText("张")
        chooser.vb.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runUntil(50) { (list.adapter as WorkerAdapter).listDatas.map { it.workerName } == listOf("张水电") }
        list.tapRow(0)
        // The done label counts the selection: one worker.
        assertEquals("完成(1)", chooser.vb.backBar.menuTv.text.toString())
        chooser.vb.backBar.menuTv.performClick()
        assertTrue(chooser.isFinishing)
        assertEquals("1", form.vb.tvCount1.text.toString())
        // The choice is handed back both to the count and to the form's choose1 list.
        assertEquals(listOf("张水电"), form.choose1.map { it.workerName })
    }

    @Test
    fun editCrewSendsTheCrewLeft() {
        val w = Site.newWork()
        Site.checkIn(w)
        // The crew starts with two plumbers, 101 and 102, and one woodworker, 106.
        Site.report(w, plumbers = listOf(101, 102), woodworkers = listOf(106))
        val main = home()
        WorkerEditActivity.start(main, w.workId)
        val edit = next<WorkerEditActivity>(main)
        // Waits until both plumbers have loaded.
        runUntil(50) { edit.vb.tvCount1.text.toString() == "2" }
        // Tapping row 0 removes plumber 101 and the count drops to one.
        edit.vb.rv1.tapRow(0)
        assertEquals("1", edit.vb.tvCount1.text.toString())
        edit.vb.btnCommit.performClick()
        runUntil(50) { edit.isFinishing }
        val o = Site.order(w.bookingNo)
        // The backend keeps only the remaining crew: plumber 102 and woodworker 106.
        assertEquals(listOf(listOf(102), listOf(106)), listOf(o.plumbers, o.woodworkers))
    }
}
