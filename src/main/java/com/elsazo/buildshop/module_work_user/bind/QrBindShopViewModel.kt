/*
 * Sends a request pairing the numeric code with the shop number, first rejecting an empty shop
 * number with a toast; the result goes to bindLive.
 */
package com.elsazo.buildshop.module_work_user.bind

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.api.entity.BindQrShopEntity
import com.elsazo.buildshop.base.BaseViewModel

class QrBindShopViewModel : BaseViewModel() {

    val bindLive = MutableLiveData<Boolean>()

    fun bind(code:Int, shopNo:String){
        // Checked before launch, so empty input never makes a request.
        if (shopNo.isEmpty()){
            toastLive.postValue("请输入门牌编号")
            return
        }
        launch(block = {
            httpUtil.bindQrShop(BindQrShopEntity(code,shopNo))
        }, true, onSuccess = {
            bindLive.postValue(it)
        }, onError = {
            toastLive.postValue(it)
        })
    }
}
