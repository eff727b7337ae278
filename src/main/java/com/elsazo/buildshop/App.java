package com.elsazo.buildshop;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.elsazo.buildshop.module_im.ChatManager;
import com.elsazo.buildshop.module_video.util.EZCameraManager;
import com.elsazo.buildshop.push.NotificationChannelCreator;
import com.elsazo.buildshop.utils.SpUtils;
import com.elsazo.buildshop.wxapi.WxManager;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import update.UpdateAppUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

import cn.jpush.android.api.JPushInterface;

/**
 * The application. Java, because callers use both App.instance and App.getInstance().
 */
public class App extends Application {

    public static App instance;

    /**
     * The activity created or resumed last; the web bridge and the photo pickers start screens on it.
     */
    @Nullable
    public WeakReference<Activity> mActivity;

    /**
     * Seconds left before an SMS code may be asked for again; 0 when it may.
     * App-wide, so a running countdown keeps the code buttons locked on every screen.
     */
    public final MutableLiveData<Integer> codeTimeLive = new MutableLiveData<>(0);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CountDownTimer codeTimer;
    private boolean sdkStarted = false;

    static {
        // The refresh layouts hold no header of their own: without one autoRefresh() never refreshes.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
    }

    public static App getInstance() {
        return instance;
    }

    public static void post(Object msg) {
        EventBus.getDefault().post(msg);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpUtils.INSTANCE.initMMKV(this);
        NotificationChannelCreator.INSTANCE.createNotificationChannel(this);
        UpdateAppUtils.INSTANCE.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                mActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                mActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (mActivity != null && mActivity.get() == activity) {
                    mActivity = null;
                }
            }
        });
        // Consent given on an earlier start: the SDKs may start at once.
        if (SPUtils.getInstance().getBoolean("accept_protocol")) {
            onPermissionGrant();
        }
    }

    /**
     * Starts the SDKs that may run only after the user accepted the agreement (StartActivity).
     */
    public void onPermissionGrant() {
        if (sdkStarted) {
            return;
        }
        sdkStarted = true;
        JPushInterface.init(this);
        ChatManager.INSTANCE.init(this);
        EZCameraManager.INSTANCE.init(this);
        WxManager.INSTANCE.regist(this);
    }

    /**
     * Starts the 60 s SMS resend countdown, one value a second into codeTimeLive.
     */
    public void startMassageTimer() {
        mainHandler.post(() -> {
            if (codeTimer != null) {
                codeTimer.cancel();
            }
            codeTimer = new CountDownTimer(60_000, 1_000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    codeTimeLive.setValue((int) ((millisUntilFinished + 999) / 1_000));
                }

                @Override
                public void onFinish() {
                    codeTimeLive.setValue(0);
                }
            }.start();
        });
    }
}
