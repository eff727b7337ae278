/*
 * Lists the user's store applications. Pulling to refresh calls getMyList on the view model. Each
 * result replaces the contents of the list the adapter shares, and the finish observer ends both
 * the refresh and load-more states. Loading starts automatically when the screen opens and again
 * whenever a REFRESH_APPLY_STORE_LIST event arrives. Tapping a row opens its progress screen, and
 * the button opens an empty application form.
 */
package com.elsazo.buildshop.module_store.apply

import android.content.Context
import android.content.Intent
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityApplyStoreListBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.ApplyStoreDetailBean
import com.elsazo.buildshop.utils.dp
import com.elsazo.buildshop.widget.SpacesItemDecoration

class ApplyStoreListActivity :
    BaseActivity<ApplyStoreListViewModel, ActivityApplyStoreListBinding>() {
    /**
     * This same list instance is handed to the adapter, so it is changed in place and then
     * notified; it is not reassigned.
     */
    private val data = mutableListOf<ApplyStoreDetailBean>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ApplyStoreListActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.btnCommit.setOnClickListener {
            ApplyStoreActivity.start(mContext)
        }
        vb.rv.addItemDecoration(SpacesItemDecoration(15.dp))
        vb.rv.adapter = ApplyStoreListAdapter(mContext, data).apply {
            itemClick {
                StoreApplyProgressActivity.start(mContext, data[it])
            }
        }
        vb.refreshLayout.setOnRefreshListener {
            vm.getMyList()
        }
    }

    override fun initData() {
        super.initData()
        vm.myListLive.observe(this) {
            data.clear()
            // A null result clears the list.
            data.addAll(it ?: mutableListOf())
            vb.rv.adapter?.notifyDataSetChanged()
        }
        vm.refreshFinishLive.observe(this) {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }
        // autoRefresh fires the refresh listener, so the first load runs through getMyList after
        // both observers are registered.
        vb.refreshLayout.autoRefresh()
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        if (msg.code == EventCode.REFRESH_APPLY_STORE_LIST) {
            vb.refreshLayout.autoRefresh()
        }
    }

}
