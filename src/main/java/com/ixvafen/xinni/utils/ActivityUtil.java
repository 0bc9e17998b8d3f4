package com.ixvafen.xinni.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens to close together: the group chat and its info screen register themselves, and
 * leaving or dismissing the group finishes them all.
 */
public class ActivityUtil {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** A screen that closes on its own leaves the list, so that the list doesn't keep it. */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishActivitys() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
