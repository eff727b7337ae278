/*
 * Binds a typed shop number to a code carried in the launching intent. start stores the code under
 * the "code" extra. initData reads the code, or closes the screen if it is absent. Once bindLive
 * emits, it shows a toast and closes.
 */
package com.elsazo.buildshop.module_work_user.bind

import android.content.Context
import android.content.Intent
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityQrBindShopBinding
import com.elsazo.buildshop.utils.showToast

class QrBindShopActivity : BaseActivity<QrBindShopViewModel, ActivityQrBindShopBinding>() {

    companion object{
        fun start(context: Context, code:String){
            val intent = Intent(context, QrBindShopActivity::class.java)
            intent.putExtra("code",code)
            context.startActivity(intent)
        }
    }

    private lateinit var code: String
    override fun initView() {}

    override fun initData() {
        // The return leaves initData early, so the observer is never registered when the code is
        // missing.
        code  = intent.getStringExtra("code") ?: run{
            finish()
            return
        }
        vm.bindLive.observe(mContext){
            showToast("绑定成功")
            finish()
        }
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.btnBind.setOnClickListener {
            // The shop number is trimmed, so input of only spaces reaches bind as empty and is
            // rejected there.
            vm.bind(code.toInt(), vb.etCode.text.toString().trim())
        }
    }
}
