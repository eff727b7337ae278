/*
 * Hosts a tabbed pager of log-list fragments and holds the search filters: a keyword in key and a
 * one-day range in beginTime and endTime. initView seeds the keyword from the launch intent, and
 * initData builds the single "all" fragment with it. Every change from the search box, the clear
 * button or the date dialog updates these fields and then calls onSearch. onSearch pushes all
 * three values to each fragment's query, so it needs initData to have assigned fragments first.
 */
package com.elsazo.buildshop.module_work.log

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.base.SimplePagerAdapter
import com.elsazo.buildshop.databinding.ActivityLogListBinding
import com.elsazo.buildshop.utils.hideInputMethod
import com.elsazo.buildshop.widget.SearchDatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LogListActivity : BaseActivity<BaseViewModel, ActivityLogListBinding>() {

    private var key: String? = null
    var beginTime: String? = null
    var endTime: String? = null

    private lateinit var fragments: MutableList<LogListFragment>

    override fun initView() {
        // Null when start was called without a key; the same value fills the search box and is
        // passed to the first fragment.
        key = intent.getStringExtra("key")

        vb.etSearchKey.setText(key)
        vb.backBar.setTitle("日志管理")
        vb.tabLayout.setupWithViewPager(vb.viewPager)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { onBackPressed() }
        // 发布日志按钮
        vb.tvCreateLog.setOnClickListener {
            WorkLogCreateActivity.start(mContext)
        }
        // 搜索回车
        vb.etSearchKey.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideInputMethod(mContext, vb.etSearchKey)
                key = vb.etSearchKey.text.toString().trim()
                onSearch()
            }
            // Returning false reports the action as not handled for every actionId, the search
            // action included.
            false
        }
        // 搜索清除
        vb.etSearchKey.setOnClearListener {
            key = null
            onSearch()
        }
        // 日期筛选
        vb.ivSearchTime.tag = System.currentTimeMillis()
        vb.ivSearchTime.setOnClickListener {
            val milliseconds = vb.ivSearchTime.tag as Long
            val calendar = Calendar.getInstance()
            calendar.time = Date(milliseconds)
            SearchDatePickerDialog(
                mContext,
                calendar,
                { l, s ->
                    vb.ivSearchTime.tag = l
                    vb.backBar.setTitle("日志管理（$s）")

                    // beginTime takes the dialog's date string s as given, while endTime is
                    // computed from the millisecond value l.
                    beginTime = s
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // Adds one day (24*60*60*1000 = 86,400,000 ms) to l and formats it as
                    // yyyy-MM-dd. Picking a day thus gives that day as beginTime and the following
                    // day as endTime.
                    endTime = format.format(l+ 24*60*60*1000)
                    onSearch()
                },
                {
                    // The second callback clears the date filter: it restores the plain title,
                    // resets the tag to now, nulls both bounds and searches again.
                    vb.backBar.setTitle("日志管理")

                    vb.ivSearchTime.tag = System.currentTimeMillis()
                    beginTime = null
                    endTime = null
                    onSearch()
                }
            ).show()
        }
    }

    override fun initData() {
        val titles: MutableList<String> = mutableListOf()
        // fragments is only assigned here; onSearch iterates it and would fail if called before
        // this runs.
        fragments = mutableListOf()

        titles.add("全部")
        // Only one tab exists, and it starts out filtered by the intent keyword.
        fragments.add(LogListFragment.newInstance(LogListFragment.TYPE_ALL, key))

        vb.viewPager.adapter = SimplePagerAdapter(fragments, titles, supportFragmentManager)
        vb.tabLayout.setupWithViewPager(vb.viewPager)
    }

    internal fun onSearch() {
        for (fragment in fragments) {
            // Every fragment receives the same three values; a null value leaves that filter
            // unset.
            fragment.query(key, beginTime, endTime)
        }
    }

    companion object {
        fun start(context: Context, key: String? = null) {
            val intent = Intent(context, LogListActivity::class.java).apply {
                putExtra("key", key)
            }
            context.startActivity(intent)
        }
    }
}
