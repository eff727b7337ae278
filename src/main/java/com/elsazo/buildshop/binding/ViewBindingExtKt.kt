/*
 * Extension functions that copy one section of a work-order detail bean into its view-binding
 * layout. They set texts, add call and navigation click handlers, and load picture lists into
 * NineGridView grids. Every progress-section filler returns at once on null content, leaving the
 * layout untouched. Otherwise it sets the root VISIBLE only after all fields are filled.
 */
package com.elsazo.buildshop.binding

import android.app.Activity
import android.view.View
import com.elsazo.buildshop.databinding.LayoutAuditInfoBinding
import com.elsazo.buildshop.databinding.LayoutWorkDetailCheckBinding
import com.elsazo.buildshop.databinding.LayoutWorkDetailCommentBinding
import com.elsazo.buildshop.databinding.LayoutWorkDetailCompleteBinding
import com.elsazo.buildshop.databinding.LayoutWorkDetailHideBinding
import com.elsazo.buildshop.databinding.LayoutWorkDetailIntoBinding
import com.elsazo.buildshop.databinding.LayoutWorkDetailLeaveBinding
import com.elsazo.buildshop.databinding.LayoutWorkDetailStopBinding
import com.elsazo.buildshop.model.AuditInfoBean
import com.elsazo.buildshop.model.WorkDetailProgressBean
import com.elsazo.buildshop.module_work.check_accept.CheckAcceptDetailResultAdapter
import com.elsazo.buildshop.utils.callPhone
import com.elsazo.buildshop.utils.showNavigation
import com.elsazo.buildshop.widget.NineGridView

/**
 * Fills the audit header; the phone and coordinates come from the caller, not from info, and are
 * captured by the two click listeners.
 */
fun LayoutAuditInfoBinding.fill(
    info: AuditInfoBean,
    leaderPhone: String,
    lat: Double, lon: Double,
    activity: Activity,
) {
    tvProjectCode.text = info.bookingNo
    tvBrand.text = info.brand
    tvShopCode.text = info.shopNo
    tvCompany.text = info.companyName
    // Shows the phone in parentheses after the name, e.g. leaderName "A" and leaderPhone "100"
    // give "A(100)".
    tvLeader.text = "${info.leaderName}($leaderPhone)"
    ivLeaderPhone.setOnClickListener { callPhone(activity, leaderPhone) }
    tvAddress.text = info.address
    ivAddress.setOnClickListener { showNavigation(activity, lat, lon, info.address) }
    tvPreCompleteTime.text = info.preCompleteDate
}

/**
 * 进场 填充布局，如果传入createdAt为空，不显示时间
 */
fun LayoutWorkDetailIntoBinding.fill(
    content: WorkDetailProgressBean.IntoContent?, createdAt: String? = null
) {
    // A null section means that step has no data; returning here skips the VISIBLE call at the
    // end, so the root keeps whatever visibility it had.
    content ?: return

    // A null createdAt hides the time row; a non-null value does not force the row visible, so it
    // relies on the layout's own visibility.
    if (createdAt == null) {
        tvTimeTitle.visibility = View.GONE
        tvTime.visibility = View.GONE
    }
    tvTime.text = createdAt

    // Each name is prefixed with "、" and the first character is then deleted, e.g. ["a","b"] gives
    // "、a、b" and then "a、b".
    val plumberBuilder = StringBuilder()
    content.plumbers?.forEach { plumberBuilder.append("、$it") }
    // A null or empty list leaves the builder empty, so this row is never made visible; the code
    // only ever shows these rows, never hides them.
    if (plumberBuilder.isNotEmpty()) {
        plumberBuilder.deleteCharAt(0)
        tvShuiDian.text = plumberBuilder
        tvShuiDianTitle.visibility = View.VISIBLE
        tvShuiDian.visibility = View.VISIBLE
    }

    val woodworkerBuilder = StringBuilder()
    content.woodworkers?.forEach { woodworkerBuilder.append("、$it") }
    if (woodworkerBuilder.isNotEmpty()) {
        woodworkerBuilder.deleteCharAt(0)
        tvMuGong.text = woodworkerBuilder
        tvMuGongTitle.visibility = View.VISIBLE
        tvMuGong.visibility = View.VISIBLE
    }

    val cameraBuilder = StringBuilder()
    content.cameras?.forEach { cameraBuilder.append("、$it") }
    if (cameraBuilder.isNotEmpty()) {
        cameraBuilder.deleteCharAt(0)
        tvCamera.text = cameraBuilder
        tvCameraTitle.visibility = View.VISIBLE
        tvCamera.visibility = View.VISIBLE
    }

    // Each picture string becomes a GridImage with a null first argument; contracts and shops are
    // mapped without a null check.
    gvImage1.setDatas(content.contracts.map { NineGridView.GridImage(null, it) })
    gvImage2.setDatas(content.shops.map { NineGridView.GridImage(null, it) })

    this.root.visibility = View.VISIBLE
}

/**
 * 隐蔽工程
 */
fun LayoutWorkDetailHideBinding.fill(
    content: WorkDetailProgressBean.HideContent?, createdAt: String? = null
) {
    content ?: return
    if (createdAt == null) {
        tvTimeTitle.visibility = View.GONE
        tvTime.visibility = View.GONE
    }
    tvTime.text = createdAt

    gvImage1.setDatas(content.power.map { NineGridView.GridImage(null, it) })
    gvImage2.setDatas(content.wall.map { NineGridView.GridImage(null, it) })
    gvImage3.setDatas(content.ceiling.map { NineGridView.GridImage(null, it) })
    gvImage4.setDatas(content.door.map { NineGridView.GridImage(null, it) })

    this.root.visibility = View.VISIBLE
}

/**
 * 暂停施工单
 */
fun LayoutWorkDetailStopBinding.fill(content: WorkDetailProgressBean.StopContent?) {
    content ?: return

    this.tvType1.text = content.typeTitle
    this.tvType2.text = content.subTypeTitle
    // The second type row is hidden only when subTypeTitle is null; an empty string still shows
    // the row.
    if (content.subTypeTitle == null) {
        this.tvType2Title.visibility = View.GONE
        this.tvType2.visibility = View.GONE
    }
    this.tvTime.text = content.startDate
    this.tvReStartTime.text = content.endDate
    // The reason row is hidden for both null and empty reasons, unlike the subtype check above.
    if (content.reason.isNullOrEmpty()) {
        this.tvReasonTitle.visibility = View.GONE
        this.tvReason.visibility = View.GONE
    } else {
        this.tvReason.text = content.reason
    }
    // The grid is hidden when there are no pictures, instead of being given an empty list.
    if (content.pictures.isNullOrEmpty()) {
        this.gvImage.visibility = View.GONE
    } else {
        this.gvImage.setDatas(content.pictures.map { NineGridView.GridImage(null, it) })
    }

    this.root.visibility = View.VISIBLE
}

/**
 * 完工
 */
fun LayoutWorkDetailCompleteBinding.fill(
    content: WorkDetailProgressBean.CompleteContent?, createdAt: String? = null
) {
    content ?: return
    if (createdAt == null) {
        tvTimeTitle.visibility = View.GONE
        tvTime.visibility = View.GONE
    }
    tvTime.text = createdAt

    gvImage1.setDatas(content.outdoor.map { NineGridView.GridImage(null, it) })
    gvImage2.setDatas(content.indoor.map { NineGridView.GridImage(null, it) })
    gvImage3.setDatas(content.machine.map { NineGridView.GridImage(null, it) })
    gvImage4.setDatas(content.other.map { NineGridView.GridImage(null, it) })

    this.root.visibility = View.VISIBLE
}

/**
 * 离场
 */
fun LayoutWorkDetailLeaveBinding.fill(
    content: WorkDetailProgressBean.LeaveContent?, createdAt: String? = null
) {
    content ?: return
    if (createdAt == null) {
        tvTimeTitle.visibility = View.GONE
        tvTime.visibility = View.GONE
    }
    tvTime.text = createdAt
    tvReason.text = content.reason
    // Unlike the stop section, pictures are mapped directly with no empty check, so an empty list
    // still reaches the grid.
    gvImage.setDatas(content.pictures.map { NineGridView.GridImage(null, it) })

    this.root.visibility = View.VISIBLE
}

/**
 * 验收
 */
fun LayoutWorkDetailCheckBinding.fill(
    content: WorkDetailProgressBean.CheckContent?,
    context: Activity,
    createdAt: String?
) {
    content ?: return
    tvResultTime.text = createdAt
    tvScore.text = content.totalScore.toString()
    tvResult.text = content.result
    // A null or blank remark is shown as "无" so the field is never empty.
    tvResultOther.text = content.others.let { if (it.isNullOrBlank()) "无" else it }
    // A new adapter is built on each call from content.scores, replacing any adapter set before.
    rvResult.adapter = CheckAcceptDetailResultAdapter(context, content.scores)

    this.root.visibility = View.VISIBLE
}

/**
 * 评价
 */
fun LayoutWorkDetailCommentBinding.fill(content: WorkDetailProgressBean.CommentContent?) {
    content ?: return
    // The four scores are converted to Float because RatingBar.rating takes a Float.
    rbScore1.rating = content.quality.toFloat()
    rbScore2.rating = content.efficiency.toFloat()
    rbScore3.rating = content.attitude.toFloat()
    rbScore4.rating = content.settlement.toFloat()
    // Blank or null comments fall back to the same "无" placeholder used for the acceptance
    // remarks.
    tvDesc.text = content.comments.let { if (it.isNullOrBlank()) "无" else it }
    nineGridView.setDatas(content.pictures.map { NineGridView.GridImage(null, it) })

    this.root.visibility = View.VISIBLE
}
