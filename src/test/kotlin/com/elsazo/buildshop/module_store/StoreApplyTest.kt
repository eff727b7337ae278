/*
 * Walks a signed-in customer through the store-application flow: the list of applications, the
 * form with its map-picked address, the result page and the progress page. Setup goes straight to
 * the API through HttpUtil and to the backend's review call. The UI is then driven from the home
 * page's web view, with Screens building each started activity and closing them all after each
 * test. mine() reads the customer's applications back from the API to check what a submit stored.
 * Shop numbers differ from test to test, so mine() finds the application each test made.
 */
package com.elsazo.buildshop.module_store

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.api.HttpUtil
import com.elsazo.buildshop.api.entity.ApplyStoreEntity
import com.elsazo.buildshop.databinding.ItemForemanApplyProgressBinding
import com.elsazo.buildshop.model.ApplyStoreDetailBean
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.widget.MyWebView
import com.elsazo.buildshop.module_map.MapChooseActivity
import com.elsazo.buildshop.module_map.Screens
import com.elsazo.buildshop.module_map.rows
import com.elsazo.buildshop.module_store.apply.ApplyStoreActivity
import com.elsazo.buildshop.module_store.apply.ApplyStoreListActivity
import com.elsazo.buildshop.module_store.apply.StoreApplyProgressActivity
import com.elsazo.buildshop.module_store.apply.StoreApplyResultActivity
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import kotlinx.coroutines.runBlocking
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
 * The h800dp height gives the lists room for every row the tests look up to be laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class StoreApplyTest {
    private val screens = Screens()
    /**
     * A getter, so HttpUtil.instance is looked up again at each use.
     */
    private val api get() = HttpUtil.instance.service

    @Before
    fun backend() {
        Backend.server
    }

    @After
    fun close() = screens.close()

    /**
     * Only brand and shop number vary. Contact, phone, coordinates near the Erqi place, the three
     * region ids, the address and the area are fixed.
     */
    private fun entity(brand: String, shopNo: String) = ApplyStoreEntity(
        brand, shopNo, "王店主", "13800000001", 34.7535, 113.6659,
        "410000000000", "410100000000", "410103000000", "二七纪念塔", "50"
    )

    /**
     * Blocks on the suspend call and returns null when no application has this shop number.
     */
    private fun mine(shopNo: String): ApplyStoreDetailBean? =
        runBlocking { api.applyStoreMyList() }.data.firstOrNull { it.shopNo == shopNo }

    private fun home(): MainActivity = screens.open(MainActivity::class.java)

    private fun web(main: MainActivity) = main.findViewById<MyWebView>(R.id.webView)!!

    @Test
    fun st1MyApplicationsShowTheirStatusAndOpenProgressOrANewForm() {
        signInAs(Accounts.CUSTOMER)
        // Two applications are created, and then the second one is refused with a reason.
        runBlocking { api.applyStore(entity("BC001", "T101")); api.applyStore(entity("GC002", "T102")) }
        Backend.server.reviewStoreApply(mine("T102")!!.id!!, false, "面积不符")

        val main = home()
        web(main).applyStore()
        val list = screens.next(ApplyStoreListActivity::class.java)
        val rv = list.vb.rv
        runUntil(50) { rv.rows().any { it.findViewById<TextView>(R.id.tvShopCode)!!.text == "T102" } }
        // Rows are keyed by shop number, so the checks do not depend on the list's order.
        val byShop = rv.rows().associateBy { it.findViewById<TextView>(R.id.tvShopCode)!!.text.toString() }
        assertEquals("待审核", byShop.getValue("T101").findViewById<TextView>(R.id.tvState)!!.text)
        assertEquals("审核不通过", byShop.getValue("T102").findViewById<TextView>(R.id.tvState)!!.text)
        // The row shows a brand name for the brand code that was submitted.
        assertEquals("冰城甜品", byShop.getValue("T101").findViewById<TextView>(R.id.tvShopBrand)!!.text)

        // A refused application opens its progress page with the edit button visible.
        byShop.getValue("T102").performClick()
        val progress = screens.next(StoreApplyProgressActivity::class.java)
        assertEquals("审核失败", progress.vb.tvProgress.text)
        assertEquals(View.VISIBLE, progress.vb.btnEdit.visibility)

        // A new form starts with an empty brand, but the contact phone is already filled in.
        list.vb.btnCommit.performClick()
        val form = screens.next(ApplyStoreActivity::class.java)
        assertEquals("", form.vb.etBrand.text.toString())
        assertEquals("13800000001", form.vb.etContactPhone.text.toString())
    }

    @Test
    fun st2SubmitsANewApplicationWithTheAddressPickedOnTheMap() {
        signInAs(Accounts.CUSTOMER)
        val app = RuntimeEnvironment.getApplication()
        // Permissions and a fix are needed so the map chooser can list its three places.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 34.7535; longitude = 113.6659; time = System.currentTimeMillis() }
        )
        web(home()).applyStore()
        val list = screens.next(ApplyStoreListActivity::class.java)
        list.vb.btnCommit.performClick()
        val form = screens.next(ApplyStoreActivity::class.java)
        form.vb.etBrand.setText("CG003")
        // The trailing space is typed on purpose. mine("T201") below only finds the application if
        // the form trims it.
        form.vb.etStore.setText("T201 ")
        form.vb.etArea.setText("80")
        form.vb.etName.setText("王店主")

        form.vb.tvAddress.performClick()
        val map = screens.next(MapChooseActivity::class.java)
        runUntil(50) { map.vb.recyclerView.childCount == 3 }
        // Row 1 is the second place. Its name becomes the form's address once confirm is tapped.
        map.vb.recyclerView.getChildAt(1).performClick()
        map.vb.backBar.menuTv.performClick()
        assertTrue(map.isFinishing)
        assertEquals("二七纪念塔", form.vb.tvAddress.text.toString())

        form.vb.btnCommit.performClick()
        val result = screens.next(StoreApplyResultActivity::class.java)
        assertTrue(form.isFinishing)
        assertEquals("查看申请进度", result.vb.btnOk.text)
        val saved = mine("T201")!!
        assertEquals(listOf("CG003", "80", "王店主", "13800000001", "二七纪念塔"),
            listOf(saved.brandCode, saved.areaMeasure, saved.contact, saved.phone, saved.address))
        // The region ids stored come from the place picked on the map.
        assertEquals(listOf("410000000000", "410100000000", "410103000000"), listOf(saved.provinceId, saved.cityId, saved.countyId))
        // The list behind the form refreshes by itself to show the new application.
        runUntil(50) { list.vb.rv.rows().any { it.findViewById<TextView>(R.id.tvShopCode)!!.text == "T201" } }
        result.vb.btnOk.performClick()
        // The result page's button opens the progress of the application just sent.
        assertEquals("平台审核中", screens.next(StoreApplyProgressActivity::class.java).vb.tvProgress.text)
    }

    @Test
    fun st2WithoutAnAddressTheFormSaysSoAndSendsNothing() {
        signInAs(Accounts.CUSTOMER)
        // The form is opened directly, so no address was ever picked.
        val form = screens.open(ApplyStoreActivity::class.java)
        form.vb.etBrand.setText("BC001")
        form.vb.etStore.setText("T202")
        form.vb.etArea.setText("30")
        form.vb.etName.setText("王店主")
        form.vb.btnCommit.performClick()
        runUntil(50) { true }
        assertEquals("请选择店铺地址", ShadowToast.getTextOfLatestToast())
        // Nothing reached the backend under this shop number.
        assertNull(mine("T202"))
        assertFalse(form.isFinishing)
    }

    @Test
    fun st3ResultOpensTheProgressAndARefusedApplicationIsEditedAndSentAgain() {
        signInAs(Accounts.CUSTOMER)
        runBlocking { api.applyStore(entity("BC001", "T301")) }
        Backend.server.reviewStoreApply(mine("T301")!!.id!!, false, "面积不符")
        // The home page is only the context the result page is started from.
        StoreApplyResultActivity.start(home(), "BC001", "T301")
        val result = screens.next(StoreApplyResultActivity::class.java)
        result.vb.btnOk.performClick()
        val progress = screens.next(StoreApplyProgressActivity::class.java)
        assertTrue(result.isFinishing)
        assertEquals("审核失败", progress.vb.tvProgress.text)
        // Each child of llContent is bound as one progress step so its texts can be read.
        val steps = (0 until progress.vb.llContent.childCount)
            .map { ItemForemanApplyProgressBinding.bind(progress.vb.llContent.getChildAt(it)) }
        assertEquals(listOf("成功提交", "平台审核未通过"), steps.map { it.tvType.text.toString() })
        assertEquals("面积不符", steps[1].tvMsg.text)

        progress.vb.btnEdit.performClick()
        val form = screens.next(ApplyStoreActivity::class.java)
        // The form opened from progress is filled from the refused application, address included.
        assertEquals("T301", form.vb.etStore.text.toString())
        assertEquals("二七纪念塔", form.vb.tvAddress.text.toString())
        form.vb.etArea.setText("65")
        form.vb.btnCommit.performClick()
        screens.next(StoreApplyResultActivity::class.java)
        val resent = mine("T301")!!
        // Sending it again resets auditStatus to 0, stores the new area and keeps the county id.
        assertEquals(listOf<Any?>(0, "65", "410103000000"), listOf(resent.auditStatus, resent.areaMeasure, resent.countyId))
    }
}
