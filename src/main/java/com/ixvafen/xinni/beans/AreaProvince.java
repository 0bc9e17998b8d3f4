package com.ixvafen.xinni.beans;

import java.util.ArrayList;

//省
public class AreaProvince {
    /**
     * A province, with its cities nested under it.
     */
    public String areaId;//id
    public String areaName;//名字
    public ArrayList<AreaCity> cities; //市
}
