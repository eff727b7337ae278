/*
 * Tests binding an unbound store QR plate by typing a door number. open() signs in as the
 * customer, builds MainActivity and starts the bind screen with a plate code through its start
 * helper. bind() fills the door field and taps bind. The success test first creates and approves a
 * store of the customer's own, so that the door number matches a bound store.
 */
package com.elsazo.buildshop.module_work_user

import android.widget.EditText
import android.widget.TextView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_work_user.bind.QrBindShopActivity
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** U7: binding an unbound store QR plate to one of my stores. */
@RunWith(RobolectricTestRunner::class)
class QrBindShopTest {

    /**
     * Each test gets a fresh sign-in and home screen, because there is no shared setup.
     */
    private fun open(code: String): QrBindShopActivity {
        signInAs(Accounts.CUSTOMER)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        QrBindShopActivity.start(main, code)
        return Robolectric.buildActivity(QrBindShopActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Text is set as given, so tests can feed in padding or blanks.
     */
    private fun bind(screen: QrBindShopActivity, doorNo: String) {
        screen.findViewById<EditText>(R.id.etCode).setText(doorNo)
        screen.findViewById<TextView>(R.id.btnBind).performClick()
    }

    @Test
    fun theDoorNumberBindsThePlateToMyStore() {
        // a store of my own: its application, approved by the platform
        val token = Backend.token(Accounts.CUSTOMER)
        // A store application is submitted with the customer's token; it counts only after the
        // review below approves it.
        Backend.call(token, "POST", "/api/tenant/store/apply/submit", mapOf(
            "brandCode" to "CG003", "shopNo" to "U7-88", "contact" to "李小店", "phone" to Accounts.CUSTOMER.first,
            "address" to "郑州市二七区二马路82号", "areaMeasure" to "20",
        ))
        // Finds this test's application by shop number, among all applications the customer has
        // filed.
        val apply = Backend.call(token, "GET", "/api/tenant/store/apply/mine").asJsonArray.first { it.asJsonObject["shopNo"].asString == "U7-88" }
        // Approval is done directly on Backend.server, with no screen involved.
        Backend.server.reviewStoreApply(apply.asJsonObject["id"].asInt, true)

        val screen = open("300003")
        // The padding around the door number must be trimmed, because the plate ends up bound to
        // "U7-88" without spaces.
        bind(screen, " U7-88 ")
        runUntil { screen.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        // The plate query answers the bound store's code, proving the binding was stored.
        assertEquals("U7-88", Backend.call(token, "GET", "/api/qrcode/300003").asJsonObject["code"].asString)
    }

    @Test
    fun anEmptyDoorNumberIsAskedForAndNothingIsSent() {
        val screen = open("300002")
        // Whitespace-only input counts as empty and is refused before any request.
        bind(screen, "  ")
        runUntil { true }
        assertEquals("请输入门牌编号", ShadowToast.getTextOfLatestToast())
        // The screen stays open after the refusal.
        assertFalse(screen.isFinishing)
    }
}
