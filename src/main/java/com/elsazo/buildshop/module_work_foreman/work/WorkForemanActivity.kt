/*
 * Hosts a screen of four tabs, each showing a work list fragment with a live count in its title.
 * initData builds the pages and links the tabs to the pager. It then observes the view model's
 * counts and requests them, and a refresh event requests them again. A header button opens the log
 * list.
 */
package com.elsazo.buildshop.module_work_foreman.work

import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.SimplePagerAdapter
import com.elsazo.buildshop.databinding.ActivityWorkForemanBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.module_work.log.LogListActivity
import com.elsazo.buildshop.module_work.table.WorkListFragment

class WorkForemanActivity :
    BaseActivity<WorkForemanViewModel, ActivityWorkForemanBinding>() {


    override fun initView() {
        vb.tabLayout.setupWithViewPager(vb.viewPager)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.tvLogManager.setOnClickListener {
            LogListActivity.start(mContext)
        }
    }

    override fun initData() {
        val tabTitles = mutableListOf("待进场", "施工中", "停工中", "已完工")
        // Work list types per tab: waiting, in progress, halted, completed
        val fragmentList = mutableListOf(
            WorkListFragment.newInstance(1),
            WorkListFragment.newInstance(2),
            WorkListFragment.newInstance(3),
            WorkListFragment.newInstance(5)
        )
        // 给viewPager设置适配器
        vb.viewPager.adapter = SimplePagerAdapter(fragmentList, tabTitles, supportFragmentManager)
        // 将TabLayout和ViewPager进行关联
        vb.tabLayout.setupWithViewPager(vb.viewPager)
        // Each count update rewrites all four tab titles as title, newline, count, and the
        // null-safe call skips any tab the layout lacks.
        vm.workCountLive.observe(this) {
            vb.tabLayout.getTabAt(0)?.text = "待进场\n${it.unCheckInCount}"
            vb.tabLayout.getTabAt(1)?.text = "施工中\n${it.workingCount}"
            vb.tabLayout.getTabAt(2)?.text = "停工中\n${it.pauseCount}"
            vb.tabLayout.getTabAt(3)?.text = "已完工\n${it.completedCount}"
        }
        // Fetched after the observer is attached, so the first result fills the tabs.
        vm.getWorkCounts()
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        // Refreshes the counts on this event, but the view model ignores it while a request is
        // still running.
        if (msg.code == EventCode.REFRESH_WORK_COUNT) {
            vm.getWorkCounts()
        }
    }
}
