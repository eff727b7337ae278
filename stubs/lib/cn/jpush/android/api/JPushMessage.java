/*
 * Stand-in for JPush's JPushMessage (the result of an alias operation; JPush is not on Maven
 * Central). Serializable, so it travels in the broadcast intent to the app's JPushMessageReceiver.
 */
package cn.jpush.android.api;

import java.io.Serializable;

public class JPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int sequence;
    private final String alias;
    private final int errorCode;

    JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", alias='" + alias + "', errorCode=" + errorCode + "}";
    }
}
