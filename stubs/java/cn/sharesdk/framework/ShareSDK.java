// Stand-in for ShareSDK (cn.sharesdk, not on Maven Central): see onekeyshare/OnekeyShare.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /** There is no share service to register the app key with here. */
    public static void initSDK(Context context, String appKey) {
    }
}
