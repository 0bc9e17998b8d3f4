// Stand-in for the AMap location SDK (com.amap.api:location): the client's options. The stand-in
// locates one way only, so the mode changes nothing.
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
