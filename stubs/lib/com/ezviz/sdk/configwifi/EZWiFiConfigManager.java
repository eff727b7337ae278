/*
 * Stand-in for EZVIZ Open SDK's EZWiFiConfigManager (EZVIZ is not on Maven Central): stops the
 * AP-mode Wi-Fi configuration that EZOpenSDK.startAPConfigWifiWithSsid runs; no callback follows.
 */
package com.ezviz.sdk.configwifi;

import com.videogo.openapi.EZOpenSDK;

public final class EZWiFiConfigManager {
    private EZWiFiConfigManager() {
    }

    public static void stopAPConfig() {
        EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
    }
}
