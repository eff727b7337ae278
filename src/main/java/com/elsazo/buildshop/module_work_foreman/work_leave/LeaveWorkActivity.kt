/*
 * Collects a reason and at least three photos for leaving the work item given by workId, and hands
 * them to LeaveWorkViewModel. The screen must be opened through start() so the workId extra
 * exists, and initView checks it before setting anything else up. A button tap runs commit(),
 * which checks the input and calls vm.leaveWork. When the ViewModel reports success through
 * submitLive, the observer set in initData posts a list-refresh event, opens the result screen and
 * closes this one.
 */
package com.elsazo.buildshop.module_work_foreman.work_leave

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityLeaveWorkBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.module_main.ResultActivity
import com.elsazo.buildshop.utils.showToast
import kotlin.properties.Delegates

class LeaveWorkActivity : BaseActivity<LeaveWorkViewModel, ActivityLeaveWorkBinding>() {

    /**
     * The notNull delegate throws if this is read before initView assigns it; commit() only runs
     * after initView.
     */
    private var workId by Delegates.notNull<Long>()
    companion object {
        fun start(context: Context, workId: Long) {
            context.startActivity(Intent(context, LeaveWorkActivity::class.java).apply {
                putExtra("workId", workId)
            })
        }
    }

    override fun initView() {
        workId = intent.getLongExtra("workId", -1)
        // -1 is the default when the extra is missing, so the screen closes at once, and the
        // return skips wiring the listeners.
        if (workId == -1L) {
            finish()
            return
        }
        vb.upload.setText("上传照片", "照片说明：规范类、安全类、合同、其他", "上传不低于3张照片，单张照片小于1M")
        // Allows up to 20 images, while commit() requires at least 3.
        vb.upload.setMaxCount(20)
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.etReason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 200; for example, 12 typed characters display
                // as 12/200.
                vb.tvReasonCount.text = "${s.toString().length}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        vb.btnCommit.setOnClickListener {
            commit()
        }
    }

    override fun initData() {
        // The ViewModel only posts true, and only after a successful submit, so a failed attempt
        // leaves the user on this screen to retry.
        vm.submitLive.observe(this) {
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
            ResultActivity.start(mContext, "请等待质控审核")
            finish()
        }
    }

    private fun commit() {
        val paths = vb.upload.imagePaths
        // Photos are checked first, so with only two images the reason is not checked at all.
        if (paths.size < 3) {
            showToast("上传不低于3张图片")
            return
        }
        // Trimming makes a reason made only of spaces count as empty.
        val reason = vb.etReason.text.toString().trim()
        if (reason.isEmpty()) {
            showToast("请输入离场原因")
            return
        }
        vm.leaveWork(workId, paths, reason)
    }
}
