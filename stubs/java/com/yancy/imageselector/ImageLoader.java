// Stand-in for the ImageSelector library's (yancy) com.yancy.imageselector.ImageLoader.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Shows a picture file in an ImageView; the app supplies it (GlideLoader).
 */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
