/*
 * Shows the user's camera devices in a list and sends each row action either to the view model or
 * to the add-device flow. initView must run before initClick, because the click handlers are set
 * on the lateinit adapter that initView creates. initData observes the view model's LiveData and
 * copies each device list into mCameraBeans with a placeholder on the end. A device-info result
 * either opens playback or offers to add the device again. Adding a device asks for permissions,
 * checks Wi-Fi, asks for a name and opens the QR scanner.
 */
package com.elsazo.buildshop.module_video.video

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityVideoListBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.module_main.scan.ScanQrActivity
import com.elsazo.buildshop.module_video.util.WifiUtils
import com.elsazo.buildshop.utils.PermissionUtils
import com.elsazo.buildshop.utils.getDp
import com.elsazo.buildshop.utils.showToast
import com.elsazo.buildshop.widget.InputDialog
import com.elsazo.buildshop.widget.SimpleDialog
import com.elsazo.buildshop.widget.SpacesItemDecoration

class VideoListActivity : BaseActivity<VideoListViewModel, ActivityVideoListBinding>() {
    /**
     * The adapter is given this list, and it is cleared and refilled in place on each update, so
     * the adapter is never recreated.
     */
    private val mCameraBeans = mutableListOf<CameraBean>()
    private lateinit var adapter: VideoListAdapter
    private var clickDevice: CameraBean? = null
    private lateinit var openWifi: ActivityResultLauncher<Intent>

    override fun initView() {
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.addItemDecoration(SpacesItemDecoration(15.getDp()))
        adapter = VideoListAdapter(mContext, mCameraBeans)
        vb.rv.adapter = adapter
        // This is registered in initView, before the activity starts, as registerForActivityResult
        // requires. When the Wi-Fi panel closes, Wi-Fi is checked again. If it is on, the scanner
        // opens without a camera name, unlike the path through addDevice.
        openWifi = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (WifiUtils.openWifi(mContext)) {
                ScanQrActivity.scan(
                    mContext,
                    ScanQrActivity.TYPE_ADD_DEVICE
                )
            }
        }
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        // The result comes back through the cameraInfoLive observer in initData, which chooses
        // between playback and the offline dialog.
        adapter.buttonClick1 = { camera, _ ->
            clickDevice = camera
            vm.getDeviceInfo(camera.deviceSerial)
        }
        adapter.buttonClick2 = { camera, _ ->
            SimpleDialog(mContext, "删除设备", "确认要删除设备<${camera.deviceName}>吗？") { isConfirm, dialog ->
                if (isConfirm) {
                    vm.deleteDevice(camera.deviceSerial)
                }
                dialog.dismiss()
            }.show()
        }
        adapter.buttonAddClick = {
            addDevice()
        }
        adapter.buttonEditClick = { camera, _ ->
            editDeviceName(camera)
        }
    }

    override fun initData() {
        // Each emission replaces the whole list shown. The placeholder has to stay last, because
        // the adapter draws its last position as the add-device row.
        vm.cameraBeanLive.observe(this) { cameraBeans ->
            val list = cameraBeans.toMutableList()
            // Trailing placeholder item shown as the "add device" entry
            list.add(
                CameraBean(
                    "", "", "", "", true, 0, 0, "", 0
                )
            )
            mCameraBeans.clear()
            mCameraBeans.addAll(list)
            adapter.notifyDataSetChanged()
        }
        vm.cameraInfoLive.observe(this) {
            // Status 1 is treated as online, as it is in the adapter's row labels. Any other value
            // offers re-pairing through addDevice.
            if (it.status == 1) {
                VideoPlayActivity.startPlay(
                    mContext,
                    it,
                    true
                )
            } else {
                SimpleDialog(
                    mContext,
                    "设备不在线",
                    "请确保摄像头在原有网络并已连接电源",
                    "取消",
                    "重新配网"
                ) { isConfirm, dialog ->
                    if (isConfirm) {
                        addDevice()
                    }
                    dialog.dismiss()
                }.show()
            }
        }
        vm.refreshLive.observe(this) {
            vm.getDevices()
        }
        // This is the first load; later reloads come from refreshLive and from the
        // REFRESH_CAMERA_LIST event.
        vm.getDevices()
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        when (msg.code) {
            EventCode.REFRESH_CAMERA_LIST -> {
                vm.getDevices()
            }
            else -> {}
        }
    }

    fun addDevice() {
        PermissionUtils.requestPermissions(
            this,
            PermissionUtils.PERMISSION_ADDCAMERA,
            {
                // Below Android Q, the name dialog opens even if Wi-Fi could not be turned on.
                // From Q on, the user is sent to the system Wi-Fi panel, and the openWifi result
                // callback carries on from there.
                if (WifiUtils.openWifi(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    InputDialog(mContext, {
                        ScanQrActivity.scan(mContext, ScanQrActivity.TYPE_ADD_DEVICE, it)
                    }, "添加摄像头", "请填写摄像头名称").show()
                } else {
                    showToast("请打开手机WIFI开关")
                    openWifi.launch(Intent("android.settings.panel.action.WIFI"))
                }
            },
            {
            }
        )
    }

    private fun editDeviceName(item: CameraBean) {
        InputDialog(mContext, {
            // Renaming uses the camera's id, while playback info and deletion use deviceSerial.
            vm.editName(item.id, it)
        }, "修改摄像头名称", "请填写摄像头名称").show()
    }
}
