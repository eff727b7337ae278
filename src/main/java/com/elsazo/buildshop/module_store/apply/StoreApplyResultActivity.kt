/*
 * Result screen shown after a store application. It reads the brand and shop codes from its launch
 * intent, and its button asks the view model for that application's detail. A non-null detail
 * opens the progress screen and closes this one, while a null detail shows a retry toast.
 */
package com.elsazo.buildshop.module_store.apply

import android.content.Context
import android.content.Intent

import androidx.core.view.isVisible

import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityResultBinding
import com.elsazo.buildshop.model.ApplyStoreDetailBean
import com.elsazo.buildshop.utils.showToast

class StoreApplyResultActivity :
    BaseActivity<StoreApplyResultViewModel, ActivityResultBinding>() {

    override fun initView() {
        vb.tvDesc.isVisible = false
        vb.btnOk.text = "查看申请进度"
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.btnOk.setOnClickListener {
            vm.detail(brandCode, shopCode)
        }
    }

    override fun initData() {
        brandCode = intent.getStringExtra("brandCode") ?: ""
        shopCode = intent.getStringExtra("shopCode") ?: ""
        // The lookup needs both codes, so a missing or empty extra closes the screen before the
        // observer is registered.
        if (brandCode.isEmpty() || shopCode.isEmpty()) {
            finish()
            return
        }

        vm.detailLive.observe(this) {
            if (it != null) {
                StoreApplyProgressActivity.start(mContext, it)
                finish()
            } else {
                showToast("查询失败，请重试")
            }
        }
    }

    private var brandCode = ""
    private var shopCode = ""

    companion object {
        /**
         * Builds the intent with the same extra keys that initData reads, so the two sides stay
         * matched.
         */
        fun start(context: Context, brandCode: String, shopCode: String) {
            var intent = Intent(context, StoreApplyResultActivity::class.java)
            intent.putExtra("brandCode", brandCode)
            intent.putExtra("shopCode", shopCode)
            context.startActivity(intent)
        }
    }
}
