/*
 * Shows one construction or repair order: its state, shop and address, the assigned crew, repair
 * details, dates and the operation log, with action buttons that depend on the state. initData
 * observes two view-model values, the order detail and its progress, and each emission redraws the
 * header through fillInfo, which reads whichever of the two are already loaded. A progress
 * emission also rebuilds the log adapter, and it needs the detail to have arrived first. The title
 * field is shared: fillInfo sets it from the state, and the app-bar scroll listener copies it into
 * the back bar.
 */
package com.elsazo.buildshop.module_work_user.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import com.google.android.material.appbar.AppBarLayout
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityUserBuildDetailBinding
import com.elsazo.buildshop.databinding.LayoutWorkDetailBinding
import com.elsazo.buildshop.module_work.check_accept.CheckAcceptDetailActivity
import com.elsazo.buildshop.module_work_user.build.NewBuildActivity
import com.elsazo.buildshop.module_work_user.comment.CommentActivity
import com.elsazo.buildshop.module_work_user.repair.NewRepairActivity
import com.elsazo.buildshop.module_video.video.VideoPlayActivity
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.utils.callPhone
import com.elsazo.buildshop.utils.showNavigation
import com.elsazo.buildshop.utils.showToast
import com.elsazo.buildshop.widget.ChooseVideoDialog
import com.elsazo.buildshop.widget.NineGridView
import kotlin.math.abs

class UserBuildDetailActivity : BaseActivity<UserBuildDetailViewModel, ActivityUserBuildDetailBinding>() {

    companion object {
        /**
         * Puts the order id under the "id" extra, which initView reads back.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, UserBuildDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initView from the launch extra; it must be set before initData passes it to
     * getDetail.
     */
    private lateinit var id: String
    /**
     * Replaced by a new adapter on every progress emission.
     */
    private var mAdapter: UserBuildDetailAdapter? = null

    /**
     * Holds the label for the current state. States that fillInfo does not map (for example 4)
     * keep the previous value, which starts as this default.
     */
    private var title: String = "施工进展"

    override fun initView() {
        val stringExtra = intent.getStringExtra("id")
        if (stringExtra == null) {
            finish()
        }
        id = stringExtra!!

        StatusBarUtil.setColor(mContext, getColor(R.color.f5))

        // Show the state title in the back bar once the header has scrolled away
        vb.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            if (abs(i) > 100 && vb.backBar.titleTv.text.isEmpty()) {
                // The scroll offset is negative while collapsing. At -150 the title is set once,
                // and at -50 it is cleared. The empty and non-empty checks stop the text from
                // being rewritten on every offset event.
                vb.backBar.titleTv.text = title
            }
            if (abs(i) <= 100 && vb.backBar.titleTv.text.isNotEmpty()) {
                vb.backBar.titleTv.text = ""
            }
        })
    }

    override fun initClick() {
        // Sets dark status-bar icons and repeats the status-bar colour from initView; the back bar
        // falls back to the normal back handling.
        StatusBarUtil.darkMode(mContext, true)
        StatusBarUtil.setColor(mContext, getColor(R.color.f5))
        vb.backBar.setOnBackClickListener { onBackPressed() }
    }

    override fun initData() {
        vm.detailLive.observe(this) {
            // fillInfo reads both values, so a later detail emission also redraws any progress
            // fields already loaded.
            vb.detailTop.fillInfo()
        }

        vm.progressLive.observe(this) {
            // The detail is read with !!, so it must already hold a value when progress arrives.
            mAdapter = UserBuildDetailAdapter(mContext, it.opLogs, vm.detailLive.value!!).apply {
                itemClick {
                    vm.detailLive.value?.let {
                        when {
                            // An item click for states below 1 (-1 or -2) only shows a toast;
                            // every other state opens the progress screen with the booking number.
                            it.state < 1 -> {
                                showToast("暂无详情")
                            }

                            else -> {
                                BuildDetailProgressActivity.start(mContext,it.bookingNo)
                            }
                        }
                    }
                }
            }
            vb.recyclerView.adapter = mAdapter
            // Redraws so the header picks up the progress fields as well.
            vb.detailTop.fillInfo()
        }

        // Receives the result of vm.cameraStatus, started from the camera button, and plays the
        // first chosen item.
        vm.cameraStatusLive.observe(mContext) {
            ChooseVideoDialog(mContext, it, false, { choose ->
                VideoPlayActivity.startPlay(mContext, choose[0], false)
            }).show()
        }

        // The observers are registered above before loading starts, so every emission from this
        // request is handled.
        vm.getDetail(id)

    }

    /**
     * Fills the header in two parts, detail then progress, and skips a part while its value is
     * null. Rows are only switched to VISIBLE here, never hidden again.
     */
    private fun LayoutWorkDetailBinding.fillInfo() {
        vm.detailLive.value?.let { detail ->
            tvProjectCode.text = detail.bookingNo
            // Type 1 gets the new-store label, and any other type gets the repair label.
            tvBuildType.text = if (detail.type == 1) "新店装修" else "店铺维修"

            // States -2 and -1 offer a re-apply on btn1. States 10, 12 and 14 put the comment
            // button on btn1, and 14 also puts the acceptance report on btn2.
            when (detail.state) {
                -2 -> {
                    title = "已离场"
                    btn1.showBtnAndSetClick("重新申请") {
                        reApply()
                    }
                }
                -1 -> {
                    title = "被驳回"

                    // The rejection reason row appears only when a remark is present.
                    detail.remark?.let {
                        tvReason.text = it
                        tvReasonTitle.visibility = View.VISIBLE
                        tvReason.visibility = View.VISIBLE
                        lineReason.visibility = View.VISIBLE
                    }

                    btn1.showBtnAndSetClick("重新申请") {
                        reApply()
                    }
                }
                1 -> {
                    title = "待分配施工单位"
                }
                2 -> {
                    title = "待分配工长"
                }
                3 -> {
                    title = "已分配工长"
                }
                5 -> {
                    title = "已进场"
                }
                7 -> {
                    title = "停工中"
                }
                10 -> {
                    title = "已完工"
                    showCommentBtn(detail.commented)
                }
                12 -> {
                    title = "线上已验收"
                    showCommentBtn(detail.commented)
                }
                14 -> {
                    title = "线下已验收"
                    showCommentBtn(detail.commented)

                    btn2.showBtnAndSetClick("查看验收单") {
                        toReport()
                    }
                }
            }

            // The same label goes to the header title and the state row, and the scroll listener
            // later shows it in the back bar.
            tvTitle.text = title
            tvBuildState.text = title

            // Shown first and hidden again at the end if all five buttons stay gone.
            lineTime.visibility = View.VISIBLE

            tvArea.text = detail.areaMeasure + " m²"
            tvShopCode.text = detail.shopNo

            detail.supervisor?.let {
                tvYanShou.text = it
                tvYanShouTitle.visibility = View.VISIBLE
                tvYanShou.visibility = View.VISIBLE
            }
            tvAddress.text = detail.address
            ivAddress.setOnClickListener {
                // Opens navigation using the order's coordinates and its address text.
                showNavigation(mContext, detail.latitude, detail.longitude, detail.address)
            }
        }

        vm.progressLive.value?.let { progress ->

            tvBrand.text = progress.brand

            progress.companyName?.let {
                tvCompany.text = it
                tvCompanyTitle.visibility = View.VISIBLE
                tvCompany.visibility = View.VISIBLE
            }

            // A repair payload reveals the whole repair block. A level of 3 is shown as "3"
            // followed by the level suffix.
            progress.repairJson?.let {
                progress.repairLevel?.let {
                    tvRepairLevel.text = "${it}级"
                }

                tvRepairDesc.text = it.repairDesc

                it.pictures?.let {
                    val list = ArrayList<NineGridView.GridImage>()
                    it.forEach {
                        // Each picture becomes a grid image with null as its first argument and
                        // the picture as its second.
                        list.add(NineGridView.GridImage(null, it))
                    }
                    gvRepairPhoto.setDatas(list)
                    tvRepairPhotoTitle.visibility = View.VISIBLE
                    gvRepairPhoto.visibility = View.VISIBLE
                }

                lineLevelTop.visibility = View.VISIBLE
                lineLevelBottom.visibility = View.VISIBLE
                tvRepairLevelTitle.visibility = View.VISIBLE
                tvRepairLevel.visibility = View.VISIBLE
                tvRepairDescTitle.visibility = View.VISIBLE
                tvRepairDesc.visibility = View.VISIBLE
            }


            progress.leaderName?.let {
                // The text becomes name followed by the phone in parentheses, for example
                // "Li(138...)".
                tvForeman.text = "$it(${progress.leaderPhone})"
                tvForemanTitle.visibility = View.VISIBLE
                tvForeman.visibility = View.VISIBLE
                ivPhone.visibility = View.VISIBLE
            }

            ivPhone.setOnClickListener {
                callPhone(this@UserBuildDetailActivity, progress.leaderPhone)
            }

            val sb = StringBuilder()
            // Puts a separator before each name and then deletes the first character: ["A","B"]
            // gives "、A、B" and then "A、B". A null or empty list leaves the builder empty, so the
            // row stays hidden.
            progress.plumbers?.forEach {
                sb.append("、$it")
            }
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(0)
                tvShuiDian.text = sb
                tvShuiDian.visibility = View.VISIBLE
                tvShuiDianTitle.visibility = View.VISIBLE
            }

            val sb1 = java.lang.StringBuilder()
            // Joins the woodworkers the same way as the plumbers above.
            progress.woodworkers?.forEach {
                sb1.append("、$it")
            }
            if (sb1.isNotEmpty()) {
                sb1.deleteCharAt(0)
                tvMuGong.text = sb1
                tvMuGong.visibility = View.VISIBLE
                tvMuGongTitle.visibility = View.VISIBLE
            }

            val sb2 = StringBuilder()
            // Joins the cameras by device name; the button below is offered only in state 5 when
            // at least one camera exists.
            progress.cameras?.forEach {
                sb2.append("、${it.deviceName}")
            }
            if (sb2.isNotEmpty()) {
                sb2.deleteCharAt(0)
                tvCamera.text = sb2
                tvCameraTitle.visibility = View.VISIBLE
                tvCamera.visibility = View.VISIBLE
            }

            if (vm.detailLive.value?.state == 5 && !progress.cameras.isNullOrEmpty()) {
                btn1.showBtnAndSetClick("打开摄像头") {
                    // The answer comes back through cameraStatusLive, which opens the video
                    // chooser.
                    vm.cameraStatus(progress.cameras)
                }
            }

            // Each date row appears only when its date is present.
            progress.checkInDate?.let {
                tvRealIntoTime.text = it
                tvRealIntoTimeTitle.visibility = View.VISIBLE
                tvRealIntoTime.visibility = View.VISIBLE
            }

            progress.completedDate?.let {
                tvRealCompleteTime.text = it
                tvRealCompleteTimeTitle.visibility = View.VISIBLE
                tvRealCompleteTime.visibility = View.VISIBLE
            }

            progress.preCompleteDate?.let {
                tvGuessCompleteTime.text = it
                tvGuessCompleteTimeTitle.visibility = View.VISIBLE
                tvGuessCompleteTime.visibility = View.VISIBLE
            }
        }

        // Hides the button strip's divider when no state branch showed a button.
        if (btn1.isGone && btn2.isGone && btn3.isGone && btn4.isGone && btn5.isGone) {
            lineTime.visibility = View.GONE
        }

    }


    private fun TextView.showBtnAndSetClick(str: String, onClickListener: View.OnClickListener) {
        text = str
        setOnClickListener(onClickListener)
        // Also re-enables the button, in case showCommentBtn disabled it earlier.
        visibility = View.VISIBLE
        isEnabled = true
    }

    private fun LayoutWorkDetailBinding.showCommentBtn(commented: Boolean) {
        // Once the order has been commented on, the button stays visible but disabled, so its
        // listener does not fire.
        if (commented) {
            btn1.text = "已评价"
            btn1.isEnabled = false
        } else {
            btn1.text = "去评价"
            btn1.isEnabled = true
        }
        btn1.setOnClickListener {
            toComment()
        }
        btn1.visibility = View.VISIBLE
    }

    private fun reApply() {
        // Opens an empty form for the matching order kind; any type other than 1 or 2 does
        // nothing.
        when(vm.detailLive.value?.type) {
            1 -> {
                NewBuildActivity.start(mContext)
            }
            2 -> {
                NewRepairActivity.start(mContext)
            }
        }
    }


    private fun toComment() {
        // Does nothing if the detail or its booking number is missing.
        vm.detailLive.value?.bookingNo?.let {
            CommentActivity.start(mContext,it)
        }
    }

    private fun toReport() {
        // Opens the acceptance report by booking number, and does nothing when it is missing.
        vm.detailLive.value?.bookingNo?.let {
            CheckAcceptDetailActivity.start(mContext,it)
        }
    }
}
