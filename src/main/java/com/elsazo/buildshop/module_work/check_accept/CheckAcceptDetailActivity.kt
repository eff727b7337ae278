/*
 * Shows the detail of one check-and-accept form for a booking number that start() puts into the
 * Intent. initView styles the status bar and back bar in white. initData reads the number back and
 * closes the screen when it is absent or empty. It then observes detailLive and asks the view
 * model for the detail. Each posted CheckAcceptDetailBean fills three sections: the offline check
 * result, the comments, and the project detail built by initDetail.
 */
package com.elsazo.buildshop.module_work.check_accept

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.binding.fill
import com.elsazo.buildshop.databinding.ActivityCheckAcceptDetailBinding
import com.elsazo.buildshop.databinding.LayoutCheckAcceptDetailDetailBinding
import com.elsazo.buildshop.model.CheckAcceptDetailBean
import com.elsazo.buildshop.model.WorkDetailProgressBean
import com.elsazo.buildshop.utils.callPhone
import com.elsazo.buildshop.utils.showNavigation
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.utils.setTColor

/**
 * 验收单详情
 */
class CheckAcceptDetailActivity : BaseActivity<CheckAcceptDetailViewModel, ActivityCheckAcceptDetailBinding>() {

    companion object {

        /**
         * Entry point; the extra key must match the one read back in initData.
         */
        fun start(context: Context, bookingNo: String) {
            val intent = Intent(context, CheckAcceptDetailActivity::class.java)
            intent.putExtra("bookingNo", bookingNo)
            context.startActivity(intent)
        }
    }

    /**
     * Set in initData before any request is made, so an empty value never reaches the view model.
     */
    private lateinit var bookingNo: String

    override fun initView() {

        StatusBarUtil.immersive(mContext)
        StatusBarUtil.setPaddingSmart(mContext, vb.status)
        StatusBarUtil.darkMode(mContext, false)
        vb.backBar.titleTv.setTextColor(Color.WHITE)
        vb.backBar.backView.drawable.setTColor(Color.WHITE)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        // The commit button only leaves the screen, the same as the back bar.
        vb.btnCommit.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        bookingNo = intent.getStringExtra("bookingNo") ?: ""
        if(bookingNo.isEmpty()){
            finish()
            return
        }
        vm.detailLive.observe(this){
            // A safe cast: when the contents are not the expected type, null is handed to fill
            // instead of throwing.
            vb.layoutResult.fill(it.offline?.contents as? WorkDetailProgressBean.CheckContent, mContext, it.offline?.createdAt)
            vb.layoutComment.fill(it.comments?.contents as? WorkDetailProgressBean.CommentContent)


            initDetail(vb.layoutDetail, it)
        }
        vm.getDetail(bookingNo)

    }

    /**
     * Writes every field of the detail layout from one bean. The phone and address listeners are
     * set again on each emission, so they use the latest bean.
     */
    private fun initDetail(binding: LayoutCheckAcceptDetailDetailBinding, bean: CheckAcceptDetailBean) {

        // State 5 gets the green normal-completion labels in both places; every other value gets
        // the orange overdue ones.
        if(bean.state == 5) {
            binding.tvRealCompleteState.text = "(正常完工)"
            binding.tvRealCompleteState.setTextColor(Color.parseColor("#14C182"))
            binding.tvCompleteState.text = "正常完工"
            binding.tvCompleteState.setTextColor(Color.parseColor("#14C182"))
        } else {
            binding.tvRealCompleteState.text = "(逾期完工)"
            binding.tvRealCompleteState.setTextColor(mContext.getColor(R.color.orange))
            binding.tvCompleteState.text = "逾期完工"
            binding.tvCompleteState.setTextColor(mContext.getColor(R.color.orange))
        }

        binding.apply {
            tvProjectCode.text = bean.bookingNo
            // Type 1 is labelled as a new-shop fit-out; any other type is labelled as shop repair.
            tvBuildType.text = if (bean.type == 1) "新店装修" else "店铺维修"
            tvBuildState.text = "已完工"
            tvBrand.text = bean.brand
            tvArea.text = "${bean.areaMeasure} m²"
            tvShopCode.text = bean.shopNo
            tvCompany.text = bean.companyName
            tvForeman.text = "${bean.leaderName}(${bean.leaderPhone})"
            ivPhone.setOnClickListener { callPhone(this@CheckAcceptDetailActivity, bean.leaderPhone) }
            // Names are joined by putting the separator before each one and then dropping the
            // first character, e.g. [A, B] gives 、A、B and then A、B. A null or empty list leaves
            // the builder empty, and the rows' visibility is left untouched.
            val plumbers = StringBuilder()
            bean.plumbers?.forEach {
                plumbers.append("、$it")
            }
            if(plumbers.length > 0){
                tvShuiDianTitle.visibility = View.VISIBLE
                tvShuiDian.visibility = View.VISIBLE
                plumbers.deleteCharAt(0)
                tvShuiDian.text = plumbers
            }
            // Same joining rule as the plumber list.
            val woodWorkers = StringBuilder()
            bean.woodworkers?.forEach {
                woodWorkers.append("、$it")
            }
            if(woodWorkers.length > 0){
                tvMuGongTitle.visibility = View.VISIBLE
                tvMuGong.visibility = View.VISIBLE
                woodWorkers.deleteCharAt(0)
                tvMuGong.text = woodWorkers
            }
            tvYanShou.text = bean.offline?.userName
            tvAddress.text = bean.address
            ivAddress.setOnClickListener{ showNavigation(this@CheckAcceptDetailActivity, bean.latitude, bean.longitude, bean.address)}
            tvGuessCompleteTime.text = bean.preCompleteDate
            tvRealCompleteTime.text = bean.completedDate
        }
        binding.root.visibility = View.VISIBLE
    }

}
