/*
 * Tests the customer's store list, its code and brand filters, and the screens that remove and add
 * a store manager, all starting from the home page's web view. The seeded stores S0001 and S0002
 * are shared by every test. After each test, close() destroys the screens and removes any manager
 * still set on stores 201 and 202, which restores the no-manager start. Checks of what was saved
 * go to the API through store(), which reads the whole store list and picks one store by id.
 */
package com.elsazo.buildshop.module_store

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.R
import com.elsazo.buildshop.api.HttpUtil
import com.elsazo.buildshop.api.entity.StoreSetManagerEntity
import com.elsazo.buildshop.model.StoreDetailBean
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.widget.MyWebView
import com.elsazo.buildshop.module_map.Screens
import com.elsazo.buildshop.module_map.rows
import com.elsazo.buildshop.module_store.manager.StoreAddManagerActivity
import com.elsazo.buildshop.module_store.manager.StoreListActivity
import com.elsazo.buildshop.module_store.manager.StoreManagerActivity
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The seeded stores S0001 (id 201, 冰城甜品) and S0002 (id 202, 果茶小铺) of the first customer, no manager. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class StoreManagerTest {
    private val screens = Screens()
    private val api get() = HttpUtil.instance.service

    @Before
    fun signIn() {
        // Every test runs as the customer who owns both seeded stores.
        signInAs(Accounts.CUSTOMER)
    }

    @After
    fun close() {
        screens.close()
        // storeDeleteManager takes the store id, then the manager id. The let skips a store that
        // has no manager.
        store(201).managerId?.let { runBlocking { api.storeDeleteManager(201, it) } }
        store(202).managerId?.let { runBlocking { api.storeDeleteManager(202, it) } }
    }

    /**
     * first throws if the list has no store with this id, which fails the test.
     */
    private fun store(id: Int): StoreDetailBean = runBlocking { api.storeList() }.data.first { it.id == id }

    /** ST4 as the home page opens it, once its rows are there. */
    private fun myStores(): StoreListActivity {
        screens.open(MainActivity::class.java).findViewById<MyWebView>(R.id.webView)!!.storeManager()
        val list = screens.next(StoreListActivity::class.java)
        // Waits until both seeded codes are shown. Other stores may be listed too.
        runUntil(50) { codes(list).containsAll(listOf("S0001", "S0002")) }
        return list
    }

    private fun codes(list: StoreListActivity) = list.vb.rv.rows().map { it.findViewById<TextView>(R.id.tvShopCode)!!.text.toString() }

    private fun row(list: StoreListActivity, code: String) = list.vb.rv.rows().first { it.findViewById<TextView>(R.id.tvShopCode)!!.text == code }

    @Test
    fun st4FiltersMyStoresByCodeAndByBrand() {
        val list = myStores()
        assertEquals("果茶小铺", row(list, "S0002").findViewById<TextView>(R.id.tvShopBrand)!!.text)
        // Part of a shop code is enough to narrow the list to S0002.
        list.vb.etSearchKey.setText("0002")
        runUntil(50) { codes(list) == listOf("S0002") }
        // Clearing the key brings the full list back.
        list.vb.etSearchKey.setText("")
        runUntil(50) { codes(list).size > 1 }

        list.vb.tvBrand.performClick()
        val picker = ShadowDialog.getLatestDialog()
        // Sets the wheel to the brand's index in the view model's list before confirming, which a
        // user would do by turning the wheel.
        picker.findViewById<WheelView>(R.id.options1)!!.currentItem = list.vm.brands.indexOf("冰城甜品")
        picker.findViewById<Button>(R.id.btnCommit)!!.performClick()
        assertEquals("冰城甜品", list.vb.tvBrand.text)
        runUntil(50) { "S0001" in codes(list) && "S0002" !in codes(list) }
    }

    @Test
    fun st5RemovesTheManagerOnceConfirmed() {
        // A manager is set through the API before the screens open, so the manager screen starts
        // with one.
        runBlocking { api.storeSetManager(StoreSetManagerEntity("吴店长", Accounts.SHOPKEEPER.first, 201)) }
        val list = myStores()
        row(list, "S0001").findViewById<View>(R.id.btnManager)!!.performClick()
        val manager = screens.next(StoreManagerActivity::class.java)
        assertEquals(listOf("吴店长", Accounts.SHOPKEEPER.first), listOf(manager.vb.tvName.text, manager.vb.tvPhone.text))
        // While a manager exists, the add frame is hidden.
        assertEquals(View.GONE, manager.vb.flAdd.visibility)

        manager.vb.tvDelete.performClick()
        // Cancelling the confirmation leaves the manager in place on the backend.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel)!!.performClick()
        assertEquals(5, store(201).managerId)
        manager.vb.tvDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCommit)!!.performClick()
        // After confirming, the screen swaps the manager block for the add frame, and the backend
        // holds no manager.
        runUntil(50) { manager.vb.flAdd.visibility == View.VISIBLE }
        assertEquals(View.GONE, manager.vb.llManager.visibility)
        assertNull(store(201).managerId)
    }

    @Test
    fun st6AddsAManagerButNotWithoutAName() {
        val list = myStores()
        row(list, "S0002").findViewById<View>(R.id.btnManager)!!.performClick()
        val manager = screens.next(StoreManagerActivity::class.java)
        manager.vb.flAdd.performClick()
        val add = screens.next(StoreAddManagerActivity::class.java)

        add.vb.etPhone.setText(Accounts.SHOPKEEPER.first)
        // With a phone but no name, the add is refused with a toast and nothing is saved.
        add.vb.btnAdd.performClick()
        runUntil(50) { true }
        assertEquals("请输入店长姓名", ShadowToast.getTextOfLatestToast())
        assertNull(store(202).managerId)

        add.vb.etName.setText("周店长")
        add.vb.btnAdd.performClick()
        // On success the add screen finishes. Then the manager screen and the store list's row
        // each show the new manager.
        runUntil(50) { add.isFinishing }
        runUntil(50) { manager.vb.llManager.visibility == View.VISIBLE }
        assertEquals(listOf("周店长", Accounts.SHOPKEEPER.first), listOf(manager.vb.tvName.text, manager.vb.tvPhone.text))
        runUntil(50) { row(list, "S0002").findViewById<TextView>(R.id.tvManager)!!.text == "周店长" }
        assertTrue(store(202).managerId != null)
    }
}
