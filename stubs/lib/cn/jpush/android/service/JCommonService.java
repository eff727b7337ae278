/*
 * Stand-in for JPush's JCommonService (JPush is not on Maven Central): the service the app
 * subclasses and declares in its manifest. The stand-in has no push connection to keep, so it is
 * an empty, unbindable Service.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
