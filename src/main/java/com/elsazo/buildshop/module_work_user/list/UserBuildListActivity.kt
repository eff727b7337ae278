/*
 * Hosts two UserBuildListFragment tabs, created with 1 and 2, in a ViewPager tied to a TabLayout,
 * opening on the tab chosen by the "type" extra that start passes.
 */
package com.elsazo.buildshop.module_work_user.list

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.base.SimplePagerAdapter
import com.elsazo.buildshop.databinding.ActivityUserBuildListBinding

class UserBuildListActivity: BaseActivity<BaseViewModel, ActivityUserBuildListBinding>() {
    companion object {
        fun start(context: Context, type: Int) {
            val intent = Intent(context, UserBuildListActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()

        // Read as a tab index: 0 or a missing extra selects the first tab and 1 the second; any
        // other value makes getTabAt return null, so no tab is selected here.
        val defTabIndex = intent.getIntExtra("type", 0)

        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }

        val tabs: MutableList<String> = mutableListOf("新店装修", "店铺维修")
        val fragments: MutableList<Fragment> = mutableListOf(
            UserBuildListFragment.newInstance(1),
            UserBuildListFragment.newInstance(2)
        )

        vb.viewPager.adapter = SimplePagerAdapter(fragments, tabs, supportFragmentManager)
        // Comes after the adapter is set so the tabs are built from its titles; the selection
        // below must follow, since the tabs exist only after this call.
        vb.tabLayout.setupWithViewPager(vb.viewPager)
        vb.tabLayout.getTabAt(defTabIndex)?.select()
    }
}
