package com.elsazo.buildshop.module_work_foreman

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.widget.NineGridView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate
import java.util.Base64

/** A work order made for a test: its booking number and the work id the lists hand the foreman's screens. */
class Work(val bookingNo: String, val workId: Long)

/**
 * The other people around the foreman's work, played through the backend stand-in's own endpoints:
 * the customer books, the manager assigns the foreman's company, the foreman's earlier steps, the
 * supervisor's approval.
 */
object Site {
    private var seq = 0

    val sample: String get() = Backend.server.baseUrl + "/files/sample-1-1-1.png"

    /** A fit-out (type 1) or repair (type 2) booking of the second customer, assigned to the foreman's company. */
    fun newWork(type: Int = 1): Work {
        val shopNo = "F%d%03d".format(System.currentTimeMillis() % 100000, ++seq)
        val booking = mutableMapOf<String, Any>(
            "shopNo" to shopNo, "areaMeasure" to "80", "address" to "二七路88号", "contactPerson" to "周店长",
            "phone" to Accounts.SHOPKEEPER.first, "latitude" to 34.7535, "longitude" to 113.6659,
        )
        if (type == 1) {
            Backend.call(Accounts.SHOPKEEPER, "POST", "/booking/reserve", booking + ("brandId" to 1))
        } else {
            Backend.call(Accounts.SHOPKEEPER, "POST", "/booking/repair",
                booking + mapOf("tenantId" to "1", "repairDesc" to "吊顶漏水", "pictures" to listOf(sample)))
        }
        val mine = Backend.call(Accounts.SHOPKEEPER, "POST", "/booking/list", mapOf("type" to type, "pageNumber" to 1, "pageSize" to 100))
        val row = mine.asJsonObject["data"].asJsonArray.map { it.asJsonObject }.first { it["shopNo"].asString == shopNo }
        Backend.call(Accounts.MANAGER, "POST", "/decorate/worklist/assignCompany",
            mapOf("bookingId" to row["id"].asLong, "companyId" to 1, "preCheckInDate" to LocalDate.now().toString()))
        val no = row["bookingNo"].asString
        return Work(no, order(no).workId)
    }

    fun checkIn(w: Work) = Backend.call(Accounts.FOREMAN, "POST", "/api/worklist/checkin/${w.workId}",
        mapOf("latitude" to 34.7535, "longitude" to 113.6659))

    fun report(w: Work, plumbers: List<Int> = emptyList(), woodworkers: List<Int> = emptyList()) =
        Backend.call(Accounts.FOREMAN, "POST", "/api/worklist/reportInfoBeforeWorking", mapOf(
            "workId" to w.workId, "plumbers" to plumbers, "woodworkers" to woodworkers, "cameras" to listOf(cameraId()),
            "contracts" to listOf(sample), "shops" to listOf(sample),
        ))

    fun applyPause(w: Work) = Backend.call(Accounts.FOREMAN, "POST", "/api/worklist/pauseApply", mapOf(
        "workId" to w.workId, "type" to 3, "startDate" to LocalDate.now().toString(),
        "endDate" to LocalDate.now().plusDays(5).toString(), "pictures" to listOf(sample),
    ))

    fun approve(w: Work, applyType: Int) {
        val form = Backend.call(Accounts.SUPERVISOR, "GET", "/api/worklist/form/${w.workId}/$applyType").asJsonObject
        Backend.call(Accounts.SUPERVISOR, "POST", "/api/worklist/audit/${form["applyId"].asLong}", mapOf("approval" to true))
    }

    /** The foreman's seeded camera 施工区A (E10000002, online in the EZVIZ stand-in). */
    fun cameraId(): Int = Backend.call(Accounts.FOREMAN, "GET", "/camera/mine").asJsonArray.map { it.asJsonObject }
        .first { it["deviceSerial"].asString == "E10000002" }["id"].asInt

    /** What the backend holds for the order. */
    fun order(bookingNo: String) = Backend.server.state.orders.first { it.bookingNo == bookingNo }
}


/** The row of a work list showing [bookingNo], once some list under [root] shows it. */
fun workRow(root: View, bookingNo: String): View {
    fun find(v: View): View? = when {
        v is android.widget.TextView && v.id == R.id.tvProjectCode && v.text.toString() == bookingNo -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var row: View? = null
    runUntil(50) { row = find(root); row != null }
    var v = row!!
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

/** The next activity [from] started. */
fun started(from: Activity): Intent {
    runUntil(50) { shadowOf(from).peekNextStartedActivity() != null }
    return shadowOf(from).nextStartedActivity
}

/** Builds the activity [from] started next, checking it is a [T]. */
inline fun <reified T : Activity> next(from: Activity): T {
    val intent = started(from)
    assertEquals(T::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

private val png = Base64.getDecoder().decode(
    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
private var photoSeq = 0

/** A picture in the app's cache, as PictureSelector's compression leaves it. */
fun photo(): String = File(RuntimeEnvironment.getApplication().cacheDir,
    "IMG_${++photoSeq}.png").apply { writeBytes(png) }.path

/**
 * Picks [count] pictures: taps the add cell of the photo grid in [upload], which hands
 * PictureSelector its callback, and answers that callback as PictureSelector does after the
 * user chose them (its own activity can't run here).
 */
fun pickPhotos(upload: View, count: Int) {
    val grid = upload.findViewById<NineGridView>(R.id.nineGridView)
    tapForPicture { grid.getDatas().size.let { grid.performItemClick(grid.adapter.getView(it, null, grid), it, it.toLong()) } }
    PictureSelectionConfig.listener.onResult(MutableList(count) { LocalMedia().apply { compressPath = photo() } })
}

/** Runs a tap that opens PictureSelector (which ignores a second call within 800 ms of wall-clock time). */
fun tapForPicture(tap: () -> Unit) {
    PictureSelectionConfig.listener = null
    Thread.sleep(810)
    tap()
    checkNotNull(PictureSelectionConfig.listener) { "PictureSelector was not opened" }
    // its gallery screen, which the callback stands in for
    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

/** Taps [row] of the wheel in the open AppPicker and commits it. */
fun pickWheelRow(row: Int) {
    val dialog: Dialog = ShadowDialog.getLatestDialog()
    shadowOf(Looper.getMainLooper()).idle()
    val wheel = dialog.findViewById<WheelView>(R.id.options1)
    val y = wheel.height / 2f + (row - wheel.currentItem) * wheel.height / 5f
    val t = SystemClock.uptimeMillis()
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.width / 2f, y, 0))
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.width / 2f, y, 0))
    assertEquals(row, wheel.currentItem)
    dialog.findViewById<View>(R.id.btnCommit).performClick()
}

/** Taps row [position] of a list. */
fun RecyclerView.tapRow(position: Int) {
    scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idle()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}
