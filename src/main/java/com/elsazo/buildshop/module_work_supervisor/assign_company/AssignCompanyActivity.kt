/*
 * Screen for assigning a work order to a construction company and, for type 1, a planned start
 * date. Work id and type arrive as intent extras set by start. The company list is fetched on the
 * first tap and then reused from the view model's LiveData. The chosen company's key is kept in
 * tvChoose1's tag. After a successful commit the screen broadcasts a work-list refresh, opens the
 * result screen and closes.
 */
package com.elsazo.buildshop.module_work_supervisor.assign_company

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView


import com.elsazo.buildshop.App
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityAssignCompanyBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.CompanyKeyBean
import com.elsazo.buildshop.module_main.ResultActivity
import com.elsazo.buildshop.utils.AppPicker
import com.elsazo.buildshop.utils.showToast
import com.elsazo.buildshop.widget.DatePickerDialog
import java.util.Calendar

class AssignCompanyActivity : BaseActivity<AssignCompanyViewModel, ActivityAssignCompanyBinding>() {
    companion object {
        fun start(context: Context, workId: Long, type: Int) {
            val intent = Intent(context, AssignCompanyActivity::class.java)
            intent.putExtra("workId", workId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * -1 marks a missing extra, and initView closes the screen in that case before any click can
     * use it.
     */
    private var workId = -1L
    private var type = 1
    override fun initView() {
        workId = intent.getLongExtra("workId", -1)
        if (workId == -1L) {
            finish()
            return
        }
        // Only type 1 reveals the date row. Other types leave line and llChoose2 as the layout
        // sets them, and commit then accepts an empty date.
        type = intent.getIntExtra("type", 1)
        if (type == 1) {
            vb.line.visibility = View.VISIBLE
            vb.llChoose2.visibility = View.VISIBLE
        }
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.llChoose1.setOnClickListener {
            // An empty or null cache triggers a fetch. The companyLive observer in initData then
            // opens the picker once the list arrives, so the first tap still ends in a picker.
            val list = vm.companyLive.value
            if (list.isNullOrEmpty()) {
                vm.getCompany()
            } else {
                showCompanyPicker(list)
            }
        }
        vb.llChoose2.setOnClickListener {
            val s = Calendar.getInstance()
            val e = Calendar.getInstance()
            // The allowed range runs from now to the same day three months ahead. For example, a
            // tap in month M allows dates up to that day in month M+3.
            e.add(Calendar.MONTH, 3)
            DatePickerDialog(mContext, s, e) { ms, str ->
                vb.tvChoose2.text = str
                vb.tvChoose2.tag = ms
            }.show()
        }
        vb.btnCommit.setOnClickListener {
            // The picker stores the company key as the tag. With no selection there is no tag, so
            // the cast yields null and commit is blocked.
            val id = vb.tvChoose1.tag as? Int
            if (id == null) {
                showToast("请选择施工方")
                return@setOnClickListener
            }
            // For types other than 1, an empty date passes this check and is sent as an empty
            // string.
            val date = vb.tvChoose2.text.toString().trim()
            if (date.isEmpty() && type == 1) {
                showToast("请选择施工时间")
                return@setOnClickListener
            }
            vm.commit(workId, id, date)
        }
    }

    override fun initData() {
        vm.commitLive.observe(this) {
            // The refresh event is posted before finishing so that list screens listening for it
            // reload with the new assignment.
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
            ResultActivity.start(mContext, "分派成功")
            finish()
        }
        // Each list that getCompany posts opens the picker at once.
        vm.companyLive.observe(mContext) {
            showCompanyPicker(it)
        }
    }

    private fun showCompanyPicker(list: List<CompanyKeyBean>) {
        val data = list.map { it.value }
        // The current selection is read so the picker can preselect it. Index 0 stays when nothing
        // is chosen or the key is absent. With duplicate keys, the last match wins.
        val id = findViewById<TextView>(R.id.tvChoose1).tag as? Int
        var i = 0
        list.forEachIndexed { index, bean ->
            if (id != null) {
                if (bean.key == id) i = index
            }
        }
        // The picker returns an index into data, which maps list in the same order, so list[it] is
        // the picked company.
        AppPicker.show(mContext, data, i) {
            vb.tvChoose1.text = list[it].value
            vb.tvChoose1.tag = list[it].key
        }
    }
}
