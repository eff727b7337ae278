// Stand-in for the Tencent IM SDK's V2TIMSDKListener (the real SDK is a native library talking to Tencent's
// servers): connection and account events. The in-process service only ever reports connecting and connected.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }
}
