/*
 * Drives ScanQrActivity under Robolectric by feeding it generated QR pictures instead of camera
 * frames. scanScreen opens the screen as the home page's scan call does. show() renders a text to
 * a 240×240 bitmap with ZXing and hands it to the ZXingView's decodeQRCode, and the activity
 * reacts to the decoded text. Outcomes are read either from the next started intent, using
 * nextScreen with waitForBackend because those codes are looked up on the backend, or from the
 * toast that toastAfter waits for.
 */
package com.elsazo.buildshop.module_main

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.Button
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.App
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.idleMainUntil
import com.elsazo.buildshop.model.QrShopInfoBean
import com.elsazo.buildshop.module_main.scan.ScanQrActivity
import com.elsazo.buildshop.module_work_user.bind.QrBindShopActivity
import com.elsazo.buildshop.module_work_user.build.NewBuildActivity
import com.elsazo.buildshop.module_work_user.repair.NewRepairActivity
import com.elsazo.buildshop.signInAs
import com.elsazo.buildshop.widget.BackBarLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScanQrTest {

    @Before
    fun consent() {
        Backend.server
        App.instance.onPermissionGrant()
        // The camera grant is in place before any scan screen is built; the first test asserts
        // that the camera is open and spotting.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The scan screen as the home page's 扫一扫 opens it. */
    private fun scanScreen(): ScanQrActivity {
        val (main, web) = openHome()
        web.scan()
        return Robolectric.buildActivity(ScanQrActivity::class.java, nextScreen(main)).setup().get()
    }

    /** Holds a picture of the QR code with this text in front of the camera. */
    private fun ScanQrActivity.show(text: String) {
        val size = 240
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // Pixel index it maps to column it % size and row it / size; for example, index 241 is
        // column 1 of row 1. Set modules become black and all others white.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        findViewById<ZXingView>(R.id.zxingView).decodeQRCode(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888))
    }

    private fun toastAfter(action: () -> Unit): String {
        // Counting shown toasts, rather than comparing text, lets the wait end even when the new
        // toast repeats the previous text.
        val before = ShadowToast.shownToastCount()
        action()
        idleMainUntil { ShadowToast.shownToastCount() > before }
        return ShadowToast.getTextOfLatestToast()
    }

    /** M5: store plates go to binding or repair, reserve codes to fit-out, camera codes to adding; torch. */
    @Test
    fun eachKindOfCodeGoesToItsScreen() {
        signInAs(Accounts.CUSTOMER)
        var scan = scanScreen()
        assertEquals("扫描二维码", scan.findViewById<BackBarLayout>(R.id.backBar).titleTv.text.toString())
        val zxing = scan.findViewById<ZXingView>(R.id.zxingView)
        assertTrue(zxing.isCameraOpen && zxing.isSpotting)
        val torch = scan.findViewById<Button>(R.id.btnFlash)
        // Each click on the torch button flips both the flashlight and the button's label.
        torch.performClick()
        assertEquals("轻触关闭", torch.text.toString())
        assertTrue(zxing.isFlashlightOpen)
        torch.performClick()
        assertEquals("轻触开启", torch.text.toString())
        assertFalse(zxing.isFlashlightOpen)

        // a plate with no store yet: bind it
        scan.show("https://qrcode.shopcode.example/store?mx=a:300002")
        nextScreen(scan, waitForBackend = true)!!.let {
            assertEquals(QrBindShopActivity::class.java.name, it.className())
            assertEquals("300002", it.getStringExtra("code"))
        }
        assertTrue(scan.isFinishing)

        // a plate of a store: a repair request for that store
        scan = scanScreen()
        // For 300001 a store is found, and its shopInfo, with id 201, goes to the repair request.
        scan.show("https://qrcode.shopcode.example/store?mx=a:300001")
        nextScreen(scan, waitForBackend = true)!!.let {
            assertEquals(NewRepairActivity::class.java.name, it.className())
            assertEquals(201, (it.getSerializableExtra("shopInfo") as QrShopInfoBean).id)
        }

        scan = scanScreen()
        // A reserve code passes its brandId on as a string extra, and the scan screen finishes.
        scan.show("https://qrcode.shopcode.example/reserve?brandId=2")
        nextScreen(scan, waitForBackend = true)!!.let {
            assertEquals(NewBuildActivity::class.java.name, it.className())
            assertEquals("2", it.getStringExtra("brandId"))
        }
        assertTrue(scan.isFinishing)

        // a camera label goes to the backend's camera adding; its answer is shown and scanning goes on
        scan = scanScreen()
        val camera = scan.findViewById<ZXingView>(R.id.zxingView)
        // The label text has fields separated by carriage returns. The backend's answer is shown
        // as a toast, and spotting resumes on the same screen, which stays open.
        assertEquals("设备不存在", toastAfter { scan.show("ys7\rX00000009\rABCDEF\rCS-C6CN\r1") })
        idleMainUntil { camera.isSpotting }
        assertFalse(scan.isFinishing)
    }

    /** M5: an unknown code is told, nothing opens, and spotting resumes after two seconds. */
    @Test
    fun anUnknownCodeIsToldAndScanningGoesOn() {
        val scan = scanScreen()
        val zxing = scan.findViewById<ZXingView>(R.id.zxingView)
        assertEquals("未知二维码", toastAfter { scan.show("https://example.com/hello") })
        assertNull(nextScreen(scan))
        assertFalse(scan.isFinishing)
        // Right after an unknown code, spotting is stopped; advancing the clock two seconds
        // restarts it, and the add-device hint stays hidden.
        assertFalse(zxing.isSpotting)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(zxing.isSpotting)
        assertEquals(View.GONE, scan.findViewById<View>(R.id.tvAddDevice).visibility)
    }
}
