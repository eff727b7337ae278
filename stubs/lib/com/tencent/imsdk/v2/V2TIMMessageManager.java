// Stand-in for the Tencent IM SDK's message manager (the real SDK is a native library talking to Tencent's
// servers): creates text and image messages, sends them from the logged-in user to another user of the
// in-process service (see V2TIMManager), and reads the logged-in user's stored messages.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMMessageManager {
    private final V2TIMManager m;

    V2TIMMessageManager(V2TIMManager manager) {
        this.m = manager;
    }

    public V2TIMMessage createTextMessage(String text) {
        return V2TIMMessage.text(text);
    }

    /** An image message for a local file; its one image has the file path as url and the file's bounds as size. */
    public V2TIMMessage createImageMessage(String imagePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        List<V2TIMImageElem.V2TIMImage> images = Collections.singletonList(
                new V2TIMImageElem.V2TIMImage(imagePath, opts.outWidth, opts.outHeight));
        return V2TIMMessage.image(new V2TIMImageElem(imagePath, images));
    }

    /**
     * Stores message in the logged-in user's conversation with receiver (status sending) and returns its id at
     * once; then, on the main thread, marks it sent, delivers a copy to receiver's store (and listeners, when
     * receiver is the logged-in user) and answers callback (onProgress(100) first for an image). Sending the
     * same message again resends it. With an empty receiver the message is kept with status failed. groupID,
     * priority, onlineUserOnly and offlinePushInfo are not used in process.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        synchronized (m.lock) {
            String me = m.loginUser;
            if (me == null) {
                m.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return message.msgID;
            }
            message.sender = me;
            message.userID = receiver;
            message.self = true;
            message.timestamp = V2TIMManager.nowSeconds();
            if (receiver == null || receiver.isEmpty()) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                m.store(me).byId.put(message.msgID, message);
                m.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "receiver is empty");
                return message.msgID;
            }
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
            m.add(me, receiver, message, false);
        }
        m.post(() -> {
            synchronized (m.lock) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
                if (!receiver.equals(message.sender)) {
                    m.add(receiver, message.sender, message.copyForReceiver(), true);
                }
            }
            if (callback != null) {
                if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                    callback.onProgress(100);
                }
                callback.onSuccess(message);
            }
        });
        return message.msgID;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (m.lock) {
            if (!m.msgListeners.contains(listener)) {
                m.msgListeners.add(listener);
            }
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (m.lock) {
            m.msgListeners.remove(listener);
        }
    }

    /** The logged-in user's messages with the given ids, in the order asked; unknown ids are left out. */
    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> found = new ArrayList<>();
        synchronized (m.lock) {
            if (m.loginUser == null) {
                m.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMManager.Store store = m.store(m.loginUser);
            for (String id : messageIDList) {
                V2TIMMessage msg = store.byId.get(id);
                if (msg != null) {
                    found.add(msg);
                }
            }
        }
        m.succeed(callback, found);
    }

    /**
     * Up to count messages of the logged-in user's conversation with userID, newest first: the latest ones when
     * lastMsg is null, otherwise those stored before lastMsg (none when lastMsg is not in the conversation).
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (m.lock) {
            if (m.loginUser == null) {
                m.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMManager.Conversation conv = m.store(m.loginUser).conversations.get(userID);
            if (conv != null) {
                int end = conv.messages.size();
                if (lastMsg != null) {
                    end = -1;
                    for (int i = 0; i < conv.messages.size(); i++) {
                        if (conv.messages.get(i).msgID.equals(lastMsg.msgID)) {
                            end = i;
                            break;
                        }
                    }
                }
                for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                    page.add(conv.messages.get(i));
                }
            }
        }
        m.succeed(callback, page);
    }
}
