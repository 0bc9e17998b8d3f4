/*
 * Wraps a native transmitter: construction passes the given id to native setup, after which open
 * and close take a URL and return native status codes. postNativeEvent only logs the error number
 * it receives.
 */
package com.baidu.recorder.jni;

import android.util.Log;

public final class BTransmitterJNI {

    private static final String TAG = "FFRecorder";

    public BTransmitterJNI(final String mid) { this.setup(mid); }

    public native void setup(final String mediaid);

    public native void release();

    public native int open(final String url);

    public native int close();

    public void postNativeEvent(int errno) { Log.d(TAG, "Received native error, errno is : " + errno); }
}
