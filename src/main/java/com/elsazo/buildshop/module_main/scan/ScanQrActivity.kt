/*
 * Runs a camera QR scanner and sends each decoded string to one of several flows: adding a camera
 * device, opening a repair form for a shop, starting a build for a brand, or rejecting it with a
 * toast. Callers start it through the companion `scan`, whose type and device name `initView`
 * reads back. `onScanQRCodeSuccess` calls `scanSuccess` before handing a match to the view model.
 * The observers in `initData` then finish the activity on success, or restart the camera on error.
 * `canScan` and `flashOpen` are shared by the lifecycle, click and observer code, so restarts keep
 * the torch state and are skipped while a request is pending.
 */
package com.elsazo.buildshop.module_main.scan

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Vibrator
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.elsazo.buildshop.App
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityScanQrBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.module_work_user.bind.QrBindShopActivity
import com.elsazo.buildshop.module_work_user.build.NewBuildActivity
import com.elsazo.buildshop.module_work_user.repair.NewRepairActivity
import com.elsazo.buildshop.utils.AppLogger
import com.elsazo.buildshop.utils.PermissionUtils
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.utils.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanQrActivity : BaseActivity<ScanQrViewModel, ActivityScanQrBinding>(),
    QRCodeView.Delegate {

    companion object {
        const val TYPE_ADD_DEVICE = 1
        const val TYPE_SCAN_OTHER = 2

        /**
         * Here the type defaults to TYPE_SCAN_OTHER, but `initView` falls back to TYPE_ADD_DEVICE
         * when the extra is absent; a null deviceName is stored as "".
         */
        fun scan(context: Context, type: Int = TYPE_SCAN_OTHER, deviceName: String? = null) {
            context.startActivity(Intent(context, ScanQrActivity::class.java).apply {
                putExtra("type", type)
                putExtra("deviceName", deviceName)
            })
        }
    }

    private var type = TYPE_ADD_DEVICE
    private var deviceName: String = ""

    override fun initView() {
        StatusBarUtil.immersive(mContext)
        StatusBarUtil.setPaddingSmart(mContext, vb.status)
        StatusBarUtil.darkMode(mContext, false)
        vb.backBar.titleTv.setTextColor(0xFFFFFFFF.toInt())
        vb.zxingView.setDelegate(this)
        type = intent.getIntExtra("type", TYPE_ADD_DEVICE)
        deviceName = intent.getStringExtra("deviceName") ?: ""
        // Only the add-device type keeps the tvAddDevice view visible.
        if (type != TYPE_ADD_DEVICE) {
            vb.tvAddDevice.visibility = View.GONE
        }
        vb.backBar.setTitle(
            when (type) {
                TYPE_ADD_DEVICE -> "扫码添加设备"
                else -> "扫描二维码"
            }
        )
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { onBackPressed() }
        vb.btnFlash.setOnClickListener {
            // The branch shows the label and icon for the state being entered, and `flashOpen` is
            // flipped only after it.
            if (flashOpen) {
                vb.btnFlash.text = "轻触开启"
                vb.btnFlash.setCompoundDrawables(null, changeBtnTop(R.drawable.ic_scan_flash_close), null, null)
                vb.zxingView.closeFlashlight()
            } else {
                vb.btnFlash.setCompoundDrawables(null, changeBtnTop(R.drawable.ic_scan_flash_open), null, null)
                vb.btnFlash.text = "轻触关闭"
                vb.zxingView.openFlashlight()
            }
            flashOpen = !flashOpen
        }
    }

    /**
     * setCompoundDrawables draws a drawable at its bounds, so the bounds are set to its intrinsic
     * minimum size here; a null drawable is returned unchanged.
     */
    private fun changeBtnTop(id: Int): Drawable? {
        val drawable = AppCompatResources.getDrawable(mContext, id)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }

    override fun initData() {
        // After `scanSuccess` paused spotting and cleared canScan, a failed request re-enables
        // scanning, restarts spotting and reapplies the torch if the user had turned it on.
        vm.codeErrorLive.observe(mContext) {
            canScan = true
            vb.zxingView.startCamera()
            vb.zxingView.startSpotAndShowRect()
            if (flashOpen) vb.zxingView.openFlashlight()
        }
        // Posts a refresh event so camera lists reload before the screen closes.
        vm.cameraBindLive.observe(mContext) {
            App.post(EventMessage(EventCode.REFRESH_CAMERA_LIST))
            finish()
        }
        vm.qrShopInfoLive.observe(mContext) {
            NewRepairActivity.start(mContext, it)
            finish()
        }
        vm.qrBindLive.observe(mContext) {
            QrBindShopActivity.start(mContext, it)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // While canScan is false, a request is pending, so returning to the foreground does not
        // restart the camera. A denied camera permission closes the screen.
        if (canScan) {
            PermissionUtils.requestPermissions(
                this,
                PermissionUtils.PERMISSION_CAMERA,
                {
                    vb.zxingView.startCamera()
                    vb.zxingView.startSpotAndShowRect()
                    if (flashOpen) vb.zxingView.openFlashlight()
                },
                {
                    finish()
                })
        }
    }

    /**
     * Stops the camera on every stop; onStart restarts it when allowed.
     */
    override fun onStop() {
        vb.zxingView.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        vb.zxingView.onDestroy()
        super.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null result resumes spotting without any other handling.
        if (result == null) {
            vb.zxingView.startSpotAndShowRect()
            return
        }
        AppLogger.d("ScanQr", result)
        // Device QR codes carry their fields separated by '\r'
        if (result.startsWith("www.ys7.com") || result.startsWith("ys7")) {
            val list = result.split("\r")
            // For example, "ys7\rA\rB\rC\rD" splits into five parts, and A, B and C go to
            // addDevice. Fewer than five parts fall through to the later checks and can end in the
            // unknown-code toast.
            if ((list[0] == "www.ys7.com" || list[0] == "ys7") && list.size > 4) {
                scanSuccess()
                vm.addDevice(list[1], list[2], list[3], deviceName)
                return
            }
        }
        if (result.contains("qrcode.shopcode.example/store")) {
            try {
                val uri = Uri.parse(result)
                // The contains test alone would match the path anywhere in the string, so the
                // parsed host is also compared. The mx value must split on ':' into exactly two
                // parts, and only the second goes to getShopInfo: "a:b" sends "b".
                if (uri.host == "qrcode.shopcode.example") {
                    val mx = uri.getQueryParameter("mx")
                    val list = mx?.split(":")
                    if (list != null && list.size == 2) {
                        scanSuccess()
                        vm.getShopInfo(list[1])
                        return
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (result.contains("qrcode.shopcode.example/reserve")) {
            try {
                val uri = Uri.parse(result)
                if (uri.host == "qrcode.shopcode.example") {
                    val brandId = uri.getQueryParameter("brandId")
                    // A brand id opens the build screen directly, with no view model call.
                    if (brandId != null) {
                        scanSuccess()
                        NewBuildActivity.start(mContext, brandId)
                        finish()
                        return
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // An unrecognised code shows a toast, and spotting resumes after 2000 ms so the same code
        // is not read again at once.
        showToast("未知二维码")
        launch {
            delay(2000)
            vb.zxingView.startSpotAndShowRect()
        }
    }

    /**
     * Cleared by scanSuccess and set again by codeErrorLive.
     */
    private var canScan = true

    private fun scanSuccess() {
        vb.zxingView.stopSpotAndHiddenRect()
        canScan = false
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    override fun onScanQRCodeOpenCameraError() {
        showToast("摄像头开启失败")
        finish()
    }

    /**
     * Tracks the torch state so camera restarts can turn the torch back on.
     */
    private var flashOpen = false

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }


}
