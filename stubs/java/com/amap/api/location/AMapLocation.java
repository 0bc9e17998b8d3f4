// Stand-in for the AMap location SDK (com.amap.api:location): one location fix, a platform
// Location with the error code, address and city that the SDK adds.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private String address = "";
    private String city = "";

    public AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0 for a fix, another value when no position could be had. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** The fix's source; the stand-in has one kind (1). */
    public int getLocationType() {
        return 1;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    void setPlace(String address, String city) {
        this.address = address;
        this.city = city;
    }
}
