/*
 * Collects a work-stoppage request for one work item and submits it through the view model. The
 * form holds a stop type and an optional sub-type, a start date, an expected resume date, a reason
 * and uploaded photos. Each chosen type id and date millis is kept in the tag of the TextView that
 * shows it, and the commit handler reads the form back from those views. initData must receive a
 * valid work id, loads the type list and preview photo, and finishes the screen once a submit
 * result arrives.
 */
package com.elsazo.buildshop.module_work_foreman.work_pause

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.entity.PauseEntity
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityPauseWorkBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.module_main.ResultActivity
import com.elsazo.buildshop.utils.AppPicker
import com.elsazo.buildshop.utils.showToast
import com.elsazo.buildshop.widget.DatePickerDialog
import java.util.Calendar
import java.util.Date

class PauseWorkActivity : BaseActivity<PauseWorkViewModel, ActivityPauseWorkBinding>() {

    /**
     * A value of -1 means no id was passed; initData then closes the screen.
     */
    private var workId: Long = -1

    companion object {
        /**
         * Callers must pass the id under the "workId" extra, which is the key initData reads.
         */
        fun start(context: Context, workId:Long) {
            context.startActivity(Intent(context, PauseWorkActivity::class.java).apply {
                putExtra("workId", workId)
            })
        }
    }

    override fun initView() {
        vb.backBar.setOnBackClickListener { onBackPressed() }

        vb.upload.setText(
            "上传照片",
            "照片说明：上传和客户签署的停工单",
            "上传不超过10张照片，单张照片小于1M"
        )
    }

    override fun initClick() {
        vb.llType.setOnClickListener {
            // The types are loaded lazily; when they are not yet loaded, this tap only starts the
            // request, and the user has to tap again to see the picker.
            if (vm.types == null) {
                vm.getType()
                return@setOnClickListener
            }

            vm.types?.let {
                AppPicker.show(mContext, it.map { item ->
                    item.title
                }) { index ->
                    it[index].let { type ->
                        vb.tvType.visibility = View.VISIBLE
                        vb.tvTypeDesc.text = "(${type.desc})"
                        vb.tvType.text = type.title
                        // The tag holds the chosen type id, and commit casts it back to Int.
                        vb.tvType.tag = type.id

                        // When a new top-level type is picked, its sub-types replace the previous
                        // list and the first child is preselected, so the sub-type is never left
                        // stale.
                        vm.types2 = type.children
                        if (!type.children.isNullOrEmpty()) {
                            vb.tvType2.visibility = View.VISIBLE
                            vb.tvType2.text = type.children[0].title
                            vb.tvType2.tag = type.children[0].id
                        } else {
                            vb.tvType2.visibility = View.GONE
                            vb.tvType2.tag = null
                        }
                    }
                }
            }
        }

        vb.tvType2.setOnClickListener {
            vm.types2?.let {
                AppPicker.show(mContext, it.map { item ->
                    item.title
                }) { index ->
                    it[index].let { type ->
                        vb.tvType2.text = type.title
                        vb.tvType2.tag = type.id
                    }
                }
            }
        }

        vb.llStartTime.setOnClickListener {
            val currentTime = Calendar.getInstance()
            // The start date can be chosen from today up to three months ahead.
            val maxTime = Calendar.getInstance().apply {
                add(Calendar.MONTH, 3)
            }
            DatePickerDialog(mContext, currentTime, maxTime) { mills, str ->
                vb.tvStartTime.text = str
                vb.tvStartTime.tag = mills
                vb.tvStartTime.visibility = View.VISIBLE
                vb.tvStartTimeDesc.visibility = View.INVISIBLE

                // Changing the start date clears any end date, because the old end date may fall
                // outside the new allowed range.
                vb.tvEndTime.text = ""
                vb.tvEndTime.tag = null
                vb.tvEndTime.visibility = View.GONE
                vb.tvEndTimeDesc.visibility = View.VISIBLE
            }.show()
        }

        vb.llEndTime.setOnClickListener {
            // The end date's range depends on the start date's millis, so it cannot be opened
            // first.
            if (vb.tvStartTime.tag == null) {
                showToast("请先选择停工时间")
                return@setOnClickListener
            }

            val startTime = vb.tvStartTime.tag as Long
            val currentTime = Calendar.getInstance()
            currentTime.time = Date(startTime)
            // The range runs from one day after the start date to three months after it. For
            // example, a start of 10 January allows dates from 11 January to 10 April.
            currentTime.add(Calendar.DAY_OF_MONTH, 1)
            val maxTime = Calendar.getInstance()
            maxTime.time = Date(startTime)
            maxTime.add(Calendar.MONTH, 3)
            DatePickerDialog(mContext, currentTime, maxTime) { mills, str ->
                vb.tvEndTime.text = str
                vb.tvEndTime.tag = mills
                vb.tvEndTime.visibility = View.VISIBLE
                vb.tvEndTimeDesc.visibility = View.INVISIBLE
            }.show()
        }

        vb.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length against 50; it only displays the count and
                // does not limit it.
                vb.tvReasonCount.text = "${s.toString().length}/50"
            }
        })

        vb.btnCommit.setOnClickListener {
            if (vb.tvType.tag == null) {
                showToast("请选择停工类型")
                return@setOnClickListener
            }

            // The sub-type is nullable because a type with no children clears tvType2's tag.
            val stopType = vb.tvType.tag as Int
            val stopReasonType = vb.tvType2.tag as Int?
            val startTime = vb.tvStartTime.text.toString()
            val endTime = vb.tvEndTime.text.toString()

            if (startTime.isEmpty()) {
                showToast("请选择停工时间")
                return@setOnClickListener
            }
            if (endTime.isEmpty()) {
                showToast("请选择选择预计复工时间")
                return@setOnClickListener
            }
            // Validation runs in this order: type, start date, end date, photos. Only the first
            // missing field is reported, and the reason may be empty.
            val paths = vb.upload.imagePaths
            if (paths.isEmpty()) {
                showToast("请上传照片")
                return@setOnClickListener
            }
            val reason = vb.etReason.text.toString().trim()

            vm.commit(PauseEntity(
                workId,
                stopType,
                stopReasonType,
                startTime,
                endTime,
                reason,
                paths
            ))
        }
    }

    override fun initData() {
        workId = intent.getLongExtra("workId", -1)
        if (workId == -1L) {
            finish()
            return
        }

        // The preview photos' URLs are shown as samples in the upload widget.
        vm.previewLive.observe(mContext) {
            vb.upload.setPreview(it.map { item -> item.url })
        }

        // After a successful submit, the work list is told to refresh, a result screen opens, and
        // this form closes.
        vm.submitLive.observe(this) {
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
            ResultActivity.start(mContext, "请等待质控审核")
            finish()
        }

        // The types are prefetched here so the first tap on the type row usually opens the picker
        // at once.
        vm.getType()
        vm.getPreviewPhoto()
    }
}
