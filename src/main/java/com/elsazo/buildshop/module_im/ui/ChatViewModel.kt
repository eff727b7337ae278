/*
 * Drives a one-to-one chat screen. init registers message listeners with ChatManager and fetches
 * the peer's profile, getMessage pages history into addTopMsg, and incoming messages reach the UI
 * through addBottomMsg and refreshMsg. Incoming messages are also written through chatDao, but
 * only once setChatUser has stored the peer. exit must be called to unregister the same listener
 * instances that init added.
 */
package com.elsazo.buildshop.module_im.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.db.BuildShopDatabase
import com.elsazo.buildshop.db.chat.ChatMessageBean
import com.elsazo.buildshop.db.chat.ChatUserBean
import com.elsazo.buildshop.module_im.ChatManager
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatViewModel : BaseViewModel() {

    private var currentChatUser: ChatUserBean? = null
    var currentSession: String? = null

    val userInfo = MutableLiveData<V2TIMUserFullInfo>()
    val addTopMsg = MutableLiveData<List<V2TIMMessage>?>()
    val addBottomMsg = MutableLiveData<V2TIMMessage?>()
    val refreshMsg = MutableLiveData<V2TIMMessage?>()
    var lock = Any()

    // Incoming and updated messages are handed to the UI after a short delay
    val msgListener: (V2TIMMessage) -> Unit = { msg: V2TIMMessage -> synchronized(lock) { viewModelScope.launch { delay(100);addMessage(msg); addBottomMsg.value = msg } } }
    /**
     * The lock only covers launching the coroutine; the delay and the LiveData assignment run
     * later inside viewModelScope, so two messages arriving together may still be handled in
     * either order.
     */
    val msgUpdateListener: (V2TIMMessage) -> Unit = { msg: V2TIMMessage -> synchronized(lock) { viewModelScope.launch { delay(100);refreshMsg.value = msg } } }

    private val chatDao = BuildShopDatabase.getInstance(App.instance).chatDao

    /**
     * Keep the listener fields as they are, because exit removes listeners by these exact
     * instances.
     */
    fun init(session: String) {
        currentSession = session

        ChatManager.addMsgListener(msgListener)
        ChatManager.addMsgUpdateListener(msgUpdateListener)
        V2TIMManager.getInstance().getUsersInfo(
            mutableListOf(session),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(t: List<V2TIMUserFullInfo>) {
                    // Only one id was requested, so the first entry is that session's profile.
                    userInfo.postValue(t[0])
                }

                override fun onError(code: Int, desc: String?) {
                    toastLive.postValue("获取用户信息失败")
                }

            })
    }

    fun exit() {
        ChatManager.removeMsgListener(msgListener)
        ChatManager.removeMsgUpdateListener(msgUpdateListener)
    }

    fun getMessage(session: String, lastMsg: V2TIMMessage? = null) {
        V2TIMManager.getMessageManager()
            .getC2CHistoryMessageList(
                session,
                20,
                lastMsg,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(t: List<V2TIMMessage>) {
                        addTopMsg.value = t
                    }

                    override fun onError(code: Int, desc: String?) {
                        toastLive.postValue("获取消息失败")
                    }

                })
    }

    fun setChatUser(chatUserId: Long, chatUserName: String, chatUserHead: String? = null) {
        viewModelScope.launch {
            val currentUser = AuthUtils.getUserInfo()
            if (currentUser != null) {
                // Pairs the peer with the logged-in user's id; with nobody logged in, nothing is
                // stored and later messages are not persisted.
                currentChatUser =
                    ChatUserBean(chatUserId, currentUser.id.toLong(), chatUserName, chatUserHead)
                chatDao.insertUser(currentChatUser!!)
            }
        }
    }

    private fun addMessage(msg: V2TIMMessage) {
        viewModelScope.launch {
            // Messages arriving before setChatUser finishes are shown but never saved.
            currentChatUser?.run {
                val chatMessageBean = ChatMessageBean.createNew(msg, this)
                chatDao.insertMessage(chatMessageBean)
            }
        }
    }
}
