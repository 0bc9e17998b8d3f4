// Stand-in for the Android support library class android.support.v7.content.res.AppCompatResources.
package android.support.v7.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables and colour lists through the context (and so its theme). */
public final class AppCompatResources {

    private AppCompatResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
