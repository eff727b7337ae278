/*
 * Lets the user search by keyword for points of interest inside one city and hands the chosen one
 * back to the caller. start requests location permission, stores the callback in the companion and
 * launches with the city code. search builds an AMap query restricted to that city, and
 * onPoiSearched fills MapPoiAdapter with the results. Tapping a row sends that PoiItem to the
 * callback and closes the screen. finish clears the callback, and the open and close animations
 * are both turned off.
 */
package com.elsazo.buildshop.module_map

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.ActivityMapAddressBinding
import com.elsazo.buildshop.utils.AppLogger
import com.elsazo.buildshop.utils.PermissionUtils
import com.elsazo.buildshop.utils.showToast

class MapAddressActivity : BaseActivity<BaseViewModel, ActivityMapAddressBinding>(), PoiSearch.OnPoiSearchListener {

    private lateinit var cityCode: String
    private lateinit var adapter: MapPoiAdapter

    override fun initView() {
        // A missing extra becomes an empty city code, which is then passed straight into the
        // query.
        cityCode = intent.getStringExtra("cityCode") ?: ""
        adapter = MapPoiAdapter(mContext, ArrayList())
        // The adapter marks the row whose position equals clickItem, which starts at 0. Setting -1
        // matches no row, so no result shows the check mark.
        adapter.setClickItem(-1)
        vb.recyclerView.adapter = adapter
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.tvSearch.setOnClickListener {
            search()
        }
        // The keyboard's Done action runs the same search as the button. Returning false leaves
        // the action to the default handling as well.
        vb.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                search()
            }
            false
        }
        adapter.itemClick { position ->
            mCallBack?.invoke(adapter.listDatas[position])
            onBackPressed()
        }
    }

    private fun search() {
        val search = vb.etSearch.text.toString().trim()
        if (search.isEmpty()) {
            showToast("请输入要查找的地址")
            return
        }
        vm.showLoading()
        val query = PoiSearch.Query(search, "", cityCode)
        // The city limit keeps results inside cityCode. Only page 0 of up to 50 items is ever
        // requested, so any further results are never fetched.
        query.setCityLimit(true)
        query.extensions = "all"
        query.setPageSize(50)// 设置每页最多返回多少条poiItem
        query.pageNum = 0 // 设置查第一页
        val poiSearch = PoiSearch(mContext, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    override fun onPoiItemSearched(poiResult: PoiItem?, code: Int) {
    }

    override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
        // The loading view is dismissed before the code is checked, so it also closes on failure.
        vm.dismissLoading()
        if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
            AppLogger.d("onPoiSearched", poiResult.pois.toString())
            val data = ArrayList<PoiItem>()
            data.addAll(poiResult.pois)
            adapter.setListDatas(data)
            adapter.notifyDataSetChanged()
            // tvEmpty is shown only when a successful search returns no items.
            if (data.isEmpty()) {
                vb.tvEmpty.visibility = View.VISIBLE
            } else {
                vb.tvEmpty.visibility = View.GONE
            }
        } else {
            showToast("获取地址失败，请重试")
        }
    }

    override fun finish() {
        // Clearing the static callback drops the reference it holds to the caller.
        mCallBack = null
        super.finish()
        // 去除 finish 动画
        overridePendingTransition(0, 0)
    }

    companion object {

        /**
         * Kept in the companion object so the new activity instance can reach it. Each start
         * replaces it, and it is cleared on finish.
         */
        private var mCallBack : ((PoiItem) -> Unit)? = null

        fun start(context: Activity, cityCode: String, callBack: (PoiItem) -> Unit) {
            // The callback is stored and the screen launched only inside the first lambda. The
            // second lambda is empty, so nothing else happens in that path.
            PermissionUtils.requestPermissions(context, PermissionUtils.PERMISSION_LOCATION, {
                mCallBack = callBack
                val intent = Intent(context, MapAddressActivity::class.java)
                intent.putExtra("cityCode", cityCode)
                context.startActivity(intent)
                // 去除 start 动画
                context.overridePendingTransition(0, 0)
            }, {})
        }

    }
}
