/*
 * Collects a review of a booking and hands it to CommentViewModel: four star scores, a text
 * description and at least one picture. The booking number arrives as an intent extra, and the
 * screen closes at once without it. When the view model signals success through submitLive, the
 * activity posts a build-list refresh event, opens a result screen and finishes.
 */
package com.elsazo.buildshop.module_work_user.comment

import android.content.Context
import android.content.Intent
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityCommentBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.module_main.ResultActivity
import com.elsazo.buildshop.utils.showToast

class CommentActivity : BaseActivity<CommentViewModel, ActivityCommentBinding>() {
    companion object {
        fun start(context: Context, bookingNo: String) {
            val intent = Intent(context, CommentActivity::class.java)
            intent.putExtra("bookingNo", bookingNo)
            context.startActivity(intent)
        }
    }

    /**
     * Set from the intent in initData; commit reads it when submitting.
     */
    private lateinit var bookingNo: String

    override fun initClick() {
        vb.backBar.setOnBackClickListener { onBackPressed() }
        vb.btnCommit.setOnClickListener { commit() }
    }

    override fun initData() {
        // A missing extra becomes "", so a missing and an empty booking number both end in the
        // early finish below.
        bookingNo = intent.getStringExtra("bookingNo") ?: ""
        if (bookingNo.isEmpty()) {
            finish()
            return
        }
        // Success path only: the shown view model posts to submitLive just after the server
        // accepts the review.
        vm.submitLive.observe(this) {
            App.post(EventMessage(EventCode.REFRESH_BUILD_LIST))
            ResultActivity.start(mContext, "评价成功")
            finish()
        }
    }

    /**
     * Checks run top to bottom and return at the first gap, so each tap shows at most one prompt.
     */
    private fun commit() {
        // toInt truncates, so a rating of 0.5 becomes 0 and is rejected as unrated, while 3.5 is
        // sent as 3.
        val score1 = vb.rbScore1.rating.toInt()
        if (score1 < 1) {
            showToast("请给施工质量打分")
            return
        }

        val score2 = vb.rbScore2.rating.toInt()
        if (score2 < 1) {
            showToast("请给施工效率打分")
            return
        }

        val score3 = vb.rbScore3.rating.toInt()
        if (score3 < 1) {
            showToast("请给服务态度打分")
            return
        }

        val score4 = vb.rbScore4.rating.toInt()
        if (score4 < 1) {
            showToast("请给项目结算打分")
            return
        }

        val comment = vb.etComment.text.toString().trim()
        if (comment.isEmpty()) {
            showToast("请输入评价描述")
            return
        }

        // Entries with a null imagePath are dropped, so a grid holding only such entries counts as
        // having no pictures.
        val pics = vb.nineGridView.getDatas().mapNotNull { it.imagePath }
        if (pics.isEmpty()) {
            showToast("请添加图片")
            return
        }
        // Scores go in the order quality, efficiency, attitude, settlement, matching the prompts
        // above.
        vm.comment(bookingNo, score1, score2, score3, score4, comment, pics)
    }
}
