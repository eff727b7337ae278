// Stand-in for the Tencent IM SDK's V2TIMConversationListener (the real SDK is a native library talking to
// Tencent's servers): told on the main thread when a message creates or changes a conversation of the
// logged-in user.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
