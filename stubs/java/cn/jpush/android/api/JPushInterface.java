package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush client: there is no push service here, so it keeps the alias and the
 * notification builder that the app sets and reports each alias as set.
 */
public class JPushInterface {
    private static String alias;
    private static BasicPushNotificationBuilder builder;

    public static void init(Context context) {
    }

    /**
     * Calls back at once, always with 0; JPush answers later, after its service replies.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        JPushInterface.builder = builder;
    }
}
