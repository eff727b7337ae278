/*
 * Exercises the map screens: the place chooser, the address search and the city picker. The device
 * either has a GPS last location near the Erqi place or no enabled provider at all. Each test
 * grants both location permissions and opens a bare Activity as host. Screens builds each activity
 * the app then starts, and destroys them all after the test. The chooser hands its pick back
 * through a callback into picked, which stays null when nothing was confirmed.
 */
package com.elsazo.buildshop.module_map

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.elsazo.buildshop.R
import com.elsazo.buildshop.runUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The h800dp height gives the lists enough room for every expected row to be laid out as a child
 * view, which matters because the checks count childCount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class MapTest {
    private val screens = Screens()
    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val location by lazy { shadowOf(app.getSystemService(LocationManager::class.java)) }
    private lateinit var host: Activity
    /**
     * Set only by the chooser and search callbacks. It is reset with each test instance, so a null
     * here means nothing was handed back.
     */
    private var picked: PoiItem? = null

    @Before
    fun host() {
        // The permissions are granted before the host opens, so the map screens find them already
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        host = screens.open(Activity::class.java)
    }

    @After
    fun close() = screens.close()

    /** The device's location is at the Erqi tower of Zhengzhou (stubs/res/amap-places.json). */
    private fun fixAtErqi() {
        // The provider must be enabled as well as given a last location. The fix is stamped with
        // the current time.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        location.setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 34.7535; longitude = 113.6659; time = System.currentTimeMillis() }
        )
    }

    /**
     * Turning off both GPS and network leaves the screens with no provider at all to ask.
     */
    private fun noFix() {
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
    }

    /**
     * Reads one TextView from each row on screen. The !! fails the test at once if a row lacks
     * that view.
     */
    private fun RecyclerView.texts(id: Int) = rows().map { it.findViewById<TextView>(id)!!.text.toString() }

    /** MP1 as ST2 and U5 open it, once its rows are there. */
    private fun chooser(rows: Int): MapChooseActivity {
        // Starts the chooser the way callers do, with a callback that stores the pick in picked.
        MapChooseActivity.start(host) { picked = it }
        val map = screens.next(MapChooseActivity::class.java)
        // Waits for exactly the given row count. So chooser(0) in the no-fix test returns with the
        // list still empty.
        runUntil(50) { map.vb.recyclerView.childCount == rows }
        return map
    }

    @Test
    fun mp1ListsMyPlaceAndThoseNearAndHandsBackTheMarkerTapped() {
        fixAtErqi()
        // Three rows with a fix: the current address first, then the two nearby places.
        val map = chooser(3)
        assertEquals("郑州市", map.vb.tvCity.text)
        assertEquals(listOf("河南省郑州市二七区二七广场中心", "二七纪念塔", "二七广场(地铁站)"), map.vb.recyclerView.texts(R.id.tvName))
        // Before any tap, the check mark sits on the first row.
        assertEquals(View.VISIBLE, map.vb.recyclerView.getChildAt(0).findViewById<View>(R.id.ivChoose)!!.visibility)

        val aMap = map.vb.mapView.map
        // markers[2] belongs to the third row. Clicking it centres the camera on that place and
        // moves the check mark from row 0 to row 2.
        assertTrue(aMap.clickMarker(map.markers[2]))
        assertEquals(LatLng(34.7542, 113.6654), aMap.cameraPosition.target)
        runUntil(50) { map.vb.recyclerView.getChildAt(2).findViewById<View>(R.id.ivChoose)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, map.vb.recyclerView.getChildAt(0).findViewById<View>(R.id.ivChoose)!!.visibility)

        // menuTv is the confirm action. It hands the checked place, with its area code, to the
        // callback and finishes the chooser.
        map.vb.backBar.menuTv.performClick()
        assertEquals("二七广场(地铁站)", picked!!.title)
        assertEquals("410103", picked!!.adCode)
        assertTrue(map.isFinishing)
    }

    @Test
    fun mp1BeforeAFixNeitherConfirmNorSearchGoOn() {
        noFix()
        val map = chooser(0)
        // Without a fix, confirm and search each only show a toast. Nothing is handed back,
        // nothing finishes and no activity starts.
        map.vb.backBar.menuTv.performClick()
        assertEquals("未选择位置", ShadowToast.getTextOfLatestToast())
        map.vb.tvSearch.performClick()
        assertEquals("定位未完成，请稍后", ShadowToast.getTextOfLatestToast())
        assertNull(picked)
        assertFalse(map.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun mp2FindsAPlaceInTheMapsCityAndPutsItFirst() {
        fixAtErqi()
        val map = chooser(3)
        map.vb.tvSearch.performClick()
        val search = screens.next(MapAddressActivity::class.java)
        search.vb.etSearch.setText("公园")
        search.vb.tvSearch.performClick()
        runUntil(50) { search.vb.recyclerView.childCount == 2 }
        assertEquals(listOf("碧沙岗公园", "紫荆山公园"), search.vb.recyclerView.texts(R.id.tvName))

        // Tapping the second result finishes the search and puts that place at the top of the
        // chooser's list. That place is then what confirm hands back.
        search.vb.recyclerView.getChildAt(1).performClick()
        assertTrue(search.isFinishing)
        runUntil(50) { map.vb.recyclerView.childCount >= 2 }
        assertEquals("紫荆山公园", map.vb.recyclerView.texts(R.id.tvName)[0])
        map.vb.backBar.menuTv.performClick()
        assertEquals("紫荆山公园", picked!!.title)
    }

    @Test
    fun mp2AnEmptyKeywordSearchesNothing() {
        // Opened straight from the host rather than through the chooser, with no keyword typed.
        MapAddressActivity.start(host, "0371") { picked = it }
        val search = screens.next(MapAddressActivity::class.java)
        search.vb.tvSearch.performClick()
        // The condition is always true, so this call gives queued work its run before the toast is
        // read rather than waiting for a state.
        runUntil(50) { true }
        assertEquals("请输入要查找的地址", ShadowToast.getTextOfLatestToast())
        assertEquals(0, search.vb.recyclerView.childCount)
    }

    @Test
    fun mp3ChoosesACityByPinyinAndTheMapGoesThere() {
        fixAtErqi()
        val map = chooser(3)
        map.vb.tvCity.performClick()
        val city = screens.next(MapCityActivity::class.java)
        // Waits both for the located city and for rvCity to hold more than its first row.
        runUntil(50) { city.vb.tvLocationCity.text == "郑州市" && city.vb.rvCity.childCount > 1 }
        // Row 0 of rvCity holds the hot cities in a RecyclerView of their own, with the located
        // city first.
        val hot = city.vb.rvCity.getChildAt(0).findViewById<RecyclerView>(R.id.rvHotCity)!!
        assertEquals(listOf("郑州市", "北京市", "上海市"), hot.texts(R.id.tvCity).take(3))

        // Typing pinyin narrows the list to the single matching city.
        city.vb.etSearch.setText("guang")
        runUntil(50) { city.vb.rvCity.texts(R.id.tvCity) == listOf("广州市") }
        city.vb.rvCity.getChildAt(0).findViewById<View>(R.id.tvCity)!!.performClick()
        assertTrue(city.isFinishing)
        // The chooser's camera moves as soon as the city is picked. Its city label is only checked
        // after the wait below.
        assertEquals(LatLng(23.1291, 113.2644), map.vb.mapView.map.cameraPosition.target)
        runUntil(50) { map.vb.tvCity.text == "广州市" }
    }

    @Test
    fun mp3WithoutAFixTheCurrentCityAsksToLocateAgain() {
        noFix()
        // The callback is empty because only the city screen's own state is checked.
        MapCityActivity.start(host) { }
        val city = screens.next(MapCityActivity::class.java)
        runUntil(50) { city.vb.tvLocationCity.text == "定位失败" }
        city.vb.tvLocationCity.performClick()
        assertEquals("请重新定位", ShadowToast.getTextOfLatestToast())
        assertFalse(city.isFinishing)

        // The fix only exists from now on, so the tap on tvLocation must locate again instead of
        // reusing the earlier failure.
        fixAtErqi()
        city.vb.tvLocation.performClick()
        runUntil(50) { city.vb.tvLocationCity.text == "郑州市" }
    }
}
