/*
 * Binds BuildListBean rows into ItemUserBuildBinding views, turning position 0 into an add-request
 * entry instead of a record. For every other row, convert fills the text fields and then picks the
 * status text and buttons from t.state. Each click goes to the UserBuildListAdapterListener given
 * through setListener. Because bound views are reused, each bind first hides the optional views,
 * and each state branch shows again only what it needs.
 */
package com.elsazo.buildshop.module_work_user.list

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemUserBuildBinding
import com.elsazo.buildshop.model.BuildListBean

/**
 * type 1 gives the add row the renovation text and addBuild1; any other value gives the repair
 * text and addBuild2.
 */
class UserBuildListAdapter(
    mContext: Activity,
    listDatas: List<BuildListBean>,
    val type: Int
) : BaseAdapter<ItemUserBuildBinding, BuildListBean>(mContext, listDatas) {


    /**
     * Null until setListener is called; every click uses a safe call, so clicks do nothing while
     * it is unset.
     */
    private var mListener: UserBuildListAdapterListener? = null

    override fun convert(v: ItemUserBuildBinding, t: BuildListBean, position: Int) {
        // The bean at index 0 is never shown; that row always becomes the add entry, whatever its
        // data.
        if (position == 0) {
            v.clItem.visibility = View.GONE
            v.tvAdd.visibility = View.VISIBLE

            if (type == 1) {
                v.tvAdd.text = "发起新装修申请"
                v.root.setOnClickListener { mListener?.addBuild1() }
            } else {
                v.tvAdd.text = "发起维修申请"
                v.root.setOnClickListener { mListener?.addBuild2() }
            }

        } else {
            v.clItem.visibility = View.VISIBLE
            v.tvAdd.visibility = View.GONE

            // Reset on every bind so a reused view does not keep buttons or reason views from an
            // earlier state.
            v.btn1.visibility = View.GONE
            v.btn2.visibility = View.GONE

            v.tvReasonTitle.visibility = View.GONE
            v.tvReason.visibility = View.GONE
            v.lineReason.visibility = View.GONE

            // The whole row opens details in every state, including states with no branch below.
            v.root.setOnClickListener {
                mListener?.toInfo(position, t)
            }

            v.tvProjectCode.text = t.bookingNo
            v.tvShopCode.text = t.shopNo
            v.tvAddress.text = t.address
            v.tvApplyTime.text = t.createdAt

            // States without a branch, such as 0 or 4, leave tvStatus empty and btn1 hidden.
            // btn2 is shown only for the acceptance report.
            v.tvStatus.text = ""
            when (t.state) {
                -2 -> {
                    v.tvStatus.text = "已离场"
                    setBtnClick(v.btn1, "重新申请") {
                        mListener?.reApply(position, t)
                    }
                }
                -1 -> {
                    v.tvStatus.text = "被驳回"
                    // With a null remark the reason views stay hidden from the reset above.
                    t.remark?.apply {
                        v.tvReason.text = this
                        v.tvReasonTitle.visibility = View.VISIBLE
                        v.tvReason.visibility = View.VISIBLE
                        v.lineReason.visibility = View.VISIBLE
                    }

                    setBtnClick(v.btn1, "重新申请") {
                        mListener?.reApply(position, t)
                    }
                }
                //准备状态
                1 -> {
                    v.tvStatus.text = "待分配施工单位"
                    setBtnClick(v.btn1, "查看进度") {
                        mListener?.toInfo(position, t)
                    }
                }
                2 -> {
                    v.tvStatus.text = "待分配工长"
                    setBtnClick(v.btn1, "查看进度") {
                        mListener?.toInfo(position, t)
                    }
                }
                3 -> {
                    v.tvStatus.text = "已分配工长"
                    setBtnClick(v.btn1, "查看进度") {
                        mListener?.toInfo(position, t)
                    }
                }
                //施工状态
                5 -> {
                    v.tvStatus.text = "已进场"
                    setBtnClick(v.btn1, "查看进度") {
                        mListener?.toInfo(position, t)
                    }
                    // When cameras is non-empty, this second call overwrites btn1's text and
                    // listener, so the button opens the camera instead of the progress view.
                    if (!t.cameras.isNullOrEmpty()) {
                        setBtnClick(v.btn1, "打开摄像头") {
                            mListener?.openCamera(position, t)
                        }
                    }
                }
                7 -> {
                    v.tvStatus.text = "停工中"
                    setBtnClick(v.btn1, "查看进度") {
                        mListener?.toInfo(position, t)
                    }
                }
                10 -> {
                    v.tvStatus.text = "已完工"
                    // Example: commented false shows "去评价" enabled; commented true shows "已评价"
                    // disabled, so the listener is set but a disabled button does not fire it.
                    setBtnClick(v.btn1, if (!t.commented) "去评价" else "已评价", !t.commented) {
                        mListener?.toComment(position, t)
                    }
                }
                12 -> {
                    v.tvStatus.text = "线上已验收"
                    setBtnClick(v.btn1, if (!t.commented) "去评价" else "已评价", !t.commented) {
                        mListener?.toComment(position, t)
                    }
                }
                14 -> {
                    v.tvStatus.text = "线下已验收"
                    setBtnClick(v.btn1, if (!t.commented) "去评价" else "已评价", !t.commented) {
                        mListener?.toComment(position, t)
                    }
                    setBtnClick(v.btn2, "查看验收单") {
                        mListener?.toReport(position, t)
                    }
                }
            }
        }
    }

    /**
     * Every call makes the button visible and replaces its text and listener, so a later call on
     * the same button wins. Enabled defaults to true.
     */
    private fun setBtnClick(btn: TextView, text: String, enable: Boolean = true, block: (v: View) -> Unit) {
        btn.text = text
        btn.setOnClickListener(block)
        btn.isEnabled = enable
        btn.visibility = View.VISIBLE
    }

    /**
     * Click lambdas read mListener when clicked, not when bound, so rows that are already bound
     * use the newest listener.
     */
    fun setListener(listener: UserBuildListAdapterListener) {
        mListener = listener
    }

}
