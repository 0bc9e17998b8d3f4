package com.ixvafen.xinni.beans;

import java.util.ArrayList;

//市
public class AreaCity {
    /**
     * A city, with its counties nested under it.
     */
    public String areaId;//地区Id
    public String areaName;//名字
    public ArrayList<AreaCountry> counties; //县
}
