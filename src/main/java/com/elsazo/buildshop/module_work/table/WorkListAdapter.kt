/*
 * Fills one row of a work-order list from a WorkListBean and the logged-in user's type. The row's
 * status label comes from the item's state, type and flags, and some user types then replace it
 * with a label driven by auditState. Dates, rating, company and foreman fields are shown or hidden
 * per item. All ten buttons are hidden, then exactly one of three role methods relabels, rewires
 * and reveals the ones that role may use. Every view's visibility is set on every bind, so a
 * reused row never keeps settings from an earlier item.
 */
package com.elsazo.buildshop.module_work.table

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemWorkListBinding
import com.elsazo.buildshop.model.WorkListBean
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.utils.callPhone
import com.elsazo.buildshop.utils.showNavigation

/**
 * Button clicks are forwarded to the listener passed to setListener, if one is set.
 */
class WorkListAdapter(
    mContext: Activity, listDatas: MutableList<WorkListBean>
) :
    BaseAdapter<ItemWorkListBinding, WorkListBean>(mContext, listDatas) {

    /**
     * Stays null until setListener is called, so clicks do nothing until then. Click lambdas read
     * this field when clicked, not when bound, so rows bound before setListener still reach the
     * listener.
     */
    private var mListener: WorkListAdapterListener? = null

    fun setListener(listener: WorkListAdapterListener) {
        mListener = listener
    }

    /**
     * Runs once per bound row. The user type is read again on each bind rather than cached.
     */
    override fun convert(binding: ItemWorkListBinding, item: WorkListBean, position: Int) {
        val userType = AuthUtils.getUserInfo()?.type
        // The label depends on state first, then on type and flags. For example, state 3, type 1,
        // reported true and concealed false gives "未通过隐蔽工程". If reported is null, the `== true`
        // test fails and the label is "待报备". Any state outside -1..7 gives "未知状态".
        var status = when (item.state) {
            -1 -> "待分配工长"
            0, 1 -> "待进场"
            2, 3 -> {
                if (item.type == 1) {
                    if (item.reported == true) {
                        if (item.concealed == true) {
                            "已通过隐蔽工程"
                        } else {
                            "未通过隐蔽工程"
                        }
                    } else {
                        "待报备"
                    }
                } else {
                    "施工中"
                }
            }
            4 -> "停工中"
            // For states 5 and 6, projectScore alone decides between accepted and awaiting
            // acceptance.
            5, 6 -> if (item.projectScore != null) {
                "线下已验收"
            } else {
                "等待线下验收"
            }
            7 -> "已离场"
            else -> "未知状态"
        }
        // An auditState of 2 to 5 overrides the state label for these user types. Any other value
        // keeps the label. Example: user type 33 with auditState 4 shows "完工待审核" whatever the
        // state is. Type 34 gets this override but matches no button branch below, so its buttons
        // stay hidden.
        val auditState = item.auditState
        if (userType == 30 || userType == 34) {
            when (auditState) {
                2 -> status = "隐蔽工程审核中"
                3 -> status = "停工审核中"
                4 -> status = "完工审核中"
                5 -> status = "离场审核中"
            }
        } else if (userType == 32 || userType == 33) {
            when (auditState) {
                2 -> status = "隐蔽工程待审核"
                3 -> status = "停工待审核"
                4 -> status = "完工待审核"
                5 -> status = "离场待审核"
            }
        } else if (userType == 1 || userType == 40) {
            when (auditState) {
                2 -> status = "隐蔽工程待审核"
                3 -> status = "停工待审核"
                4 -> status = "完工待审核"
                5 -> status = "离场待审核"
            }
        }
        // Every branch above yields a non-empty string, so tvStatus always receives text here.
        binding.tvStatus.text = status

        // Only type 1 gets the build icon. Every other type, including null, gets the repair icon.
        if (item.type == 1) {
            binding.ivProjectCodeTitle.setImageResource(R.drawable.ic_work_build)
        } else {
            binding.ivProjectCodeTitle.setImageResource(R.drawable.ic_work_repair)
        }
        binding.tvProjectCode.text = item.bookingNo
        binding.tvShopCode.text = item.shopNo
        // Built by plain concatenation, so a missing phone shows up as text inside the
        // parentheses.
        binding.tvCustom.text = item.contactPerson + "(" + item.phone + ")"
        binding.tvAddress.text = item.address

        // The rating row appears only in states 5 and 6. It shows the star bar when commentScore
        // exists and the plain tvScore view otherwise.
        if (item.state == 5 || item.state == 6) {
            binding.tvScoreTitle.visibility = View.VISIBLE
            // 已有评分时显示星级
            if (item.commentScore != null) {
                binding.tvScore.visibility = View.GONE
                binding.rbScore.visibility = View.VISIBLE
                binding.rbScore.rating = item.commentScore!!.toFloat()
            } else {
                binding.tvScore.visibility = View.VISIBLE
                binding.rbScore.visibility = View.GONE
            }
        } else {
            binding.tvScoreTitle.visibility = View.GONE
            binding.tvScore.visibility = View.GONE
            binding.rbScore.visibility = View.GONE
        }

        // Reset to visible first, because the branches below and convertForeman only ever hide
        // these views. A reused row would otherwise keep them hidden.
        binding.tvCompanyTitle.visibility = View.VISIBLE
        binding.tvCompany.visibility = View.VISIBLE
        binding.tvLeaderTitle.visibility = View.VISIBLE
        binding.tvLeader.visibility = View.VISIBLE
        binding.ivLeaderPhone.visibility = View.VISIBLE

        // 装修公司和工长
        if (TextUtils.isEmpty(item.companyName)) {
            // With no company, the foreman row is hidden entirely, whatever leaderName holds.
            binding.tvCompany.text = "等待分配装修公司"
            binding.tvCompany.setTextColor(mContext.getColor(R.color.orange))
            binding.tvLeaderTitle.visibility = View.GONE
            binding.tvLeader.visibility = View.GONE
            binding.ivLeaderPhone.visibility = View.GONE
        } else {
            binding.tvCompany.text = item.companyName
            binding.tvCompany.setTextColor(mContext.getColor(R.color.gray_2))

            // The foreman's call icon is hidden until a foreman is assigned. The name itself is
            // replaced by an orange placeholder.
            if (TextUtils.isEmpty(item.leaderName)) {
                binding.ivLeaderPhone.visibility = View.GONE
                binding.tvLeader.text = "等待分配工长"
                binding.tvLeader.setTextColor(mContext.getColor(R.color.orange))
            } else {
                binding.tvLeader.text = item.leaderName + "(" + item.leaderPhone + ")"
                binding.tvLeader.setTextColor(mContext.getColor(R.color.gray_2))
            }
        }

        // Listeners are reattached on every bind so that they capture this row's item, not the
        // item a recycled view showed before.
        binding.ivPhone.setOnClickListener { callPhone(mContext, item.phone) }

        binding.ivLeaderPhone.setOnClickListener { callPhone(mContext, item.leaderPhone) }

        binding.ivAddress.setOnClickListener {
            showNavigation(mContext, item.latitude, item.longitude, item.address)
        }

        // Before an entry date exists, the same field shows the creation time under a different
        // title.
        if (item.startDate == null) {
            binding.tvApplyTimeTitle.text = "申请时间"
            binding.tvApplyTime.text = item.createdAt
        } else {
            binding.tvApplyTimeTitle.text = "入场时间"
            binding.tvApplyTime.text = item.startDate
        }

        if (TextUtils.isEmpty(item.preCompleteDate)) {
            binding.tvPreCompleteTimeTitle.visibility = View.GONE
            binding.tvPreCompleteTime.visibility = View.GONE
        } else {
            binding.tvPreCompleteTimeTitle.visibility = View.VISIBLE
            binding.tvPreCompleteTime.visibility = View.VISIBLE
            binding.tvPreCompleteTime.text = item.preCompleteDate
        }

        if (TextUtils.isEmpty(item.completedDate)) {
            binding.tvCompleteTimeTitle.visibility = View.GONE
            binding.tvCompleteTime.visibility = View.GONE
            binding.tvCompleteState.visibility = View.GONE
        } else {
            binding.tvCompleteTime.text = item.completedDate
            // Only state 5 counts as on time (green). Any other state with a completedDate, such
            // as 6, is labelled overdue in orange.
            if (item.state == 5) {
                binding.tvCompleteState.text = "(正常完工)"
                binding.tvCompleteState.setTextColor(Color.parseColor("#14C182"))
            } else {
                binding.tvCompleteState.text = "(逾期完工)"
                binding.tvCompleteState.setTextColor(mContext.getColor(R.color.orange))
            }
            binding.tvCompleteTimeTitle.visibility = View.VISIBLE
            binding.tvCompleteTime.visibility = View.VISIBLE
            binding.tvCompleteState.visibility = View.VISIBLE
        }

        // The stop end date is shown only while state is 4.
        if (item.state == 4) {
            binding.tvStopCompleteTimeTitle.visibility = View.VISIBLE
            binding.tvStopCompleteTime.visibility = View.VISIBLE
            binding.tvStopCompleteTime.text = item.stopEndDate
        } else {
            binding.tvStopCompleteTimeTitle.visibility = View.GONE
            binding.tvStopCompleteTime.visibility = View.GONE
        }

        // Every button is hidden before the role dispatch below. The role methods only turn
        // buttons on, so this reset keeps a reused row from showing buttons left over from an
        // earlier item.
        binding.btn1.visibility = View.GONE
        binding.btn2.visibility = View.GONE
        binding.btn3.visibility = View.GONE
        binding.btn4.visibility = View.GONE
        binding.btn5.visibility = View.GONE
        binding.btn6.visibility = View.GONE
        binding.btn7.visibility = View.GONE
        binding.btn8.visibility = View.GONE
        binding.btn9.visibility = View.GONE
        binding.btn10.visibility = View.GONE

        // 显示按钮
        if (userType == 30) {
            // 工长端
            convertForeman(binding, item, position)
        } else if (userType == 32 || userType == 33) {
            // 监理端
            convertSupervisor(binding, item, userType, position)
        } else if (userType == 1 || userType == 40) {
            // 管理端
            convertManager(binding, item, userType, position)
        }

        // Hides the status title and value together whenever the status text is empty.
        if (binding.tvStatus.text.isNullOrEmpty()) {
            binding.tvStatusTitle.visibility = View.GONE
            binding.tvStatus.visibility = View.GONE
        } else {
            binding.tvStatusTitle.visibility = View.VISIBLE
            binding.tvStatus.visibility = View.VISIBLE
        }

        // 有按钮才显示横线
        if (binding.btn1.visibility == View.GONE && binding.btn2.visibility == View.GONE && binding.btn3.visibility == View.GONE && binding.btn4.visibility == View.GONE && binding.btn5.visibility == View.GONE && binding.btn6.visibility == View.GONE && binding.btn7.visibility == View.GONE && binding.btn8.visibility == View.GONE && binding.btn9.visibility == View.GONE && binding.btn10.visibility == View.GONE) {
            // This check must run after the role methods, because it reads the button visibility
            // they leave behind.
            binding.line.visibility = View.GONE
        } else {
            binding.line.visibility = View.VISIBLE
        }

    }

    /**
     * Runs after the shared company and foreman logic and hides those rows again. Moving this call
     * earlier would let that logic make them visible once more.
     */
    private fun convertForeman(binding: ItemWorkListBinding, item: WorkListBean, position: Int) {
        binding.tvCompanyTitle.visibility = View.GONE
        binding.tvCompany.visibility = View.GONE
        binding.tvLeaderTitle.visibility = View.GONE
        binding.tvLeader.visibility = View.GONE
        binding.ivLeaderPhone.visibility = View.GONE

        binding.btn1.text = "停工"
        binding.btn2.text = "隐蔽工程"
        binding.btn3.text = "完工验收"
        binding.btn4.text = "离场"
        binding.btn5.text = "选择成员"
        binding.btn6.text = "进场"
        binding.btn7.text = "复工"
        binding.btn8.text = "验收单"
        binding.btn9.text = "报备"
        binding.btn10.text = "撤销停工"

        // Each button is bound to one fixed action here. Which of them appear is decided by state
        // and auditState below.
        binding.btn1.setOnClickListener { mListener?.applyStop(item) }
        binding.btn2.setOnClickListener { mListener?.hideProject(item) }
        binding.btn3.setOnClickListener { mListener?.applyComplete(item) }
        binding.btn4.setOnClickListener { mListener?.applyLeave(item) }
        binding.btn5.setOnClickListener { mListener?.chooseWorker(item) }
        binding.btn6.setOnClickListener { mListener?.intoReport(item) }
        binding.btn7.setOnClickListener { mListener?.applyContinue(item) }
        binding.btn8.setOnClickListener { mListener?.checkAndAcceptanceInfo(item) }
        binding.btn9.setOnClickListener { mListener?.report(item) }
        binding.btn10.setOnClickListener { mListener?.revoke(item) }

        // Most actions appear only while auditState is 0, so a pending audit blocks them. The
        // resume button for state 4 and the acceptance form for states 5 and 6 do not check
        // auditState.
        when (item.state) {
            -1, 0, 1 -> {
                if (item.auditState == 0) {
                    binding.btn4.visibility = View.VISIBLE // 离场按钮
                    binding.btn6.visibility = View.VISIBLE // 进场
                }
            }
            2, 3 -> {
                // Example: state 2, type 1, reported false and auditState 0 shows stop, leave and
                // report. Member selection and the completion or concealed-work button stay hidden
                // until the item is reported.
                if (item.auditState == 0) {
                    binding.btn1.visibility = View.VISIBLE // 停工按钮
                    binding.btn4.visibility = View.VISIBLE // 离场
                    // 报备按钮
                    if (item.reported == false && item.type == 1) {
                        binding.btn9.visibility = View.VISIBLE
                    } else {
                        // 已通过隐蔽工程或类型为2时显示完工，否则显示隐蔽工程
                        if (item.concealed == true || item.type == 2) {
                            // Type 2 skips the concealed-work step and goes straight to
                            // completion. Type 1 needs concealed to be true first.
                            binding.btn3.visibility = View.VISIBLE // 完工按钮
                        } else {
                            binding.btn2.visibility = View.VISIBLE // 隐蔽工程按钮
                        }
                        binding.btn5.visibility = View.VISIBLE // 选择成员按钮
                    }
                }
            }
            4 -> {
                // Shown whenever the item is stopped, even while an audit is pending.
                binding.btn7.visibility = View.VISIBLE // 复工按钮
            }
            5, 6 -> {
                if (item.projectScore != null) {
                    binding.btn8.visibility = View.VISIBLE // 查看验收单
                }
            }
        }

        // 撤销停工
        if (item.revokePauseApply) {
            // Depends only on revokePauseApply, so it can appear next to any state's buttons.
            binding.btn10.visibility = View.VISIBLE
        }
    }

    /**
     * Uses only btn1 to btn5. The other buttons keep the GONE set in convert.
     */
    private fun convertSupervisor(
        binding: ItemWorkListBinding,
        item: WorkListBean,
        userType: Int,
        position: Int
    ) {
        binding.btn1.text = "线下验收"
        binding.btn2.text = "验收单"
        binding.btn3.text = "审批"
        binding.btn4.text = "查看进度"
        binding.btn5.text = "打开摄像头"

        // The listener is called with the bound item for each button.
        binding.btn1.setOnClickListener { mListener?.checkAndAcceptance(item) }
        binding.btn2.setOnClickListener { mListener?.checkAndAcceptanceInfo(item) }
        binding.btn3.setOnClickListener { mListener?.auditInfo(item) }
        binding.btn4.setOnClickListener { mListener?.info(item) }
        binding.btn5.setOnClickListener { mListener?.openCamera(item) }

        // Progress is shown in states 2 and 3 whatever the audit state is. The camera also needs a
        // reported type 1 item.
        when (item.state) {
            2, 3 -> {
                // 施工中才有查看进度按钮
                binding.btn4.visibility = View.VISIBLE

                if (item.type == 1 && item.reported == true) { // 显示摄像头的条件，已报备的施工中的项目
                    binding.btn5.visibility = View.VISIBLE
                }
            }
            5, 6 -> {
                // In states 5 and 6 with no audit pending, exactly one of the two buttons appears:
                // the form if a score exists, otherwise offline acceptance.
                if (item.auditState == 0) {
                    if (item.projectScore != null) {
                        binding.btn2.visibility = View.VISIBLE // 验收单按钮
                    } else {
                        binding.btn1.visibility = View.VISIBLE // 线下验收按钮
                    }
                }
            }
        }

        // Any positive auditState shows the approval button in every state. For example, state 7
        // with auditState 5 shows only this button.
        if (item.auditState > 0) {
            binding.btn3.visibility = View.VISIBLE // 审批
        }
    }

    /**
     * Uses btn2 and btn4 to btn6. Unlike the supervisor branch, it has no approval or
     * offline-acceptance button.
     */
    private fun convertManager(
        binding: ItemWorkListBinding,
        item: WorkListBean,
        userType: Int,
        position: Int
    ) {
        binding.btn2.text = "验收单"
        binding.btn4.text = "查看进度"
        binding.btn5.text = "打开摄像头"
        binding.btn6.text = "分配施工方"

        binding.btn2.setOnClickListener { mListener?.checkAndAcceptanceInfo(item) }
        binding.btn4.setOnClickListener { mListener?.info(item) }
        binding.btn5.setOnClickListener { mListener?.openCamera(item) }
        binding.btn6.setOnClickListener { mListener?.assignCompany(item) }
        when (item.state) {
            -1, 0 -> {
                // States -1 and 0 allow assigning a contractor. State 1 does not, although the
                // status label groups 0 and 1 together.
                binding.btn6.visibility = View.VISIBLE // 分配施工方
            }
            2, 3 -> {
                // 施工中才有查看进度按钮
                binding.btn4.visibility = View.VISIBLE

                if (item.type == 1 && item.reported == true) { // 显示摄像头的条件，已报备的施工中的项目
                    binding.btn5.visibility = View.VISIBLE
                }
            }
            5, 6 -> {
                // Both conditions are needed here. With a pending audit or no score, the manager
                // sees no button for a finished item.
                if (item.auditState == 0 && item.projectScore != null) {
                    binding.btn2.visibility = View.VISIBLE // 验收单按钮
                }
            }
        }
    }

}
