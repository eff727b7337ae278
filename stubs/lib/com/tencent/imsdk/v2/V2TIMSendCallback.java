// Stand-in for the Tencent IM SDK's V2TIMSendCallback (the real SDK is a native library talking to Tencent's
// servers): result of sendMessage, with upload progress for image messages. Called on the main thread.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
