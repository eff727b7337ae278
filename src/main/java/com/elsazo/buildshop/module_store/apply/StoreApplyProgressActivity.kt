/*
 * Shows the audit state and progress timeline of a store application passed in through the intent.
 * start() puts the bean into the "bean" extra, and initView reads it back, closing the screen if
 * it is absent, then sets up an immersive status bar. initClick fades the title bar as the content
 * scrolls and wires the edit button. initData fills the status header and inflates one timeline
 * row per progress step, and its bean!! relies on initView having already set bean.
 */
package com.elsazo.buildshop.module_store.apply

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityForemanApplyProgressBinding
import com.elsazo.buildshop.databinding.ItemForemanApplyProgressBinding
import com.elsazo.buildshop.model.ApplyForemanBean
import com.elsazo.buildshop.model.ApplyStoreDetailBean
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.utils.setTColor

class StoreApplyProgressActivity :
    BaseActivity<StoreApplyProgressViewModel, ActivityForemanApplyProgressBinding>(){

    companion object {
        /**
         * The bean travels as a Serializable extra under the "bean" key, which is the key initView
         * reads it back from.
         */
        fun start(context: Context, bean: ApplyStoreDetailBean) {
            val intent = Intent(context, StoreApplyProgressActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    private var bean: ApplyStoreDetailBean? = null

    override fun initView() {
        // A missing extra, or one of another type, finishes the activity and returns before any
        // view setup.
        bean = intent.getSerializableExtra("bean") as? ApplyStoreDetailBean ?: run {
            finish()
            return
        }
        vb.backBar.setOnBackClickListener { onBackPressed() }
        StatusBarUtil.immersive(mContext)
        StatusBarUtil.setPaddingSmart(mContext, vb.status)
        StatusBarUtil.darkMode(mContext, false)
        // These are the starting colours that match fading progress 0: a hidden title and a white
        // back arrow.
        vb.backBar.titleTv.setTextColor(Color.TRANSPARENT)
        vb.backBar.backView.drawable.setTColor(Color.WHITE)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { onBackPressed() }
        // Blend the title bar from transparent to white as the content scrolls
        vb.fadingScrollView.setFadingListener { progress ->
            val evaluate = ArgbEvaluator().evaluate(
                progress, Color.TRANSPARENT, Color.WHITE
            ) as Int
            vb.backBar.setBackgroundColor(evaluate)
            vb.status.setBackgroundColor(evaluate)
            // At progress 0 the bar is transparent with a white icon, and at 1 it is white with a
            // black icon and black title. At 0.5 each colour sits halfway between its two ends.
            val tvColor = ArgbEvaluator().evaluate(
                progress, Color.WHITE, Color.BLACK
            ) as Int
            vb.backBar.backView.drawable.setTColor(tvColor)
            val tvTitleColor = ArgbEvaluator().evaluate(
                progress, Color.TRANSPARENT, Color.BLACK
            ) as Int
            vb.backBar.titleTv.setTextColor(tvTitleColor)
            // Status bar icons turn dark once the bar is more than half white, so they stay
            // visible on the lighter background.
            StatusBarUtil.darkMode(mContext, progress > 0.5f)
        }
        // Editing reopens the application form with this bean and closes this screen, so it does
        // not stay on the back stack.
        vb.btnEdit.setOnClickListener {
            ApplyStoreActivity.start(mContext, bean)
            finish()
        }
    }

    override fun initData() {
        // 0 means under review, 1 means approved and -1 means failed. Only the failed state shows
        // the edit button, and null or any other value shows "unknown".
        when (bean?.auditStatus) {
            0 -> {
                vb.ivProgress.setImageResource(R.drawable.ic_result_progress)
                vb.btnEdit.visibility = View.GONE
                vb.tvProgress.text = "平台审核中"
            }
            1 -> {
                vb.ivProgress.setImageResource(R.drawable.ic_result_success)
                vb.btnEdit.visibility = View.GONE
                vb.tvProgress.text = "审核已通过"
            }
            -1 -> {
                vb.ivProgress.setImageResource(R.drawable.ic_result_error)
                vb.btnEdit.visibility = View.VISIBLE
                vb.tvProgress.text = "审核失败"
            }
            else -> {
                vb.ivProgress.setImageResource(R.drawable.ic_result_progress)
                vb.btnEdit.visibility = View.GONE
                vb.tvProgress.text = "未知"
            }
        }
        vb.tvProgressTime.text = bean?.updatedAt
        // The detail is requested by the bean id, and the assertion depends on bean having been
        // set in initView.
        vm.getDetail(bean!!.id)
        val progressList: List<ApplyForemanBean.ProgressBean>? = bean?.convertProgress()
        // The first row hides its top connector and the last row hides its bottom one, so a single
        // step shows neither line.
        progressList?.forEachIndexed { index, progress ->
            val itemBinding = ItemForemanApplyProgressBinding
                .inflate(layoutInflater, vb.llContent, false)
            if (index == 0) {
                itemBinding.lineTop.visibility = View.GONE
            }
            if (index == progressList.lastIndex) {
                itemBinding.lineBottom.visibility = View.GONE
            }
            // States 0, 2 and 5 use the success icon, 1 and 4 the waiting icon, and every other
            // state, including 3, the error icon.
            itemBinding.ivState.setImageResource(
                when (progress.state) {
                    0 -> R.drawable.ic_foreman_apply_progress_success
                    1 -> R.drawable.ic_foreman_apply_progress_waiting
                    2 -> R.drawable.ic_foreman_apply_progress_success
                    4 -> R.drawable.ic_foreman_apply_progress_waiting
                    5 -> R.drawable.ic_foreman_apply_progress_success
                    else -> R.drawable.ic_foreman_apply_progress_error
                }
            )
            // Only state 1 uses the gray_8 text colour; every other state uses gray_2.
            itemBinding.tvType.setTextColor(
                if (progress.state == 1) getColor(R.color.gray_8)
                else getColor(R.color.gray_2)
            )
            itemBinding.tvType.text = progress.type
            // The message and time views collapse when their text is null or blank.
            itemBinding.tvMsg.visibility =
                if (progress.msg.isNullOrBlank()) View.GONE else View.VISIBLE
            itemBinding.tvMsg.text = progress.msg
            itemBinding.tvTime.visibility =
                if (progress.time.isNullOrBlank()) View.GONE else View.VISIBLE
            itemBinding.tvTime.text = progress.time
            vb.llContent.addView(itemBinding.root)
        }
    }

}
