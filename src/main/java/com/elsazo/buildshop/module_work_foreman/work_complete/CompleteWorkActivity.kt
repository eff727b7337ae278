/*
 * Collects four groups of completion photos for one work item, checks that each group has enough
 * photos, and passes them to the view model for submission. initView labels the four upload
 * widgets. initData reads the work id, connects the preview and submit LiveData to those widgets,
 * and then requests existing previews. The commit button in initClick checks the groups in order.
 * A successful submit posts a work-list refresh event, opens the result screen and closes this
 * one.
 */
package com.elsazo.buildshop.module_work_foreman.work_complete

import android.content.Context
import android.content.Intent
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityCompleteWorkBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.module_main.ResultActivity
import com.elsazo.buildshop.utils.showToast
import kotlin.properties.Delegates

class CompleteWorkActivity : BaseActivity<CompleteWorkViewModel, ActivityCompleteWorkBinding>() {

    /**
     * Delegates.notNull makes any read before initData assigns it throw, so commit relies on
     * initData having stored the id first.
     */
    private var workId: Long by Delegates.notNull()

    override fun initView() {
        // Each widget gets a title, what to photograph, and a hint; the minimum in each hint (4,
        // 10, 6, 8) must match the count checked in initClick.
        vb.upload1.setText(
            "室外",
            "照片说明：门头正面、顶面防水、立柱、其他",
            "上传不低于4张照片，单张照片小于5M"
        )
        vb.upload2.setText(
            "室内",
            "照片说明：墙面、顶面、吧台、其他",
            "上传不低于10张照片，单张照片小于5M"
        )
        vb.upload3.setText(
            "机器设备",
            "照片说明：机器设备、电器、其他",
            "上传不低于6张照片，单张照片小于5M"
        )
        vb.upload4.setText(
            "其他细节",
            "照片说明：强弱电箱、开关、插座测试、阴角打胶、阳角收口、 " +
                    "水路打压、踢脚线、标签类、其他",
            "上传不低于8张照片，单张照片小于5M"
        )
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.btnCommit.setOnClickListener {
            // The checks stop at the first group that falls short, so with 3 outdoor and 0 indoor
            // photos only the outdoor toast appears and nothing is committed.
            val photos1 = vb.upload1.imagePaths
            if (photos1.size < 4) {
                showToast("请上传不低于4张室外照片")
                return@setOnClickListener
            }
            val photos2 = vb.upload2.imagePaths
            if (photos2.size < 10) {
                showToast("请上传不低于10张室内照片")
                return@setOnClickListener
            }
            val photos3 = vb.upload3.imagePaths
            if (photos3.size < 6) {
                showToast("请上传不低于6张机器设备照片")
                return@setOnClickListener
            }
            val photos4 = vb.upload4.imagePaths
            if (photos4.size < 8) {
                showToast("请上传不低于8张其他细节照片")
                return@setOnClickListener
            }
            // This is reached only when every group meets its minimum, and the lists go to the
            // view model in widget order 1 to 4.
            vm.commit(workId, photos1, photos2, photos3, photos4)
        }
    }

    override fun initData() {
        // getLongExtra returns -1 when the extra is absent, so -1 means no id and the screen
        // closes before any observer or request is set up.
        workId = intent.getLongExtra("workId", -1)
        if (workId == -1L) {
            finish()
            return
        }
        // Each preview list is reduced to its urls and shown in the matching widget, with
        // previewLive1 feeding upload1 and so on.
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
        // Any emission counts as success: the work list is told to refresh, the result screen
        // shows a wait-for-quality-review message, and this screen finishes.
        vm.submitLive.observe(this) {
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
            ResultActivity.start(mContext, "请等待质控审核")
            finish()
        }
        // This is called after the observers are registered, so the previews it loads fill the
        // widgets.
        vm.getPreviewPhoto()
    }

    companion object {

        /**
         * The id is stored under the "workId" key that initData reads; passing -1 makes the screen
         * close at once.
         */
        fun start(context: Context, workId: Long) {
            val intent = Intent(context, CompleteWorkActivity::class.java)
            intent.putExtra("workId", workId)
            context.startActivity(intent)
        }

    }

}
