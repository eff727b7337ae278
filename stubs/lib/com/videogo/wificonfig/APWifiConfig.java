/*
 * Stand-in for EZVIZ Open SDK's APWifiConfig (EZVIZ is not on Maven Central): holds the callback
 * type of EZOpenSDK.startAPConfigWifiWithSsid. onInfo reports a step (EZConfigWifiInfoEnum code),
 * onSuccess the end, OnError a failure (EZConfigWifiErrorEnum code).
 */
package com.videogo.wificonfig;

public final class APWifiConfig {
    private APWifiConfig() {
    }

    public abstract static class APConfigCallback {
        public void onInfo(int code, String message) {
        }

        public abstract void onSuccess();

        public abstract void OnError(int code);
    }
}
