/*
 * Shows the progress of a foreman application, which is passed in as a serialized
 * ApplyForemanBean. The state of the last step from convertProgress picks the header image and
 * decides whether the edit button shows. Each step is inflated as a row into llContent. As
 * fadingScrollView scrolls, the transparent title bar fades to white. The edit button reopens
 * ForemanApplyActivity with the same bean and finishes this screen. The bean is set in initView,
 * so initData and initClick depend on it having run first.
 */
package com.elsazo.buildshop.module_work_foreman.apply_foreman

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.ActivityForemanApplyProgressBinding
import com.elsazo.buildshop.databinding.ItemForemanApplyProgressBinding
import com.elsazo.buildshop.model.ApplyForemanBean
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.utils.setTColor

class ForemanApplyProgressActivity : BaseActivity<BaseViewModel,
        ActivityForemanApplyProgressBinding>() {

    companion object {
        /**
         * start and the edit button both pass the bean under this key.
         */
        private const val KEY_BEAN = "bean"

        fun start(
            context: Context,
            bean: ApplyForemanBean
        ) {
            val starter = Intent(context, ForemanApplyProgressActivity::class.java)
            starter.putExtra(KEY_BEAN, bean)
            context.startActivity(starter)
        }
    }

    private lateinit var bean: ApplyForemanBean


    override fun initView() {
        // The cast throws if the activity was opened without the extra, so open it through start.
        bean = intent.getSerializableExtra(KEY_BEAN) as ApplyForemanBean
        StatusBarUtil.immersive(mContext)
        StatusBarUtil.setPaddingSmart(mContext, vb.status)
        StatusBarUtil.darkMode(mContext, false)
        // The title starts hidden and the back icon starts white over the header image. The fading
        // listener blends both toward black.
        vb.backBar.titleTv.setTextColor(Color.TRANSPARENT)
        vb.backBar.backView.drawable.setTColor(Color.WHITE)
    }

    override fun initData() {
        val progressList = bean.convertProgress()
        // last() throws on an empty list. The last step sets the overall result. Only states 3 and
        // 6 show the edit button, and any unlisted state leaves the image and button as the layout
        // set them.
        when (progressList.last().state) {
            0, 1, 4 -> {
                vb.ivProgress.setImageResource(R.drawable.ic_result_progress)
                vb.btnEdit.visibility = View.GONE
            }
            2, 5 -> {
                vb.ivProgress.setImageResource(R.drawable.ic_result_success)
                vb.btnEdit.visibility = View.GONE
            }
            3, 6 -> {
                vb.ivProgress.setImageResource(R.drawable.ic_result_error)
                vb.btnEdit.visibility = View.VISIBLE
            }
            else -> {}
        }

        vb.tvProgress.text = progressList.last().type
        vb.tvProgressTime.text = bean.updatedAt
        progressList.forEachIndexed { index, item ->
            val itemVb = ItemForemanApplyProgressBinding.inflate(layoutInflater,
                vb.llContent, false)
            // The first row hides its top connector and the last row hides its bottom one, so a
            // single-step list shows neither.
            if (index == 0) itemVb.lineTop.visibility = View.GONE
            if (index == progressList.lastIndex) itemVb.lineBottom.visibility = View.GONE

            // Unlike the header, state 0 counts as done here. Any state not listed, including 3
            // and 6, gets the error icon.
            val icon = when(item.state) {
                0, 2, 5 -> {
                    R.drawable.ic_foreman_apply_progress_success
                }
                1, 4 -> {
                    R.drawable.ic_foreman_apply_progress_waiting
                }
                else -> R.drawable.ic_foreman_apply_progress_error
            }
            itemVb.ivState.setImageResource(icon)
            // Only state 1 uses gray_8. Every other state, including 4, uses gray_2.
            val frontColor = getColor(when(item.state) {
                1 -> R.color.gray_8
                else -> R.color.gray_2
            })
            itemVb.tvType.setTextColor(frontColor)
            itemVb.tvType.text = item.type
            // A null or blank message or time hides its view instead of leaving an empty line.
            itemVb.tvMsg.visibility = if (item.msg.isNullOrBlank()) View.GONE else View.VISIBLE
            itemVb.tvMsg.text = item.msg
            itemVb.tvTime.visibility = if (item.time.isNullOrBlank()) View.GONE else View.VISIBLE
            itemVb.tvTime.text = item.time
            vb.llContent.addView(itemVb.root)
        }
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.fadingScrollView.setFadingListener { ratio ->
            val colorWhite = ArgbEvaluator().evaluate(ratio, Color.TRANSPARENT, Color.WHITE) as Int
            vb.backBar.setBackgroundColor(colorWhite)
            vb.status.setBackgroundColor(colorWhite)
            val colorBlack = ArgbEvaluator().evaluate(ratio, Color.WHITE, Color.BLACK) as Int
            vb.backBar.backView.drawable.setTColor(colorBlack)
            val colorTextBlack = ArgbEvaluator().evaluate(ratio, Color.TRANSPARENT, Color.BLACK) as Int
            vb.backBar.titleTv.setTextColor(colorTextBlack)

            // Once the fade passes halfway and the background is mostly white, the status bar
            // switches to dark icons.
            StatusBarUtil.darkMode(mContext, ratio > 0.5f)

        }
        vb.btnEdit.setOnClickListener {
            val intent = Intent(mContext, ForemanApplyActivity::class.java)
            intent.putExtra(KEY_BEAN, bean)
            startActivity(intent)
            // Finishing means that returning from the edit screen does not land on this now
            // outdated progress view.
            finish()
        }
    }
}
