/*
 * Shows the supervisor's work list as six tabs, each holding a WorkListFragment created with its
 * tab index 0 to 5, and labels each tab with a count from the view model. The observer on
 * workCountLive rewrites all six tab labels. getWorkCounts runs once at startup and again whenever
 * a REFRESH_WORK_COUNT event arrives. The top bar and search button open the map and search
 * screens.
 */
package com.elsazo.buildshop.module_work_supervisor.work

import android.content.Intent
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.SimplePagerAdapter
import com.elsazo.buildshop.databinding.ActivityWorkSupervisorBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.module_work.table.WorkListFragment

class WorkSupervisorActivity : BaseActivity<WorkSupervisorViewModel, ActivityWorkSupervisorBinding>() {

    override fun initData() {
        val titles = mutableListOf("全部", "待进场", "施工中", "停工中", "待审核", "已完工")
        // Position i holds newInstance(i), so this list must stay in the same order as titles; the
        // observer below also assumes tab i matches index i.
        val fragments = mutableListOf(
            WorkListFragment.newInstance(0),
            WorkListFragment.newInstance(1),
            WorkListFragment.newInstance(2),
            WorkListFragment.newInstance(3),
            WorkListFragment.newInstance(4),
            WorkListFragment.newInstance(5)
        )

        vb.viewPager.adapter = SimplePagerAdapter(fragments, titles, supportFragmentManager)
        // Tabs are created from the adapter's titles here, so getTabAt in the observer finds them
        // only after this call.
        vb.tabLayout.setupWithViewPager(vb.viewPager)

        // Registered before the first request so its result is shown; for example, an allCount of
        // 12 makes the first tab read its title, a line break, then 12.
        vm.workCountLive.observe(this){
            vb.tabLayout.getTabAt(0)?.text = "全部\n${it.allCount}"
            vb.tabLayout.getTabAt(1)?.text = "待进场\n${it.unCheckInCount}"
            vb.tabLayout.getTabAt(2)?.text = "施工中\n${it.workingCount}"
            vb.tabLayout.getTabAt(3)?.text = "停工中\n${it.pauseCount}"
            vb.tabLayout.getTabAt(4)?.text = "待审核\n${it.auditingCount}"
            vb.tabLayout.getTabAt(5)?.text = "已完工\n${it.completedCount}"
        }
        vm.getWorkCounts()
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }

        vb.backBar.setOnMenuIvClickListener {
            SupervisorMapActivity.start(this)
        }

        vb.menuSearch.setOnClickListener {
            startActivity(Intent(mContext, SupervisorSearchActivity::class.java))
        }
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        when (msg.code) {
            // super handles the event first; other codes are ignored here.
            EventCode.REFRESH_WORK_COUNT -> vm.getWorkCounts()
            else -> {}
        }
    }
}
