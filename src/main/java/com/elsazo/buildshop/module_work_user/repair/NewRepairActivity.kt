/*
 * Runs a form for creating a repair request, which may arrive prefilled and locked from a
 * shop-info object passed in the intent. Brand and address are chosen through a picker and a map
 * screen, and each choice is stored in the `tag` of its view. `commit` later reads those tags back
 * as the brand key and a `PoiItem`. Validated input goes to the view model, and the `submitLive`
 * observer finishes the flow by posting a list-refresh event and opening a result screen.
 */
package com.elsazo.buildshop.module_work_user.repair

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.entity.SubmitRepairEntity
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityNewRepairBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.BrandOptionBean
import com.elsazo.buildshop.model.QrShopInfoBean
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.module_main.ResultActivity
import com.elsazo.buildshop.module_map.MapChooseActivity
import com.elsazo.buildshop.utils.AppPicker
import com.elsazo.buildshop.utils.showToast

/**
 * @description 新建维修
 */
class NewRepairActivity : BaseActivity<NewRepairViewModel, ActivityNewRepairBinding>() {

    companion object {
        /**
         * The extra key "shopInfo" must match the one `initData` reads back. A null `shopInfo`
         * leaves the form editable and empty.
         */
        fun start(context: Context, shopInfo: QrShopInfoBean? = null) {
            val intent = Intent(context, NewRepairActivity::class.java)
            intent.putExtra("shopInfo", shopInfo)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // A missing user leaves both contact fields blank rather than failing.
        AuthUtils.getUserInfo().apply {
            vb.tvAccount.setText(this?.realName ?: "")
            vb.tvPhone.setText(this?.mobile ?: "")
        }
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        vb.tvBrand.setOnClickListener {
            // The first tap only requests brand options, and the `brandsLive` observer opens the
            // picker once they arrive. Later taps reuse the cached list.
            if (vm.brandsLive.value == null) {
                vm.getBrandOptions()
            } else {
                chooseBrand(vm.brandsLive.value!!)
            }
        }
        vb.tvAddress.setOnClickListener {
            MapChooseActivity.start(mContext) {
                vb.tvAddress.text = it.title
                // `commit` reads this `PoiItem` tag for its `adCode` and coordinates, so the
                // displayed title alone is not enough to submit.
                vb.tvAddress.tag = it
            }
        }
        vb.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                vb.tvDescCount.text = "${s.toString().length}/50"
            }
        })
        vb.btnCommit.setOnClickListener {
            commit()
        }
    }

    override fun initData() {
        val shopInfo = intent.getSerializableExtra("shopInfo") as? QrShopInfoBean
        if (shopInfo != null) {
            vb.tvBrand.text = shopInfo.brand
            // `commit` reads this tag with `as? Int`, so a tag of any other type counts as no
            // brand chosen.
            vb.tvBrand.tag = shopInfo.brandId
            vb.tvBrand.isEnabled = false
            vb.tvDoorCode.setText(shopInfo.code)
            vb.tvDoorCode.isEnabled = false
            vb.tvAccount.setText(shopInfo.contact)
            vb.tvAccount.isEnabled = false
            vb.tvPhone.setText(shopInfo.phone)
            vb.tvPhone.isEnabled = false
            vb.tvAddress.text = shopInfo.address
            vb.tvAddress.isEnabled = false
            // Builds a `PoiItem` from the shop's stored coordinates so that `commit` can treat it
            // like a map selection. `adCode` is taken from `cityId` because the region codes are
            // cut from it.
            vb.tvAddress.tag = PoiItem(
                shopInfo.address,
                LatLonPoint(shopInfo.lat, shopInfo.lng),
                "",
                ""
            ).apply {
                adCode = shopInfo.cityId
            }
        }

        // Fires after each successful options load and opens the picker with the new list.
        vm.brandsLive.observe(this) {
            chooseBrand(it)
        }
        vm.submitLive.observe(this) {
            App.post(EventMessage(EventCode.REFRESH_BUILD_LIST))
            ResultActivity.start(mContext, "请等待平台分配施工方入场")
            finish()
        }
    }

    private fun chooseBrand(list: List<BrandOptionBean>) {
        var index = 0
        val brand = vb.tvBrand.text.toString().trim()
        if (brand.isNotEmpty()) {
            // If the current text is not among the options, `indexOf` yields -1, and that value is
            // passed to the picker unchanged.
            index = list.map { it.value }.indexOf(brand)
        }
        AppPicker.show(mContext, list.map { it.value }, index) { currIndex ->
            vb.tvBrand.text = list[currIndex].value
            vb.tvBrand.tag = list[currIndex].key
        }
    }

    private fun commit() {
        // The fields are checked in form order, and each failure returns with a toast, so only the
        // first missing field is reported.
        val categoryId = vb.tvBrand.tag as? Int ?: return showToast("请选择品牌")
        val doorCode = vb.tvDoorCode.text.toString()
            .ifEmpty { return showToast("请输入门牌编号") }
        val area = vb.tvArea.text.toString().ifEmpty { return showToast("请输入面积") }
        val address = vb.tvAddress.text.toString()
        val poiItem = vb.tvAddress.tag as PoiItem?
        if (poiItem == null || address.isEmpty()) {
            showToast("请选择店铺地址")
            return
        }
        val account = vb.tvAccount.text.toString().ifEmpty { return showToast("请输入联系人姓名") }
        val phone = vb.tvPhone.text.toString().ifEmpty { return showToast("请输入联系电话") }
        val desc = vb.etDesc.text.toString().ifEmpty { return showToast("请输入维修描述") }
        val images = vb.nineGridView.getDatas().mapNotNull { it.imagePath }.ifEmpty { return showToast("请上传维修图片") }
        // The region codes keep the first 2, 4 and 6 characters of `adCode`, zero-padded to 12.
        // For example, "440305" gives "440000000000", "440300000000" and "440305000000". An
        // `adCode` shorter than 6 characters makes `substring` throw.
        val submit = SubmitRepairEntity(
            categoryId.toString(),
            doorCode,
            poiItem.adCode.substring(0, 2) + "0000000000",
            poiItem.adCode.substring(0, 4) + "00000000",
            poiItem.adCode.substring(0, 6) + "000000",
            address, area, poiItem.latLonPoint.longitude, poiItem.latLonPoint.latitude, desc,
            account, phone
        )
        // The image paths travel beside the entity rather than inside it.
        vm.submit(submit, images)
    }
}
