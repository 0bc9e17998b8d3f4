// Stand-in for the Android support library class android.support.v4.os.TraceCompat.
package android.support.v4.os;

import android.os.Trace;

/** Forwards trace sections to the platform {@link Trace}. */
public final class TraceCompat {

    private TraceCompat() {
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
