/*
 * Fetches the store application list through the inherited launch helper. On success it posts the
 * list to myListLive, and on failure it posts the message to toastLive. In both cases
 * refreshFinishLive then reports true or false.
 */
package com.elsazo.buildshop.module_store.apply

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.ApplyStoreDetailBean

class ApplyStoreListViewModel : BaseViewModel() {

    val myListLive = MutableLiveData<List<ApplyStoreDetailBean>>()
    val refreshFinishLive = MutableLiveData<Boolean>()

    fun getMyList() {
        launch(
            { httpUtil.applyStoreMyList() },
            false,
            {
                myListLive.postValue(it)
                refreshFinishLive.postValue(true)
            },
            {
                toastLive.postValue(it)
                refreshFinishLive.postValue(false)
            }
        )
    }

}
