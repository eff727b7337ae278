/*
 * A bottom-sheet list of cameras in which the user picks several online devices when isChoose is
 * true, or exactly one when it is false, and then confirms. The selection lives in choosed, seeded
 * from chooseDevices. The item click handler changes it, and the inner adapter reads it in convert
 * to draw each row's indicator. Commit requires a non-empty selection and passes choosed to
 * onChooseListener before dismissing.
 */
package com.elsazo.buildshop.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.DialogChooseCameraBinding
import com.elsazo.buildshop.databinding.ItemChooseCameraBinding
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.utils.getDp
import com.elsazo.buildshop.utils.showToast

class ChooseVideoDialog(
    val context: Activity,
    private val devices: List<CameraBean>,
    private val isChoose: Boolean, private val onChooseListener: (MutableList<CameraBean>) -> Unit,
    chooseDevices: ArrayList<CameraBean> = arrayListOf()
) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {

    /**
     * Membership checks use contains and remove, so CameraBean equality decides whether a seeded
     * device shows as selected and whether a second tap removes it.
     */
    val choosed = arrayListOf<CameraBean>()

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        choosed.addAll(chooseDevices)
        val binding: DialogChooseCameraBinding =
            DialogChooseCameraBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        val adapter = ChooseCameraAdapter(context, devices)
        adapter.itemClick {
            // The click position indexes devices, the same list handed to the adapter, so rows and
            // entries line up.
            val device = devices[it]
            // Only status 1, the value the adapter labels 在线, can be selected; any other status
            // leaves the selection unchanged.
            if (device.status != 1) {
                showToast("设备未上线")
                return@itemClick
            }
            if (isChoose) {
                // In multi-select mode a tap toggles the device, and only that row needs to be
                // redrawn.
                if (choosed.contains(device)) {
                    choosed.remove(device)
                } else {
                    choosed.add(device)
                }
                adapter.notifyItemChanged(it)
            } else {
                // In single-select mode the new device replaces the old one; the previous row's
                // position is not tracked, so every row is redrawn.
                choosed.clear()
                choosed.add(device)
                adapter.notifyDataSetChanged()
            }
        }
        binding.recyclerView.adapter = adapter
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnCommit.setOnClickListener {
            if (choosed.isEmpty()) {
                showToast("请选择设备")
                return@setOnClickListener
            }
            // The dialog's own list is passed, not a copy.
            onChooseListener.invoke(choosed)
            dismiss()
        }
    }

    inner class ChooseCameraAdapter(mContext: Activity, listDatas: List<CameraBean>) :
        BaseAdapter<ItemChooseCameraBinding, CameraBean>(mContext, listDatas) {

        override fun convert(v: ItemChooseCameraBinding, t: CameraBean, position: Int) {
            v.tvName.text = t.deviceName
            if (t.status == 1) {
                v.tvStatus.text = "在线"
                v.tvStatus.setTextColor(Color.parseColor("#0FB27E"))
            } else {
                v.tvStatus.text = "离线"
                v.tvStatus.setTextColor(Color.parseColor("#C7C7C7"))
            }
            // Multi-select rows show a 19dp checkbox, while single-select rows show a 7dp
            // indicator that switches from ic_right to the checked image for the selected device.
            if (isChoose) {
                val lp = v.ivChoose.layoutParams
                lp.width = getDp(19)
                lp.height = getDp(19)
                // Reassigning the layout params makes the view lay out again at the new size.
                v.ivChoose.layoutParams = lp
                if (choosed.contains(t)) {
                    v.ivChoose.setImageResource(R.drawable.btn_check_box_choose)
                } else {
                    v.ivChoose.setImageResource(R.drawable.btn_check_box_unchoose)
                }
            } else {
                val lp = v.ivChoose.layoutParams
                lp.width = getDp(7)
                lp.height = getDp(7)
                v.ivChoose.layoutParams = lp
                if (choosed.contains(t)) {
                    v.ivChoose.setImageResource(R.drawable.btn_check_box_choose)
                } else {
                    v.ivChoose.setImageResource(R.drawable.ic_right)
                }
            }
        }
    }
}
