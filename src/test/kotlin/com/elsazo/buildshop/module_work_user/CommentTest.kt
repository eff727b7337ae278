/*
 * Drives the customer's rating screen for a repair that OrderSteps has reserved, assigned, checked
 * in and completed, opened from MainActivity with the booking number. One test rates all four
 * items and adds a text and a photo. It then reads the saved rating back from the booking and from
 * the progress detail. The other test leaves one item unrated and checks that the screen names it,
 * starts nothing and leaves the booking uncommented.
 */
package com.elsazo.buildshop.module_work_user

import android.widget.EditText
import android.widget.TextView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.module_main.ResultActivity
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_work_user.comment.CommentActivity
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import com.elsazo.buildshop.widget.NineGridView
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** U6: rating finished work. */
@RunWith(RobolectricTestRunner::class)
class CommentTest {

    /**
     * Returns repair()'s booking number after running assign, check-in and completion on it, in
     * that order.
     */
    private fun finishedRepair(shopNo: String): String =
        OrderSteps.repair(Accounts.CUSTOMER, shopNo).also { OrderSteps.assign(it); OrderSteps.checkIn(it); OrderSteps.complete(it) }

    private fun open(bookingNo: String): CommentActivity {
        signInAs(Accounts.CUSTOMER)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CommentActivity.start(main, bookingNo)
        // The screen is built from the intent start() put on the host, so it receives the booking
        // number exactly as start() passes it.
        return Robolectric.buildActivity(CommentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Pairs the rating bars with stars in order; zip stops at the shorter list, so fewer than four
     * values leave the later bars untouched.
     */
    private fun CommentActivity.rate(vararg stars: Float) =
        listOf(R.id.rbScore1, R.id.rbScore2, R.id.rbScore3, R.id.rbScore4).zip(stars.toList()).forEach { (id, n) ->
            findViewById<MaterialRatingBar>(id).rating = n
        }

    private fun booking(bookingNo: String) =
        Backend.call(Accounts.CUSTOMER, "GET", "/booking/$bookingNo").asJsonObject

    @Test
    fun fourRatingsTextAndPhotoRateTheWork() {
        val bookingNo = finishedRepair("U6-1")
        val screen = open(bookingNo)
        screen.rate(5f, 4f, 4f, 3f)
        screen.findViewById<EditText>(R.id.etComment).setText("修得很快")
        // Four bytes in the cache dir give the photo grid a real file path.
        val photo = File(screen.cacheDir, "done.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        screen.findViewById<NineGridView>(R.id.nineGridView).setDatas(listOf(NineGridView.GridImage(photo.path, null)))
        screen.findViewById<TextView>(R.id.btnCommit).performClick()

        // The result screen starts only after the submission answers, so the test waits for it.
        runUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val result = shadowOf(screen).nextStartedActivity
        assertEquals(ResultActivity::class.java.name to "评价成功", result.component!!.className to result.getStringExtra("desc"))
        assertEquals(true, booking(bookingNo)["commented"].asBoolean)
        val comment = Backend.call(Accounts.CUSTOMER, "GET", "/api/worklist/progress/detail/$bookingNo")
            .asJsonObject["details"].asJsonArray.map { it.asJsonObject }.first { it["type"].asInt == 7 }["contents"].asJsonObject
        // The progress entry of type 7 holds the rating; the four bars map in order to quality,
        // efficiency, attitude and settlement.
        assertEquals(listOf(5, 4, 4, 3), listOf("quality", "efficiency", "attitude", "settlement").map { comment[it].asInt })
        assertEquals("修得很快", comment["comments"].asString)
    }

    @Test
    fun anUnratedItemIsAskedForAndNothingIsSent() {
        val bookingNo = finishedRepair("U6-2")
        val screen = open(bookingNo)
        // The second bar, which maps to efficiency, is left at 0, so the toast must name that
        // item.
        screen.rate(5f, 0f, 4f, 3f)
        screen.findViewById<EditText>(R.id.etComment).setText("还行")
        screen.findViewById<TextView>(R.id.btnCommit).performClick()
        runUntil { true }
        assertEquals("请给施工效率打分", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(false, booking(bookingNo)["commented"].asBoolean)
    }
}
