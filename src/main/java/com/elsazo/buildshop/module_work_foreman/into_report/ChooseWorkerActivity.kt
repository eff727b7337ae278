/*
 * Lets the user pick workers from a searchable, paged list and hands the picks back through a
 * static callback. start stores the callback and passes the preselected workers, the current
 * workers and identity as JSON extras, which initView decodes. Both adapters share one chooseData
 * list: a tap in either list edits that list, then both adapters and the finish button label are
 * refreshed. Typed text is kept in key and sent to the view model only when a refresh runs. The
 * view model's LiveData replaces the result rows and ends the refresh or load-more.
 */
package com.elsazo.buildshop.module_work_foreman.into_report

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityChooseWorkerBinding
import com.elsazo.buildshop.model.SearchWorkerBean
import com.elsazo.buildshop.utils.hideInputMethod

class ChooseWorkerActivity :
    BaseActivity<ChooseWorkerViewModel, ActivityChooseWorkerBinding>() {

    companion object {
        /**
         * Static, so it can be reached across the Intent. It is set by start, invoked by the
         * finish button and cleared in onDestroy. A second start replaces the first callback.
         */
        private var mCallback: ((ArrayList<SearchWorkerBean>) -> Unit)? = null
        fun start(
            context: Context,
            chooseData: ArrayList<SearchWorkerBean>,
            identity: Int,
            callback: ((ArrayList<SearchWorkerBean>) -> Unit),
            currentWorker:List<SearchWorkerBean> = emptyList()
        ) {
            mCallback = callback
            val intent = Intent(context, ChooseWorkerActivity::class.java)
            // The lists travel as JSON strings and are rebuilt in initView, so the activity works
            // on its own copies, not on the caller's list objects.
            intent.putExtra("chooseData", Gson().toJson(chooseData))
            intent.putExtra("currentWorker", Gson().toJson(currentWorker))
            intent.putExtra("identity", identity)
            context.startActivity(intent)
        }
    }

    /**
     * Rows of the latest search result. Each vm.datas emission replaces them wholesale.
     */
    private val datas = ArrayList<SearchWorkerBean>()
    /**
     * The one selection list shared by both adapters, so every edit must be followed by notifying
     * both.
     */
    private lateinit var chooseData: ArrayList<SearchWorkerBean>
    private lateinit var workerAdapter: WorkerAdapter
    private lateinit var workerChooseAdapter: WorkerChooseAdapter
    private var key = ""
    private var identity = 1

    override fun initView() {
        val data = intent.getStringExtra("chooseData")
        // Wrapped in an ArrayList so the selection can be changed in place.
        chooseData = ArrayList(Gson().fromJson<List<SearchWorkerBean>>(data, object : TypeToken<List<SearchWorkerBean>>() {}.type))
        val currentWorker = intent.getStringExtra("currentWorker")
        vm.currentData = Gson().fromJson(currentWorker, object : TypeToken<List<SearchWorkerBean>>() {}.type)
        // Falls back to 1 when no identity extra is present.
        identity = intent.getIntExtra("identity", 1)
        vb.backBar.menuTv.setTextColor(Color.parseColor("#1529ae"))
        // The label shows the selection count, e.g. three picks give "完成(3)" and none give plain
        // "完成". Each selection change below repeats this rule.
        if (chooseData.size > 0) {
            vb.backBar.menuTv.text = "完成(${chooseData.size})"

        } else {
            vb.backBar.menuTv.text = "完成"
        }
        workerChooseAdapter = WorkerChooseAdapter(mContext, chooseData)
        vb.recyclerChoose.adapter = workerChooseAdapter
        // WorkerAdapter gets the same chooseData list, so its refresh after each selection change
        // sees the edits.
        workerAdapter = WorkerAdapter(mContext, datas, chooseData)
        vb.recyclerView.adapter = workerAdapter
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        workerChooseAdapter.itemClick { pos ->
            chooseData.removeAt(pos)
            workerAdapter.notifyDataSetChanged()
            workerChooseAdapter.notifyDataSetChanged()
            if (chooseData.size > 0) {
                vb.backBar.menuTv.text = "完成(${chooseData.size})"
            } else {
                vb.backBar.menuTv.text = "完成"
            }
        }
        workerAdapter.itemClick { pos ->
            val worker = workerAdapter.listDatas[pos]
            // This is a toggle that relies on SearchWorkerBean equality. For example, with [A]
            // chosen, tapping A leaves [] and the label returns to "完成".
            if (!chooseData.contains(worker)) {
                chooseData.add(worker)
            } else {
                chooseData.remove(worker)
            }
            workerAdapter.notifyDataSetChanged()
            workerChooseAdapter.notifyDataSetChanged()
            if (chooseData.size > 0) {
                vb.backBar.menuTv.text = "完成(${chooseData.size})"
            } else {
                vb.backBar.menuTv.text = "完成"
            }
        }
        vb.backBar.menuTv.setOnClickListener {
            // The shared list itself is passed, not a copy.
            mCallback?.invoke(chooseData)
            onBackPressed()
        }
        vb.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                vb.refreshLayout.autoRefresh()
                hideInputMethod(mContext, vb.etSearch)
                return@setOnEditorActionListener true
            }
            false
        }
        vb.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Typing only updates key and does not search by itself.
                key = vb.etSearch.text?.toString()?.trim() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        vb.refreshLayout.setOnRefreshListener {
            vm.loadData(identity, key)
        }
        vb.refreshLayout.setOnLoadMoreListener {
            // Unlike loadData, loadMore receives no key.
            vm.loadMore(identity)
        }
    }

    override fun initData() {
        // This single signal ends both refresh and load-more animations.
        vm.refreshFinishLive.observe(this) {
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()
        }
        vm.datas.observe(this) {
            // Load-more is turned off once the view model reports the last page.
            vb.refreshLayout.setEnableLoadMore(!it.lastPage)
            datas.clear()
            datas.addAll(it.data)
            workerAdapter.notifyDataSetChanged()
        }
        // Starts the first refresh through the refresh listener while key is still empty.
        vb.refreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is cleared only when the activity is finishing, so a destroy without
        // finishing keeps it.
        if (isFinishing) {
            mCallback = null
        }
    }
}
