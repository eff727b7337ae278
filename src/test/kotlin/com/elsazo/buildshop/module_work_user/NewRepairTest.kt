/*
 * Drives the new-repair screen as the signed-in customer under Robolectric, then checks through
 * Backend what booking the submit actually filed. Every test starts from the MainActivity built in
 * home(). open() launches NewRepairActivity through its start helper, with or without a QR shop
 * bean. submitted() presses commit, waits for the result screen and reads back the newest type-2
 * booking, so the assertions check the stored record rather than the form. The photo-less test
 * compares totalRow before and after to prove no request went out.
 */
package com.elsazo.buildshop.module_work_user

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.model.QrShopInfoBean
import com.elsazo.buildshop.module_main.ResultActivity
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_map.MapChooseActivity
import com.elsazo.buildshop.module_work_user.repair.NewRepairActivity
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import com.elsazo.buildshop.widget.BackBarLayout
import com.elsazo.buildshop.widget.NineGridView
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** U5: a new repair request, typed in or prefilled from a store's QR plate. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class NewRepairTest {

    /**
     * Rebuilt before every test; open() uses it as the context that launches the repair screen.
     */
    private lateinit var main: MainActivity

    @Before
    fun home() {
        // Sign-in must come before MainActivity is built so the home screen, and every screen
        // started from it, runs as the customer.
        signInAs(Accounts.CUSTOMER)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun open(shopInfo: QrShopInfoBean? = null): NewRepairActivity {
        NewRepairActivity.start(main, shopInfo)
        // nextStartedActivity takes the intent that start() recorded on main, so the built screen
        // gets whatever start() put in it, including the shop bean when one is passed.
        return Robolectric.buildActivity(NewRepairActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** What PictureSelector hands back: a compressed picture file, set through the grid's own setter. */
    private fun NewRepairActivity.pickPhoto() {
        // Only the file's existence matters here; the fixed name means repeated calls overwrite
        // the same cache file.
        val file = File(cacheDir, "repair.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Sets the grid's data directly, which is the route a picked picture takes, with one
        // GridImage whose second argument is null; submit then finds exactly one picture.
        findViewById<NineGridView>(R.id.nineGridView).setDatas(listOf(NineGridView.GridImage(file.path, null)))
    }

    /** The shop of the bound plate 300001, as the scan (M5) hands it on. */
    private fun plate() = Gson().fromJson(Backend.call(Accounts.CUSTOMER, "GET", "/api/qrcode/300001"), QrShopInfoBean::class.java)

    private fun NewRepairActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * type 2 selects the customer's repair requests, as OrderSteps.repair queries them. A page of
     * one row is enough, because callers read only totalRow or the first row.
     */
    private fun repairs(): JsonObject = Backend.call(Accounts.CUSTOMER, "POST", "/booking/list",
        mapOf("type" to 2, "pageSize" to 1, "pageNumber" to 1))!!.asJsonObject

    /**
     * Treats the first row of page one as the booking just filed; if the list were empty, data[0]
     * would throw.
     */
    private fun newestRepair(): JsonObject {
        val no = repairs()["data"].asJsonArray[0].asJsonObject["bookingNo"].asString
        return Backend.call(Accounts.CUSTOMER, "GET", "/booking/$no").asJsonObject
    }

    private fun submitted(screen: NewRepairActivity): JsonObject {
        // Submission is asynchronous, so the loop waits until a started activity is recorded
        // before popping it.
        screen.findViewById<TextView>(R.id.btnCommit).performClick()
        runUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val result = shadowOf(screen).nextStartedActivity
        // Pairing the class name with the desc extra checks both the target screen and its message
        // in one assertion.
        assertEquals(ResultActivity::class.java.name to "请等待平台分配施工方入场", result.component!!.className to result.getStringExtra("desc"))
        // The form closes itself once it has handed off to the result screen.
        assertEquals(true, screen.isFinishing)
        return newestRepair()
    }

    @Test
    fun choosingBrandAddressAndPhotoFilesTheRepair() {
        val screen = open()
        // Name and phone are already filled in for the signed-in customer before anything is
        // typed.
        assertEquals("李小店" to "13800000001", screen.findViewById<EditText>(R.id.tvAccount).text.toString() to screen.findViewById<EditText>(R.id.tvPhone).text.toString())

        screen.findViewById<TextView>(R.id.tvBrand).performClick()
        // The brand picker appears as a dialog only after the tap is processed, so the test waits
        // for it to show.
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog()
        // Wheel index 1 is the second brand; after commit its name shows in tvBrand, and the
        // booking later records brandId 2.
        picker.findViewById<WheelView>(R.id.options1).currentItem = 1
        picker.findViewById<TextView>(R.id.btnCommit).performClick()
        assertEquals("果茶小铺", screen.findViewById<TextView>(R.id.tvBrand).text.toString())

        screen.type(R.id.tvDoorCode, "U5-101")
        screen.type(R.id.tvArea, "32")

        // Location permissions, an enabled GPS provider and a last-known fix with the current time
        // let the map screen resolve "my location" from these coordinates.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 34.7556; longitude = 113.6669; time = System.currentTimeMillis()
        })
        screen.findViewById<TextView>(R.id.tvAddress).performClick()
        // Tapping the address starts MapChooseActivity; building it from that intent makes its
        // result return to the repair screen.
        val map = Robolectric.buildActivity(MapChooseActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // my location's address is the first row and chosen; 确定 takes it
        val places = map.findViewById<RecyclerView>(R.id.recyclerView)
        // More than one row means the nearby places have loaded as well, not just the first row.
        runUntil { places.adapter!!.itemCount > 1 }
        // The back bar's menu text acts as the confirm button.
        map.findViewById<BackBarLayout>(R.id.backBar).menuTv.performClick()
        // The address text is the one resolved for the fixed coordinates.
        assertEquals("河南省郑州市二七区德化街", screen.findViewById<TextView>(R.id.tvAddress).text.toString())

        screen.type(R.id.etDesc, "门头灯不亮")
        // The counter shows typed length over a limit of 50; the five-character description gives
        // 5/50.
        assertEquals("5/50", screen.findViewById<TextView>(R.id.tvDescCount).text.toString())
        screen.pickPhoto()

        val booking = submitted(screen)
        assertEquals("U5-101", booking["shopNo"].asString)
        assertEquals(2, booking["brandId"].asInt)
        // The province and city ids are derived from the chosen location, not typed anywhere.
        assertEquals(listOf("410000000000", "410100000000"), listOf("provinceId", "cityId").map { booking[it].asString })
        assertEquals("门头灯不亮", booking["repairJson"].asJsonObject["repairDesc"].asString)
        // Exactly one picture arrives, the one set by pickPhoto().
        assertEquals(1, booking["repairJson"].asJsonObject["pictures"].asJsonArray.size())
    }

    @Test
    fun aStorePlateFillsAndLocksTheShop() {
        // With a plate's shop passed in, every shop field is prefilled and disabled; only area,
        // description and photo stay editable.
        val screen = open(plate())
        listOf(R.id.tvBrand, R.id.tvDoorCode, R.id.tvAccount, R.id.tvPhone, R.id.tvAddress).forEach {
            assertFalse(screen.findViewById<TextView>(it).isEnabled)
        }
        assertEquals("冰城甜品", screen.findViewById<TextView>(R.id.tvBrand).text.toString())
        screen.type(R.id.tvArea, "45")
        screen.type(R.id.etDesc, "空调漏水")
        screen.pickPhoto()

        val booking = submitted(screen)
        // Shop number and brand come from the plate, since none were typed.
        assertEquals("S0001" to 1, booking["shopNo"].asString to booking["brandId"].asInt)
        assertEquals("杭州市西湖区文三路100号", booking["address"].asString)
        assertEquals(listOf("330000000000", "330100000000"), listOf("provinceId", "cityId").map { booking[it].asString })
    }

    @Test
    fun withoutAPhotoItAsksForOneAndSendsNothing() {
        // The count is taken before the attempt, so the final assertion can show that nothing was
        // filed.
        val before = repairs()["totalRow"].asInt
        val screen = open(plate())
        screen.type(R.id.tvArea, "45")
        screen.type(R.id.etDesc, "空调漏水")
        screen.findViewById<TextView>(R.id.btnCommit).performClick()
        // The condition is true at once, so this only gives queued work one turn before the toast
        // is read.
        runUntil { true }
        assertEquals("请上传维修图片", ShadowToast.getTextOfLatestToast())
        // No result screen was started.
        assertNull(shadowOf(screen).nextStartedActivity)
        // The unchanged totalRow proves no repair request reached the backend.
        assertEquals(before, repairs()["totalRow"].asInt)
    }
}
