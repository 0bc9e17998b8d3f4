package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's notification builder: the defaults (sound, vibration) of push notifications.
 */
public class BasicPushNotificationBuilder {
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
