/*
 * An Android screen for an offline acceptance check: it takes a booking number from its launch
 * intent, loads that job's details and a scoring form through its view model, and submits the
 * scores. initData attaches observers and then sends both requests. The details fill the header,
 * and the form builds one fragment per item group in a tabbed pager. A successful submit posts a
 * work-list refresh event and closes the screen. The fragments list stays null until the form
 * arrives, so the commit handler checks it first.
 */
package com.elsazo.buildshop.module_work_supervisor.check_accept

import android.content.Context
import android.content.Intent
import android.view.View
import com.elsazo.buildshop.App
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.SimplePagerAdapter
import com.elsazo.buildshop.databinding.ActivityReportFormBinding
import com.elsazo.buildshop.databinding.LayoutWorkDetailBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.CheckAcceptFormBean
import com.elsazo.buildshop.model.WorkDetailInfoBean
import com.elsazo.buildshop.utils.AppLogger
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.utils.callPhone
import com.elsazo.buildshop.utils.showNavigation
import com.elsazo.buildshop.utils.showToast
import kotlin.math.abs

class CheckAcceptFormActivity : BaseActivity<CheckAcceptFormViewModel, ActivityReportFormBinding>() {
    companion object {
        /**
         * Stores the booking number under the "bookingNo" extra, the same key initView reads.
         */
        fun start(context: Context, bookingNo: String) {
            context.startActivity(Intent(context, CheckAcceptFormActivity::class.java).apply {
                putExtra("bookingNo", bookingNo)
            })
        }
    }

    private lateinit var bookingNo: String
    private var fragments: List<CheckAcceptFormFragment>? = null

    override fun initView() {
        // A missing extra becomes "", so the single emptiness check covers both cases and closes
        // the screen before any view setup.
        bookingNo = intent.getStringExtra("bookingNo") ?: ""
        if (bookingNo.isEmpty()) {
            finish()
            return
        }
        StatusBarUtil.setColor(mContext, getColor(R.color.f5))

        // Show the title only while the app bar is collapsed beyond 100px
        vb.appbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) > 100) {
                // The offset is 0 when the bar is fully expanded and turns negative as it
                // collapses, hence abs. An offset of -150 sets the title and -80 clears it. The
                // text checks stop each scroll callback from rewriting text that is already in
                // place.
                if (vb.backBar.titleTv.text.toString().isEmpty()) {
                    vb.backBar.titleTv.text = "线下验收"
                }
            }
            if (abs(verticalOffset) <= 100) {
                if (vb.backBar.titleTv.text.length > 0) {
                    vb.backBar.titleTv.text = ""
                }
            }
            AppLogger.d("OnOffsetChangedListener", verticalOffset.toString())
        }
    }

    override fun initClick() {
        super.initClick()
        vb.backBar.setOnBackClickListener { onBackPressed() }
        vb.btnCommit.setOnClickListener {
            // Until formLive delivers, fragments is null, so a tap here only shows a toast and
            // sends nothing.
            val list = fragments?: run {
                showToast("加载打分失败，请重新进入界面")
                return@setOnClickListener
            }
            for (fragment in list) {
                // Submission stops at the first page whose checkInput returns false; later pages
                // are not checked.
                if (!fragment.checkInput()) return@setOnClickListener
            }
            // One score per page, in the same order as the pager.
            val scoreList = list.map { it.getScore() }
            val otherList = list.map { it.getOther() }.filter { it.isNotEmpty() }
            // Only the first non-empty getOther text is sent. Pages returning "", "crack" and
            // "stain" send "crack", and if every page returns empty text, null is sent.
            if (otherList.isEmpty()) {
                vm.checkAccept(bookingNo, scoreList, null)
            } else {
                vm.checkAccept(bookingNo, scoreList, otherList[0])
            }
        }
    }

    override fun initData() {
        // The detail observer uses mContext as its lifecycle owner, while the other two use this.
        vm.detailLive.observe(mContext) {
            fillTop(vb.detailTop, it)
        }
        vm.formLive.observe(this) {
            initViewPager(it)
        }
        vm.submitLive.observe(this) {
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
            finish()
        }
        vm.getDetail(bookingNo)
        vm.getCheckAcceptForm()
    }

    private fun initViewPager(form: CheckAcceptFormBean) {
        vb.tabLayout.setupWithViewPager(vb.viewPager)
        // Tab titles follow category order and pages follow items order; the adapter pairs them by
        // position.
        val titles = form.category.map { it.title }
        // Highest category type; fragments of this type are flagged on creation
        val filterType = form.category.let {
            // Starting from 0 means types 1, 3 and 2 give 3, while a form whose types are all 0 or
            // below keeps 0.
            var type = 0
            it.forEach { category ->
                if (category.type > type) {
                    type = category.type
                }
            }
            type
        }
        fragments = form.items.map {
            // The flag for a whole group is decided by the type of its first entry only.
            CheckAcceptFormFragment.newInstance(it.value, it.value[0].type == filterType)
        }
        // Every page stays alive, so no page builds its rows a second time.
        vb.viewPager.offscreenPageLimit = fragments!!.size
        vb.viewPager.adapter = SimplePagerAdapter(fragments!!, titles, supportFragmentManager)
    }

    private fun fillTop(vb: LayoutWorkDetailBinding, bean: WorkDetailInfoBean) {
        vb.tvProjectCode.text = bean.bookingNo
        // Type 1 is shown as new-store renovation, and any other value as shop repair.
        vb.tvBuildType.text = if (bean.type == 1) "新店装修" else "店铺维修"
        vb.tvBuildState.text = "已完工"
        vb.tvArea.text = "${bean.areaMeasure} m²"
        vb.tvShopCode.text = bean.shopNo
        vb.tvBrand.text = bean.brand
        vb.tvAddress.text = bean.address
        vb.ivAddress.setOnClickListener {
            showNavigation(this@CheckAcceptFormActivity, bean.latitude, bean.longitude, bean.address)
        }
        // Each optional row keeps the visibility the layout gives it unless its value is non-null.
        bean.companyName?.let {
            vb.tvCompany.text = bean.companyName
            vb.tvCompanyTitle.visibility = View.VISIBLE
            vb.tvCompany.visibility = View.VISIBLE
        }
        bean.leaderName?.let {
            vb.tvForeman.text = bean.leaderName
            vb.tvForemanTitle.visibility = View.VISIBLE
            vb.tvForeman.visibility = View.VISIBLE
            vb.ivPhone.visibility = View.VISIBLE
        }
        // The call listener is set even without a leader name, but the phone icon is only made
        // visible inside the leaderName block above.
        vb.ivPhone.setOnClickListener {
            callPhone(this@CheckAcceptFormActivity, bean.leaderPhone)
        }
        // Every name is appended with a leading "、", and the first character is then dropped, so
        // ["A","B"] becomes "A、B". A null or empty list leaves the row untouched.
        StringBuilder().apply {
            bean.plumbers?.forEach {
                append("、$it")
            }
            if (this.isNotEmpty()) {
                deleteCharAt(0)
                vb.tvShuiDian.text = this
                vb.tvShuiDian.visibility = View.VISIBLE
                vb.tvShuiDianTitle.visibility = View.VISIBLE
            }
        }
        StringBuilder().apply {
            bean.woodworkers?.forEach {
                append("、$it")
            }
            if (this.isNotEmpty()) {
                deleteCharAt(0)
                vb.tvMuGong.text = this
                vb.tvMuGong.visibility = View.VISIBLE
                vb.tvMuGongTitle.visibility = View.VISIBLE
            }
        }
        StringBuilder().apply {
            bean.cameras?.forEach {
                // Cameras are joined by their deviceName in the same way as the worker names.
                append("、${it.deviceName}")
            }
            if (this.isNotEmpty()) {
                deleteCharAt(0)
                vb.tvCamera.text = this
                vb.tvCameraTitle.visibility = View.VISIBLE
                vb.tvCamera.visibility = View.VISIBLE
            }
        }
        // Both dates are shown as the raw text the bean holds.
        bean.completedDate?.let {
            vb.tvRealCompleteTime.text = it
            vb.tvRealCompleteTimeTitle.visibility = View.VISIBLE
            vb.tvRealCompleteTime.visibility = View.VISIBLE
        }
        bean.preCompleteDate?.let {
            vb.tvGuessCompleteTime.text = it
            vb.tvGuessCompleteTimeTitle.visibility = View.VISIBLE
            vb.tvGuessCompleteTime.visibility = View.VISIBLE
        }
    }

}
