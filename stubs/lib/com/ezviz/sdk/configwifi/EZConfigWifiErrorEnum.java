/*
 * Stand-in for EZVIZ Open SDK's EZConfigWifiErrorEnum (EZVIZ is not on Maven Central): the
 * failures of an AP-mode Wi-Fi configuration, reported through APConfigCallback.OnError. The
 * stand-in sends NOT_FIND_DEVICE_HOTSPOT for an unknown serial and WRONG_DEVICE_VERIFY_CODE for a
 * wrong verify code; the others exist because the app's callback tells them apart.
 */
package com.ezviz.sdk.configwifi;

public enum EZConfigWifiErrorEnum {
    CONFIG_TIMEOUT(1001),
    MAY_LACK_LOCATION_PERMISSION(1002),
    WRONG_DEVICE_VERIFY_CODE(1003),
    NOT_FIND_DEVICE_HOTSPOT(1004),
    USER_REFUSED_CONNECTION_REQUEST(1005),
    FAILED_TO_AUTO_ENABLE_WIFI(1006),
    CAN_NOT_SEND_CONFIGURATION_TO_DEVICE(1007);

    private final int code;

    EZConfigWifiErrorEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
