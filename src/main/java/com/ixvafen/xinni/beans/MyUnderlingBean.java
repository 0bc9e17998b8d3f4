package com.ixvafen.xinni.beans;

/**
 * A user's downline member.
 */
public class MyUnderlingBean {


    /**
     * Id : 20
     * IsVip : 1
     * PhotoPath : Files/UserImage/201707161736023fba3f6c-ef86-45a7-8181-9fa50e7883a3.jpg
     * RankName : 蓝色权限
     * AccessionTime : 2017-09-13 12:01
     */

    public int Id; //下线的ID
    public int IsVip;//下线的VIP等级

    public String NicName;//下线昵称
    public String PhotoPath;//下线的LOGO
    public String RankName;//下线的权限等级
    public String OpenTime;//下线的加入时间

}
