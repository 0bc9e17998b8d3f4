package com.ixvafen.xinni.beans;

//县
public class AreaCountry {
    /**
     * A county, the lowest level of the province, city and county tree.
     */
    public String areaId;//id
    public String areaName; //名字
}
