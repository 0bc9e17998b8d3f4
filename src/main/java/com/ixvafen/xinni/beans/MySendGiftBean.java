package com.ixvafen.xinni.beans;

/**
 *我的打赏榜
 */

public class MySendGiftBean {
    /**
     * SenderId : 24
     * PhotoPath : Files/UserImage/e2b6eecb-3e78-4bfa-a18d-000298e8b049.jpg
     * GiftNum : 10
     * SendTime : 2018-01-27 15:37
     * RankName : 无角色
     * ProfessionName : 无
     * ProfessionImagePath :
     */

    public int SenderId;//网上搜索的ID
    public String PhotoPath;//头像
    public String NicName;//呢称
    public int GiftNum;//给主播发送的礼物数量
    /**
     * Uses the time format shown in the sample.
     */
    public String SendTime;//发送时间 时间的格式：2018-01-27 15:37
    public String RankName;//无角色
    public String ProfessionName;//无
    public String ProfessionImagePath;

}
