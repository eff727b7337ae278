// Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener (the real SDK is a native library talking to
// Tencent's servers): told on the main thread about each message that reaches the logged-in user.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
