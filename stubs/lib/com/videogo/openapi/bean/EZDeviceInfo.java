/*
 * Stand-in for EZVIZ Open SDK's EZDeviceInfo (EZVIZ is not on Maven Central): what
 * EZOpenSDK.getDeviceInfo answers. status is 1 online, 2 offline.
 */
package com.videogo.openapi.bean;

public class EZDeviceInfo {
    private final String deviceSerial;
    private final int status;

    public EZDeviceInfo(String deviceSerial, int status) {
        this.deviceSerial = deviceSerial;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "EZDeviceInfo{deviceSerial='" + deviceSerial + "', status=" + status + "}";
    }
}
