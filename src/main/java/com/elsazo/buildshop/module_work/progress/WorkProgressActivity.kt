/*
 * Shows a work order's progress timeline for the id passed to start, with data fetched through
 * WorkProgressViewModel and rows drawn by WorkProgressAdapter. initView reads the id and sets up a
 * transparent title bar. initClick wires the scroll-driven color fade and the edit button.
 * initData observes progressLive and then requests the progress. Events from elsewhere either
 * close the page or fetch again with the same id.
 */
package com.elsazo.buildshop.module_work.progress

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityWorkProgressBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.module_work.detail.WorkDetailActivity
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.utils.setTColor

class WorkProgressActivity : BaseActivity<WorkProgressViewModel, ActivityWorkProgressBinding>() {
    private lateinit var workId: String

    companion object {
        /**
         * The id goes in the "workId" extra, the same key initView reads back.
         */
        fun start(context: Context, workId: String) {
            val intent = Intent(context, WorkProgressActivity::class.java)
            intent.putExtra("workId", workId)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        val workId = intent.getStringExtra("workId")
        if (workId == null) finish()
        this.workId = workId!!

        StatusBarUtil.immersive(mContext)
        StatusBarUtil.setPaddingSmart(mContext, vb.status)
        StatusBarUtil.darkMode(mContext, false)

        // The title starts fully transparent and the back icon white, matching the fraction 0 end
        // of the fading listener below.
        vb.backBar.titleTv.setTextColor(0)
        vb.backBar.backView.drawable.setTColor(Color.WHITE)

        // The list reports that it cannot scroll vertically, so it does not take vertical scroll
        // gestures itself.
        vb.recyclerView.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        // Blend the title bar from transparent to white as the page scrolls
        vb.fadingScrollView.setFadingListener { fraction ->
            vb.backBar.setBackgroundColor(ArgbEvaluator().evaluate(fraction, 0, Color.WHITE) as Int)
            vb.status.setBackgroundColor(ArgbEvaluator().evaluate(fraction, 0, Color.WHITE) as Int)
            // A new evaluator blends each color on every call. At fraction 0.5 the bar is about
            // half-transparent white and the icon about mid gray.
            val tColor = ArgbEvaluator().evaluate(fraction, Color.WHITE, Color.BLACK) as Int
            vb.backBar.backView.drawable.setTColor(tColor)
            vb.backBar.titleTv.setTextColor(
                ArgbEvaluator().evaluate(fraction, 0, Color.BLACK) as Int
            )
            // The status bar icons switch to the dark style only once the bar is more than half
            // white.
            StatusBarUtil.darkMode(mContext, fraction > 0.5f)
        }

        vb.btnEdit.setOnClickListener {
            WorkDetailActivity.start(mContext, workId)
        }
    }

    override fun initData() {
        vm.progressLive.observe(mContext) { it ->
            var progress = ""
            // The header shows the label of the first bean, in list order, whose type is mapped.
            // For types 1, 4, 8 it stops at 4. If no type is mapped, the text is empty.
            for (bean in it!!) {
                progress = when (bean.type) {
                    2 -> "待分配装修公司"
                    3 -> "待分配工长"
                    4 -> "待进场"
                    5, 10, 13, 18 -> "质控审核中"
                    6, 11, 14, 19 -> "审核未通过"
                    7 -> "已离场"
                    8, 9, 12, 16, 17 -> "施工中"
                    15 -> "停工中"
                    20 -> "等待线下验收"
                    22 -> "线下已验收"
                    else -> {
                        ""
                    }
                }
                if (progress.isNotEmpty()) {
                    break
                }
            }
            vb.tvProgress.text = progress
            if (it.isNotEmpty()) {
                vb.tvProgressTime.text = it[0].time
            }
            // Each emission builds a new adapter over the emitted list.
            val adapter = WorkProgressAdapter(mContext, it)
            vb.recyclerView.adapter = adapter
        }
        vm.getProgress(workId)
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        if (msg.code == EventCode.CLOSE_WORK_DETAIL) {
            finish()
        }
        // A refresh event runs the fetch again with the stored id, and the observer above redraws
        // the header and the list.
        if (msg.code == EventCode.REFRESH_WORK_LIST) {
            vm.getProgress(workId)
        }
    }
}
