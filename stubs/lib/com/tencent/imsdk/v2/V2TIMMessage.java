// Stand-in for the Tencent IM SDK's V2TIMMessage (the real SDK is a native library talking to Tencent's
// servers): one message as one user's store holds it. The sender's store keeps the object the app created
// (isSelf true); the receiver's store gets a copy with the same msgID (isSelf false).
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    final String msgID;
    final int elemType;
    final V2TIMTextElem textElem;
    final V2TIMImageElem imageElem;
    // Set when the message is sent; read and written under V2TIMManager's lock.
    volatile String sender;
    volatile String userID;
    volatile boolean self;
    volatile long timestamp;
    volatile int status;

    private V2TIMMessage(String msgID, int elemType, V2TIMTextElem textElem, V2TIMImageElem imageElem) {
        this.msgID = msgID;
        this.elemType = elemType;
        this.textElem = textElem;
        this.imageElem = imageElem;
        this.timestamp = V2TIMManager.nowSeconds();
    }

    static V2TIMMessage text(String text) {
        return new V2TIMMessage(UUID.randomUUID().toString(), V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text), null);
    }

    static V2TIMMessage image(V2TIMImageElem elem) {
        return new V2TIMMessage(UUID.randomUUID().toString(), V2TIM_ELEM_TYPE_IMAGE, null, elem);
    }

    /** The receiver's copy: same id and content, seen from the other side, without the sender's local file. */
    V2TIMMessage copyForReceiver() {
        V2TIMImageElem image = imageElem == null ? null : new V2TIMImageElem("", imageElem.getImageList());
        V2TIMMessage copy = new V2TIMMessage(msgID, elemType, textElem, image);
        copy.sender = sender;
        copy.userID = sender;
        copy.self = false;
        copy.timestamp = timestamp;
        copy.status = V2TIM_MSG_STATUS_SEND_SUCC;
        return copy;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getElemType() {
        return elemType;
    }

    /** Null unless elemType is V2TIM_ELEM_TYPE_TEXT. */
    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /** Null unless elemType is V2TIM_ELEM_TYPE_IMAGE. */
    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    /** User id of the sender; null before the message is sent. */
    public String getSender() {
        return sender;
    }

    /** The other side of the one-to-one conversation: the receiver for the sender, the sender for the receiver. */
    public String getUserID() {
        return userID;
    }

    public boolean isSelf() {
        return self;
    }

    /** Seconds since the epoch; the send time once sent. */
    public long getTimestamp() {
        return timestamp;
    }

    /** One of V2TIM_MSG_STATUS_*; 0 before the message is sent. */
    public int getStatus() {
        return status;
    }
}
