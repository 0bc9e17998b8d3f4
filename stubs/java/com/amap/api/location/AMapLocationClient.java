// Stand-in for the AMap location SDK's client (com.amap.api:location). The served 5.5.0 jar loads
// under Robolectric but never reports a fix: its work runs in its own location service, which
// nothing starts here, behind a key it checks online. Here the device's position is a setting:
// the static fields below (a test sets them). startLocation reports it on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** The position this device reports; while latitude or longitude is NaN there is no fix. */
    public static double latitude = Double.NaN;
    public static double longitude = Double.NaN;
    public static String address = "";
    public static String city = "";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Reports the set position, or a failure when none is set, unless stopped first. */
    public void startLocation() {
        started = true;
        // Reports one fix per start in this stub; the SDK, unless its option asks for a single
        // fix, keeps reporting at an interval until stopped.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || listener == null) {
                    return;
                }
                AMapLocation location;
                if (Double.isNaN(latitude) || Double.isNaN(longitude)) {
                    location = new AMapLocation(12, "定位失败：没有位置");
                } else {
                    location = new AMapLocation(0, "success");
                    location.setLatitude(latitude);
                    location.setLongitude(longitude);
                    location.setPlace(address, city);
                }
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
