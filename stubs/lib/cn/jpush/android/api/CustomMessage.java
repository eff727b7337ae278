/*
 * Stand-in for JPush's CustomMessage (a message the JPush push server sends; JPush is not on
 * Maven Central). A plain Serializable holder with the public fields the app reads, so it travels
 * in the broadcast intent to the app's JPushMessageReceiver.
 */
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public String messageId;
    public String senderId;
    public String contentType;
    public String title;
    public String message;
    public String extra;
    public String appId;
    public byte platform;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', senderId='" + senderId
                + "', contentType='" + contentType + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "', appId='" + appId + "', platform=" + platform + "}";
    }
}
