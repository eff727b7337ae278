// Stand-in for the Tencent IM SDK's V2TIMCallback (the real SDK is a native library talking to Tencent's servers):
// result of an operation that returns no value. Called on the main thread.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
