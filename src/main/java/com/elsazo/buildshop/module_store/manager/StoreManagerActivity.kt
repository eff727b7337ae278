/*
 * Shows either the manager's name and phone or an add button for one store. The store comes from
 * the "bean" extra and is held by StoreManagerViewModel. After a delete, the view model's event
 * makes this screen call refreshBean, and the view model's refreshLive signal then redraws the
 * screen.
 */
package com.elsazo.buildshop.module_store.manager

import android.content.Context
import android.content.Intent
import android.view.View
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityStoreManagerBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.StoreDetailBean
import com.elsazo.buildshop.widget.SimpleDialog

class StoreManagerActivity : BaseActivity<StoreManagerViewModel, ActivityStoreManagerBinding>() {

    companion object {
        fun start(context: Context, bean: StoreDetailBean) {
            val intent = Intent(context, StoreManagerActivity::class.java)
            // The extra key must match the one read back in initData.
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }

        vb.tvDelete.setOnClickListener {
            SimpleDialog(mContext, "删除店长", "确认删除店长吗？") { result, dialog ->
                if (result) {
                    vm.deleteManager()
                }
                dialog.dismiss()
            }.show()
        }

        vb.flAdd.setOnClickListener {
            // If the store has no id, the click does nothing.
            StoreAddManagerActivity.start(mContext, vm.bean?.id ?: return@setOnClickListener)
        }
    }

    override fun initData() {
        // A missing or wrongly typed extra leaves bean null, so the refresh below closes the
        // screen at once.
        vm.bean = intent.getSerializableExtra("bean") as? StoreDetailBean
        vm.refreshLive.observe(mContext) {
            refresh()
        }
        refresh()
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        // This event is posted by deleteManager on success. The bean is fetched again instead of
        // redrawing straight away, so the screen reflects the server's state.
        if (msg.code == EventCode.REFRESH_STORE_MANAGER) {
            vm.refreshBean()
        }
    }

    private fun refresh() {
        val bean = vm.bean
        if (bean == null) {
            finish()
            return
        }
        // A non-null managerId is the only test for whether a manager exists. The two views are
        // switched as a pair, so exactly one of them shows.
        if (bean.managerId != null) {
            vb.llManager.visibility = View.VISIBLE
            vb.flAdd.visibility = View.GONE
            vb.tvName.text = bean.managerName
            vb.tvPhone.text = bean.managerPhone
        } else {
            vb.llManager.visibility = View.GONE
            vb.flAdd.visibility = View.VISIBLE
        }
    }
}
