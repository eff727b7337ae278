/*
 * Drafts and submits a work log tied to a booking number and shop number, chosen from a picker or
 * passed in the launch intent. Choosing a booking calls refreshObserver, and logBeanLive then
 * either fills the form from the stored log or only shows the save time. update sends the draft to
 * the model and schedules itself again every 5 seconds on the main looper, which makes it an
 * autosave loop. commit checks the fields, and successLive then posts a list-refresh event and
 * closes the screen.
 */
package com.elsazo.buildshop.module_work.log

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityWorkLogCreateBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.utils.AppPicker
import com.elsazo.buildshop.utils.showToast

class WorkLogCreateActivity: BaseActivity<WorkLogCreateModel, ActivityWorkLogCreateBinding>() {

    companion object {
        fun start(context: Context, bookingNo: String? = null, shopNo: String? = null) {
            context.startActivity(
                Intent(context, WorkLogCreateActivity::class.java)
                    .putExtra("bookingNo", bookingNo)
                    .putExtra("shopNo", shopNo)
            )
        }
    }

    /**
     * Holds the booking whose log is already in the form. A later emission with the same workNo
     * only refreshes the timestamp, so text being typed is not overwritten.
     */
    private var bookingNo: String? = null

    private var shopNo: String? = null

    private val mHandler = Handler(Looper.getMainLooper())

    private val updateRunnable = Runnable { update() }

    override fun initView() {
        vb.upload.setText("上传照片","","上传不超过6张照片")
        vb.upload.setMaxCount(6)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { onBackPressed() }
        vb.llChoose1.setOnClickListener { chooseWork() }
        vb.llChoose2.setOnClickListener { chooseWork() }
        vb.btnCommit.setOnClickListener { commit() }
    }

    override fun initData() {
        vm.logBeanLive.observe(this) {
            when {
                // A null log clears the form. update then saves the empty draft and starts the
                // timer, but only if a booking and shop are shown.
                it == null -> {
                    vb.etContent.setText("")
                    vb.upload.clear()
                    vb.tvUpdateTime.text = ""
                    update()
                }
                it.workNo != bookingNo -> {
                    bookingNo = it.workNo
                    vb.etContent.setText(it.content)
                    vb.upload.setImagePaths(it.getPicListBean() ?: emptyList())
                    update()
                }
                else -> {
                    vb.tvUpdateTime.text = "实时保存，保存时间：${it.getUpdateTimeStr()}"
                }
            }
        }
        vm.workListLive.observe(this) {
            if (it.isNullOrEmpty()) {
                showToast("暂无施工中的工单")
            } else {
               // Each label is "bookingNo(shopNo)" in list order, so the picked index maps
               // straight back to the same item.
               AppPicker.show(
                   mContext, it.map { srv -> "${srv.bookingNo}(${srv.shopNo})" }, 0) { idx ->
                   val item = it[idx]
                   vb.tvCount1.text = item.bookingNo
                   vb.tvCount2.text = item.shopNo
                   vm.refreshObserver(item.bookingNo)
               }
            }
        }
        vm.successLive.observe(this) {
            App.post(EventMessage(EventCode.REFRESH_LOG_LIST))
            finish()
        }
        // 启动时已带入工单，锁定选择
        val currentBookingNo = intent.getStringExtra("bookingNo")
        val currentShopNo = intent.getStringExtra("shopNo")
        // The selectors are locked only if both extras are non-empty. If just one is passed,
        // nothing is loaded and the user must pick.
        if(!currentBookingNo.isNullOrEmpty() && !currentShopNo.isNullOrEmpty()){
            vb.llChoose1.isEnabled = false
            vb.llChoose2.isEnabled = false
            vb.tvCount1.text = currentBookingNo
            vb.tvCount2.text = currentShopNo
            vm.refreshObserver(currentBookingNo)
        }
    }

    private fun chooseWork() {
        vm.getWorkList()
    }

    private fun update() {
        val workNo = vb.tvCount1.text.toString()
        // Returning here skips the reschedule, so autosave stays stopped until a later log
        // emission calls update again.
        if (workNo.isEmpty()) return
        val shopNo = vb.tvCount2.text.toString()
        if (shopNo.isEmpty()) return
        val content = vb.etContent.text.toString().trim()
        // The draft sends the images as a JSON string, while commitLog gets the list itself.
        val images = Gson().toJson(vb.upload.imagePaths)
        vm.updateLog(workNo, shopNo, content, images)
        // The pending run is removed before posting, so a back press or log load at any moment
        // never starts a second 5-second chain.
        mHandler.removeCallbacks(updateRunnable)
        mHandler.postDelayed(updateRunnable, 5000)
    }

    private fun commit() {
        val workNo = vb.tvCount1.text.toString().trim()
        val shopNo = vb.tvCount2.text.toString().trim()
        val content = vb.etContent.text.toString().trim()
        val images = vb.upload.imagePaths
        when {
            workNo.isEmpty() -> showToast("请选择施工单号")
            shopNo.isEmpty() -> showToast("请选择门头编号")
            content.isEmpty() -> showToast("请输入工作完成情况")
            else -> vm.commitLog(workNo, content, images)
        }
    }

    override fun onBackPressed() {
        update()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // A null token removes every pending callback, which ends the autosave loop with the
        // activity.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
