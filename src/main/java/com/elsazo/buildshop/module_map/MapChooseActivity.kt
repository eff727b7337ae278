/*
 * Lets the user pick a location on an AMap map and returns the chosen PoiItem through a static
 * callback. When the camera stops moving, the map centre is reverse geocoded. That result becomes
 * list row 0 and the first marker, and a POI search within 100 m then appends nearby places as
 * further rows and markers. The markers list and the adapter list are kept in step, so marker i
 * belongs to row i. The refresh flag skips one reverse geocode after camera moves the activity
 * starts itself, so a chosen item is not replaced.
 */
package com.elsazo.buildshop.module_map

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.ActivityMapChooseBinding
import com.elsazo.buildshop.utils.BitmapUtils
import com.elsazo.buildshop.utils.PermissionUtils
import com.elsazo.buildshop.utils.showToast

class MapChooseActivity : BaseActivity<BaseViewModel, ActivityMapChooseBinding>(), AMap.OnMyLocationChangeListener, PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Holds the candidate PoiItems; its clicked index is what the menu button returns.
     */
    lateinit var adapter: MapPoiAdapter
    private lateinit var geocoderSearch: GeocodeSearch
    private lateinit var poiSearch: PoiSearch
    /**
     * Counts retries of the current POI search; poiSearch resets it for each new search.
     */
    private var poiTryCount = 0
    /**
     * Marker at index i is drawn for adapter row i, so both lists are always cleared and appended
     * together.
     */
    val markers = ArrayList<Marker>()
    /**
     * When false, the next onCameraChangeFinish skips reverse geocoding once and sets it back to
     * true.
     */
    var refresh = true
    override fun initView() {
        vb.recyclerView.setTopView(vb.mapView)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        // Confirms the highlighted row through the callback and closes; with no rows yet, only a
        // toast is shown.
        vb.backBar.setOnMenuClickListener {
            if (adapter.getListDatas().isNotEmpty()) {
                val item = adapter.getListDatas()[adapter.getClickItem()]
                mCallBack?.invoke(item)
                onBackPressed()
            } else {
                showToast("未选择位置")
            }
        }
        vb.tvCity.setOnClickListener {
            // The picked city recentres the map at zoom 17; refresh stays true, so the new centre
            // gets reverse geocoded.
            MapCityActivity.start(mContext) {
                val location = LatLng(it.lat.toDouble(), it.log.toDouble())
                vb.mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17f))
            }
        }
        vb.tvSearch.setOnClickListener {
            // The tag holds the city code, set only by a successful reverse geocode, so search is
            // blocked until then.
            if (vb.tvCity.tag == null) {
                showToast("定位未完成，请稍后")
                return@setOnClickListener
            }
            val code = vb.tvCity.tag as String
            MapAddressActivity.start(mContext, code) {
                // Prevents the animateCamera below from triggering a reverse geocode that would
                // discard the searched item.
                refresh = false
                for (marker in markers) {
                    marker.remove()
                }
                markers.clear()
                val cameraUpdate = LatLng(it.latLonPoint.latitude, it.latLonPoint.longitude)
                val markerOption = MarkerOptions()
                    .position(LatLng(it.latLonPoint.latitude, it.latLonPoint.longitude))
                    .title(it.title)
                    .snippet(it.snippet)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.getBitmap(mContext, R.drawable.ic_map_marker)))
                markers.add(vb.mapView.map.addMarker(markerOption))
                vb.mapView.map.animateCamera(CameraUpdateFactory.newLatLng(cameraUpdate))
                // The searched item becomes row 0 before nearby POIs are appended behind it.
                adapter.setListDatas(mutableListOf(it))
                adapter.setClickItem(0)
                poiSearch(it.latLonPoint)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.mapView.onCreate(savedInstanceState)
        val myLocationStyle = MyLocationStyle()
            .radiusFillColor(Color.TRANSPARENT)
            .strokeColor(Color.TRANSPARENT)
            .showMyLocation(false)
            .myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.getBitmap(mContext, R.drawable.ic_map_my_location)))
            .myLocationType(0)
        // 展示定位设施
        vb.mapView.map.addOnMyLocationChangeListener(this)
        vb.mapView.map.myLocationStyle = myLocationStyle
        vb.mapView.map.isMyLocationEnabled = true
        // 禁用默认缩放按钮
        vb.mapView.map.uiSettings.isZoomControlsEnabled = false
        // 将缩放按钮的操作中心设置为屏幕中心
        vb.mapView.map.uiSettings.isGestureScaleByMapCenter = true
        // onCameraChangeFinish is what starts reverse geocoding whenever the user pans the map.
        vb.mapView.map.setOnCameraChangeListener(this)
        // 逆地理编码查询
        geocoderSearch = GeocodeSearch(mContext)
        geocoderSearch.setOnGeocodeSearchListener(this)
        // Empty keyword and type; this one query object is reused, and only the bound changes per
        // search.
        val query = PoiSearch.Query("", "", "")
        query.cityLimit = true
        query.extensions = "all"
        // Up to 50 results, first page only; no further pages are requested.
        query.pageSize = 50
        query.pageNum = 0
        poiSearch = PoiSearch(mContext, query)
        poiSearch.setOnPoiSearchListener(this)
        // 列表适配器
        adapter = MapPoiAdapter(mContext, arrayListOf())
        vb.recyclerView.adapter = adapter
        // A row tap moves the camera to its marker without rebuilding the list, because refresh is
        // cleared first.
        adapter.itemClick { i ->
            refresh = false
            adapter.setClickItem(i)
            vb.mapView.map.animateCamera(CameraUpdateFactory.newLatLng(markers[i].position))
        }
        vb.fabLocation.setOnClickListener {
            vb.mapView.map.myLocationStyle = myLocationStyle
        }
        // The marker's position in markers gives its row, which is scrolled to and highlighted;
        // returning true consumes the click.
        vb.mapView.map.addOnMarkerClickListener {
            refresh = false
            val index = markers.indexOf(it)
            vb.recyclerView.smoothScrollToPosition(index)
            adapter.setClickItem(index)
            vb.mapView.map.animateCamera(CameraUpdateFactory.newLatLng(it.position))
            return@addOnMarkerClickListener true
        }
    }

    private fun geoSearch(point: LatLonPoint) {
        // Reverse geocodes within 200 of the point, using AMAP coordinates and the full result
        // set.
        val query = RegeocodeQuery(point, 200f, GeocodeSearch.AMAP)
        query.extensions = "all"
        geocoderSearch.getFromLocationAsyn(query)
    }

    fun poiSearch(point: LatLonPoint) {
        // Searches a 100 radius around the point, and the retry count starts again from zero.
        poiSearch.bound = PoiSearch.SearchBound(point, 100)
        poiSearch.searchPOIAsyn()
        poiTryCount = 0
    }

    override fun onMyLocationChange(location: Location?) {
        if (location == null) return
        val cameraUpdate = LatLng(location.latitude, location.longitude)
        // Each location fix recentres at zoom 17, which in turn leads to a reverse geocode of that
        // position.
        vb.mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraUpdate, 17f))
    }

    override fun onCameraChange(position: CameraPosition?) {

    }

    override fun onCameraChangeFinish(position: CameraPosition?) {
        if (position == null) return
        if (refresh) {
            geoSearch(LatLonPoint(position.target.latitude, position.target.longitude))
        } else {
            refresh = true
        }

    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (result == null) return
            // Uses the point that was queried, not the current camera target, for the marker and
            // the POI search.
            val point = result.regeocodeQuery.point
            vb.tvCity.text = result.regeocodeAddress.city
            // The city code stored here is later passed to MapAddressActivity by the search
            // button.
            vb.tvCity.tag = result.regeocodeAddress.cityCode
            for (marker in markers) {
                marker.remove()
            }

            markers.clear()
            val markerOption = MarkerOptions()
                .position(LatLng(point.latitude, point.longitude))
                .title(result.regeocodeAddress.formatAddress)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.getBitmap(mContext, R.drawable.ic_map_marker)))
            markers.add(vb.mapView.map.addMarker(markerOption))
            vb.mapView.map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(point.latitude, point.longitude)))
            // Builds a row for the geocoded point itself, with an empty id and the formatted
            // address as both title and snippet.
            val poiItem = PoiItem("", point, result.regeocodeAddress.formatAddress, result.regeocodeAddress.formatAddress)
            poiItem.adCode = result.regeocodeAddress.adCode
            adapter.setListDatas(mutableListOf(poiItem))
            adapter.setClickItem(0)
            poiSearch(result.regeocodeQuery.point)
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, code: Int) {

    }

    override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {

    }

    override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
        if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
            // Appends to a copy of the current rows, so row 0 from the geocode or search stays
            // first.
            val old = adapter.getListDatas().toMutableList()
            old.addAll(poiResult.pois)
            for (item in poiResult.pois) {
                val markerOption = MarkerOptions()
                    .position(LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude))
                    .title(item.title)
                    .snippet(item.snippet)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.getBitmap(mContext, R.drawable.ic_map_marker)))
                markers.add(vb.mapView.map.addMarker(markerOption))
            }
            adapter.setListDatas(old)
            adapter.notifyDataSetChanged()
            adapter.setClickItem(0)
            // markers[0] is the geocoded or searched point, so the camera returns to it after the
            // POIs are added.
            vb.mapView.map.animateCamera(CameraUpdateFactory.newLatLng(markers[0].position))
        } else {
            // 失败时最多重试 3 次
            if (poiTryCount < 3) {
                // With the counter starting at 0, one search can run up to four times (the first
                // try plus three retries) with the same bound before the toast.
                poiTryCount++
                poiSearch.searchPOIAsyn()
            } else {
                showToast("获取周边位置失败，请重新定位")
            }
        }
    }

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
        // Stops location updates from moving the camera before the map view is destroyed.
        vb.mapView.map.removeOnMyLocationChangeListener(this)
        vb.mapView.onDestroy()
        // The callback is static, so it is kept across recreation and cleared only when the
        // activity is really finishing.
        if (isFinishing) {
            mCallBack = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        vb.mapView.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Set by start just before launch and invoked once when the user confirms a location.
         */
        private var mCallBack: ((PoiItem) -> Unit)? = null
        fun start(context: Context, call: ((PoiItem) -> Unit)) {
            // The activity opens only after location permission is granted; a denial does nothing.
            PermissionUtils.requestPermissions(context, PermissionUtils.PERMISSION_LOCATION, {
                mCallBack = call
                context.startActivity(Intent(context, MapChooseActivity::class.java))
            }, {

            })
        }
    }
}
