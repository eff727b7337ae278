/*
 * Keeps a merged list of Tencent IM conversations in LiveData for the chat list screen. On request
 * it loads the list page by page. It also merges SDK listener updates for new or changed
 * conversations into the same list, replacing entries that have a matching conversation ID. The
 * listener is registered when the view model is created and cleared in onCleared.
 */
package com.elsazo.buildshop.module_im.ui

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.base.BaseViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class ChatListViewModel: BaseViewModel() {

    /**
     * Each update posts a new list sorted in ascending order of last message timestamp.
     */
    var chats: MutableLiveData<List<V2TIMConversation>> = MutableLiveData<List<V2TIMConversation>>()

    var errorMsg: MutableLiveData<String> = MutableLiveData<String>()

    init {
        // New and changed conversations reported by the SDK go through the same merge as paged
        // results.
        V2TIMManager.getConversationManager().setConversationListener(object : V2TIMConversationListener() {
            override fun onNewConversation(conversationList: List<V2TIMConversation>) {
                updateConversation(conversationList)
            }

            override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
                updateConversation(conversationList)
            }
        })
    }

    override fun onCleared() {
        V2TIMManager.getConversationManager().setConversationListener(null)
    }

    fun getChatList(pager: Long) {
        // Requests up to 50 conversations starting at pager, a position supplied by the SDK.
        // onSuccess calls back with result.nextSeq until isFinished, so one call from page 0 loads
        // the whole list.
        V2TIMManager.getConversationManager().getConversationList(pager,50, object :
            V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                // The first page clears the list before merging its results.
                if (pager == 0L){
                    chats.value = mutableListOf()
                }
                updateConversation(result.conversationList)
                // Keep loading pages until the SDK reports the list is complete
                if (result.isFinished) {
                    return
                } else {
                    getChatList(result.nextSeq)
                }
            }

            override fun onError(code: Int, message: String) {
                // Only the message reaches the UI; the error code is dropped.
                errorMsg.postValue(message)
            }

        })
    }

    fun removeContact(id: String) {
        // No callback is passed, so this class observes neither success nor failure of the delete.
        V2TIMManager.getConversationManager().deleteConversation(id, null)
    }

    // Replaces conversations with a matching ID, appends new ones, then sorts by last message time
    private fun updateConversation(convList: List<V2TIMConversation>) {
        // Works on a copy, so the list already held in chats is not changed in place.
        val list = chats.value?.toMutableList() ?: mutableListOf()
        convList.forEach {
            val index = list.indexOfFirst { conv -> conv.conversationID == it.conversationID }
            if (index >= 0) {
                list[index] = it
            } else {
                list.add(it)
            }
        }
        if (list.size > 1) {
            // Conversations without a last message count as time 0 and sort first. For example,
            // timestamps 300, none and 120 end up ordered none, 120, 300.
            list.sortBy { it.lastMessage?.timestamp ?: 0 }
        }

        chats.postValue(list)
    }
}
