/*
 * Stand-in for JPush's JPushMessageReceiver (JPush is not on Maven Central). The stand-in's
 * JPushInterface and JPushServerStub send it explicit broadcasts carrying a CustomMessage or a
 * JPushMessage; onReceive hands each to onMessage or onAliasOperatorResult.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_PAYLOAD = "cn.jpush.android.EXTRA_PAYLOAD";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object payload = intent.getSerializableExtra(EXTRA_PAYLOAD);
        if (payload instanceof CustomMessage) {
            onMessage(context, (CustomMessage) payload);
        } else if (payload instanceof JPushMessage) {
            onAliasOperatorResult(context, (JPushMessage) payload);
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }
}
