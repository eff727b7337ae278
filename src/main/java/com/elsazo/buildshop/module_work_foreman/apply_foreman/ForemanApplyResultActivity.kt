/*
 * The OK button asks ForemanApplyViewModel for the application detail. Each non-null result opens
 * the progress screen, and a null result shows a retry toast.
 */
package com.elsazo.buildshop.module_work_foreman.apply_foreman

import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityForemanApplyResultBinding
import com.elsazo.buildshop.utils.showToast

class ForemanApplyResultActivity : BaseActivity<ForemanApplyViewModel, ActivityForemanApplyResultBinding>() {
    override fun initView() {
        vb.backBar.setOnBackClickListener { onBackPressed() }

        vb.btnOk.setOnClickListener {
            vm.detail()
        }
    }

    override fun initData() {
        vm.applyForemanLive.observe(this@ForemanApplyResultActivity) {
            if (it != null) {
                ForemanApplyProgressActivity.start(mContext, it)
            } else {
                showToast("查询失败，请重试")
            }
        }
    }

    override fun initClick() {

    }

}
