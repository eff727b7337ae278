/*
 * Stand-in for EZVIZ Open SDK's EZConstants (EZVIZ is not on Maven Central): the pan-tilt and
 * display commands the app sends through EZOpenSDK.controlPTZ / controlVideoFlip.
 */
package com.videogo.openapi;

public final class EZConstants {
    private EZConstants() {
    }

    public enum EZPTZCommand {
        EZPTZCommandUp, EZPTZCommandDown, EZPTZCommandLeft, EZPTZCommandRight
    }

    public enum EZPTZAction {
        EZPTZActionSTART, EZPTZActionSTOP
    }

    public enum EZPTZDisplayCommand {
        EZPTZDisplayCommandFlip
    }
}
