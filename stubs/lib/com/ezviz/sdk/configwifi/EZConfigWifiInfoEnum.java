/*
 * Stand-in for EZVIZ Open SDK's EZConfigWifiInfoEnum (EZVIZ is not on Maven Central): the steps of
 * an AP-mode Wi-Fi configuration that EZOpenSDK.startAPConfigWifiWithSsid reports through onInfo.
 */
package com.ezviz.sdk.configwifi;

public enum EZConfigWifiInfoEnum {
    CONNECTING_SENT_CONFIGURATION_TO_DEVICE(1),
    CONNECTED_TO_WIFI(2),
    CONNECTED_TO_PLATFORM(3);

    private final int code;

    EZConfigWifiInfoEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
