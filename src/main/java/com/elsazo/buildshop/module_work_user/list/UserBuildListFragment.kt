/*
 * Shows a paged, pull-to-refresh list of builds for one type, passed in through the fragment
 * arguments. The view model publishes the page data, the refresh-finished signal and the camera
 * status, and the observers in initData turn them into list updates and dialogs. The adapter
 * reports row actions back through the listener methods here, which start the detail, comment,
 * report or new-request screens. initView must run before initData, because the observers use
 * adapter and type.
 */
package com.elsazo.buildshop.module_work_user.list

import android.os.Bundle
import com.elsazo.buildshop.base.BaseFragment
import com.elsazo.buildshop.databinding.FragmentUserBuildListBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.BuildListBean
import com.elsazo.buildshop.module_work.check_accept.CheckAcceptDetailActivity
import com.elsazo.buildshop.module_work_user.build.NewBuildActivity
import com.elsazo.buildshop.module_work_user.comment.CommentActivity
import com.elsazo.buildshop.module_work_user.detail.UserBuildDetailActivity
import com.elsazo.buildshop.module_work_user.repair.NewRepairActivity
import com.elsazo.buildshop.module_video.video.VideoPlayActivity
import com.elsazo.buildshop.utils.dp
import com.elsazo.buildshop.widget.ChooseVideoDialog
import com.elsazo.buildshop.widget.SpacesItemDecoration
import kotlin.properties.Delegates

class UserBuildListFragment
    : BaseFragment<UserBuildListFragmentViewModel, FragmentUserBuildListBinding>(),
    UserBuildListAdapterListener {

    // Throws if read before initView assigns it.
    private var type by Delegates.notNull<Int>()

    private val datas = arrayListOf<BuildListBean>()
    private lateinit var adapter: UserBuildListAdapter

    override fun initView() {
        // Falls back to 1 only when there are no arguments; a bundle without the key gives 0.
        type = arguments?.getInt("type") ?: 1
        adapter = UserBuildListAdapter(mContext, datas, type)
        adapter.setListener(this)
        vb.recyclerView.addItemDecoration(SpacesItemDecoration(15.dp))
        vb.recyclerView.adapter = adapter
        vb.root.setOnRefreshListener {
            vm.loadData(type)
        }
        vb.root.setOnLoadMoreListener {
            vm.loadMore(type)
        }
    }

    override fun initData() {
        vm.buildsLive.observe(viewLifecycleOwner) {
            // Turns off load-more once the emitted page reports it is the last one.
            vb.root.setEnableLoadMore(!it.lastPage)
            // Each emission replaces the whole list, so real rows start at adapter position 1,
            // after the placeholder.
            datas.clear()
            // Leading placeholder item for the header row
            datas.add(BuildListBean("", "", false, "", 0L, "", "", 0, type, 0, null))
            datas.addAll(it.data)
            adapter.notifyDataSetChanged()
        }
        // Both spinners are stopped, because the signal does not say whether a refresh or a
        // load-more finished.
        vm.refreshFinishLive.observe(viewLifecycleOwner) {
            vb.root.finishRefresh()
            vb.root.finishLoadMore()
        }
        // Each camera status emission opens a new dialog; the first chosen item is played.
        vm.cameraStatusLive.observe(mContext) {
            ChooseVideoDialog(mContext, it,false, { choose ->
                VideoPlayActivity.startPlay(mContext, choose[0],false)
            }).show();
        }
    }

    override fun lazyLoadData() {
        vb.root.autoRefresh()
    }

    // Skips the refresh when items are already loaded, so returning to the tab keeps the current
    // list.
    override fun refreshLoadData() {
        if (vm.buildsLive.value != null
            && vm.buildsLive.value?.data != null
            && vm.buildsLive.value!!.data.isNotEmpty()
        ) {
            return
        }
        vb.root.autoRefresh()
    }

    override fun toInfo(position: Int, t: BuildListBean) {
        UserBuildDetailActivity.start(mContext, t.bookingNo)
    }

    override fun reApply(position: Int, t: BuildListBean) {
        // Type 1 reopens the new-build form; every other type opens the repair form.
        if (t.type == 1) {
            NewBuildActivity.start(mContext)
        } else {
            NewRepairActivity.start(mContext)
        }
    }

    override fun toComment(position: Int, t: BuildListBean) {
        CommentActivity.start(mContext, t.bookingNo)
    }

    override fun toReport(position: Int, t: BuildListBean) {
        CheckAcceptDetailActivity.start(mContext, t.bookingNo)
    }

    override fun openCamera(position: Int, t: BuildListBean) {
        vm.cameraStatus(t.cameras)
    }

    override fun addBuild1() {
        NewBuildActivity.start(mContext)
    }

    override fun addBuild2() {
        NewRepairActivity.start(mContext)
    }

    override fun handleEvent(msg: EventMessage) {
        // Other screens post this event after a change so this list reloads.
        if (msg.code == EventCode.REFRESH_BUILD_LIST) {
            vb.root.autoRefresh()
        }
    }

    companion object {
        /**
         * Stores type in the arguments, where initView reads it.
         */
        fun newInstance(type: Int) =
            UserBuildListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
    }

}
