/*
 * Wraps the Tencent IM V2TIM SDK in one app-wide object. init starts the SDK and watches
 * connection events. login and logout set an observable login flag and attach or detach a single
 * message observer. The send methods build text or image messages with offline push text. Both
 * received and freshly sent messages reach msgListener, while send progress, success and failure
 * re-read the stored message and hand it to msgUpdateListener. init must run before login, and
 * login before sending.
 */
package com.elsazo.buildshop.module_im

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.utils.AppLogger
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

object ChatManager {

    const val TAG = "TIM_IM"

    // SDKAppID of the Tencent IM application
    private const val SDK_APP_ID = 0

    /**
     * These callbacks get every new message: incoming ones from msgObserver and locally sent ones
     * from addMsg. A lambda added twice runs twice, and removal only works with the same lambda
     * instance that was added.
     */
    private val msgListener = mutableListOf<(V2TIMMessage) -> Unit>()

    private val msgUpdateListener = mutableListOf<(V2TIMMessage) -> Unit>()

    /**
     * Starts false and becomes true only after a successful login. A failed login, a successful
     * logout, being kicked offline or an expired signature set it back to false. Updates use
     * postValue, so they reach observers asynchronously and can come from any thread.
     */
    private val isLogin: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Must be called once before any other method here. Connection events are only logged, while
     * the two events that end the session also clear the login flag.
     */
    fun init(context: Context) {
        val config = V2TIMSDKConfig()
        config.logLevel = V2TIMSDKConfig.V2TIM_LOG_DEBUG
        V2TIMManager.getInstance().initSDK(
            context, SDK_APP_ID, config,
            object : V2TIMSDKListener() {
                override fun onConnecting() {
                    AppLogger.d(TAG, "onConnecting")
                }

                override fun onConnectSuccess() {
                    AppLogger.d(TAG, "onConnectSuccess")
                }

                override fun onConnectFailed(code: Int, error: String?) {
                    AppLogger.d(TAG, "onConnectFailed,code:$code,error:$error")
                }

                override fun onKickedOffline() {
                    AppLogger.d(TAG, "onKickedOffline")
                    isLogin.postValue(false)
                }

                override fun onUserSigExpired() {
                    AppLogger.d(TAG, "onUserSigExpired")
                    isLogin.postValue(false)
                }

                override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
                    AppLogger.d(TAG, "onSelfInfoUpdated")
                }

            }
        )

    }

    fun login(userId: String, userSig: String) {
        V2TIMManager.getInstance()
            .login(userId, userSig, object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                    AppLogger.d(TAG, "login error,code:$code,error:$desc")
                    isLogin.postValue(false)
                }

                override fun onSuccess() {
                    AppLogger.d(TAG, "login success")
                    isLogin.postValue(true)
                }
            })
        // The observer is attached at once, before the asynchronous login result arrives, so it
        // stays registered even when login fails. Only logout removes it.
        setObserver()
    }

    fun logout() {
        V2TIMManager.getInstance()
            .logout(object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                    AppLogger.d(TAG, "logout error,code:$code,error:$desc")
                }

                override fun onSuccess() {
                    AppLogger.d(TAG, "logout success")
                    isLogin.postValue(false)
                }
            })

        // The observer is detached without waiting for the logout result, so incoming messages
        // stop reaching msgListener even if logout reports an error.
        removeObserver()
    }

    fun isLogin(): MutableLiveData<Boolean> {
        return isLogin
    }

    fun addMsgListener(listener: (V2TIMMessage) -> Unit) {
        msgListener.add(listener)
    }

    fun removeMsgListener(listener: (V2TIMMessage) -> Unit) {
        msgListener.remove(listener)
    }

    fun addMsgUpdateListener(listener: (V2TIMMessage) -> Unit) {
        msgUpdateListener.add(listener)
    }

    fun removeMsgUpdateListener(listener: (V2TIMMessage) -> Unit) {
        msgUpdateListener.remove(listener)
    }

    fun sendTxtMsg(
        to: String,
        txt: String
    ) {
        val msg = V2TIMManager.getMessageManager()
            .createTextMessage(txt)
        val pushInfo = V2TIMOfflinePushInfo()
        pushInfo.title = "新消息"
        pushInfo.desc = txt
        sendMsg(to, msg, pushInfo)
    }

    fun sendImageMsg(
        to: String,
        path: String,
    ) {
        val msg = V2TIMManager.getMessageManager()
            .createImageMessage(path)
        val pushInfo = V2TIMOfflinePushInfo()
        pushInfo.title = "新消息"
        pushInfo.desc = "[图片]"
        sendMsg(to, msg, pushInfo)
    }

    fun sendMsg(
        to: String,
        msg: V2TIMMessage,
        push: V2TIMOfflinePushInfo,
        isReSend: Boolean = false
    ) {
        // sendMessage returns the new message ID immediately while delivery continues
        // asynchronously. The null group ID sends it to the single user in to, with priority 0,
        // not limited to online users.
        val id = V2TIMManager.getMessageManager()
            .sendMessage(
                msg, to, null,
                0, false, push,
                object : V2TIMSendCallback<V2TIMMessage> {
                    // All three callbacks look the message up again by msgID instead of using the
                    // callback argument, so update listeners get the SDK's stored copy with its
                    // current status.
                    override fun onError(code: Int, desc: String?) {
                        updateMsg(msg.msgID)
                    }

                    override fun onSuccess(message: V2TIMMessage?) {
                        updateMsg(msg.msgID)
                    }

                    override fun onProgress(progress: Int) {
                        updateMsg(msg.msgID)
                    }
                }
            )

        // A fresh send announces the message to msgListener once. A resend skips this because the
        // message is already known, so it only produces update events.
        if (!isReSend) {
            addMsg(id)
        }
    }

    /**
     * Text messages reuse their own text as the push description. Any other element type, not only
     * images, gets the image placeholder.
     */
    fun resend(msg: V2TIMMessage, to: String) {
        val pushInfo: V2TIMOfflinePushInfo
        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            pushInfo = V2TIMOfflinePushInfo()
            pushInfo.title = "新消息"
            pushInfo.desc = msg.textElem.text
        } else {
            pushInfo = V2TIMOfflinePushInfo()
            pushInfo.title = "新消息"
            pushInfo.desc = "[图片]"
        }
        sendMsg(to, msg, pushInfo, true)
    }

    private fun setObserver() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgObserver)
    }

    private fun removeObserver() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgObserver)
    }

    private val msgObserver = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            super.onRecvNewMessage(msg)
            msgListener.forEach {
                it.invoke(msg)
            }
        }
    }

    /**
     * Fetches the just-created message by ID so listeners receive the SDK's object. Errors are
     * ignored, so a failed lookup notifies no one.
     */
    private fun addMsg(msgId: String) {
        V2TIMManager.getMessageManager().findMessages(
            mutableListOf(msgId),
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(messages: List<V2TIMMessage>?) {
                    msgListener.forEach {
                        it.invoke(messages!![0])
                    }
                }

                override fun onError(code: Int, desc: String?) {

                }
            }
        )
    }

    /**
     * Same lookup as addMsg, but it notifies msgUpdateListener. It runs on every progress tick, so
     * an image upload can trigger many lookups.
     */
    private fun updateMsg(msgId: String) {
        V2TIMManager.getMessageManager().findMessages(
            mutableListOf(msgId),
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(messages: List<V2TIMMessage>?) {
                    msgUpdateListener.forEach {
                        it.invoke(messages!![0])
                    }
                }

                override fun onError(code: Int, desc: String?) {

                }
            }
        )
    }

}
