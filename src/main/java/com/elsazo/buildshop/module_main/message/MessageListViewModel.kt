/*
 * Supplies the stored push messages for the logged-in user from the app's database.
 */
package com.elsazo.buildshop.module_main.message

import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.db.BuildShopDatabase
import com.elsazo.buildshop.module_login.util.AuthUtils

class MessageListViewModel: BaseViewModel() {
    private val dao = BuildShopDatabase.getInstance(App.getInstance()).getPushMessageDao()
    /**
     * With no user info, -1 is passed as the user id.
     */
    fun getMessage() = dao.getMessages(AuthUtils.getUserInfo()?.id ?: -1)
}
