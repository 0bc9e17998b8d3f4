package com.ixvafen.xinni.beans;

/**
 * A VIP purchase plan, made of free periods, a price and a paid period.
 */
public class BuyVIPBean {


    /**
     * Id : 44
     * DiscouName : 会员赠送30天
     * FreeYear : 0
     * FreeMonth : 1
     * FreeDay : 30
     * Price : 0
     * Description : 图标显示：会员图标，等级为黑钻
     * Year : 0
     * Month : 0
     * Day : 0
     */

    public int Id;
    public String DiscouName;
    public int FreeYear;
    public int FreeMonth;
    public int FreeDay;
    public int Price;
    public String Description;
    public int Year;
    public int Month;
    public int Day;
    /**
     * Selected is client-side state that tracks which plan the user picked. It starts false.
     */
    public boolean Selected = false;
}
