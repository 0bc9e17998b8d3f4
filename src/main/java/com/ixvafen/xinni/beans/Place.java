/*
 * Named location with address, city and coordinate text.
 */
package com.ixvafen.xinni.beans;

public class Place {
    public String aname; //地点名称
    public String address;
    private String city;
    private String lat; //纬度
    private String lng; //经度

    /**
     * Argument order is lat, lng, aname, address, city, which is not the field order.
     */
    public Place(String lat,String lng,String aname, String address,String city) {
        this.lat=lat;
        this.lng=lng;
        this.aname=aname;
        this.address=address;
        this.city=city;
    }
}
