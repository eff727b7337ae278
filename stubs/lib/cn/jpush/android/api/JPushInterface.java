/*
 * Stand-in for JPush's JPushInterface (the client of the JPush push server; JPush is not on Maven
 * Central). init(Context) registers this app as the device the push server stand-in
 * (JPushServerStub) delivers to. setAlias/deleteAlias keep the device's alias in SharedPreferences
 * and report the result (JPushMessage with the sequence, the alias and errorCode 0) to the app's
 * JPushMessageReceiver: the receiver the manifest registers for action
 * "cn.jpush.android.intent.RECEIVE_MESSAGE" with category = the package name, reached by an
 * explicit broadcast.
 */
package cn.jpush.android.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import cn.jpush.android.service.JPushMessageReceiver;

import java.io.Serializable;
import java.util.List;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";

    private static volatile Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        send(context, new JPushMessage(sequence, alias, 0));
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        send(context, new JPushMessage(sequence, null, 0));
    }

    /** The application context given to init, or null while the app has not called init. */
    static Context registeredContext() {
        return appContext;
    }

    static String alias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Sends the payload to each receiver of this package registered for the JPush action and
     * category; returns whether there was one.
     */
    static boolean send(Context context, Serializable payload) {
        String pkg = context.getPackageName();
        Intent query = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .addCategory(pkg)
                .setPackage(pkg);
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(query, 0);
        for (ResolveInfo info : receivers) {
            Intent intent = new Intent(query)
                    .setComponent(new ComponentName(pkg, info.activityInfo.name))
                    .putExtra(JPushMessageReceiver.EXTRA_PAYLOAD, payload);
            context.sendBroadcast(intent);
        }
        return !receivers.isEmpty();
    }
}
