/*
 * Shows the details of one application under review and lets the user approve or reject it. start
 * packs the work id, audit state, leader phone and coordinates into the intent, and initView reads
 * them back, closing the screen when the id or state is missing. initData registers observers on
 * AuditViewModel and then asks it for the details. The details fill the info layout plus the one
 * section that matches the content's type. After a decision succeeds, a work-list refresh event is
 * posted and the screen closes.
 */
package com.elsazo.buildshop.module_work_supervisor.audit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.binding.fill
import com.elsazo.buildshop.databinding.ActivityAuditBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.WorkDetailProgressBean
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.widget.BottomInputDialog
import com.elsazo.buildshop.widget.SimpleDialog

class AuditActivity : BaseActivity<AuditViewModel, ActivityAuditBinding>() {

    companion object {
        /**
         * The extra keys here must match the ones read in initView. Lat and lon are only passed on
         * to the info layout.
         */
        fun start(
            context: Context,
            workId: Long,
            auditState: Int,
            leaderPhone: String,
            lat: Double,
            lon: Double,
        ) {
            val intent = Intent(context, AuditActivity::class.java)
            intent.putExtra("workId", workId)
            intent.putExtra("auditState", auditState)
            intent.putExtra("leaderPhone", leaderPhone)
            intent.putExtra("lat", lat)
            intent.putExtra("lon", lon)
            context.startActivity(intent)
        }
    }

    /**
     * The -1 values act as "not provided" markers; initView finishes the activity if either one is
     * still -1 after reading the intent.
     */
    private var workId = -1L
    private var auditState = -1
    private var leaderPhone = ""
    private var lat = 0.0
    private var lon = 0.0

    override fun initView() {
        workId = intent.getLongExtra("workId", -1L)
        auditState = intent.getIntExtra("auditState", -1)
        leaderPhone = intent.getStringExtra("leaderPhone") ?: ""
        lat = intent.getDoubleExtra("lat", 0.0)
        lon = intent.getDoubleExtra("lon", 0.0)
        // For example, a launch without extras leaves workId at -1, so the screen closes before
        // any request is sent.
        if (workId == -1L || auditState == -1) {
            finish()
            return
        }
        StatusBarUtil.immersive(mContext)
        StatusBarUtil.setPaddingSmart(mContext, vb.status)
        StatusBarUtil.darkMode(mContext, false)
        vb.backBar.titleTv.setTextColor(Color.WHITE)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.btnAllow.setOnClickListener {
            // Approval needs confirmation, and the dialog is dismissed whether or not the user
            // agreed.
            SimpleDialog(mContext, "同意申请", "确认同意申请吗？") { agree, dialog ->
                if (agree) {
                    vm.audit(true)
                }
                dialog.dismiss()
            }.show()
        }
        vb.btnReject.setOnClickListener {
            // Without loaded details the reason dialog never opens, so no rejection can be typed
            // for an unknown application.
            if (vm.auditInfoLive.value == null) return@setOnClickListener
            BottomInputDialog(mContext, "拒绝原因", "请填写拒绝原因", 50) {
                vm.audit(false, it)
            }.show()
        }
    }

    override fun initData() {
        vm.auditInfoLive.observe(this) {
            vb.layoutInfo.fill(it, leaderPhone, lat, lon, mContext)
            // Only the section matching the content's type is filled. A content of any other type
            // leaves all four sections as they are.
            when (it.applyContent) {
                is WorkDetailProgressBean.LeaveContent -> vb.layoutLeave.fill(it.applyContent as WorkDetailProgressBean.LeaveContent)
                is WorkDetailProgressBean.StopContent -> vb.layoutStop.fill(it.applyContent as WorkDetailProgressBean.StopContent)
                is WorkDetailProgressBean.HideContent -> vb.layoutHide.fill(it.applyContent as WorkDetailProgressBean.HideContent)
                is WorkDetailProgressBean.CompleteContent -> vb.layoutComplete.fill(it.applyContent as WorkDetailProgressBean.CompleteContent)
            }
        }
        // The posted value is never read; any emission means the decision was accepted.
        vm.auditLive.observe(this) {
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
            finish()
        }
        // The request is sent after both observers are registered, so its result reaches them.
        vm.auditInfo(workId, auditState)
    }

}
