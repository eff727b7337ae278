/*
 * Shows a work order's progress records as tabs. start() passes the work id as an extra, and
 * initView reads it. initData observes the view model's detail and then requests it. Each result
 * rebuilds the pager. Seven titles map by position to record types 1 to 7, and the record matching
 * each type, or null, feeds one fragment. The fifth title and its fragment are then removed before
 * the adapter is set.
 */
package com.elsazo.buildshop.module_work_user.detail

import android.content.Context
import android.content.Intent
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.SimplePagerAdapter
import com.elsazo.buildshop.databinding.ActivityBuildDetailProgressBinding
import com.elsazo.buildshop.model.WorkDetailProgressBean
import com.elsazo.buildshop.module_work.detail.WorkDetailFragment

class BuildDetailProgressActivity : BaseActivity<BuildDetailProgressViewModel, ActivityBuildDetailProgressBinding>() {

    companion object {
        fun start(context: Context, workId: String) {
            val intent = Intent(context, BuildDetailProgressActivity::class.java)
            intent.putExtra("workId", workId)
            context.startActivity(intent)
        }
    }

    private lateinit var workId: String

    override fun initView() {
        val id = intent.getStringExtra("workId")
        if (id == null) finish()
        workId = id!!

        vb.backBar.setOnBackClickListener { onBackPressed() }
    }

    override fun initData() {
        // Each emission rebuilds every tab. A null details list gives each fragment a null record.
        vm.detailLive.observe(mContext) {
            initViewPager(it.details ?: ArrayList())
        }

        vm.getDetail(workId)
    }

    private fun initViewPager(list: List<WorkDetailProgressBean>) {
        vb.tabLayout.setupWithViewPager(vb.viewPager)

        val titles = ArrayList<String>().apply {
            add("进场施工")
            add("隐蔽施工")
            add("停工信息")
            add("完工验收")
            add("离场信息")
            add("验收信息")
            add("用户评价")
        }

        val fragments = ArrayList<WorkDetailFragment>()
        titles.forEachIndexed { index, _ ->
            val type = index+1
            // Only the first record of a matching type is used. For example, index 2 looks for
            // type 3, and if there is none the fragment gets null.
            val item = list.filter { it.type == type }
            fragments.add(WorkDetailFragment.newInstance(if (item.isNotEmpty()) item[0] else null))
        }

        // 去掉离场信息
        titles.removeAt(4)
        // Both lists drop index 4 (type 5) together, so each title stays paired with its fragment.
        fragments.removeAt(4)

        vb.viewPager.adapter = SimplePagerAdapter(fragments, titles, supportFragmentManager)
    }
}
