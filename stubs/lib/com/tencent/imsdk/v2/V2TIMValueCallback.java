// Stand-in for the Tencent IM SDK's V2TIMValueCallback (the real SDK is a native library talking to Tencent's
// servers): result of an operation that returns a value. Called on the main thread.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
