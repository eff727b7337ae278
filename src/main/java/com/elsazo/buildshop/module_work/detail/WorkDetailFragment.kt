/*
 * Shows one work-progress entry by filling the sub-layout that matches the type of its contents.
 * newInstance stores the entry in the arguments under "content", and initView reads it back under
 * the same key, so it must run after the arguments are set.
 */
package com.elsazo.buildshop.module_work.detail

import android.os.Bundle
import com.elsazo.buildshop.base.BaseFragment
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.binding.fill
import com.elsazo.buildshop.databinding.FragmentWorkDetailBinding
import com.elsazo.buildshop.model.WorkDetailProgressBean

/**
 * Create through newInstance, so arguments are always set and requireArguments does not throw.
 * The public no-argument constructor lets the system recreate the fragment.
 */
class WorkDetailFragment :
    BaseFragment<BaseViewModel, FragmentWorkDetailBinding>() {

    /**
     * Null when the stored entry was null.
     */
    private var bean: WorkDetailProgressBean? = null

    public override fun initView() {
        super.initView()

        // The key must match the one used in newInstance; the nullable cast turns a null entry
        // into null instead of throwing.
        bean = requireArguments().getSerializable("content") as WorkDetailProgressBean?
        val content = bean?.contents
        // If the content is null or matches no listed type, no layout is filled; the Stop and
        // Comment layouts get no createdAt.
        when (content) {
            is WorkDetailProgressBean.IntoContent -> vb.layoutInto.fill(content, bean?.createdAt)
            is WorkDetailProgressBean.HideContent -> vb.layoutHide.fill(content, bean?.createdAt)
            is WorkDetailProgressBean.StopContent -> vb.layoutStop.fill(content)
            is WorkDetailProgressBean.CompleteContent -> vb.layoutComplete.fill(
                content, bean?.createdAt
            )
            is WorkDetailProgressBean.LeaveContent -> vb.layoutLeave.fill(content, bean?.createdAt)
            is WorkDetailProgressBean.CheckContent -> vb.layoutCheck.fill(
                content,
                mContext, bean?.createdAt
            )
            is WorkDetailProgressBean.CommentContent -> vb.layoutComment.fill(content)
        }
    }


    companion object {
        fun newInstance(content: WorkDetailProgressBean?): WorkDetailFragment {
            val fragment = WorkDetailFragment()
            val args = Bundle().apply {
                // A null entry is stored as is, and initView then fills nothing.
                putSerializable("content", content)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
