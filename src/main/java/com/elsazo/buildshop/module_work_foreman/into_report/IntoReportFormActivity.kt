/*
 * Collects a work entry report for one work item: a plumber and a woodworker selection, at least
 * one camera, and two photo sets, and then hands them to the view model. Each selection lives in a
 * mutable list that backs a RecyclerView adapter. Every change to a list is followed by
 * notifyDataSetChanged, an update of the count label, and hiding the list when it is empty. The
 * view model supplies candidates, devices and preview images through LiveData. Its submit result
 * posts a refresh event and closes the screen.
 */
package com.elsazo.buildshop.module_work_foreman.into_report

import android.content.Context
import android.content.Intent
import android.view.View
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityIntoReportFormBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.model.SearchWorkerBean
import com.elsazo.buildshop.utils.showToast
import com.elsazo.buildshop.widget.ChooseVideoDialog

class IntoReportFormActivity : BaseActivity<IntoReportFormViewModel, ActivityIntoReportFormBinding>() {

    /**
     * Current selections. These lists are handed to the adapters and pickers, so they are changed
     * in place with clear and addAll rather than reassigned.
     */
    val choose1 = ArrayList<SearchWorkerBean>()
    val choose2 = ArrayList<SearchWorkerBean>()
    val choose3 = ArrayList<CameraBean>()

    lateinit var chooseAdapter1: WorkerChooseAdapter
    lateinit var chooseAdapter2: WorkerChooseAdapter
    lateinit var chooseAdapter3: CameraChooseAdapter

    /**
     * Stays -1 when no id was passed, which initClick treats as invalid.
     */
    private var workId = -1L

    /**
     * The adapters are created here, before initClick registers their item clicks and initData
     * fills their lists.
     */
    override fun initView() {
        chooseAdapter1 = WorkerChooseAdapter(mContext, choose1)
        chooseAdapter2 = WorkerChooseAdapter(mContext, choose2)
        chooseAdapter3 = CameraChooseAdapter(mContext, choose3)
        vb.rv1.adapter = chooseAdapter1
        vb.rv2.adapter = chooseAdapter2
        vb.rv3.adapter = chooseAdapter3
        // The photo counts shown here must match the minimums that btnCommit enforces.
        vb.upload1.setText("进场手续照片","照片说明：规范类、安全类、合同、其他", "上传不低于6张照片")
        vb.upload2.setText("门店照片",  "照片说明：规范类、安全类、合同、其他", "上传不低于8张照片")
    }

    override fun initClick() {
        // A missing extra makes the activity finish and return early, so none of the listeners
        // below are registered.
        workId = intent.getLongExtra("workId", -1L)
        if (workId == -1L) {
            finish()
            return
        }
        vb.backBar.setOnBackClickListener { onBackPressed() }
        vb.llChoose1.setOnClickListener {
            // vm.workers is null until getWorkers delivers a value, and the candidate list below
            // reads it with !!.
            if (vm.workers.value == null) {
                showToast("未获取到项目人员")
                return@setOnClickListener
            }
            // The guard above only checks that workers have loaded. Both pickers are also given
            // a candidate list.
            ChooseWorkerActivity.start(mContext, choose1, 1, { chooseList ->
                choose1.clear()
                choose1.addAll(chooseList)
                chooseAdapter1.notifyDataSetChanged()
                if (choose1.isEmpty()) {
                    vb.rv1.visibility = View.GONE
                } else {
                    vb.rv1.visibility = View.VISIBLE
                }
                vb.tvCount1.text = choose1.size.toString()
            }, vm.workers.value!!.plumbers.map { it.toSearchWorker() })
        }
        vb.llChoose2.setOnClickListener {
            if (vm.workers.value == null) {
                showToast("未获取到项目人员")
                return@setOnClickListener
            }
            ChooseWorkerActivity.start(mContext, choose2, 2, { chooseList ->
                choose2.clear()
                choose2.addAll(chooseList)
                chooseAdapter2.notifyDataSetChanged()
                if (choose2.isEmpty()) {
                    vb.rv2.visibility = View.GONE
                } else {
                    vb.rv2.visibility = View.VISIBLE
                }
                vb.tvCount2.text = choose2.size.toString()
            }, vm.workers.value!!.woodworkers.map { it.toSearchWorker() })
        }
        vb.llChoose3.setOnClickListener {
            // This only requests the devices; the picker dialog is opened by the cameraBeanLive
            // observer in initData.
            vm.getDevices()
        }
        // The callback receives the adapter position and removes that entry, so the count and
        // visibility are recomputed afterwards.
        chooseAdapter1.itemClick {
            choose1.removeAt(it)
            chooseAdapter1.notifyDataSetChanged()
            vb.tvCount1.text = choose1.size.toString()
            if (choose1.isEmpty()) {
                vb.rv1.visibility = View.GONE
            } else {
                vb.rv1.visibility = View.VISIBLE
            }
        }
        chooseAdapter2.itemClick {
            choose2.removeAt(it)
            chooseAdapter2.notifyDataSetChanged()
            vb.tvCount2.text = choose2.size.toString()
            if (choose2.isEmpty()) {
                vb.rv2.visibility = View.GONE
            } else {
                vb.rv2.visibility = View.VISIBLE
            }
        }
        chooseAdapter3.itemClick {
            choose3.removeAt(it)
            chooseAdapter3.notifyDataSetChanged()
            vb.tvCount3.text = choose3.size.toString()
            if (choose3.isEmpty()) {
                vb.rv3.visibility = View.GONE
            } else {
                vb.rv3.visibility = View.VISIBLE
            }
        }
        vb.btnCommit.setOnClickListener {
            // The worker selections may be empty; only the cameras and the photo counts are
            // validated.
            val selectPlumbersId = choose1.map { it.id }
            val selectWoodWorkerId = choose2.map { it.id }
            val selectCameraIds = choose3.map { it.id }
            if (selectCameraIds.isEmpty()) {
                showToast("请至少选择一个摄像头")
                return@setOnClickListener
            }
            val imagePaths1 = vb.upload1.imagePaths
            // For example, with 5 photos the toast is shown and submit is never called; 6 or more
            // photos pass this check.
            if (imagePaths1.size < 6) {
                showToast("请选择不低于6张进场手续照片")
                return@setOnClickListener
            }

            val imagePaths2 = vb.upload2.imagePaths
            if (imagePaths2.size < 8) {
                showToast("请选择不低于8张门店照片")
                return@setOnClickListener
            }
            vm.submit(
                workId, selectPlumbersId, selectWoodWorkerId,
                selectCameraIds, imagePaths1, imagePaths2
            )
        }
    }

    override fun initData() {
        vm.previewLive1.observe(mContext) {
            // Only the url of each preview item is passed to the upload widget.
            vb.upload1.setPreview(it.map { it.url })
        }
        vm.previewLive2.observe(mContext) {
            vb.upload2.setPreview(it.map { it.url })
        }
        vm.cameraBeanLive.observe(this) {
            // The dialog gets choose3 as the current selection, and its callback replaces that
            // list with the confirmed devices.
            ChooseVideoDialog(
                mContext, it, true, {
                    choose3.clear()
                    choose3.addAll(it)
                    chooseAdapter3.notifyDataSetChanged()
                    if (choose3.isEmpty()) {
                        vb.rv3.visibility = View.GONE
                    } else {
                        vb.rv3.visibility = View.VISIBLE
                    }
                    vb.tvCount3.text = choose3.size.toString()
                }, choose3
            )
                .show()
        }
        // Each emission preselects every plumber and woodworker, overwriting any manual picks made
        // before it arrived.
        vm.workers.observe(this) {
            choose1.clear()
            choose1.addAll(it.plumbers.map { it.toSearchWorker() })
            chooseAdapter1.notifyDataSetChanged()
            if (choose1.isEmpty()) {
                vb.rv1.visibility = View.GONE
            } else {
                vb.rv1.visibility = View.VISIBLE
            }
            vb.tvCount1.text = choose1.size.toString()

            choose2.clear()
            choose2.addAll(it.woodworkers.map { it.toSearchWorker() })
            chooseAdapter2.notifyDataSetChanged()
            if (choose2.isEmpty()) {
                vb.rv2.visibility = View.GONE
            } else {
                vb.rv2.visibility = View.VISIBLE
            }
            vb.tvCount2.text = choose2.size.toString()

        }
        // The emitted value is ignored; any emission counts as success. The work list is then told
        // to refresh before this screen closes.
        vm.submitLive.observe(this) {
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
            finish()
        }
        // This uses workId as read in initClick; if it were still -1, the request would carry that
        // value.
        vm.getWorkers(workId)
        vm.getPreviewPhoto()
    }

    companion object {
        /**
         * Puts the id under the "workId" extra key that initClick reads.
         */
        fun start(context: Context, workId: Long) {
            context.startActivity(Intent(context, IntoReportFormActivity::class.java).apply {
                putExtra("workId", workId)
            })
        }
    }
}
