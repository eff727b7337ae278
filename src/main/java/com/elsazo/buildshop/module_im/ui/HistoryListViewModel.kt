/*
 * Loads the signed-in user's chat contacts from the local database and deletes them, publishing
 * the result through chatsLive. Every load outcome posts a list. The list is empty when there is
 * no user, when the DAO returns null or nothing, or when no contact has a message, so the observer
 * can always choose between the list and the empty view.
 */
package com.elsazo.buildshop.module_im.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.db.BuildShopDatabase
import com.elsazo.buildshop.db.chat.ChatUserBean
import com.elsazo.buildshop.module_login.util.AuthUtils
import kotlinx.coroutines.launch

class HistoryListViewModel : BaseViewModel() {
    val chatsLive = MutableLiveData<List<ChatUserBean>>()
    val chatDao = BuildShopDatabase.getInstance(App.getInstance()).chatDao

    fun getChatList() {
        viewModelScope.launch {
            val user = AuthUtils.getUserInfo()
            if (user == null) {
                chatsLive.postValue(ArrayList())
            } else {
                chatDao.getChats(user.id.toLong())?.let {
                    if (it.isEmpty()) {
                        chatsLive.postValue(ArrayList())
                    } else {
                        // Each contact first gets the message from getChatsLastMessage, so the
                        // filter below can drop contacts that have none.
                        it.forEach { chatUser ->
                            chatUser.lastMessage = chatDao.getChatsLastMessage(
                                chatUser.userId,
                                chatUser.chatUserId
                            )
                        }
                        val chatList: List<ChatUserBean> =
                            it.filter { chatUser -> chatUser.lastMessage != null }
                        if (chatList.isEmpty()) {
                            chatsLive.postValue(ArrayList())
                        } else {
                            chatsLive.postValue(chatList)
                        }
                    }
                } ?: chatsLive.postValue(ArrayList())
            }
        }
    }

    fun removeContact(chatUserId: Long) {
        viewModelScope.launch {
            // Without a logged-in user, nothing is deleted and no list is posted.
            val user = AuthUtils.getUserInfo() ?: return@launch
            chatDao.deleteChat(user.id.toLong(), chatUserId)
            chatDao.deleteMessages(user.id.toLong(), chatUserId)

            // After the database rows go, the shown list is trimmed in memory rather than
            // reloaded, so every entry with this chatUserId disappears without a new query.
            val currentList = chatsLive.value?.toMutableList() ?: ArrayList()
            currentList.removeAll {
                it.chatUserId == chatUserId
            }
            chatsLive.postValue(currentList)
        }
    }
}
