/*
 * Shows a paged list of log entries grouped under sticky date headers, with pull-to-refresh and
 * load-more on the root layout driving the view model. A refresh reloads page one and load-more
 * asks for the next page. The view model always posts the full accumulated list, so the observer
 * replaces the adapter's data wholesale. Refreshes also start on the first lazy load, on a
 * REFRESH_LOG_LIST event, and when query changes the filters.
 */
package com.elsazo.buildshop.module_work.log

import android.os.Bundle
import com.elsazo.buildshop.base.BaseFragment
import com.elsazo.buildshop.databinding.FragmentLogListBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.LogListBean
import com.elsazo.buildshop.utils.dp
import com.elsazo.buildshop.widget.StickyItemDecoration

/**
 * 全部submissions和我的submissions都是同一个fragment，type区分
 * 全部submissions，我的submissions，关键字搜索
 */
class LogListFragment : BaseFragment<LogListFragmentViewModel, FragmentLogListBinding>() {

    private lateinit var adapter: LogListAdapter
    /**
     * The adapter and the sticky header callback share this one list, so they always agree on
     * positions; only the buildsLive observer changes it.
     */
    private val datas = arrayListOf<LogListBean>()
    private var type = TYPE_ALL

    override fun initView() {
        type = arguments?.getString("type") ?: TYPE_ALL
        // The key passed to newInstance becomes the view model's search filter before the first
        // refresh runs.
        vm.key = arguments?.getString("key")

        adapter = LogListAdapter(mContext, datas)
        adapter.itemClick { position ->
            LogDetailActivity.start(mContext, adapter.listDatas[position])
        }
        vb.recyclerView.adapter = adapter

        // 分组样式的recycleview 根据时间（日期）作为分组
        vb.recyclerView.addItemDecoration(
            StickyItemDecoration(
                12.dp,
                1,
                object : StickyItemDecoration.DecorationCallback {
                    // Items whose createdAt strings share the same first ten characters get the
                    // same id and fall under one header. getGroupFirstLine uses that same prefix,
                    // so the id and the header text stay in step.
                    override fun getGroupId(position: Int): Long {
                        return datas[position].createdAt.substring(0, 10).hashCode().toLong()
                    }

                    override fun getGroupFirstLine(position: Int): String {
                        return datas[position].createdAt.substring(0, 10)
                    }
                })
        )

        // Every autoRefresh call ends up here, so each refresh starts again from page one with the
        // view model's current filters.
        vb.root.setOnRefreshListener {
            vm.loadData()
        }
        vb.root.setOnLoadMoreListener {
            vm.loadMore()
        }
    }

    override fun initData() {
        vm.buildsLive.observe(viewLifecycleOwner) {
            // Load-more is switched off once a response reports lastPage.
            vb.root.setEnableLoadMore(!it.lastPage)
            datas.clear()
            datas.addAll(it.data)
            adapter.notifyDataSetChanged()
        }
        // One signal ends both the refresh and the load-more animation, because both requests post
        // to it whether they succeed or fail.
        vm.refreshFinishLive.observe(viewLifecycleOwner) {
            vb.root.finishRefresh()
            vb.root.finishLoadMore()
        }
    }

    override fun lazyLoadData() {
        vb.root.autoRefresh()
    }

    override fun refreshLoadData() {
        // A refresh starts only when no entries have been loaded yet, so coming back to a filled
        // list keeps it as it is.
        if (vm.buildsLive.value != null && vm.buildsLive.value?.data?.isNotEmpty() == true) {
        } else {
            vb.root.autoRefresh()
        }
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        if (msg.code == EventCode.REFRESH_LOG_LIST) {
            // 刷新
            vb.root.autoRefresh()
        }
    }

    companion object {
        const val TYPE_ALL = "all"
        const val TYPE_SELF = "self"

        fun newInstance(type: String, key: String? = null): LogListFragment {
            return LogListFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("key", key)
                }
            }
        }
    }

    /**
     * 外部传入的查询参数
     */
    fun query(key: String? = null, beginTime: String? = null, endTime: String? = null) {
        // All three filters are overwritten, so passing null clears a filter set earlier before
        // the refresh runs.
        vm.key = key
        vm.beginTime = beginTime
        vm.endTime = endTime
        vb.root.autoRefresh()
    }

}
