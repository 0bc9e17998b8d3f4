package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ShareSDK (Mob), the sharing service: there is no network share here, so each share
 * made through OnekeyShare is recorded, with the platform picked and what was sent.
 */
public class ShareSDK {
    /** The shares made on this device, oldest first. */
    public static final List<Platform.ShareParams> shares = new ArrayList<>();

    public static void initSDK(Context context, String appKey) {
    }
}
