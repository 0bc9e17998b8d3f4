// Stand-in for the Android support library class android.support.v4.content.res.ResourcesCompat.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Resources helpers that forward to the themed platform calls. */
public final class ResourcesCompat {

    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme)
            throws Resources.NotFoundException {
        return res.getDrawable(id, theme);
    }
}
