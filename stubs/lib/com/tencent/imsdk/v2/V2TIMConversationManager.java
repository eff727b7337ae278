// Stand-in for the Tencent IM SDK's conversation manager (the real SDK is a native library talking to
// Tencent's servers): the logged-in user's one-to-one conversations in the in-process service (see
// V2TIMManager), most recently active first.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    static final String C2C_PREFIX = "c2c_";

    private final V2TIMManager m;

    V2TIMConversationManager(V2TIMManager manager) {
        this.m = manager;
    }

    /** The one listener told about the logged-in user's new and changed conversations; null removes it. */
    public void setConversationListener(V2TIMConversationListener listener) {
        synchronized (m.lock) {
            m.conversationListener = listener;
        }
    }

    /** The page of at most count conversations starting at offset nextSeq. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMConversationResult result;
        synchronized (m.lock) {
            if (m.loginUser == null) {
                m.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<Map.Entry<String, V2TIMManager.Conversation>> all =
                    new ArrayList<>(m.store(m.loginUser).conversations.entrySet());
            all.sort((a, b) -> Long.compare(b.getValue().activity, a.getValue().activity));
            int from = (int) Math.min(nextSeq, all.size());
            int to = Math.min(from + count, all.size());
            List<V2TIMConversation> page = new ArrayList<>();
            for (Map.Entry<String, V2TIMManager.Conversation> e : all.subList(from, to)) {
                page.add(m.snapshot(e.getKey(), e.getValue()));
            }
            result = new V2TIMConversationResult(page, to, to >= all.size());
        }
        m.succeed(callback, result);
    }

    /** Deletes the logged-in user's conversation and its messages; callback may be null. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        synchronized (m.lock) {
            if (m.loginUser == null) {
                m.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMManager.Store store = m.store(m.loginUser);
            V2TIMManager.Conversation conv = conversationID != null && conversationID.startsWith(C2C_PREFIX)
                    ? store.conversations.remove(conversationID.substring(C2C_PREFIX.length()))
                    : null;
            if (conv == null) {
                m.fail(callback, V2TIMManager.ERR_NOT_FOUND, "conversation not found");
                return;
            }
            for (V2TIMMessage msg : conv.messages) {
                store.byId.remove(msg.msgID);
            }
        }
        m.succeed(callback);
    }
}
