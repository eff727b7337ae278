/*
 * Binds one operation-log row of an order. Every row shows the order's type icon and booking
 * number from mBean, plus the log date and a status label chosen by opType. Each status case then
 * reveals optional fields through the show helpers, which set text and visibility only when the
 * values they need are non-null. Two slot pairs are shared: tvTime1 holds either the create time
 * or the expected-complete time, and tvTime2 holds either the check-in time or the completion
 * time. Each case calls at most one writer per slot.
 */
package com.elsazo.buildshop.module_work_user.detail

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemUserBuildDetailBinding
import com.elsazo.buildshop.model.BuildDetailBean
import com.elsazo.buildshop.model.OpLog
import com.elsazo.buildshop.utils.callPhone

/**
 * mBean supplies order-level fields shared by every row, while listDatas holds the log entries
 * bound one per position.
 */
class UserBuildDetailAdapter(mContext: Activity, listDatas: List<OpLog>, val mBean: BuildDetailBean) : BaseAdapter<ItemUserBuildDetailBinding, OpLog>(mContext, listDatas) {

    override fun convert(v: ItemUserBuildDetailBinding, t: OpLog, position: Int) {

        // 单据类型图标
        if (mBean.type == 1)
            // Type 1 gets the build icon; any other value, including unknown ones, gets the repair
            // icon.
            v.ivProjectCodeTitle.setImageResource(R.drawable.ic_work_build)
        else
            v.ivProjectCodeTitle.setImageResource(R.drawable.ic_work_repair)
        v.tvProjectCode.text = mBean.bookingNo

        // 操作时间
        v.tvStatusTime.text = t.opDate
        // 状态
        when(t.opType) {
            // 1待分配施工单位
            1 -> {
                v.tvStatus.text = "待分配施工单位"
                showCreateTime(v, t)
            }
            // 5待分配工长
            5 -> {
                v.tvStatus.text = "待分配工长"
                val data = t.data
                // data holds untyped values, and the company name is cast to String, so it must be
                // a string whenever it is present.
                if (data != null && data["companyName"] != null) {
                    val companyName = data["companyName"] as String
                    v.tvForemanTitle.text = "装修公司"
                    v.tvForeman.text = companyName
                    v.tvForemanTitle.visibility = View.VISIBLE
                    v.tvForeman.visibility = View.VISIBLE
                }
            }
            // 7已分配工长
            7 -> {
                v.tvStatus.text = "已分配工长"
                showOpLeader(v, t)
                showPreCompleteTime(v, t)
            }
            // 9已进场
            // 12已复工
            9, 12 -> {
                // One branch serves both codes and only the label differs. For example, opType 12
                // shows the resumed label with the same foreman and time fields as 9.
                v.tvStatus.text = if (t.opType == 9)
                    "已进场"
                else
                    "已复工"
                showOpLeader(v, t)
                showPreCompleteTime(v, t)
                showCheckInTime(v, t)
            }
            // 11停工中
            11 -> {
                v.tvStatus.text = "停工中"
                showOpLeader(v, t)
                showPreCompleteTime(v, t)
            }
            // 16线上已验收
            16 -> {
                v.tvStatus.text = "线上已验收"
                showOpLeader(v, t)
                showPreCompleteTime(v, t)
                showCompleteTime(v, t)
            }
            // 17线下已验收
            17 -> {
                v.tvStatus.text = "线下已验收"
                showOpLeader(v, t)
                showPreCompleteTime(v, t)
                showCompleteTime(v, t)
            }
            // 18带原因
            18 -> {
                // Code 18 reuses the label of 17 but, instead of times, shows a reason from data
                // in red.
                v.tvStatus.text = "线下已验收"
                showOpLeader(v, t)
                val data = t.data
                if (data != null && data["reason"] != null) {
                    val reason = data["reason"] as String
                    v.tvReasonTitle.text = "原因"
                    v.tvReason.text = reason
                    v.tvReason.setTextColor(Color.parseColor("#ff3232"))
                    v.tvReasonTitle.visibility = View.VISIBLE
                    v.tvReason.visibility = View.VISIBLE
                }
            }
            else -> {
                // Unknown codes get only the fallback label plus the shared header and date
                // fields.
                v.tvStatus.text = "未知状态"
            }
        }
    }

    // 显示申请时间
    private fun showCreateTime(vb: ItemUserBuildDetailBinding, t: OpLog) {
        // Writes slot 1, and does nothing at all when createDate is null.
        t.createDate?.let {
            vb.tvTimeTitle1.text = "申请时间"
            vb.tvTime1.text = it
            vb.tvTimeTitle1.visibility = View.VISIBLE
            vb.tvTime1.visibility = View.VISIBLE
        }
    }

    // 显示完工时间
    private fun showCompleteTime(vb: ItemUserBuildDetailBinding, t: OpLog) {
        t.completedDate?.let {
            vb.tvTimeTitle2.text = "实际完工时间"
            vb.tvTime2.text = it
            vb.tvTimeTitle2.visibility = View.VISIBLE
            vb.tvTime2.visibility = View.VISIBLE
        }
    }

    // 显示进场时间
    private fun showCheckInTime(vb: ItemUserBuildDetailBinding, t: OpLog) {
        t.checkInDate?.let {
            // Shares slot 2 with showCompleteTime; no status case calls both.
            vb.tvTimeTitle2.text = "进场时间"
            vb.tvTime2.text = it
            vb.tvTimeTitle2.visibility = View.VISIBLE
            vb.tvTime2.visibility = View.VISIBLE
        }
    }

    // 显示预计完工时间
    private fun showPreCompleteTime(vb: ItemUserBuildDetailBinding, t: OpLog) {
        t.preCompleteDate?.let {
            vb.tvTimeTitle1.text = "预计完工时间"
            vb.tvTime1.text = it
            vb.tvTimeTitle1.visibility = View.VISIBLE
            vb.tvTime1.visibility = View.VISIBLE
        }
    }

    // 显示工长
    private fun showOpLeader(vb: ItemUserBuildDetailBinding, t: OpLog) {
        // The foreman line and call icon appear only when both name and phone are non-null. For
        // example, a name without a phone shows nothing.
        val name = t.leaderName
        name?.let {
            val phone = t.leaderPhone
            phone?.let { number ->
                vb.tvForemanTitle.text = "工长"
                vb.tvForeman.text = "$name($number)"
                // The listener captures this row's number and dials it through callPhone with the
                // adapter's activity.
                vb.ivForemanPhone.setOnClickListener {
                    callPhone(mContext, number)
                }
                vb.tvForemanTitle.visibility = View.VISIBLE
                vb.tvForeman.visibility = View.VISIBLE
                vb.ivForemanPhone.visibility = View.VISIBLE
            }
        }
    }
}
