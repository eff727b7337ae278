/*
 * Gathers photos for four concealed-work groups of one work item: plumbing and electrical, walls,
 * ceiling, and storefront. initView labels each upload widget. initData checks the work id from
 * the intent, binds preview and submit LiveData to the widgets, and fetches existing previews. The
 * commit button checks each group's minimum before handing the lists to the view model. A
 * successful submit posts a refresh event, shows the result screen and finishes.
 */
package com.elsazo.buildshop.module_work_foreman.work_hide

import android.content.Context
import android.content.Intent
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityHideWorkBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.module_main.ResultActivity
import com.elsazo.buildshop.utils.showToast
import kotlin.properties.Delegates

class HideWorkActivity : BaseActivity<HideWorkViewModel, ActivityHideWorkBinding>() {

    /**
     * The notNull delegate throws if read unassigned; initData fills it from the intent before the
     * commit button can use it.
     */
    private var workId: Long by Delegates.notNull()

    override fun initView() {
        // Each widget's hint states its minimum (8, 6, 2, 5), and the matching check in initClick
        // must be kept equal to it.
        vb.upload1.setText(
            "水电隐蔽工程",
            "照片说明：水路(布管、打压、净水器、角阀高度)、电路(布线、配电箱、其他)",
            "上传不低于8张照片，单张照片小于5M"
        )
        vb.upload2.setText(
            "墙面隐蔽工程",
            "照片说明：室内墙面(含隔断)、其他",
            "上传不低于6张照片，单张照片小于5M"
        )
        vb.upload3.setText(
            "天花隐蔽工程",
            "照片说明：天花基层",
            "上传不低于2张照片，单张照片小于5M"
        )
        vb.upload4.setText(
            "门头隐蔽工程",
            "照片说明：门头正面、底部钢架、焊接点、立柱、其他",
            "上传不低于5张照片，单张照片小于5M"
        )
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.btnCommit.setOnClickListener {
            // Groups are checked top to bottom and the first shortfall returns early; with 8
            // plumbing photos but 5 wall photos, only the wall toast shows.
            val photos1 = vb.upload1.imagePaths
            if (photos1.size < 8) {
                showToast("请上传不低于8张水电照片")
                return@setOnClickListener
            }

            val photos2 = vb.upload2.imagePaths
            if (photos2.size < 6) {
                showToast("请上传不低于6张墙面照片")
                return@setOnClickListener
            }
            val photos3 = vb.upload3.imagePaths
            if (photos3.size < 2) {
                showToast("请上传不低于2张天花照片")
                return@setOnClickListener
            }
            val photos4 = vb.upload4.imagePaths
            if (photos4.size < 5) {
                showToast("请上传不低于5张门头照片")
                return@setOnClickListener
            }
            vm.commit(workId, photos4, photos3, photos2, photos1)
        }
    }

    override fun initData() {
        // A missing extra yields -1, which is treated as no work id, so the activity finishes
        // without observing or fetching anything.
        workId = intent.getLongExtra("workId", -1)
        if (workId == -1L) {
            finish()
            return
        }
        // Each LiveData emission is turned into a url list for the widget with the same number.
        vm.previewLive1.observe(mContext) { list ->
            vb.upload1.setPreview(list.map { it.url })
        }
        vm.previewLive2.observe(mContext) { list ->
            vb.upload2.setPreview(list.map { it.url })
        }
        vm.previewLive3.observe(mContext) { list ->
            vb.upload3.setPreview(list.map { it.url })
        }
        vm.previewLive4.observe(mContext) { list ->
            vb.upload4.setPreview(list.map { it.url })
        }
        // Any value here is treated as a completed submit: it broadcasts REFRESH_WORK_LIST, opens
        // the review-pending result screen and closes.
        vm.submitLive.observe(this) {
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
            ResultActivity.start(mContext, "请等待质控审核")
            finish()
        }
        // This runs last so that the observers above already exist when previews arrive.
        vm.getPreviewPhoto()
    }

    companion object {

        /**
         * This puts the id under "workId", which initData reads; the id is not checked here, and
         * -1 makes the activity close immediately.
         */
        fun start(context: Context, workId: Long) {
            val intent = Intent(context, HideWorkActivity::class.java)
            intent.putExtra("workId", workId)
            context.startActivity(intent)
        }

    }

}
