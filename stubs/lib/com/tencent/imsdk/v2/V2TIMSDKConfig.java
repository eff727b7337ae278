// Stand-in for the Tencent IM SDK's V2TIMSDKConfig (the real SDK is a native library talking to Tencent's
// servers): init options. The in-process service keeps the log level but writes no log.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_DEBUG = 3;

    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
