// Stand-in for the Android support library class android.support.v4.content.ContextCompat.
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

/** Context helpers; the platform already has every call, so each one forwards to it. */
public class ContextCompat {

    protected ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        // Unlike the library, this needs API 23 or later.
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
