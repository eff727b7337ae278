/*
 * Binds the rows of the device list and treats the last position as the add-device entry, not as a
 * camera. Camera rows show the name, status and connection time, and pass taps on their three
 * actions, with the item and position, to callbacks set by the activity. The last row hides all of
 * that and forwards a tap on the whole row. Both branches set every visibility and the root
 * listener, so a recycled row keeps no state from the other kind.
 */
package com.elsazo.buildshop.module_video.video

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemVideoDeviceBinding
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.utils.setTColor

class VideoListAdapter(
    mContext: Activity,
    listDatas: List<CameraBean>
) : BaseAdapter<ItemVideoDeviceBinding, CameraBean>(
    mContext,
    listDatas
) {

    /**
     * While any of these is null, the matching tap does nothing.
     */
    var buttonClick1: ((item: CameraBean, pos: Int) -> Unit)? = null
    var buttonAddClick: ((view: View) -> Unit)? = null
    var buttonClick2: ((item: CameraBean, pos: Int) -> Unit)? = null
    var buttonEditClick: ((item: CameraBean, pos: Int) -> Unit)? = null

    override fun convert(v: ItemVideoDeviceBinding, t: CameraBean, position: Int) {
        // This relies on the caller adding a placeholder as the final item. A list that holds only
        // the placeholder shows just the add entry.
        if (position == listDatas.size - 1) {
            v.tvTime.visibility = View.GONE
            v.tvDeviceName.visibility = View.GONE
            v.tvProject.visibility = View.GONE
            v.tvStatus.visibility = View.GONE
            v.ivDevice.visibility = View.GONE
            v.btn1.visibility = View.GONE
            v.btn2.visibility = View.GONE
            v.tvEdit.visibility = View.GONE
            v.tvAddDevice.visibility = View.VISIBLE
            v.root.setOnClickListener {
                buttonAddClick?.invoke(it)
            }
        } else {
            v.tvTime.visibility = View.VISIBLE
            v.tvDeviceName.visibility = View.VISIBLE
            v.tvProject.visibility = View.VISIBLE
            v.tvStatus.visibility = View.VISIBLE
            v.ivDevice.visibility = View.VISIBLE
            v.btn1.visibility = View.VISIBLE
            v.btn2.visibility = View.VISIBLE
            v.tvEdit.visibility = View.VISIBLE
            v.tvAddDevice.visibility = View.GONE
            // Clears the listener a recycled add-entry row may still carry, so a tap on the body
            // of a camera row does nothing.
            v.root.setOnClickListener(null)
            v.tvDeviceName.text = t.deviceName
            // Only status 1 counts as online. The first button then reads as opening the camera,
            // and otherwise as re-pairing, but both call buttonClick1.
            if (t.status == 1) {
                v.tvStatus.text = "在线"
                v.tvStatus.background.setTColor(Color.parseColor("#14CA8C"))
                v.btn1.text = "打开摄像头"
                v.tvProject.text = "所属项目：P1235498123532"
                v.tvProject.setTextColor(Color.parseColor("#666666"))
            } else {
                v.tvStatus.text = "离线"
                v.tvStatus.background.setTColor(Color.parseColor("#D8D8D8"))
                v.btn1.text = "重新配网"
                v.tvProject.text = "请确保摄像头在原有网络并已连接电源"
                v.tvProject.setTextColor(Color.parseColor("#FF3329"))
            }
            v.tvTime.text = "连接时间：" + t.createdAt
            v.btn1.setOnClickListener {
                buttonClick1?.invoke(t, position)
            }
            v.btn2.setOnClickListener {
                buttonClick2?.invoke(t, position)
            }
            v.tvEdit.setOnClickListener {
                buttonEditClick?.invoke(t, position)
            }
        }
    }
}
