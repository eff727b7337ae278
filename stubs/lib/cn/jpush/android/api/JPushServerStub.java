/*
 * Stand-in for the JPush push server (JPush is not on Maven Central): the stand-in's delivery
 * hook. A run or test calls JPushServerStub.push(message, alias) to push a custom message to this
 * device, i.e. the app that called JPushInterface.init. With an alias, the message goes out only
 * when it matches the alias the app set with JPushInterface.setAlias; with a null alias it goes to
 * the device in any case. The message reaches the app's JPushMessageReceiver.onMessage through the
 * same explicit broadcast as the alias results, so it arrives on the main looper (under Robolectric,
 * idle the main looper to see it). A message without a messageId gets one from the server.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class JPushServerStub {
    private static final AtomicLong nextMessageId = new AtomicLong(System.currentTimeMillis());

    private JPushServerStub() {
    }

    /** Returns true when the message was sent to the app's receiver. */
    public static boolean push(CustomMessage message, String alias) {
        Context context = JPushInterface.registeredContext();
        if (context == null) {
            return false; // no device registered: the app has not called JPushInterface.init
        }
        if (alias != null && !alias.equals(JPushInterface.alias(context))) {
            return false;
        }
        if (message.messageId == null) {
            message.messageId = String.valueOf(nextMessageId.incrementAndGet());
        }
        return JPushInterface.send(context, message);
    }
}
