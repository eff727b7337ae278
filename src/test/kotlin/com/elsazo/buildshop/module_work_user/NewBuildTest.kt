/*
 * Opens the customer's build list through the home page's userBuild(0) bridge call and taps its
 * add row to open the reservation web page. It then does what that page's script does: it reads
 * the environment and the token from the "__native" bridge, posts the reservation with them and
 * calls closePager(true). The list is expected to show the new order just below the add row, with
 * its shop number and its waiting status. The tall screen set by the qualifiers gives the list
 * room to lay out more than one row.
 */
package com.elsazo.buildshop.module_work_user

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseViewHolder
import com.elsazo.buildshop.base.SimplePagerAdapter
import com.elsazo.buildshop.databinding.ItemUserBuildBinding
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.widget.MyWebView
import com.elsazo.buildshop.module_work_user.build.NewBuildActivity
import com.elsazo.buildshop.module_work_user.list.UserBuildListActivity
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import com.elsazo.buildshop.started
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** U4: the fit-out reservation page, driven through the bridge calls the page makes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class NewBuildTest {

    @Test
    fun thePageReservesWithTheBridgeTokenAndHostsThenClosesAndTheListShowsIt() {
        signInAs(Accounts.CUSTOMER)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<MyWebView>(R.id.webView).userBuild(0)
        val listScreen = main.started(UserBuildListActivity::class.java)
        val pager = listScreen.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(0, pager.currentItem)
        val list = (pager.adapter as SimplePagerAdapter).getItem(0).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Null until position i is bound; the row's binding is read from the holder's v.
        fun row(i: Int) = (list.findViewHolderForAdapterPosition(i) as BaseViewHolder?)?.v as ItemUserBuildBinding?
        runUntil { row(0) != null }
        // The list's first refresh settles before the user goes on: SmartRefreshLayout ignores autoRefresh until then.
        runUntil { (list.parent as SmartRefreshLayout).state == RefreshState.None }
        // Row 0 is the add entry, so the new order is expected at row 1.
        assertEquals("发起新装修申请", row(0)!!.tvAdd.text.toString())
        row(0)!!.root.performClick()

        val page = Robolectric.buildActivity(NewBuildActivity::class.java, shadowOf(listScreen).nextStartedActivity).setup().get()
        val web = shadowOf(page.findViewById<MyWebView>(R.id.webView))
        // The page loads the reserve route of the bundled asset.
        assertEquals("file:///android_asset/build-online/index.html#/reserve", web.lastLoadedUrl)
        val native = web.getJavascriptInterface("__native") as MyWebView
        val env = Gson().fromJson(native.getEnv(), JsonObject::class.java)
        // Posted to the environment's MGR_URL with the bridge token, so the reservation is made as
        // the signed-in customer.
        val bookingNo = Backend.call(native.getToken(), "POST", env["MGR_URL"].asString + "booking/reserve", mapOf(
            "brandId" to 3, "shopNo" to "U4-7", "areaMeasure" to "80", "address" to "郑州市二七区二七广场", "contactPerson" to "李小店", "phone" to "13800000001",
        ))!!.asString
        // Closing with true finishes the page, and the list is expected to pick up the new order.
        native.closePager(true)

        runUntil { page.isFinishing }
        // Waits until row 1 shows the booking number that the reservation returned.
        runUntil { row(1)?.tvProjectCode?.text == bookingNo }
        assertEquals("U4-7" to "待分配施工单位", row(1)!!.tvShopCode.text.toString() to row(1)!!.tvStatus.text.toString())
    }
}
