/*
 * Shows a form for applying for a store, or for editing an application when the screen is started
 * with a detail bean. The form is prefilled from the logged-in user's mobile number and from that
 * bean, and an address is picked on a map screen. The chosen address is stored as a PoiTag in the
 * address view's tag, and commit reads it back from there to build the coordinates and region
 * codes. Commit checks the fields in order and submits them through the view model. On success the
 * screen posts a list-refresh event, opens the result screen and finishes. As the page scrolls, a
 * listener blends the toolbar and status bar from transparent with white icons to white with black
 * icons.
 */
package com.elsazo.buildshop.module_store.apply

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.entity.ApplyStoreEntity
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityApplyStoreBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.ApplyStoreDetailBean
import com.elsazo.buildshop.model.PoiTag
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.module_map.MapChooseActivity
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.utils.setTColor
import com.elsazo.buildshop.utils.showToast

class ApplyStoreActivity : BaseActivity<ApplyStoreViewModel, ActivityApplyStoreBinding>() {
    companion object {
        /**
         * A null bean starts an empty new application. The extra goes under the key "bean", and
         * initData reads it back under that same key with getSerializableExtra.
         */
        fun start(context: Context, bean: ApplyStoreDetailBean? = null) {
            context.startActivity(Intent(context, ApplyStoreActivity::class.java).apply {
                putExtra("bean", bean)
            })
        }

    }


    /**
     * The title starts transparent and the back icon white, which matches the state the fading
     * listener draws at progress 0.
     */
    override fun initView() {
        StatusBarUtil.immersive(mContext)
        StatusBarUtil.setPaddingSmart(mContext, vb.status)
        StatusBarUtil.darkMode(mContext, false)
        vb.backBar.titleTv.setTextColor(Color.TRANSPARENT)
        vb.backBar.backView.drawable.setTColor(Color.WHITE)
        AuthUtils.getUserInfo()?.let { userInfo ->
            userInfo.mobile?.let {
                vb.tvPhone.text = it
                vb.etContactPhone.setText(it)
            }
        }
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { onBackPressed() }
        // At progress 0 the bar and status view are transparent, with a white back icon and an
        // invisible title. At progress 1 both are white, and the icon and title are black. Values
        // in between are blended by ArgbEvaluator.
        vb.fadingScrollView.setFadingListener { progress ->
            vb.backBar.setBackgroundColor(
                ArgbEvaluator().evaluate(
                    progress,
                    Color.TRANSPARENT,
                    Color.WHITE
                ) as Int
            )
            vb.status.setBackgroundColor(
                ArgbEvaluator().evaluate(
                    progress,
                    Color.TRANSPARENT,
                    Color.WHITE
                ) as Int
            )
            vb.backBar.backView.drawable.setTColor(
                ArgbEvaluator().evaluate(progress, Color.WHITE, Color.BLACK) as Int
            )
            vb.backBar.titleTv.setTextColor(
                ArgbEvaluator().evaluate(
                    progress,
                    Color.TRANSPARENT,
                    Color.BLACK
                ) as Int
            )
            // Status bar icons switch to dark once the blend passes halfway, when the background
            // is mostly white.
            StatusBarUtil.darkMode(mContext, progress > 0.5f)

        }
        vb.tvAddress.setOnClickListener {
            // The picked point becomes a PoiTag whose third constructor argument is the POI title.
            // Its address is shown as text, and the whole tag is kept in the view's tag for
            // commit.
            MapChooseActivity.start(mContext) {
                PoiTag(it.latLonPoint.latitude, it.latLonPoint.longitude, it.title, it.adCode)
                    .apply {
                        vb.tvAddress.setText(address)
                        vb.tvAddress.tag = this
                    }
            }
        }
        vb.btnCommit.setOnClickListener {
            commit()
        }
    }

    /**
     * A non-null bean means an existing application is being edited. Its id goes into the
     * submitted entity, and the id is null for a new application.
     */
    private var bean: ApplyStoreDetailBean? = null

    override fun initData() {
        vm.successLive.observe(this) {
            App.post(EventMessage(EventCode.REFRESH_APPLY_STORE_LIST))
            // Brand and store code are read from the fields again when the submit succeeds, not
            // taken from the submitted values; the store code is trimmed as commit sends it.
            StoreApplyResultActivity.start(
                mContext,
                brandCode = vb.etBrand.text.toString(),
                shopCode = vb.etStore.text.toString().trim()
            )
            finish()
        }
        // The safe cast yields null when the extra is absent or of another type, and the form then
        // stays empty.
        bean = intent.getSerializableExtra("bean") as? ApplyStoreDetailBean
        bean?.apply {
            vb.etBrand.setText(brandCode)
            vb.etStore.setText(shopNo)
            vb.etArea.setText(areaMeasure)
            vb.etName.setText(contact)
            vb.etContactPhone.setText(phone)
            // Rebuilding the tag from the bean lets commit pass the address check without a new
            // map pick. The bean's countyId fills the adCode slot, so the region codes are derived
            // from it.
            PoiTag(lat!!, lng!!, address!!, countyId!!).apply {
                vb.tvAddress.setText(this.address)
                vb.tvAddress.tag = this
            }
        }
    }

    /**
     * The first empty field shows a toast and returns without submitting. The store code, area and
     * name are trimmed; the brand and phone are not trimmed.
     */
    private fun commit() {
        val brand = vb.etBrand.text.toString()
        if (brand.isEmpty()) {
            showToast("请输入品牌编号")
            return
        }
        val storeCode = vb.etStore.text.toString().trim()
        if (storeCode.isEmpty()) {
            showToast("请输入门牌编号")
            return
        }
        val area = vb.etArea.text.toString().trim()
        if (area.isEmpty()) {
            showToast("请输入面积")
            return
        }
        val name = vb.etName.text.toString().trim()
        if (name.isEmpty()) {
            showToast("请输入合同人姓名")
            return
        }
        val phone = vb.etContactPhone.text.toString()
        if (phone.isEmpty()) {
            showToast("请输入联系电话")
            return
        }
        val addressShow = vb.tvAddress.text.toString()
        // The address needs both a stored tag and non-empty shown text.
        val addressTag = vb.tvAddress.tag as PoiTag?
        if (addressTag == null || addressShow.isEmpty()) {
            showToast("请选择店铺地址")
            return
        }
        val id = bean?.id
        val lat = addressTag.latitude
        val lng = addressTag.longitude
        // Province, city and district codes are the adCode prefix padded with zeros
        val province = addressTag.adCode.substring(0, 2) + "0000000000"
        val city = addressTag.adCode.substring(0, 4) + "00000000"
        val area2 = addressTag.adCode.substring(0, 6) + "000000"
        // The arguments are positional. The entered floor area goes near the end, after the
        // address text. The district code is area2, and the edit id comes last.
        vm.submit(
            ApplyStoreEntity(
                brand,
                storeCode,
                name,
                phone,
                lat,
                lng,
                province,
                city,
                area2,
                addressShow,
                area,
                id
            )
        )
    }


}
