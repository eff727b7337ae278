/*
 * Shows one paged list of work bookings for an integer type taken from the arguments, and turns
 * each row action into a screen launch or a view-model request. Pull-to-refresh and load-more on
 * the root layout call the view model. Each buildsLive emission replaces the adapter's backing
 * list, and each refreshFinishLive emission stops both spinners. The fragment implements
 * WorkListAdapterListener itself and registers as the adapter's listener, so row buttons come back
 * as the overrides below.
 */
package com.elsazo.buildshop.module_work.table

import android.os.Bundle

import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseFragment
import com.elsazo.buildshop.databinding.FragmentWorkListBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.WorkListBean
import com.elsazo.buildshop.module_work.check_accept.CheckAcceptDetailActivity
import com.elsazo.buildshop.module_work.progress.WorkProgressActivity
import com.elsazo.buildshop.module_work_foreman.into_report.IntoReportFormActivity
import com.elsazo.buildshop.module_work_foreman.into_report.IntoReportMapActivity
import com.elsazo.buildshop.module_work_foreman.work_complete.CompleteWorkActivity
import com.elsazo.buildshop.module_work_foreman.work_hide.HideWorkActivity
import com.elsazo.buildshop.module_work_foreman.work_leave.LeaveWorkActivity
import com.elsazo.buildshop.module_work_foreman.work_pause.PauseWorkActivity
import com.elsazo.buildshop.module_work_foreman.worker_edit.WorkerEditActivity
import com.elsazo.buildshop.module_work_supervisor.assign_company.AssignCompanyActivity
import com.elsazo.buildshop.module_work_supervisor.audit.AuditActivity
import com.elsazo.buildshop.module_work_supervisor.check_accept.CheckAcceptFormActivity
import com.elsazo.buildshop.module_video.video.VideoPlayActivity
import com.elsazo.buildshop.widget.ChooseVideoDialog
import com.elsazo.buildshop.widget.SimpleDialog

class WorkListFragment :
    BaseFragment<WorkListFragmentViewModel, FragmentWorkListBinding>(), WorkListAdapterListener {

    companion object {
        /**
         * Stores the type under the "type" key, which initView reads back; creating the fragment
         * through this keeps that argument set.
         */
        fun newInstance(type: Int) = WorkListFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    private lateinit var adapter: WorkListAdapter
    private var type = 0
    /**
     * This list is shared with the adapter and is cleared and refilled in place, never reassigned,
     * so the adapter keeps the same instance.
     */
    private val datas = arrayListOf<WorkListBean>()
    /**
     * Set only by openCamera and cleared on the next cameraStatusLive emission, so a value that
     * LiveData replays to a new observer does not pop the dialog unasked.
     */
    private var cameraRequested = false

    override fun initView() {
        // If arguments are null the type is 1; if arguments exist but lack the key, getInt yields
        // 0 instead.
        type = arguments?.getInt("type") ?: 1

        adapter = WorkListAdapter(mContext, datas).apply {
            setListener(this@WorkListFragment)
            itemClick {
                info(getListDatas()[it])
            }
        }
        vb?.recyclerView?.adapter = adapter
        // A refresh also posts REFRESH_WORK_COUNT before reloading, so listeners for that event
        // can update counts alongside the list.
        vb?.root?.setOnRefreshListener {
            App.post(EventMessage(EventCode.REFRESH_WORK_COUNT))
            vm?.loadData(type)
        }
        vb?.root?.setOnLoadMoreListener {
            vm?.loadMore(type)
        }
    }

    override fun initData() {
        vm?.buildsLive?.observe(viewLifecycleOwner) {
            vb?.root?.setEnableLoadMore(!it.lastPage)
            // The list is replaced as a whole, so each emission must carry every row to be shown,
            // not just the newest page.
            datas.clear()
            datas.addAll(it.data)
            adapter.notifyDataSetChanged()
        }
        vm?.refreshFinishLive?.observe(viewLifecycleOwner) {
            vb?.root?.finishRefresh()
            vb?.root?.finishLoadMore()
        }
        vm?.cameraStatusLive?.observe(viewLifecycleOwner) {
            if (!cameraRequested) return@observe
            cameraRequested = false
            ChooseVideoDialog(mContext, it, false, { choose ->
                VideoPlayActivity.startPlay(mContext, choose[0], true)
            }).show()
        }
    }

    override fun refreshLoadData() {
        // Refreshes only when nothing has loaded yet or the last result was empty; a populated
        // list is left as it is.
        if (vm?.buildsLive?.value == null || vm?.buildsLive?.value?.data.isNullOrEmpty()) {
            vb?.root?.autoRefresh()
        }
    }

    override fun lazyLoadData() {
        vb?.root?.autoRefresh()
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        if (msg.code == EventCode.REFRESH_WORK_LIST) {
            vb?.root?.autoRefresh()
        }
    }

    override fun checkAndAcceptance(t: WorkListBean) {
        CheckAcceptFormActivity.start(mContext, t.bookingNo)
    }

    override fun checkAndAcceptanceInfo(t: WorkListBean) {
        CheckAcceptDetailActivity.start(mContext, t.bookingNo)
    }

    override fun auditInfo(t: WorkListBean) {
        // A null leaderPhone is passed on as an empty string, while the coordinates go through
        // unchanged.
        AuditActivity.start(mContext, t.id, t.auditState, t.leaderPhone ?: "", t.latitude, t.longitude)
    }

    override fun info(t: WorkListBean) {
        WorkProgressActivity.start(mContext, t.bookingNo)
    }

    override fun openCamera(t: WorkListBean) {
        // The flag is set before the request so that the resulting cameraStatusLive emission gets
        // through to the dialog.
        cameraRequested = true
        vm?.cameraStatus(t)
    }

    override fun assignCompany(t: WorkListBean) {
        AssignCompanyActivity.start(mContext, t.bookingId, t.type)
    }

    override fun applyLeave(t: WorkListBean) {
        LeaveWorkActivity.start(mContext, t.id)
    }

    override fun intoReport(t: WorkListBean) {
        IntoReportMapActivity.start(mContext, t.id)
    }

    override fun applyStop(t: WorkListBean) {
        PauseWorkActivity.start(mContext, t.id)
    }

    override fun hideProject(t: WorkListBean) {
        HideWorkActivity.start(mContext, t.id)
    }

    override fun applyComplete(t: WorkListBean) {
        CompleteWorkActivity.start(mContext, t.id)
    }

    override fun chooseWorker(t: WorkListBean) {
        WorkerEditActivity.start(mContext, t.id)
    }

    override fun applyContinue(t: WorkListBean) {
        // Only a confirm press calls restartWork, and the dialog is dismissed for either answer.
        SimpleDialog(mContext, "确认复工", "确认提交复工吗？") { confirm, dialog ->
            if (confirm) {
                vm?.restartWork(t.bookingNo)
            }
            dialog.dismiss()
        }.show()
    }

    override fun report(t: WorkListBean) {
        IntoReportFormActivity.start(mContext, t.id)
    }

    override fun revoke(t: WorkListBean) {
        // Unlike applyContinue, revoking sends the request at once, with no confirmation dialog.
        vm?.revoke(t.bookingNo)
    }

}
