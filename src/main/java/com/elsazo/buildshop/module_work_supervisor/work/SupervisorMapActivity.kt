/*
 * Shows a map of nearby shops centred on the user's location, paired with a horizontal card list
 * whose cards match the map markers one to one. Each location update recentres the map and asks
 * SupervisorMapViewModel for nearby shops. Each result replaces all markers and cards. Scrolling
 * the cards focuses the matching marker, and tapping a marker scrolls to its card. The MapView
 * gets this screen's lifecycle calls forwarded to it.
 */
package com.elsazo.buildshop.module_work_supervisor.work

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityWorkTableSupervisorMapBinding
import com.elsazo.buildshop.model.WorkNearbyBean
import com.elsazo.buildshop.module_work.progress.WorkProgressActivity
import com.elsazo.buildshop.utils.AppLogger
import com.elsazo.buildshop.utils.BitmapUtils
import com.elsazo.buildshop.utils.PermissionUtils
import com.elsazo.buildshop.utils.getDp
import com.elsazo.buildshop.utils.showToast
import com.elsazo.buildshop.widget.SpacesItemDecoration

class SupervisorMapActivity :
    BaseActivity<SupervisorMapViewModel, ActivityWorkTableSupervisorMapBinding>(),
    AMap.OnMyLocationChangeListener {
    companion object {
        /**
         * Opens this screen only once location permission is granted; if it is refused, nothing
         * happens.
         */
        fun start(context: Activity) {
            PermissionUtils.requestPermissions(
                context,
                PermissionUtils.PERMISSION_LOCATION,
                {
                    context.startActivity(
                        Intent(
                            context,
                            SupervisorMapActivity::class.java
                        )
                    )
                },
                {}
            )
        }
    }

    private lateinit var adapter: SupervisorMapAdapter
    /**
     * Marker i belongs to nearbyBeans[i]. Both lists are cleared and refilled together from the
     * same result, so one index serves for the map and the cards.
     */
    val markers = arrayListOf<Marker>()
    /**
     * This is the list object handed to the adapter. It is refilled in place and never replaced.
     */
    val nearbyBeans = arrayListOf<WorkNearbyBean>()

    override fun initView() {
        vb.backBar.setOnBackClickListener { onBackPressed() }
        adapter = SupervisorMapAdapter(mContext, nearbyBeans)
        adapter.itemClick {
            // The clicked position indexes nearbyBeans, so it opens the progress screen for that
            // card's booking.
            WorkProgressActivity.start(mContext, nearbyBeans[it].bookingNo)
        }
        vb.recyclerView.adapter = adapter
        val pagerSnapHelper = PagerSnapHelper()
        // Snapping stops each fling on a single card, so the first fully visible position is the
        // card in view.
        pagerSnapHelper.attachToRecyclerView(vb.recyclerView)
        vb.recyclerView.addItemDecoration(SpacesItemDecoration(getDp(8), 0))
        // Once the list settles, move the map to the marker of the visible card
        vb.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val currentPosition =
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    // A marker tap has already shown its info window and moved the camera before
                    // the list scrolls, so this check stops the camera from animating a second
                    // time once the scroll settles.
                    if (!markers[currentPosition].isInfoWindowShown) {
                        vb.mapView.map.animateCamera(
                            CameraUpdateFactory.newLatLng(
                                markers[currentPosition].position
                            )
                        )
                        markers[currentPosition].showInfoWindow()
                    }
                    AppLogger.d("onScrollStateChanged", currentPosition.toString())
                }
            }
        })
    }

    override fun initData() {
        vm.nearByLive.observe(this) {
            // Old markers are removed from the map before the list is cleared; otherwise they
            // would stay on the map with nothing pointing to them.
            markers.forEach { marker -> marker.remove() }
            markers.clear()
            nearbyBeans.clear()
            // Markers are built in result order, which keeps marker i aligned with bean i.
            markers.addAll(it.map { bean ->
                vb.mapView.map.addMarker(
                    MarkerOptions()
                        .position(LatLng(bean.latitude, bean.longitude))
                        .title("门店编号：${bean.shopNo}")
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                BitmapUtils.getBitmap(
                                    mContext,
                                    R.drawable.ic_map_marker
                                )
                            )
                        )
                )
            })
            nearbyBeans.addAll(it)
            adapter.notifyDataSetChanged()
            if (markers.isEmpty()) {
                showToast("附近无施工中店铺")
            } else {
                // After a refresh, the first shop is focused on the map and in the list.
                vb.mapView.map.animateCamera(CameraUpdateFactory.newLatLng(markers[0].position))
                markers[0].showInfoWindow()
                vb.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must get onCreate with the saved state before the map is configured.
        vb.mapView.onCreate(savedInstanceState)
        val myLocationStyle: MyLocationStyle = MyLocationStyle()
            .myLocationType(0)
            .radiusFillColor(Color.TRANSPARENT)
            .strokeColor(Color.TRANSPARENT)
            .myLocationIcon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapUtils.getBitmap(
                        mContext,
                        R.drawable.ic_map_my_location
                    )
                )
            )
        vb.mapView.map.myLocationStyle = myLocationStyle
        vb.mapView.map.isMyLocationEnabled = true
        // Location updates arrive in onMyLocationChange, which drives every nearby fetch.
        vb.mapView.map.addOnMyLocationChangeListener(this)
        vb.mapView.map.uiSettings.isZoomControlsEnabled = false
        // Finds the tapped marker's index in markers and uses it to scroll the list to the
        // matching card.
        vb.mapView.map.addOnMarkerClickListener { marker: Marker ->
            val index = markers.indexOf(marker)
            vb.recyclerView.smoothScrollToPosition(index)
            vb.mapView.map.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
            markers[index].showInfoWindow()
            // Returning true marks the tap as handled here.
            true
        }
        // Re-applying the style re-centres the map on the current location
        vb.fabLocation.setOnClickListener { vb.mapView.map.myLocationStyle = myLocationStyle }
    }

    override fun onMyLocationChange(location: Location?) {
        location?.run {
            val latLng = LatLng(location.latitude, location.longitude)
            // Each location update snaps the camera to zoom 13 around the user and starts a fresh
            // nearby request.
            vb.mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f))
            vm.getNearBy(location.latitude, location.longitude)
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        vb.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The listener is detached before the MapView is destroyed, so no location callback
        // reaches a destroyed map.
        vb.mapView.map.removeOnMyLocationChangeListener(this)
        vb.mapView.onDestroy()
        super.onDestroy()
    }
}
