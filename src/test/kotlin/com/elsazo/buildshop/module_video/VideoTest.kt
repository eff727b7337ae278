/*
 * Drives the camera features for several seeded roles. These are the camera list with rename, open
 * and delete; adding cameras by QR code, with Wi-Fi setup for an offline camera; live view with
 * its controls; and picking a site camera from an order's detail page. Activities are built by
 * hand from the intents the previous screen started, and dialogs are reached through ShadowDialog.
 * Backend state and the EZVIZ SDK token carry over between tests. That is why each test works on
 * cameras of its own, and why the token is cleared right before each renewal check.
 */
package com.elsazo.buildshop.module_video

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.App
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.api.HttpUtil
import com.elsazo.buildshop.api.entity.AddCameraEntity
import com.elsazo.buildshop.api.entity.AssignCompanyEntity
import com.elsazo.buildshop.api.entity.BuildListEntity
import com.elsazo.buildshop.api.entity.IntoReportEntity
import com.elsazo.buildshop.api.entity.LocationEntity
import com.elsazo.buildshop.bridge
import com.elsazo.buildshop.databinding.ItemChooseCameraBinding
import com.elsazo.buildshop.databinding.ItemVideoDeviceBinding
import com.elsazo.buildshop.databinding.ItemWifiInfoBinding
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.scan.ScanQrActivity
import com.elsazo.buildshop.module_video.video.VideoListActivity
import com.elsazo.buildshop.module_video.video.VideoPlayActivity
import com.elsazo.buildshop.module_video.wifi.WifiListActivity
import com.elsazo.buildshop.module_work.detail.WorkDetailActivity
import com.elsazo.buildshop.row
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import com.elsazo.buildshop.started
import com.elsazo.buildshop.widget.BackBarLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.videogo.openapi.EZOpenSDK
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * Cameras of the backend seed and the EZVIZ stand-in: E10000001-3 online, E10000004-5 offline;
 * the foreman owns E10000002 and E10000005. Both stand-ins live for the whole run, so each test
 * uses its own cameras.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTest {

    /**
     * A getter, so HttpUtil.instance is looked up again at each use.
     */
    private val api get() = HttpUtil.instance.service

    @Before
    fun setUp() {
        Backend.server
        App.instance.onPermissionGrant()
        // Grants the location, Wi-Fi, camera and audio permissions that the screens ask for.
        shadowOf(App.instance).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        )
    }

    @Test
    fun myCamerasOpenRenameAndDelete() {
        val user = signInAs(Accounts.SHOPKEEPER)
        // The shopkeeper starts by binding E10000003, so the list shows one camera plus the
        // trailing add row.
        assertEquals(200, runBlocking { api.addCamera(AddCameraEntity("E10000003", "ASDFGH", "施工区B", "CS-C8C")) }.code)
        // The EZVIZ token is gone (expired): the device query gets a new one from /camera/token.
        EZOpenSDK.getInstance().setAccessToken(null)
        val list = openMyCameras()
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        // Two items: the camera and the add row, whose tvAddDevice shows.
        runUntil { rv.adapter?.itemCount == 2 }
        // Loading the list got a new token after the one above was cleared.
        assertNotNull(EZOpenSDK.getInstance().ezAccessToken)
        var row = row<ItemVideoDeviceBinding>(rv, 0)
        assertEquals(listOf("施工区B", "在线", "打开摄像头"), listOf(row.tvDeviceName, row.tvStatus, row.btn1).map { it.text.toString() })
        assertEquals(View.VISIBLE, row<ItemVideoDeviceBinding>(rv, 1).tvAddDevice.visibility)

        // Rename: an empty name is refused and the dialog stays.
        row.tvEdit.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("修改摄像头名称", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // A name of only spaces counts as empty.
        dialog.findViewById<EditText>(R.id.etInput).setText("  ")
        dialog.findViewById<View>(R.id.tvCommit).performClick()
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.etInput).setText("大门")
        dialog.findViewById<View>(R.id.tvCommit).performClick()
        runUntil { row<ItemVideoDeviceBinding>(rv, 0).tvDeviceName.text.toString() == "大门" }
        // The new name also reaches the backend's camera record.
        assertEquals("大门", Backend.server.state.cameras.single { it.deviceSerial == "E10000003" }.deviceName)

        // Open: the camera is online, so live view starts with the controls.
        row = row(rv, 0)
        // row was rebound just before this line, because the rename refreshed the list and the old
        // binding may now belong to another item.
        row.btn1.performClick()
        runUntil { shadowOf(list).peekNextStartedActivity() != null }
        val play = shadowOf(list).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, play.component!!.className)
        assertEquals("E10000003", (play.getSerializableExtra("camera") as CameraBean).deviceSerial)
        // A camera opened from the list plays with its controls.
        assertTrue(play.getBooleanExtra("showControl", false))

        // Delete, confirmed.
        row.btn2.performClick()
        // Confirms the delete dialog. The list drops back to only the add row, and the shopkeeper
        // owns no camera.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCommit).performClick()
        runUntil { rv.adapter?.itemCount == 1 }
        assertEquals("删除设备成功", ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.server.state.cameras.none { it.userId == user.id })
    }

    @Test
    fun addCameraByQrCodeAndThroughWifiSetup() {
        val user = signInAs(Accounts.CUSTOMER)
        val wifi = App.instance.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Three scan results: an open network, a WPA2 one with the strongest signal of the two,
        // and the camera's own EZVIZ_ network.
        shadowOf(wifi).setScanResults(listOf(
            scanResult("Guest", "[ESS]", -70), scanResult("Shop-5G", "[WPA2-PSK-CCMP][ESS]", -40),
            scanResult("EZVIZ_E10000004", "[ESS]", -30),
        ))
        val list = openMyCameras()
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        // The customer starts with no cameras, so only the add row is there.
        runUntil { rv.adapter?.itemCount == 1 }

        // An online camera: scanned and bound at once.
        scan(list, "店门口", "ys7\rE10000001\rQWERTY\rCS-C6CN\r1")
        // qrCode turns the label into a real QR bitmap, and the scanner view decodes it as it
        // would a camera's label.
        runUntil { rv.adapter?.itemCount == 2 }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        assertEquals("店门口", row<ItemVideoDeviceBinding>(rv, 0).tvDeviceName.text.toString())

        // An offline camera: the backend asks for its Wi-Fi first.
        scan(list, "仓库", "ys7\rE10000004\rPOIUYT\rCS-C6CN\r1")
        // The Wi-Fi list is started through the application, so its intent comes from the app's
        // shadow, not the list's.
        runUntil { shadowOf(App.instance).peekNextStartedActivity()?.component?.className == WifiListActivity::class.java.name }
        val wifiList = Robolectric.buildActivity(WifiListActivity::class.java, shadowOf(App.instance).nextStartedActivity).setup().get()
        val networks = wifiList.findViewById<RecyclerView>(R.id.recyclerView)
        // Only two of the three networks are offered. The EZVIZ_ one is left out, and Shop-5G
        // (-40) comes ahead of Guest (-70).
        assertEquals(listOf("Shop-5G", "Guest"), (0..1).map { row<ItemWifiInfoBinding>(networks, it).tvWifiName.text.toString() })
        assertEquals(2, networks.adapter!!.itemCount)
        row<ItemWifiInfoBinding>(networks, 0).root.performClick()
        val password = ShadowDialog.getLatestDialog()
        assertEquals("输入密码", password.findViewById<TextView>(R.id.tvTitle).text.toString())
        password.findViewById<EditText>(R.id.etInput).setText("shop12345")
        password.findViewById<View>(R.id.tvCommit).performClick()
        // The camera joins the Wi-Fi and the EZVIZ cloud; the cloud tells the backend.
        Backend.server.cameraOnline("E10000004")
        // Once the camera reports online, the list holds both cameras plus the add row, and the
        // Wi-Fi screen has finished.
        runUntil { rv.adapter?.itemCount == 3 }
        assertTrue(wifiList.isFinishing)
        assertEquals(setOf("E10000001", "E10000004"), Backend.server.state.cameras.filter { it.userId == user.id }.map { it.deviceSerial }.toSet())
        assertEquals("在线", row<ItemVideoDeviceBinding>(rv, 1).tvStatus.text.toString())
    }

    @Test
    fun liveViewPlaysAndControlsTheCamera() {
        signInAs(Accounts.FOREMAN)
        // The foreman's cameras come from the API, so the player gets the same CameraBean the app
        // would pass.
        val cameras = runBlocking { api.myCameras() }.data
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        VideoPlayActivity.startPlay(main, cameras.single { it.deviceSerial == "E10000002" }, true)
        // The controller is kept for the orientation change further down.
        val controller = Robolectric.buildActivity(VideoPlayActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val play = controller.get()
        // Playback waits on the surface, so its callbacks are run by hand here.
        surfaceReady(play)
        runUntil { play.findViewById<View>(R.id.pb).visibility == View.GONE }
        assertEquals("施工区A", play.findViewById<BackBarLayout>(R.id.backBar).titleTv.text.toString())
        assertEquals(View.GONE, play.findViewById<View>(R.id.tv_offline).visibility)
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.clControl).visibility)

        // PTZ: held down then let go.
        val up = play.findViewById<View>(R.id.btnTop)
        up.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        up.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0))
        // The condition is always true, so this only gives any error from the PTZ calls its chance
        // to show as a toast before the check below.
        runUntil(200) { true }
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        val talk = play.findViewById<TextView>(R.id.btnTalk)
        talk.performClick()
        // Each tap toggles talk, and the button's text follows it.
        assertEquals("轻触关闭对讲", talk.text.toString())
        talk.performClick()
        assertEquals("轻触开启对讲", talk.text.toString())

        // Flip while the EZVIZ token has expired: it is renewed through /camera/token and the flip goes through.
        EZOpenSDK.getInstance().setAccessToken(null)
        play.findViewById<View>(R.id.btnReverse).performClick()
        // Waits for the flip, which only goes through after the token has been renewed.
        runUntil { play.isReverse }
        assertNotNull(EZOpenSDK.getInstance().ezAccessToken)

        play.findViewById<View>(R.id.ivFullScreen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.requestedOrientation)
        // Full screen asks for landscape and swaps in the second control bar.
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.clControl2).visibility)
        // The system turns the screen as asked.
        controller.configurationChange(Configuration(play.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // Back while in landscape returns to portrait and keeps the player open.
        play.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.requestedOrientation)
        assertFalse(play.isFinishing)

        // An offline camera, watched without controls: the player's error in words.
        VideoPlayActivity.startPlay(main, cameras.single { it.deviceSerial == "E10000005" }, false)
        val offline = Robolectric.buildActivity(VideoPlayActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        surfaceReady(offline)
        runUntil { offline.findViewById<View>(R.id.tv_offline).visibility == View.VISIBLE }
        // The offline camera's error shows as a toast, and without showControl the control bar
        // stays hidden.
        assertEquals("播放失败:设备不在线", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, offline.findViewById<View>(R.id.clControl).visibility)
    }

    @Test
    fun watchingASiteCameraRefusesOfflineOnesAndNoChoice() {
        // The order is created as other roles, and then the supervisor signs in to watch it.
        val bookingNo = siteWithTheForemansCameras()
        signInAs(Accounts.SUPERVISOR)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.bridge.workDetail(bookingNo)
        val detail = main.started(WorkDetailActivity::class.java)
        val open = detail.findViewById<View>(R.id.detailTop).findViewById<TextView>(R.id.btn2)
        // Waits until the detail page has loaded the order and offers the open-camera button.
        runUntil { open.visibility == View.VISIBLE && open.text.toString() == "打开摄像头" }
        open.performClick()
        // The chooser dialog appears after its cameras load. The check waits until it holds the
        // two reported ones.
        runUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
        val dialog = ShadowDialog.getLatestDialog()
        val cameras = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = (0..1).map { row<ItemChooseCameraBinding>(cameras, it) }
        assertEquals(listOf("施工区A 在线", "门口 离线"), rows.map { "${it.tvName.text} ${it.tvStatus.text}" })

        // Confirming with nothing chosen shows a toast.
        dialog.findViewById<View>(R.id.btnCommit).performClick()
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast())
        // The offline camera cannot be chosen: it only shows a toast, and the confirm that follows
        // still finds no choice.
        rows[1].root.performClick()
        assertEquals("设备未上线", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.btnCommit).performClick()
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast())
        rows[0].root.performClick()
        dialog.findViewById<View>(R.id.btnCommit).performClick()
        // Choosing the online camera starts the player from the detail page, with controls, and
        // closes the dialog.
        val play = shadowOf(detail).nextStartedActivity
        assertEquals("E10000002", (play.getSerializableExtra("camera") as CameraBean).deviceSerial)
        assertTrue(play.getBooleanExtra("showControl", false))
        assertFalse(dialog.isShowing)
    }

    /** A fit-out order on site: booked, assigned, checked in and reported with the foreman's two cameras. */
    private fun siteWithTheForemansCameras(): String {
        signInAs(Accounts.CUSTOMER)
        // The reservation web page's request.
        val connection = URL(Backend.server.baseUrl + "/booking/reserve").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", AuthUtils.getUserToken())
        connection.outputStream.use {
            it.write("""{"brandId":1,"shopNo":"W7-001","areaMeasure":"50","address":"杭州市西湖区文三路1号","contactPerson":"李小店","phone":"13800000001"}""".toByteArray())
        }
        // Takes the booking number from the JSON text between "data":" and the next quote. This
        // works only while data is a plain string with no escaped quote.
        val bookingNo = connection.inputStream.reader().readText().substringAfter("\"data\":\"").substringBefore('"')
        // single fails unless this page of the list holds exactly one order with the new booking
        // number.
        val order = runBlocking { api.buildList(BuildListEntity(1, 50, 1)) }.data.data.single { it.bookingNo == bookingNo }
        signInAs(Accounts.MANAGER)
        // The manager assigns a company, which gives the order the workId used below.
        assertEquals(200, runBlocking { api.assignCompany(AssignCompanyEntity(order.id, 1, "2024-06-01")) }.code)
        signInAs(Accounts.FOREMAN)
        // The foreman checks in on site, then reports with the same photo URL in both photo lists.
        assertEquals(200, runBlocking { api.intoCheck(order.workId!!.toLong(), LocationEntity(30.28, 120.13)) }.code)
        val photo = listOf(Backend.server.baseUrl + "/files/site.png")
        assertEquals(200, runBlocking { api.intoReport(IntoReportEntity(order.workId!!.toLong(), emptyList(), emptyList(), listOf(501, 502), photo, photo)) }.code)
        return bookingNo
    }

    private fun openMyCameras(): VideoListActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bridge call starts VideoListActivity, and started() builds it from that intent.
        main.bridge.videoManager()
        return main.started(VideoListActivity::class.java)
    }

    /** 添加摄像头 with a name, then the camera's QR label in front of the scanner. */
    private fun scan(list: VideoListActivity, name: String, label: String) {
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        // The last row is always the add row, at index itemCount - 1.
        row<ItemVideoDeviceBinding>(rv, rv.adapter!!.itemCount - 1).root.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("添加摄像头", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<EditText>(R.id.etInput).setText(name)
        dialog.findViewById<View>(R.id.tvCommit).performClick()
        // Confirming the name opens the scanner from the list, and it is built from that intent.
        val scanner = Robolectric.buildActivity(ScanQrActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("扫码添加设备", scanner.findViewById<BackBarLayout>(R.id.backBar).titleTv.text.toString())
        scanner.findViewById<ZXingView>(R.id.zxingView).decodeQRCode(qrCode(label))
    }

    private fun qrCode(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Index it maps to column it % 240 and row it / 240, the row-major order createBitmap
        // expects. For example, index 241 is column 1 of row 1.
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888)
    }

    /**
     * ScanResult's public constructor and fields are deprecated, so the warning is suppressed
     * here.
     */
    @Suppress("DEPRECATION")
    private fun scanResult(ssid: String, capabilities: String, level: Int) = ScanResult().apply {
        SSID = ssid
        this.capabilities = capabilities
        this.level = level
    }

    /** The system makes the player's surface: its callbacks run as on a device. */
    private fun surfaceReady(play: Activity) {
        // toList iterates a copy, so a callback that adds or removes itself does not disturb the
        // loop.
        val holder = shadowOf(play.findViewById<SurfaceView>(R.id.surface)).fakeSurfaceHolder
        holder.callbacks.toList().forEach {
            it.surfaceCreated(holder)
            // Each callback gets a created surface and then a size of 1080 by 608.
            it.surfaceChanged(holder, 0, 1080, 608)
        }
    }
}
