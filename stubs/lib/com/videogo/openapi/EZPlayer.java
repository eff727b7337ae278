/*
 * Stand-in for EZVIZ Open SDK's EZPlayer (a native live-video player; EZVIZ is not on Maven
 * Central). No video is decoded: startRealPlay checks what the real player needs (a surface, a
 * valid access token, a known device and channel, the device online, the right verify code) and
 * answers on the handler as the player does: msg.what 102 (play success) then 134 with obj
 * "1920:1080" (the video size); or 103 with an ErrorInfo whose errorCode and description say why.
 */
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;

public class EZPlayer {
    private static final int MSG_PLAY_SUCCESS = 102;
    private static final int MSG_PLAY_FAIL = 103;
    private static final int MSG_VIDEO_SIZE = 134;
    private static final String VIDEO_SIZE = "1920:1080";

    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private String verifyCode;
    private boolean playing;
    private boolean talking;
    private boolean released;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public boolean setHandler(Handler handler) {
        this.handler = handler;
        return true;
    }

    public boolean setSurfaceHold(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        return true;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean startRealPlay() {
        if (released) {
            return false;
        }
        ErrorInfo error = playError();
        if (error != null) {
            playing = false;
            talking = false;
            EZOpenSDK.log("startRealPlay " + deviceSerial + " failed: " + error.errorCode + " " + error.description);
            send(MSG_PLAY_FAIL, error);
            return false;
        }
        playing = true;
        EZOpenSDK.log("startRealPlay " + deviceSerial + " playing");
        send(MSG_PLAY_SUCCESS, null);
        send(MSG_VIDEO_SIZE, VIDEO_SIZE);
        return true;
    }

    private ErrorInfo playError() {
        if (surfaceHolder == null) {
            return error(400037, "no surface to play on", "set a SurfaceHolder before playing");
        }
        if (!sdk.hasValidToken()) {
            return error(400902, "accessToken missing or expired", "set a new access token");
        }
        DeviceRegistry.Device device = DeviceRegistry.find(deviceSerial);
        if (device == null) {
            return error(120002, "device not exist: " + deviceSerial, "check the device serial");
        }
        if (device.cameraNo != cameraNo) {
            return error(120001, "channel not exist: " + cameraNo, "check the camera number");
        }
        if (!device.online) {
            return error(400901, "device offline: " + deviceSerial, "power the device and configure its Wi-Fi");
        }
        if (verifyCode == null || verifyCode.isEmpty()) {
            return error(400035, "device is encrypted, verify code needed", "set the play verify code");
        }
        if (!verifyCode.equals(device.verifyCode)) {
            return error(400036, "wrong play verify code", "use the verify code on the device label");
        }
        return null;
    }

    private static ErrorInfo error(int code, String description, String solution) {
        return new ErrorInfo(code, "player", description, solution);
    }

    private void send(int what, Object obj) {
        Handler h = handler;
        if (h != null) {
            h.obtainMessage(what, obj).sendToTarget();
        }
    }

    /** Sound can be turned on while playing. */
    public boolean openSound() {
        return playing;
    }

    /** Talk starts only while playing. */
    public boolean startVoiceTalk() {
        talking = playing;
        return talking;
    }

    /** True when a running talk was stopped. */
    public boolean stopVoiceTalk() {
        boolean wasTalking = talking;
        talking = false;
        return wasTalking;
    }

    public void release() {
        playing = false;
        talking = false;
        released = true;
        handler = null;
        surfaceHolder = null;
    }
}
