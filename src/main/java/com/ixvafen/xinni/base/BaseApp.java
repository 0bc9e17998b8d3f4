package com.ixvafen.xinni.base;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class BaseApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        JPushInterface.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
