/*
 * Lets the user pick a check-in location for a work item, then submits it. On each location fix,
 * the map and the list are rebuilt around the device position, and a 500 m search for nearby
 * points of interest starts. Its results are appended to both the markers and the adapter rows in
 * the same order. The menu button sends the selected marker's coordinates to the view model. On
 * success, the activity posts a list-refresh event, opens the report form and closes.
 */
package com.elsazo.buildshop.module_work_foreman.into_report

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.elsazo.buildshop.App
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityIntoReportMapBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.module_map.MapPoiAdapter
import com.elsazo.buildshop.utils.BitmapUtils
import com.elsazo.buildshop.utils.PermissionUtils
import com.elsazo.buildshop.utils.showToast
import kotlin.properties.Delegates

class IntoReportMapActivity :
    BaseActivity<IntoReportMapViewModel, ActivityIntoReportMapBinding>(),
    AMap.OnMyLocationChangeListener,
    PoiSearch.OnPoiSearchListener {
    /**
     * Row order mirrors markers: row 0 is the current position and later rows are search results
     * in insertion order, so a selected row index also indexes markers.
     */
    private lateinit var adapter: MapPoiAdapter

    /**
     * Delegates.notNull throws if read before onCreate assigns it.
     */
    private var workId by Delegates.notNull<Long>()

    /**
     * Filled by onMyLocationChange and onPoiSearched; after a fix, index 0 holds the
     * current-location marker.
     */
    val markers = arrayListOf<Marker>()

    override fun initView() {
        vb.recyclerView.setTopView(vb.mapView)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.backBar.setOnMenuClickListener {
            // The selected row is used as an index into markers, and getOrNull sends nothing when
            // no marker exists there, for example before the first location fix.
            markers.getOrNull(adapter.getClickItem())?.let { vm.cheking(workId, it.position) }
        }
    }

    override fun initData() {
        // Only a successful check-in emits here, so every emission leads to the form screen.
        vm.result.observe(this) {
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
            IntoReportFormActivity.start(mContext, workId)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 marks a missing extra, and the activity closes before workId is ever assigned.
        val extraWorkId = intent.getLongExtra("workId", -1)
        if (extraWorkId == -1L) {
            finish()
            return
        }
        workId = extraWorkId
        // MapView lifecycle calls are forwarded here and in onResume, onPause, onDestroy and
        // onSaveInstanceState.
        vb.mapView.onCreate(savedInstanceState)

        // 定位样式：隐藏定位蓝点，仅用于获取位置
        val myMap = vb.mapView.map
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.showMyLocation(false)
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapUtils.getBitmap(mContext, R.drawable.ic_map_my_location)
            )
        )
        myLocationStyle.myLocationType(0)
        // Position updates are delivered to onMyLocationChange, which drives the rest of the
        // screen.
        myMap.addOnMyLocationChangeListener(this)
        myMap.myLocationStyle = myLocationStyle
        myMap.isMyLocationEnabled = true
        myMap.uiSettings.isZoomControlsEnabled = false
        myMap.addOnMarkerClickListener { marker ->
            val index = markers.indexOf(marker)
            vb.recyclerView.smoothScrollToPosition(index)
            adapter.setClickItem(index)
            myMap.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
            markers[index].showInfoWindow()
            // Returning true consumes the click, so the map's default marker handling is skipped.
            return@addOnMarkerClickListener true
        }

        //poi查询
        val poiQuery = PoiSearch.Query("", "", "")
        poiQuery.cityLimit = true //设置是否只返回指定城市数据
        poiQuery.extensions = "all"
        // Only the first page of at most 50 results is requested, and no further pages are
        // fetched.
        poiQuery.pageSize = 50
        poiQuery.pageNum = 0
        poiSearch = PoiSearch(mContext, poiQuery)
        poiSearch.setOnPoiSearchListener(this)

        // The adapter starts empty and gets its first row on the first location fix.
        adapter = MapPoiAdapter(mContext, arrayListOf())
        vb.recyclerView.adapter = adapter
        adapter.itemClick {
            adapter.setClickItem(it)
            // Row taps use the same index into markers, relying on the shared ordering.
            myMap.animateCamera(CameraUpdateFactory.newLatLng(markers[it].position))
            markers[it].showInfoWindow()
        }
        vb.fabLocation.setOnClickListener {
            myMap.myLocationStyle = myLocationStyle
        }
    }

    override fun onMyLocationChange(location: Location?) {
        location?.apply {
            // Each fix discards the old markers and rows, so results from earlier positions never
            // accumulate.
            markers.forEach {
                it.remove()
            }
            markers.clear()
            val latLng = LatLng(location.latitude, location.longitude)
            val markerOptions = MarkerOptions().position(latLng).title("当前位置").icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapUtils.getBitmap(
                        mContext,
                        R.drawable.ic_map_my_location
                    )
                )
            )
            markers.add(vb.mapView.map.addMarker(markerOptions))
            markers[0].showInfoWindow()
            // Moves without animation to the fix at zoom level 17.
            vb.mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
            val latLonPoint =
                LatLonPoint(location.latitude, location.longitude)
            // The synthetic first row carries the fix's coordinates, pairing row 0 with
            // markers[0].
            adapter.listDatas = mutableListOf(
                PoiItem(
                    "当前位置",
                    latLonPoint,
                    "当前位置",
                    "当前位置"
                )
            )
            adapter.setClickItem(0)
            poiSearch(latLonPoint)
        }
    }

    /**
     * 根据LatLonPoint搜索附近兴趣点
     */
    private lateinit var poiSearch: PoiSearch

    private fun poiSearch(latLonPoint: LatLonPoint) {
        // Searches within a 500-metre radius of the given point.
        poiSearch.bound = PoiSearch.SearchBound(latLonPoint, 500)
        poiSearch.searchPOIAsyn()
        // Each new location starts with a fresh retry budget.
        tryCount = 0
    }

    /**
     * 兴趣点查询结果
     */
    var tryCount = 0
    override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
        if (resultCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
            // The list is copied and extended, and each marker is added in the same loop order as
            // the pois, so row i+1 matches markers[i+1].
            val list = adapter.listDatas.toMutableList()
            list.addAll(poiResult.pois)
            poiResult.pois.forEach {
                val markerOptions = MarkerOptions()
                    .position(LatLng(it.latLonPoint.latitude, it.latLonPoint.longitude))
                    .title(it.title).snippet(it.snippet)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapUtils.getBitmap(
                                mContext,
                                R.drawable.ic_map_marker
                            )
                        )
                    )
                markers.add(vb.mapView.map.addMarker(markerOptions))
            }
            adapter.listDatas = list
            adapter.notifyDataSetChanged()
        } else {
            // On failure, the same query is retried up to three times, making four attempts in
            // total; after that a toast asks the user to relocate.
            if (tryCount < 3) {
                tryCount++
                poiSearch.searchPOIAsyn()
            } else {
                showToast("获取周边位置失败，请重新定位")
            }
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, resultCode: Int) {}

    override fun onResume() {
        super.onResume()
        vb.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        vb.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is detached before the map is destroyed so no callbacks reach a dead map.
        vb.mapView.map.removeOnMyLocationChangeListener(this)
        vb.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        vb.mapView.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Location permission is requested first; the activity launches only in the grant
         * callback, and denial does nothing.
         */
        fun start(context: Context, workId: Long) {
            PermissionUtils.requestPermissions(
                context,
                PermissionUtils.PERMISSION_LOCATION,
                {
                    context.startActivity(Intent(context, IntoReportMapActivity::class.java).apply {
                        putExtra("workId", workId)
                    })
                },
                {}
            )
        }
    }
}
