/*
 * Lets the user review and change two groups of workers for one work item, whose id arrives as the
 * "workId" intent extra. initView reads that id, closing the screen if it is missing, and binds
 * two adapters to the two lists. initData fills the first list from the loaded plumbers and the
 * second from the woodworkers, then starts the load. Click handlers replace a list with a result
 * from ChooseWorkerActivity or remove a tapped row, and the commit button sends both id lists to
 * the view model. On success the screen posts a refresh event and closes.
 */
package com.elsazo.buildshop.module_work_foreman.worker_edit

import android.content.Context
import android.content.Intent
import android.view.View
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityWorkerEditBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.SearchWorkerBean
import com.elsazo.buildshop.model.WorkWorkersBean
import com.elsazo.buildshop.module_work_foreman.into_report.ChooseWorkerActivity
import com.elsazo.buildshop.module_work_foreman.into_report.WorkerChooseAdapter
import com.elsazo.buildshop.utils.showToast

class WorkerEditActivity : BaseActivity<WorkerEditViewModel, ActivityWorkerEditBinding>() {

    companion object {
        /**
         * Stores the id under the same "workId" key that initView reads back.
         */
        fun start(context: Context, workId: Long) {
            val intent = Intent(context, WorkerEditActivity::class.java).apply {
                putExtra("workId", workId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * -1 marks "no id received", and initView closes the screen when it sees it.
     */
    private var workId = -1L
    /**
     * Each adapter keeps a reference to one of these list instances, so every update clears and
     * refills the list in place; assigning a new list would leave the adapter showing the old one.
     */
    var choose1 = ArrayList<SearchWorkerBean>()
    var choose2 = ArrayList<SearchWorkerBean>()
    lateinit var chooseAdapter1: WorkerChooseAdapter
    lateinit var chooseAdapter2: WorkerChooseAdapter

    override fun initView() {
        workId = intent.getLongExtra("workId", -1)
        if (workId == -1L) {
            finish()
            return
        }
        chooseAdapter1 = WorkerChooseAdapter(mContext, choose1)
        chooseAdapter2 = WorkerChooseAdapter(mContext, choose2)

        vb.rv1.adapter = chooseAdapter1
        vb.rv2.adapter = chooseAdapter2
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }

        vb.llChoose1.setOnClickListener {
            // Choosing is blocked until the view model's workers value has loaded.
            if (vm.workers.value == null) {
                showToast("未获取到项目人员")
                return@setOnClickListener
            }
            // The callback replaces the whole group with the chooser's result, for example three
            // picked workers set tvCount1 to "3" and show rv1, while an empty result hides rv1.
            ChooseWorkerActivity.start(mContext, choose1, 1, {
                choose1.clear()
                choose1.addAll(it)
                chooseAdapter1.notifyDataSetChanged()

                if (choose1.isEmpty()) {
                    vb.rv1.visibility = View.GONE
                } else {
                    vb.rv1.visibility = View.VISIBLE
                }
                vb.tvCount1.text = choose1.size.toString()
            })
        }

        vb.llChoose2.setOnClickListener {
            if (vm.workers.value == null) {
                showToast("未获取到项目人员")
                return@setOnClickListener
            }
            // Only the second group passes an extra list, built from the loaded woodworkers, to
            // the chooser.
            val choose = vm.workers.value!!.woodworkers.map { it.toSearchWorker() }
            ChooseWorkerActivity.start(mContext, choose2, 2, {
                choose2.clear()
                choose2.addAll(it)
                chooseAdapter2.notifyDataSetChanged()

                if (choose2.isEmpty()) {
                    vb.rv2.visibility = View.GONE
                } else {
                    vb.rv2.visibility = View.VISIBLE
                }
                vb.tvCount2.text = choose2.size.toString()
            }, choose)
        }

        // The callback receives the tapped position; removing one worker from a group of one hides
        // rv1 and sets its count to "0".
        chooseAdapter1.itemClick {
            choose1.removeAt(it)
            chooseAdapter1.notifyDataSetChanged()
            vb.tvCount1.text = choose1.size.toString()
            if (choose1.isEmpty()) {
                vb.rv1.visibility = View.GONE
            } else {
                vb.rv1.visibility = View.VISIBLE
            }
        }

        chooseAdapter2.itemClick {
            choose2.removeAt(it)
            chooseAdapter2.notifyDataSetChanged()
            vb.tvCount2.text = choose2.size.toString()
            if (choose2.isEmpty()) {
                vb.rv2.visibility = View.GONE
            } else {
                vb.rv2.visibility = View.VISIBLE
            }
        }

        vb.btnCommit.setOnClickListener {
            if (vm.workers.value == null) {
                showToast("未获取到项目人员")
                return@setOnClickListener
            }
            // Only the ids are sent, so an empty group is submitted as an empty id list.
            val ids1 = choose1.map {
                it.id
            }
            val ids2 = choose2.map {
                it.id
            }
            vm.submit(workId, ids1, ids2)
        }
    }

    override fun initData() {
        // Every emission overwrites both lists, dropping any selections made before it arrived.
        vm.workers.observe(this) {
            choose1.clear()
            choose1.addAll(it.plumbers.map { it.toSearchWorker() })
            chooseAdapter1.notifyDataSetChanged()

            if (choose1.isEmpty()) {
                vb.rv1.visibility = View.GONE
            } else {
                vb.rv1.visibility = View.VISIBLE
            }
            vb.tvCount1.text = choose1.size.toString()

            choose2.clear()
            choose2.addAll(it.woodworkers.map { it.toSearchWorker() })
            chooseAdapter2.notifyDataSetChanged()

            if (choose2.isEmpty()) {
                vb.rv2.visibility = View.GONE
            } else {
                vb.rv2.visibility = View.VISIBLE
            }
            vb.tvCount2.text = choose2.size.toString()
        }

        vm.submitLive.observe(this) {
            // Posts REFRESH_WORK_LIST through App.post before closing, so anything listening for
            // it can reload.
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
            finish()
        }
        // The request is made after both observers are registered.
        vm.getWorkers(workId)
    }

}
