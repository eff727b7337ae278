/*
 * Stand-in for EZVIZ Open SDK's EZOpenSDK (the client of EZVIZ's camera cloud; not on Maven
 * Central). The cloud is played by DeviceRegistry, the cameras listed in
 * stubs/res/ezviz-devices.json. Every cloud call needs an access token (setAccessToken, valid
 * for 7 days): without one, or once it expired, calls throw BaseException 110002, on which the
 * app fetches a new token and retries. An unknown serial throws 120002, a camera number the device
 * lacks 120001. startAPConfigWifiWithSsid plays the AP-mode Wi-Fi setup of a camera on a
 * background thread and marks the camera online when it succeeds.
 */
package com.videogo.openapi;

import android.app.Application;
import android.util.Log;

import com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum;
import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZAccessToken;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.wificonfig.APWifiConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public class EZOpenSDK {
    private static final long TOKEN_LIFETIME_MS = 7L * 24 * 60 * 60 * 1000;
    private static final long AP_CONFIG_STEP_MS = 300;

    private static volatile boolean showLog;
    private static EZOpenSDK instance;

    private volatile EZAccessToken accessToken;
    private volatile AtomicBoolean apConfigStopped;

    private EZOpenSDK() {
    }

    public static void showSDKLog(boolean show) {
        showLog = show;
    }

    /** Nothing to do: the stand-in reaches its cameras without P2P. */
    public static void enableP2P(boolean enable) {
    }

    /** The stand-in's cloud takes any app key. */
    public static boolean initLib(Application application, String appKey) {
        getInstance();
        return true;
    }

    public static synchronized EZOpenSDK getInstance() {
        if (instance == null) {
            instance = new EZOpenSDK();
        }
        return instance;
    }

    public void setAccessToken(String token) {
        accessToken = token == null ? null : new EZAccessToken(token, System.currentTimeMillis() + TOKEN_LIFETIME_MS);
    }

    public EZAccessToken getEZAccessToken() {
        return accessToken;
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        DeviceRegistry.Device device = cloudDevice(deviceSerial);
        log("getDeviceInfo " + deviceSerial + " online=" + device.online);
        return new EZDeviceInfo(deviceSerial, device.online ? 1 : 2);
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    /** True when the (online) camera took the command; false when it is offline. */
    public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        DeviceRegistry.Device device = cloudChannel(deviceSerial, cameraNo);
        log("controlPTZ " + deviceSerial + " " + command + " " + action + " speed=" + speed + " online=" + device.online);
        return device.online;
    }

    /** True when the (online) camera took the command; false when it is offline. */
    public boolean controlVideoFlip(String deviceSerial, int cameraNo, EZConstants.EZPTZDisplayCommand command)
            throws BaseException {
        DeviceRegistry.Device device = cloudChannel(deviceSerial, cameraNo);
        log("controlVideoFlip " + deviceSerial + " " + command + " online=" + device.online);
        return device.online;
    }

    /**
     * Puts a camera in AP mode onto the Wi-Fi network ssid. On a background thread the callback
     * gets, a short pause apart: OnError(NOT_FIND_DEVICE_HOTSPOT) for an unknown serial,
     * OnError(WRONG_DEVICE_VERIFY_CODE) for a wrong verify code; otherwise onInfo for
     * CONNECTING_SENT_CONFIGURATION_TO_DEVICE, CONNECTED_TO_WIFI and CONNECTED_TO_PLATFORM (the
     * camera is online from then on), then onSuccess. A new call or stopAPConfigWifiWithSsid ends
     * the one running; it reports nothing more.
     */
    public void startAPConfigWifiWithSsid(final String ssid, final String password, final String deviceSerial,
                                          final String verifyCode, final APWifiConfig.APConfigCallback callback) {
        stopAPConfigWifiWithSsid();
        final AtomicBoolean stopped = new AtomicBoolean();
        apConfigStopped = stopped;
        Thread thread = new Thread(() -> runAPConfig(ssid, deviceSerial, verifyCode, callback, stopped), "EZ-APConfig");
        thread.setDaemon(true);
        thread.start();
    }

    public void stopAPConfigWifiWithSsid() {
        AtomicBoolean stopped = apConfigStopped;
        if (stopped != null) {
            stopped.set(true);
        }
    }

    private void runAPConfig(String ssid, String deviceSerial, String verifyCode,
                             APWifiConfig.APConfigCallback callback, AtomicBoolean stopped) {
        if (!pause(stopped)) {
            return;
        }
        DeviceRegistry.Device device = DeviceRegistry.find(deviceSerial);
        if (device == null) {
            log("AP config " + deviceSerial + ": no such device hotspot");
            callback.OnError(EZConfigWifiErrorEnum.NOT_FIND_DEVICE_HOTSPOT.getCode());
            return;
        }
        if (!device.verifyCode.equals(verifyCode)) {
            log("AP config " + deviceSerial + ": wrong verify code");
            callback.OnError(EZConfigWifiErrorEnum.WRONG_DEVICE_VERIFY_CODE.getCode());
            return;
        }
        callback.onInfo(EZConfigWifiInfoEnum.CONNECTING_SENT_CONFIGURATION_TO_DEVICE.getCode(),
                "sent configuration to " + deviceSerial);
        if (!pause(stopped)) {
            return;
        }
        callback.onInfo(EZConfigWifiInfoEnum.CONNECTED_TO_WIFI.getCode(), deviceSerial + " connected to " + ssid);
        if (!pause(stopped)) {
            return;
        }
        device.online = true;
        callback.onInfo(EZConfigWifiInfoEnum.CONNECTED_TO_PLATFORM.getCode(), deviceSerial + " connected to platform");
        callback.onSuccess();
    }

    /** Waits one step; false when the configuration was stopped meanwhile. */
    private static boolean pause(AtomicBoolean stopped) {
        try {
            Thread.sleep(AP_CONFIG_STEP_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return !stopped.get();
    }

    boolean hasValidToken() {
        EZAccessToken token = accessToken;
        return token != null && token.getExpire() > System.currentTimeMillis();
    }

    private DeviceRegistry.Device cloudDevice(String deviceSerial) throws BaseException {
        if (!hasValidToken()) {
            throw new BaseException("accessToken missing or expired", 110002);
        }
        DeviceRegistry.Device device = DeviceRegistry.find(deviceSerial);
        if (device == null) {
            throw new BaseException("device not exist: " + deviceSerial, 120002);
        }
        return device;
    }

    private DeviceRegistry.Device cloudChannel(String deviceSerial, int cameraNo) throws BaseException {
        DeviceRegistry.Device device = cloudDevice(deviceSerial);
        if (device.cameraNo != cameraNo) {
            throw new BaseException("channel not exist: " + deviceSerial + "/" + cameraNo, 120001);
        }
        return device;
    }

    static void log(String message) {
        if (showLog) {
            Log.d("EZOpenSDK", message);
        }
    }
}
