/*
 * Checks the customer's request detail screen and its progress tabs against bookings built step by
 * step through OrderSteps. finishedRepair() files a repair, assigns it, checks in and completes it
 * with the supervisor's approval, but does no offline acceptance. The detail test reads the
 * header, the five timeline rows and the two launches they trigger. The progress test posts a
 * comment first, so every tab has content, then selects tabs one by one and inspects the visible
 * WorkDetailFragment.
 */
package com.elsazo.buildshop.module_work_user

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseViewHolder
import com.elsazo.buildshop.databinding.FragmentWorkDetailBinding
import com.elsazo.buildshop.databinding.ItemUserBuildDetailBinding
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_work.detail.WorkDetailFragment
import com.elsazo.buildshop.module_work_user.comment.CommentActivity
import com.elsazo.buildshop.module_work_user.detail.BuildDetailProgressActivity
import com.elsazo.buildshop.module_work_user.detail.UserBuildDetailActivity
import com.elsazo.buildshop.describe
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** U2 request detail and U3 its progress tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class UserBuildDetailTest {

    /**
     * Launch context for both screens, rebuilt by home() before each test.
     */
    private lateinit var main: MainActivity

    @Before
    fun home() {
        signInAs(Accounts.CUSTOMER)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Stops after complete(), so the order ends up "online accepted" and the rate button is
     * offered.
     */
    private fun finishedRepair(shopNo: String): String =
        OrderSteps.repair(Accounts.CUSTOMER, shopNo).also { OrderSteps.assign(it); OrderSteps.checkIn(it); OrderSteps.complete(it) }

    @Test
    fun detailShowsTheHeaderTheTimelineAndTheRateButton() {
        val bookingNo = finishedRepair("U2-1")
        UserBuildDetailActivity.start(main, bookingNo)
        val screen = Robolectric.buildActivity(UserBuildDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val timeline = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Waiting for position 4 ensures all five timeline rows are laid out; the tall screen
        // qualifier keeps them on screen at once.
        runUntil { timeline.findViewHolderForAdapterPosition(4) != null }

        val top = screen.vb.detailTop
        // Expected texts follow the order of the view list below; btn1 is the rate button.
        assertEquals(listOf(bookingNo, "店铺维修", "线上已验收", "果茶小铺", "鼎盛装饰工程有限公司", "王工长(13800000002)", "灯坏了", "去评价"),
            listOf(top.tvProjectCode, top.tvBuildType, top.tvTitle, top.tvBrand, top.tvCompany, top.tvForeman, top.tvRepairDesc, top.btn1).map { it.text.toString() })
        // Casting every holder requires every position to be laid out, which the wait above
        // ensures.
        val rows = (0 until timeline.adapter!!.itemCount).map { (timeline.findViewHolderForAdapterPosition(it) as BaseViewHolder).v as ItemUserBuildDetailBinding }
        // The timeline runs newest state first, from online acceptance back to awaiting a
        // construction company.
        assertEquals(listOf("线上已验收", "已进场", "已分配工长", "待分配工长", "待分配施工单位"), rows.map { it.tvStatus.text.toString() })
        // The "awaiting foreman" row shows the company that was assigned.
        assertEquals("鼎盛装饰工程有限公司", rows[3].tvForeman.text.toString())

        // The rate button opens CommentActivity with the booking number.
        top.btn1.performClick()
        shadowOf(screen).nextStartedActivity.let {
            assertEquals(CommentActivity::class.java.name to bookingNo, it.component!!.className to it.getStringExtra("bookingNo"))
        }
        // Tapping a timeline row opens the progress screen; it passes the booking number under the
        // "workId" extra.
        rows[1].root.performClick()
        shadowOf(screen).nextStartedActivity.let {
            assertEquals(BuildDetailProgressActivity::class.java.name to bookingNo, it.component!!.className to it.getStringExtra("workId"))
        }
    }

    @Test
    fun progressTabsShowEachStageOfTheWork() {
        val bookingNo = finishedRepair("U3-1")
        // Posting a comment makes the user-evaluation tab show data; both efficiency and
        // settlement are 4.
        Backend.call(Accounts.CUSTOMER, "POST", "/api/worklist/comment", mapOf(
            "bookingNo" to bookingNo, "quality" to 5, "efficiency" to 4, "attitude" to 5, "settlement" to 4, "comments" to "满意", "pictures" to listOf<String>(),
        ))
        BuildDetailProgressActivity.start(main, bookingNo)
        val screen = Robolectric.buildActivity(BuildDetailProgressActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        // The pager gets its adapter only after the detail has loaded, so tabs are read after
        // that.
        runUntil { pager.adapter != null }
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("进场施工", "隐蔽施工", "停工信息", "完工验收", "验收信息", "用户评价"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Selects a tab and returns the binding of the fragment whose userVisibleHint is set,
        // which is taken to be the one on screen.
        fun page(index: Int): FragmentWorkDetailBinding {
            tabs.getTabAt(index)!!.select()
            runUntil { true }
            return (screen.supportFragmentManager.fragments.filterIsInstance<WorkDetailFragment>().first { it.userVisibleHint }).vb
        }
        page(3).layoutComplete.let {
            // Read-only: the grid holds its photo alone, no add cell, and no placeholder text shows.
            assertEquals(1 to 1, it.gvImage1.getDatas().size to it.gvImage1.adapter.count)
            assertEquals("室外", it.tvPhotoTitle1.text.toString())
            // describe() dumps the view tree as text; no quoted "Title" means no unfilled
            // placeholder title remains.
            assertFalse(describe(it.root).contains("\"Title\""))
        }
        page(5).layoutComment.let {
            // The evaluation tab shows the posted comment text and 4 on rbScore2.
            assertEquals("满意" to 4f, it.tvDesc.text.toString() to it.rbScore2.rating)
        }
    }
}
