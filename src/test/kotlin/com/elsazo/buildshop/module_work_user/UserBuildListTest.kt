/*
 * Exercises the customer's request list as opened from the home web view, using four repairs
 * driven through OrderSteps to different stages. The first page holds the "new request" row plus
 * three bookings, newest first. Load-more then brings in the oldest one. Each row's buttons and
 * root launch their own screens. A REFRESH_BUILD_LIST event reloads page one, so a newly filed
 * repair appears at the top.
 */
package com.elsazo.buildshop.module_work_user

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.App
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseViewHolder
import com.elsazo.buildshop.base.SimplePagerAdapter
import com.elsazo.buildshop.databinding.ItemUserBuildBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.widget.MyWebView
import com.elsazo.buildshop.module_work.check_accept.CheckAcceptDetailActivity
import com.elsazo.buildshop.module_work_user.comment.CommentActivity
import com.elsazo.buildshop.module_work_user.detail.UserBuildDetailActivity
import com.elsazo.buildshop.module_work_user.list.UserBuildListActivity
import com.elsazo.buildshop.module_work_user.repair.NewRepairActivity
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import com.elsazo.buildshop.started
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** U1: my requests, opened from the home page's userBuild(type). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class UserBuildListTest {

    /**
     * Returns null while the row at i is not laid out, so runUntil can poll it.
     */
    private fun RecyclerView.row(i: Int) = (findViewHolderForAdapterPosition(i) as BaseViewHolder?)?.v as ItemUserBuildBinding?

    @Test
    fun repairTabListsMyRequestsByStateWithPagingAndRefresh() {
        signInAs(Accounts.CUSTOMER)
        // Filed first, this booking is the oldest, so it lands on the second page; it is also the
        // only one accepted offline.
        val accepted = OrderSteps.repair(Accounts.CUSTOMER, "U1-A").also { OrderSteps.assign(it); OrderSteps.checkIn(it); OrderSteps.complete(it); OrderSteps.acceptOffline(it) }
        val finished = OrderSteps.repair(Accounts.CUSTOMER, "U1-B").also { OrderSteps.assign(it); OrderSteps.checkIn(it); OrderSteps.complete(it) }
        val assigned = OrderSteps.repair(Accounts.CUSTOMER, "U1-C").also { OrderSteps.assign(it) }
        val fresh = OrderSteps.repair(Accounts.CUSTOMER, "U1-D")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // userBuild(1) opens the list screen on pager tab 1, which the next assertion confirms.
        main.findViewById<MyWebView>(R.id.webView).userBuild(1)
        val screen = main.started(UserBuildListActivity::class.java)
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(1, pager.currentItem)
        // Reaches the recycler inside the tab-1 fragment through the pager's adapter.
        val list = (pager.adapter as SimplePagerAdapter).getItem(1).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Four items means the add row plus the first page's three bookings.
        runUntil { list.adapter!!.itemCount == 4 && list.row(3) != null }

        val page1 = (0..3).map { list.row(it)!! }
        assertEquals("发起维修申请", page1[0].tvAdd.text)
        // Bookings run newest first; the accepted one is missing here.
        assertEquals(listOf(fresh, assigned, finished), page1.drop(1).map { it.tvProjectCode.text.toString() })
        assertEquals(listOf("待分配施工单位", "已分配工长", "线上已验收"), page1.drop(1).map { it.tvStatus.text.toString() })
        // Finished work offers rating; earlier stages offer progress.
        assertEquals(listOf("查看进度", "查看进度", "去评价"), page1.drop(1).map { it.btn1.text.toString() })

        runUntil { (list.parent as SmartRefreshLayout).state == RefreshState.None } // autoLoadMore is ignored while the refresh settles
        (list.parent as SmartRefreshLayout).autoLoadMore()
        // Row 4 shows once the next page is appended.
        runUntil { list.row(4) != null }
        val last = list.row(4)!!
        assertEquals(accepted, last.tvProjectCode.text)
        // Offline acceptance adds a second button that opens the acceptance form.
        assertEquals(listOf("线下已验收", "去评价", "查看验收单"), listOf(last.tvStatus, last.btn1, last.btn2).map { it.text.toString() })

        fun opened(click: () -> Unit): Intent {
            click()
            return shadowOf(screen).nextStartedActivity
        }
        // The rate button on the finished booking opens CommentActivity with its number.
        opened { list.row(3)!!.btn1.performClick() }.let {
            assertEquals(CommentActivity::class.java.name to finished, it.component!!.className to it.getStringExtra("bookingNo"))
        }
        // btn2 on the accepted row opens the acceptance detail.
        opened { list.row(4)!!.btn2.performClick() }.let {
            assertEquals(CheckAcceptDetailActivity::class.java.name to accepted, it.component!!.className to it.getStringExtra("bookingNo"))
        }
        // A booking row's root opens the detail screen, passing the number under "id".
        opened { list.row(1)!!.root.performClick() }.let {
            assertEquals(UserBuildDetailActivity::class.java.name to fresh, it.component!!.className to it.getStringExtra("id"))
        }
        // Row 0, the add row, opens the new-repair form.
        assertEquals(NewRepairActivity::class.java.name, opened { list.row(0)!!.root.performClick() }.component!!.className)

        // Filed directly, the new booking does not show until the list refreshes.
        val newer = OrderSteps.repair(Accounts.CUSTOMER, "U1-E")
        runUntil { (list.parent as SmartRefreshLayout).state == RefreshState.None }
        // The event restarts the list from page one, so the count drops back to four with the
        // newest booking in row 1.
        App.post(EventMessage(EventCode.REFRESH_BUILD_LIST))
        runUntil { list.adapter!!.itemCount == 4 && list.row(1)?.tvProjectCode?.text == newer }
    }
}
