package com.elsazo.buildshop.module_store.apply

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.api.entity.ApplyStoreEntity
import com.elsazo.buildshop.base.BaseViewModel

class ApplyStoreViewModel : BaseViewModel() {

    val successLive = MutableLiveData<Boolean>()

    /**
     * Only success posts to successLive, and it always posts true. Failures send their message to
     * toastLive instead, so successLive never receives false.
     */
    fun submit(entity: ApplyStoreEntity) {
        launch(
            {
                // A store without an id is a new application, otherwise it is an update
                if (entity.id == null) {
                    httpUtil.applyStore(entity)
                } else {
                    httpUtil.updateStore(entity)
                }
            },
            true,
            { successLive.postValue(true) },
            { toastLive.postValue(it) }
        )
    }
}
