/*
 * Shows one work order: it reads a work id from the launching intent, asks WorkDetailViewModel for
 * the detail and redraws whenever detailLive emits. Each emission fills the header through
 * fillTop, sets up the log button and rebuilds the progress tabs. fillTop works out a status title
 * from the order state, the audit state and the logged-in user type, then hands off to one
 * button-filling method per user type, all of which go through showBtnAndSetClick. Events can
 * close the screen or reload the same id.
 */
package com.elsazo.buildshop.module_work.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.SimplePagerAdapter
import com.elsazo.buildshop.databinding.ActivityWorkDetailBinding
import com.elsazo.buildshop.databinding.LayoutWorkDetailBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.WorkDetailInfoBean
import com.elsazo.buildshop.model.WorkDetailProgressBean
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.module_video.video.VideoPlayActivity
import com.elsazo.buildshop.module_work.check_accept.CheckAcceptDetailActivity
import com.elsazo.buildshop.module_work.log.LogListActivity
import com.elsazo.buildshop.module_work.log.WorkLogCreateActivity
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
import com.elsazo.buildshop.utils.callPhone
import com.elsazo.buildshop.utils.showNavigation
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.widget.ChooseVideoDialog
import com.elsazo.buildshop.widget.NineGridView
import com.elsazo.buildshop.widget.SimpleDialog
import kotlin.math.abs

class WorkDetailActivity : BaseActivity<WorkDetailViewModel, ActivityWorkDetailBinding>() {

    /**
     * Set once in initView and read by initData, handleEvent and the log buttons; as a lateinit it
     * must be assigned before any of them runs.
     */
    private lateinit var workId: String
    /**
     * Holds the status text last worked out by fillTop; the app-bar listener copies it into the
     * collapsed bar, so the default only shows before the first detail arrives.
     */
    private var title: String = "项目详情"
    /**
     * Stays null until the first detail arrives; both log-button clicks do nothing while it is
     * null.
     */
    private var shopNo: String? = null

    override fun initView() {
        val stringExtra = intent.getStringExtra("workId")
        if (stringExtra == null) {
            finish()
        }
        workId = stringExtra!!
        StatusBarUtil.setColor(mContext, getColor(R.color.f5))
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        // Treats an offset larger than 100 in either direction as collapsed and shows the title
        // there; otherwise it clears the title. The emptiness checks mean the text is set only on
        // the switch between the two, not on every scroll step.
        vb.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) > 100) {
                if (vb.backBar.titleTv.text.isEmpty()) {
                    vb.backBar.titleTv.text = title
                }
            }
            if (abs(verticalOffset) <= 100 && vb.backBar.titleTv.text.isNotEmpty()) {
                vb.backBar.titleTv.text = ""
            }
        })
    }

    override fun initData() {
        // Runs on every detail load, including reloads after REFRESH_WORK_LIST, so the log button,
        // header and tabs are all rebuilt each time.
        vm.detailLive.observe(mContext) {
            // User types 30 and 34 get "写日志" only while state is 2 or 3; in any other state they
            // fall to the last branch and the button is hidden. Types 32 and 33 get "看日志" in every
            // state.
            val integer = AuthUtils.getUserInfo()?.type
            // 状态为施工中且为领班显示
            if ((it.baseInfo.state == 2 || it.baseInfo.state == 3) && (integer == 30 || integer == 34)) {
                vb.tvCreateLog.text = "写日志"
                vb.tvCreateLog.visibility = View.VISIBLE
                vb.tvCreateLog.setOnClickListener {
                    // shopNo is read when the button is clicked, not when the listener is set, so
                    // the value assigned a few lines below is the one passed on.
                    shopNo?.let {
                        WorkLogCreateActivity.start(mContext, workId, it)
                    }
                }
            } else if (integer == 32 || integer == 33) {
                vb.tvCreateLog.text = "看日志"
                vb.tvCreateLog.visibility = View.VISIBLE
                vb.tvCreateLog.setOnClickListener {
                    shopNo?.let {
                        LogListActivity.start(mContext, workId)
                    }
                }
            } else {
                vb.tvCreateLog.visibility = View.GONE
            }
            // Assigned after the listeners above, which is enough because they only read it on a
            // later click.
            shopNo = it.baseInfo.shopNo
            fillTop(vb.detailTop, it.baseInfo)
            initViewPager(it.details)
        }
        vm.cameraStatusLive.observe(mContext) {
            // The dialog returns a list of choices, and only the first one is played.
            ChooseVideoDialog(mContext, it, false, { choose ->
                VideoPlayActivity.startPlay(mContext, choose[0], true)
            }).show()
        }
        vm.getDetail(workId)
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        // The two codes are checked separately, so a message matching neither does nothing beyond
        // the base handling.
        if (msg.code == EventCode.CLOSE_WORK_DETAIL) {
            finish()
        }
        if (msg.code == EventCode.REFRESH_WORK_LIST) {
            vm.getDetail(workId)
        }
    }

    /**
     * Builds one tab per progress type, then drops one, and swaps in a new adapter on every detail
     * load.
     */
    private fun initViewPager(details: List<WorkDetailProgressBean>?) {
        //初始化标签与Fragment数据集
        vb.tabLayout.setupWithViewPager(vb.viewPager)
        val titles = arrayListOf<String>()
        val fragments = arrayListOf<Fragment>()
        titles.add("进场施工")
        titles.add("隐蔽施工")
        titles.add("停工信息")
        titles.add("完工验收")
        titles.add("离场信息")
        titles.add("验收信息")
        titles.add("用户评价")
        // Tab position i takes the first detail whose type is i + 1. For example, a detail of type
        // 3 fills the third tab, "停工信息"; a type with no detail gets a fragment built from null.
        for ((index, _) in titles.withIndex()) {
            val p = details?.filter { it.type == index + 1 }
            if (p.isNullOrEmpty()) {
                fragments.add(WorkDetailFragment.newInstance(null))
            } else
                fragments.add(WorkDetailFragment.newInstance(p[0]))
        }
        // Removes the fifth title and fragment together so the two lists stay aligned, which
        // leaves six tabs; a detail of type 5 is never shown.
        titles.removeAt(4)
        fragments.removeAt(4)
        vb.viewPager.adapter = SimplePagerAdapter(fragments, titles, supportFragmentManager)
    }

    private fun fillTop(b: LayoutWorkDetailBinding, t: WorkDetailInfoBean) {
        b.tvProjectCode.text = t.bookingNo
        b.tvBuildType.text = if (t.type == 1) "新店装修" else "店铺维修"
        // First picks a title from the order state alone. For state 2 or 3 with type 1, it depends
        // on reported and concealed: reported with concealed false gives "未通过隐蔽工程", and not
        // reported gives "待报备". Any other type in those states gives "施工中".
        title = when (t.state) {
            -1 -> "待分配工长"
            0, 1 -> "待进场"
            2, 3 -> if (t.type == 1) {
                if (t.reported) {
                    if (t.concealed) {
                        "已通过隐蔽工程"
                    } else {
                        "未通过隐蔽工程"
                    }
                } else {
                    "待报备"
                }
            } else {
                "施工中"
            }
            4 -> "停工中"
            5, 6 -> if (t.projectScore != null) {
                "线下已验收"
            } else {
                "等待线下验收"
            }
            7 -> "已离场"
            else -> "未知状态"
        }
        val integer = AuthUtils.getUserInfo()?.type
        // Then lets a pending audit override the state title, with wording that depends on the
        // user type. For example, state 2 with auditState 2 shows "隐蔽工程审核中" to types 30 and 34 and
        // "隐蔽工程待审核" to types 32, 33, 1 and 40. An auditState outside 2 to 5, or any other user
        // type, keeps the state title.
        title = when (integer) {
            30, 34 -> when (t.auditState) {
                2 -> "隐蔽工程审核中"
                3 -> "停工审核中"
                4 -> "完工审核中"
                5 -> "离场审核中"
                else -> title
            }
            32, 33, 1, 40 -> when (t.auditState) {
                2 -> "隐蔽工程待审核"
                3 -> "停工待审核"
                4 -> "完工待审核"
                5 -> "离场待审核"
                else -> title
            }
            else -> title
        }
        // The same text goes to the header's two labels and, through the title field, to the
        // collapsed bar.
        b.tvTitle.text = title
        b.tvBuildState.text = title
        // Shown by default here and hidden again at the end of this method if no action button
        // ends up visible.
        b.lineTime.visibility = View.VISIBLE
        b.tvBrand.text = t.brand
        b.tvArea.text = "${t.areaMeasure} m²"
        b.tvShopCode.text = t.shopNo
        // Each optional row below is only switched to visible when its value is present; nothing
        // in this method hides it again.
        if (t.companyName != null) {
            b.tvCompany.text = t.companyName
            b.tvCompanyTitle.visibility = View.VISIBLE
            b.tvCompany.visibility = View.VISIBLE
        }
        if (t.leaderName != null) {
            b.tvForeman.text = t.leaderName
            b.tvForemanTitle.visibility = View.VISIBLE
            b.tvForeman.visibility = View.VISIBLE
            b.ivPhone.visibility = View.VISIBLE
        }
        b.ivPhone.setOnClickListener {
            callPhone(this, t.leaderPhone)
        }
        // Every name is added with a leading "、" and the first character is then removed. For
        // example, ["A", "B"] gives "、A、B" and then "A、B". A null or empty list leaves the builder
        // empty, so the row stays hidden.
        val shuiDian = StringBuilder()
        t.plumbers?.forEach {
            shuiDian.append("、$it")
        }
        if (shuiDian.isNotEmpty()) {
            shuiDian.deleteCharAt(0)
            b.tvShuiDian.text = shuiDian
            b.tvShuiDian.visibility = View.VISIBLE
            b.tvShuiDianTitle.visibility = View.VISIBLE
        }
        val muGong = StringBuilder()
        t.woodworkers?.forEach {
            muGong.append("、$it")
        }
        if (muGong.isNotEmpty()) {
            muGong.deleteCharAt(0)
            b.tvMuGong.text = muGong
            b.tvMuGong.visibility = View.VISIBLE
            b.tvMuGongTitle.visibility = View.VISIBLE
        }
        // Joins the camera device names the same way as the worker names above.
        val camera = StringBuilder()
        t.cameras?.forEach {
            camera.append("、${it.deviceName}")
        }
        if (camera.isNotEmpty()) {
            camera.deleteCharAt(0)
            b.tvCamera.text = camera
            b.tvCameraTitle.visibility = View.VISIBLE
            b.tvCamera.visibility = View.VISIBLE
        }
        if (t.supervisor != null) {
            b.tvYanShou.text = t.supervisor
            b.tvYanShouTitle.visibility = View.VISIBLE
            b.tvYanShou.visibility = View.VISIBLE
        }
        b.tvAddress.text = t.address
        b.ivAddress.setOnClickListener {
            showNavigation(this, t.latitude, t.longitude, t.address)
        }
        // The repair block is only shown when repairJson is present. Inside it, the photo grid
        // needs its own non-null picture list; each picture becomes a grid image with null as the
        // first argument.
        t.repairJson?.let { repair ->
            b.tvRepairLevel.text = "${t.repairLevel}级"
            b.tvRepairDesc.text = repair.repairDesc
            repair.pictures?.let {
                val list: MutableList<NineGridView.GridImage> = mutableListOf()
                it.forEach { pic ->
                    list.add(NineGridView.GridImage(null, pic))
                }
                b.gvRepairPhoto.setDatas(list)
                b.tvRepairPhotoTitle.visibility = View.VISIBLE
                b.gvRepairPhoto.visibility = View.VISIBLE
            }
            b.lineLevelTop.visibility = View.VISIBLE
            b.lineLevelBottom.visibility = View.VISIBLE
            b.tvRepairLevelTitle.visibility = View.VISIBLE
            b.tvRepairLevel.visibility = View.VISIBLE
            b.tvRepairDescTitle.visibility = View.VISIBLE
            b.tvRepairDesc.visibility = View.VISIBLE
        }
        if (t.checkInDate != null) {
            b.tvRealIntoTime.text = t.checkInDate
            b.tvRealIntoTimeTitle.visibility = View.VISIBLE
            b.tvRealIntoTime.visibility = View.VISIBLE
        }
        if (t.completedDate != null) {
            b.tvRealCompleteTime.text = t.completedDate
            b.tvRealCompleteTimeTitle.visibility = View.VISIBLE
            b.tvRealCompleteTime.visibility = View.VISIBLE
        }
        if (t.preCompleteDate != null) {
            b.tvGuessCompleteTime.text = t.preCompleteDate
            b.tvGuessCompleteTimeTitle.visibility = View.VISIBLE
            b.tvGuessCompleteTime.visibility = View.VISIBLE
        }
        // A reload on REFRESH_WORK_LIST fills the same header again, and the role fills below only
        // show buttons, so each starts hidden.
        listOf(b.btn1, b.btn2, b.btn3, b.btn4, b.btn5).forEach { it.visibility = View.GONE }
        // Only user types 30, 32, 33, 1 and 40 get buttons. Type 34 sees the audit title set above
        // but no actions.
        when (integer) {
            30 -> {
                fillForemanBtn(b, t)
            }
            32, 33 -> {
                fillSupervisorBtn(b, t, integer)
            }
            1, 40 -> {
                fillManagerBtn(b, t, integer)
            }
        }
        // Hides the separator when none of the five buttons was made visible by the role methods.
        if (b.btn1.visibility == View.GONE
            && b.btn2.visibility == View.GONE
            && b.btn3.visibility == View.GONE
            && b.btn4.visibility == View.GONE
            && b.btn5.visibility == View.GONE
        ) {
            b.lineTime.visibility = View.GONE
        }
    }

    /**
     * Buttons for user type 30. The state actions only appear when no audit is pending (auditState
     * 0), while the revoke-pause button depends only on revokePauseApply.
     */
    private fun fillForemanBtn(
        b: LayoutWorkDetailBinding,
        t: WorkDetailInfoBean
    ) {
        if (t.auditState == 0) {
            when (t.state) {
                -1, 0, 1 -> {
                    showBtnAndSetClick(b.btn1, "离场") {
                        LeaveWorkActivity.start(mContext, t.workId)
                    }
                    showBtnAndSetClick(b.btn2, "进场") {
                        IntoReportMapActivity.start(mContext, t.workId)
                    }
                }
                // For state 2 or 3, btn2 advances through the steps. An unreported order of type 1
                // must be reported first. After that, or for any other type, btn4 opens member
                // selection, and btn2 offers the concealed-work step until concealed is true. A
                // type 2 order skips that step and goes straight to "完工验收".
                2, 3 -> {
                    showBtnAndSetClick(b.btn1, "停工") {
                        PauseWorkActivity.start(mContext, t.workId)
                    }
                    showBtnAndSetClick(b.btn3, "离场") {
                        LeaveWorkActivity.start(mContext, t.workId)
                    }
                    if (!t.reported && t.type == 1) {
                        showBtnAndSetClick(b.btn2, "报备") {
                            IntoReportFormActivity.start(mContext, t.workId)
                        }
                    } else {
                        showBtnAndSetClick(b.btn4, "选择成员") {
                            WorkerEditActivity.start(mContext, t.workId)
                        }
                        if (t.concealed || t.type == 2) {
                            showBtnAndSetClick(b.btn2, "完工验收") {
                                CompleteWorkActivity.start(mContext, t.workId)
                            }
                        } else {
                            showBtnAndSetClick(b.btn2, "隐蔽工程") {
                                HideWorkActivity.start(mContext, t.workId)
                            }
                        }
                    }
                }
                4 -> {
                    showBtnAndSetClick(b.btn2, "复工") {
                        // A left-button press submits the restart; the dialog is dismissed on
                        // either button.
                        SimpleDialog(mContext, "确认复工", "确认提交复工吗？") { isLeft, dialog ->
                            if (isLeft) {
                                vm.restartWork(t.bookingNo)
                            }
                            dialog.dismiss()
                        }.show()
                    }
                }
                // States 5 and 6 only offer a button once a project score exists; otherwise no
                // state button is shown.
                5, 6 -> {
                    if (t.projectScore != null) {
                        showBtnAndSetClick(b.btn1, "验收单") {
                            CheckAcceptDetailActivity.start(mContext, t.bookingNo)
                        }
                    }
                }
            }
        }
        if (t.revokePauseApply) {
            showBtnAndSetClick(b.btn5, "撤销停工") {
                vm.revoke(t.bookingNo)
            }
        }
    }

    /**
     * Buttons for user types 32 and 33. All of them use btn2, so the audit button set below
     * replaces any state button chosen earlier in this method.
     */
    private fun fillSupervisorBtn(
        b: LayoutWorkDetailBinding,
        t: WorkDetailInfoBean,
        userType: Int
    ) {
        when (t.state) {
            2, 3 -> {
                if (t.reported) {
                    showBtnAndSetClick(b.btn2, "打开摄像头") {
                        vm.cameraStatus(t.cameras)
                    }
                }
            }
            5, 6 -> {
                if (t.auditState == 0) {
                    // 状态为完工验收，没有待审批
                    if (t.projectScore != null) {
                        showBtnAndSetClick(b.btn2, "查看验收单") {
                            CheckAcceptDetailActivity.start(mContext, t.bookingNo)
                        }
                    } else {
                        showBtnAndSetClick(b.btn2, "线下验收") {
                            CheckAcceptFormActivity.start(mContext, t.bookingNo)
                        }
                    }
                }
            }
        }
        // Any pending audit takes over btn2, even a camera button set for state 2 or 3. A missing
        // leader phone is passed as an empty string.
        if (t.auditState > 0) {
            showBtnAndSetClick(b.btn2, "查看审批") {
                AuditActivity.start(
                    mContext,
                    t.workId,
                    t.auditState,
                    t.leaderPhone ?: "",
                    t.latitude,
                    t.longitude
                )
            }
        }
    }

    /**
     * Buttons for user types 1 and 40, all on btn2. State 1 is not in the first branch, so
     * assigning a company is offered only for states -1 and 0. State 4 gets no button.
     */
    private fun fillManagerBtn(
        b: LayoutWorkDetailBinding,
        t: WorkDetailInfoBean,
        userType: Int
    ) {
        when (t.state) {
            -1, 0 -> {
                // 状态为待分配/待进场
                showBtnAndSetClick(b.btn2, "分配施工方") {
                    AssignCompanyActivity.start(mContext, t.bookingId, t.type)
                }
            }
            2, 3 -> {
                // 施工中，报备后才显示打开摄像头按钮
                if (t.reported) {
                    showBtnAndSetClick(b.btn2, "打开摄像头") {
                        vm.cameraStatus(t.cameras)
                    }
                }
            }
            5, 6 -> {
                if (t.auditState == 0) {
                    // 状态为完工验收，并且完成线下验收
                    if (t.projectScore != null) {
                        showBtnAndSetClick(b.btn2, "查看验收单") {
                            CheckAcceptDetailActivity.start(mContext, t.bookingNo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the label, replaces any earlier click listener and makes the button visible. Calling it
     * twice on the same button leaves only the second label and action.
     */
    private fun showBtnAndSetClick(
        btn: TextView,
        str: String,
        onClickListener: View.OnClickListener
    ) {
        btn.text = str
        btn.setOnClickListener(onClickListener)
        btn.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The extra key must match the one initView reads; without it the screen calls finish() on
         * open.
         */
        fun start(context: Context, workId: String) {
            val intent = Intent(context, WorkDetailActivity::class.java)
            intent.putExtra("workId", workId)
            context.startActivity(intent)
        }
    }
}
