/*
 * Sets up app-wide services once per process. It stores the application context in a static field,
 * starts JPush and RongIM, registers three custom RongIM message types and watches the RongIM
 * connection. Other code reads the context through getContext, so it only works after onCreate has
 * run.
 */
package com.ixvafen.xinni.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.ixvafen.xinni.activity.LoginActivity;
import com.ixvafen.xinni.rongc.messge.BagMessage;
import com.ixvafen.xinni.rongc.messge.MoneyMessage;
import com.ixvafen.xinni.rongc.messge.OrderMessage;
import com.ixvafen.xinni.utils.UserUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class BaseApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any SDK set-up; getContext returns null until this line has run.
        context = getApplicationContext();
        JPushInterface.init(this);
        RongIM.init(this);
        // Registered after RongIM.init so incoming messages of these custom types can be turned
        // into their own classes.
        RongIM.registerMessageType(MoneyMessage.class);
        RongIM.registerMessageType(BagMessage.class);
        RongIM.registerMessageType(OrderMessage.class);
        // Signed in on another device: the session ends and the login screen says why (tag "1").
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    new UserUtil(context).removeUserInfo();
                    // FLAG_ACTIVITY_NEW_TASK is needed because this starts from the application,
                    // not from an activity; CLEAR_TASK drops the screens of the ended session.
                    startActivity(new Intent(context, LoginActivity.class).putExtra("tag", "1")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }
        });
    }

    public static Context getContext() {
        return context;
    }
}
