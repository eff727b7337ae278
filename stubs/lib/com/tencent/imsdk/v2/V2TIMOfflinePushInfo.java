// Stand-in for the Tencent IM SDK's V2TIMOfflinePushInfo (the real SDK is a native library talking to Tencent's
// servers): title and text of the push shown to an offline receiver. There is no push service in process, so
// sendMessage accepts it and does not use it.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
