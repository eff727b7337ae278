/*
 * Searches work orders by shop number and lists them, sending each row action either to another
 * screen or to a view-model call. The search field keeps a trimmed copy of its text in shopNo. The
 * search button, or the keyboard's search key, starts the refresh layout, and its refresh listener
 * passes shopNo to vm.search. Observed live data then replaces the list and stops the refresh
 * indicator. Row actions arrive through the WorkListAdapterListener callbacks, and camera-status
 * results open a video-choice dialog.
 */
package com.elsazo.buildshop.module_work_supervisor.work

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivitySupervisorSearchBinding
import com.elsazo.buildshop.model.WorkListBean
import com.elsazo.buildshop.module_work.check_accept.CheckAcceptDetailActivity
import com.elsazo.buildshop.module_work.progress.WorkProgressActivity
import com.elsazo.buildshop.module_work.table.WorkListAdapter
import com.elsazo.buildshop.module_work.table.WorkListAdapterListener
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
import com.elsazo.buildshop.utils.dp
import com.elsazo.buildshop.utils.showToast
import com.elsazo.buildshop.utils.hideInputMethod
import com.elsazo.buildshop.widget.ChooseVideoDialog
import com.elsazo.buildshop.widget.SimpleDialog
import com.elsazo.buildshop.widget.SpacesItemDecoration

class SupervisorSearchActivity : BaseActivity<SupervisorSearchViewModel, ActivitySupervisorSearchBinding>(),
    WorkListAdapterListener {
    private lateinit var adapter: WorkListAdapter
    /**
     * The adapter is given this same list instance, so results are copied into it in place rather
     * than assigning a new list.
     */
    private val datas = ArrayList<WorkListBean>()
    /**门店编号*/
    private var shopNo: String = ""


    override fun initView() {
        vb.etSearch.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Trimming means input such as "  A12 " is stored as "A12", and input made only of
                // spaces counts as empty for the button's check.
                shopNo = s.toString().trim()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        })
        adapter = WorkListAdapter(mContext, datas)
        adapter.setListener(this)
        vb.recyclerView.addItemDecoration(SpacesItemDecoration(15.dp))
        vb.recyclerView.adapter = adapter
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { onBackPressed() }

        vb.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard search key goes through the button so that the empty-input check
                // still applies.
                vb.btnSearch.performClick()
                hideInputMethod(mContext, vb.etSearch)
            }
            // Returning false leaves the editor action unconsumed.
            false
        }
        vb.refreshLayout.setOnRefreshListener {
            // Both a pull gesture and the button's autoRefresh end up here, and each searches with
            // the latest trimmed shopNo.
            vm.search(shopNo)
        }

        vb.btnSearch.setOnClickListener {
            if (shopNo.isEmpty()) {
                // Stops any running refresh indicator so it does not keep spinning when no search
                // is sent.
                vb.refreshLayout.finishRefresh()
                showToast("门店编号不能为空")
                return@setOnClickListener
            }
            // The search is started through the refresh layout, and the refresh listener above
            // then sends the request.
            vb.refreshLayout.autoRefresh()
        }
    }

    override fun initData() {
        // The refresh end is signalled apart from the results, so the indicator can stop even when
        // no result list arrives.
        vm.refreshFinishLive.observe(this){
            vb.refreshLayout.finishRefresh()
        }
        vm.searchWorksLive.observe(this){
            // Each result set replaces the list instead of being appended to it.
            datas.clear()
            datas.addAll(it)
            adapter.notifyDataSetChanged()
        }

        //打开摄像头
        vm.cameraStatusLive.observe(this) {
            // Only the first camera in the selected list is played.
            ChooseVideoDialog(mContext, it, false, { cameras ->
                VideoPlayActivity.startPlay(mContext, cameras[0], true)
            }).show()
        }
    }

    override fun checkAndAcceptance(t: WorkListBean) {
        //验收
        CheckAcceptFormActivity.start(mContext, t.bookingNo)
    }

    override fun checkAndAcceptanceInfo(t: WorkListBean) {
        CheckAcceptDetailActivity.start(mContext, t.bookingNo)
    }

    override fun auditInfo(t: WorkListBean) {
        // A null leader phone is passed on as an empty string.
        AuditActivity.start(
            mContext,
            t.id,
            t.auditState,
            t.leaderPhone ?: "",
            t.latitude,
            t.longitude
        )
    }

    override fun info(t: WorkListBean) {
        WorkProgressActivity.start(mContext, t.bookingNo)
    }

    override fun openCamera(t: WorkListBean) {
        vm.cameraStatus(t)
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
        // The work restart is requested only on confirm, and the dialog is dismissed in both
        // cases.
        SimpleDialog(mContext, "确认复工", "确认提交复工吗？") { confirm, dialog ->
            if (confirm) {
                vm.restartWork(t.bookingNo)
            }
            dialog.dismiss()
        }.show()
    }

    override fun report(t: WorkListBean) {
        IntoReportFormActivity.start(mContext, t.id)
    }

    override fun revoke(t: WorkListBean) {
        // Revoking is sent straight to the view model by booking number, with no confirmation
        // dialog.
        vm.revoke(t.bookingNo)
    }

}
