/*
 * Collects a manager's name and phone for one store and passes them to the view model, with the
 * store id arriving as an intent extra set by start. The keyboard send action and the add button
 * both read the two trimmed fields and call addManager. initData closes the screen when the id is
 * missing, and closes it again once successLive fires.
 */
package com.elsazo.buildshop.module_store.manager

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityStoreAddManagerBinding

class StoreAddManagerActivity :
    BaseActivity<StoreAddManagerViewModel, ActivityStoreAddManagerBinding>() {

    companion object {
        /**
         * Puts storeId under the same key that initData reads.
         */
        fun start(context: Context, storeId: Int) {
            val intent = Intent(context, StoreAddManagerActivity::class.java)
            intent.putExtra("storeId", storeId)
            context.startActivity(intent)
        }
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { onBackPressed() }

        vb.etPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val name = vb.etName.text.toString().trim()
                val phone = vb.etPhone.text.toString().trim()
                vm.addManager(name, phone)
            }
            // Returning false leaves the editor action unconsumed, so the default handling of the
            // send key still runs after addManager.
            false
        }
        vb.btnAdd.setOnClickListener {
            val name = vb.etName.text.toString().trim()
            val phone = vb.etPhone.text.toString().trim()
            vm.addManager(name, phone)
        }
    }

    override fun initData() {
        // -1 is the default when the extra is absent, so a screen not opened through start closes
        // before the observer is attached.
        vm.storeId = intent.getIntExtra("storeId", -1);
        if (vm.storeId == -1) {
            finish()
            return
        }

        // Any posted value closes the screen, and addManager posts only after a successful
        // request.
        vm.successLive.observe(mContext) {
            finish()
        }
    }
}
