// Stand-in for the ImageSelector library's (yancy) com.yancy.imageselector.ImageSelector.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the picker; the chosen paths come back to the activity's onActivityResult with request
 * code 1002 and the String list extra "select_result".
 */
public class ImageSelector {
    static final int IMAGE_REQUEST_CODE = 1002;
    static final String EXTRA_RESULT = "select_result";

    public static void open(Activity activity, ImageConfig config) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class).putExtra("config", config),
                IMAGE_REQUEST_CODE);
    }
}
