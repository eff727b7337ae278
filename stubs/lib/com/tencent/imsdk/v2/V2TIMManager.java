// Stand-in for the Tencent IM SDK's V2TIMManager (the real SDK is a native library talking to Tencent's
// servers): an in-process IM service. Every user id seen here has its own message store and conversations;
// one user at a time is logged in, and only that user's events reach the app's listeners. Callbacks and
// listeners run on the main thread.
//
// Hooks for runs and tests (there is no second client in process):
//   V2TIMManager.deliverTextMessage(fromUserID, text) - a peer sends a text message to the logged-in user;
//   V2TIMManager.putUserInfo(userID, nickName, faceUrl) - registers or updates a user's profile.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    static final int ERR_NOT_INITIALIZED = 1001;
    static final int ERR_INVALID_PARAMETERS = 1002;
    static final int ERR_NOT_LOGGED_IN = 1003;
    static final int ERR_NOT_FOUND = 1004;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager(INSTANCE);
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager(INSTANCE);

    /** Guards all state below and in the stores. */
    final Object lock = new Object();
    private Handler mainHandler;
    private boolean initialized;
    String loginUser;
    private long activitySeq;
    private final Map<String, String[]> profiles = new HashMap<>();
    private final Map<String, Store> stores = new HashMap<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new ArrayList<>();
    V2TIMConversationListener conversationListener;

    /** One user's messages: all of them by id, and per peer in the order they arrived. */
    static final class Store {
        final Map<String, V2TIMMessage> byId = new HashMap<>();
        final Map<String, Conversation> conversations = new HashMap<>();
    }

    static final class Conversation {
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        long activity;
    }

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        synchronized (lock) {
            initialized = true;
        }
        if (listener != null) {
            post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (lock) {
            if (!initialized) {
                fail(callback, ERR_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                return;
            }
            loginUser = userID;
            store(userID);
        }
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (lock) {
            loginUser = null;
        }
        succeed(callback);
    }

    /** Profiles of the requested users this service knows; an error when it knows none of them. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> found = new ArrayList<>();
        synchronized (lock) {
            if (loginUser == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : userIDList) {
                String[] profile = profiles.get(id);
                if (profile != null) {
                    found.add(new V2TIMUserFullInfo(id, profile[0], profile[1]));
                }
            }
        }
        if (found.isEmpty()) {
            fail(callback, ERR_NOT_FOUND, "user not found");
        } else {
            succeed(callback, found);
        }
    }

    /**
     * Stand-in hook: user fromUserID sends a text message to the logged-in user. It is stored for both sides,
     * updates both conversations and reaches the logged-in user's listeners like any delivered message.
     *
     * @return the new message's id
     * @throws IllegalStateException when no user is logged in
     */
    public static String deliverTextMessage(String fromUserID, String text) {
        V2TIMManager m = INSTANCE;
        synchronized (m.lock) {
            String to = m.loginUser;
            if (to == null) {
                throw new IllegalStateException("no user is logged in");
            }
            V2TIMMessage msg = V2TIMMessage.text(text);
            msg.sender = fromUserID;
            msg.userID = to;
            msg.self = true;
            msg.timestamp = nowSeconds();
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            m.add(fromUserID, to, msg, false);
            m.add(to, fromUserID, msg.copyForReceiver(), true);
            return msg.msgID;
        }
    }

    /** Stand-in hook: registers a user, or replaces the nickname and avatar of a known one. */
    public static void putUserInfo(String userID, String nickName, String faceUrl) {
        synchronized (INSTANCE.lock) {
            INSTANCE.profiles.put(userID, new String[]{nickName, faceUrl});
        }
    }

    // ---- shared by the managers; callers hold lock unless noted ----

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** The store of userID, created on first use; the user becomes known with an empty profile. */
    Store store(String userID) {
        profiles.putIfAbsent(userID, new String[]{"", ""});
        return stores.computeIfAbsent(userID, k -> new Store());
    }

    /**
     * Puts msg into owner's conversation with peer and, when owner is logged in, tells the conversation
     * listener and (for an incoming message) the message listeners. An incoming message already in the
     * store (a resend of a delivered one) is dropped.
     */
    void add(String owner, String peer, V2TIMMessage msg, boolean incoming) {
        Store store = store(owner);
        store(peer);
        if (incoming && store.byId.containsKey(msg.msgID)) {
            return;
        }
        store.byId.put(msg.msgID, msg);
        Conversation conv = store.conversations.get(peer);
        boolean created = conv == null;
        if (created) {
            conv = new Conversation();
            store.conversations.put(peer, conv);
        }
        if (!conv.messages.contains(msg)) {
            conv.messages.add(msg);
        }
        conv.activity = ++activitySeq;
        if (incoming) {
            conv.unread++;
        }
        if (!owner.equals(loginUser)) {
            return;
        }
        List<V2TIMConversation> changed = new ArrayList<>();
        changed.add(snapshot(peer, conv));
        post(() -> {
            List<V2TIMAdvancedMsgListener> listeners;
            V2TIMConversationListener convListener;
            synchronized (lock) {
                listeners = new ArrayList<>(msgListeners);
                convListener = conversationListener;
            }
            if (incoming) {
                for (V2TIMAdvancedMsgListener l : listeners) {
                    l.onRecvNewMessage(msg);
                }
            }
            if (convListener != null) {
                if (created) {
                    convListener.onNewConversation(changed);
                } else {
                    convListener.onConversationChanged(changed);
                }
            }
        });
    }

    V2TIMConversation snapshot(String peer, Conversation conv) {
        String[] profile = profiles.get(peer);
        String showName = profile[0].isEmpty() ? peer : profile[0];
        V2TIMMessage last = conv.messages.get(conv.messages.size() - 1);
        return new V2TIMConversation(peer, showName, profile[1], last, conv.unread);
    }

    /** Runs r on the main thread, later. Needs no lock. */
    void post(Runnable r) {
        Handler h;
        synchronized (lock) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            h = mainHandler;
        }
        h.post(r);
    }

    void succeed(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }
}
