/*
 * Loads the stored messages between the logged-in user and one other user and publishes them
 * through messagesLive for the history screen to observe.
 */
package com.elsazo.buildshop.module_im.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.db.BuildShopDatabase
import com.elsazo.buildshop.db.chat.ChatDao
import com.elsazo.buildshop.db.chat.ChatMessageBean
import com.elsazo.buildshop.module_login.util.AuthUtils
import kotlinx.coroutines.launch

class HistoryMessageViewModel : BaseViewModel() {

    private val chatDao = BuildShopDatabase.getInstance(App.getInstance()).chatDao

    val messagesLive = MutableLiveData<List<ChatMessageBean>>()

    fun getData(toUserId: Long) {
        viewModelScope.launch {
            // With no logged-in user nothing is posted, so the list stays as it was.
            val userInfo = AuthUtils.getUserInfo() ?: return@launch
            // A null result becomes an empty list, so observers still receive a value and show an
            // empty history.
            val list = chatDao.getMessages(userInfo.id.toLong(), toUserId) ?: mutableListOf()
            messagesLive.postValue(list)
        }
    }
}
