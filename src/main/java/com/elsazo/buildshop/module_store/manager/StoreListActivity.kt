/*
 * Shows stores in a list that can be filtered by a search key and a brand picker. The activity
 * owns the data list shared with StoreListAdapter. The view model's listLive replaces that list's
 * contents, and finishLive ends the pull-to-refresh animation. Loading goes through the refresh
 * layout, whose listener calls vm.fetchData, and both the first load and the REFRESH_STORE_LIST
 * event trigger it. Typing or picking a brand writes vm.key or vm.brand and calls vm.search, and
 * tapping a row's manager button opens StoreManagerActivity for that store.
 */
package com.elsazo.buildshop.module_store.manager

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityStoreListBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.StoreDetailBean
import com.elsazo.buildshop.utils.AppPicker
import com.elsazo.buildshop.utils.getDp
import com.elsazo.buildshop.widget.SpacesItemDecoration

class StoreListActivity :
    BaseActivity<StoreListViewModel, ActivityStoreListBinding>(),
    StoreListAdapter.OnManagerClick {

    /**
     * The same instance is handed to the adapter, so it is changed in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    val data = mutableListOf<StoreDetailBean>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StoreListActivity::class.java))
        }
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { onBackPressed() }

        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.addItemDecoration(SpacesItemDecoration(15.getDp()))
        vb.rv.adapter = StoreListAdapter(mContext, data).apply {
            setListener(this@StoreListActivity)
        }

        vb.refreshLayout.setOnRefreshListener { vm.fetchData() }

        vb.etSearchKey.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, so each keystroke starts a new search with the trimmed text.
            override fun afterTextChanged(s: Editable?) {
                vm.key = s.toString().trim()
                onSearch()
            }

        })

        vb.tvBrand.setOnClickListener {
            // The picker opens on the index stored in the tag, or 0 before any choice.
            AppPicker.show(mContext, vm.brands, vb.tvBrand.tag as? Int ?: 0) {
                // Ignores an index past the end; with an empty brands list, every pick is dropped.
                if (vm.brands.size > it) {
                    // Keeps the chosen index in the tag so the next open starts on it.
                    vb.tvBrand.tag = it
                    vb.tvBrand.text = vm.brands[it]
                    vm.brand = vm.brands[it]
                    onSearch()
                }
            }
        }
    }

    override fun initData() {
        vm.listLive.observe(mContext) {
            data.clear()
            // A null list clears the rows instead of keeping the old ones.
            data.addAll(it ?: arrayListOf())
            vb.rv.adapter?.notifyDataSetChanged()
        }
        vm.finishLive.observe(mContext) {
            vb.refreshLayout.finishRefresh()
        }

        // Starts a refresh that calls the listener set in initClick, so the first load goes
        // through vm.fetchData().
        vb.refreshLayout.autoRefresh()
    }

    fun onSearch() {
        vm.search()
    }

    override fun onClick(bean: StoreDetailBean) {
        StoreManagerActivity.start(mContext, bean)
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        // StoreAddManagerViewModel posts this after a manager is set, so the list reloads with the
        // new manager.
        if (msg.code == EventCode.REFRESH_STORE_LIST) {
            vb.refreshLayout.autoRefresh()
        }
    }
}
