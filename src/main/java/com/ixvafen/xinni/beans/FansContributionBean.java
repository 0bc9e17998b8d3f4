package com.ixvafen.xinni.beans;

/**
 *用户的粉丝贡献榜
 */

public class FansContributionBean {
    /**
     * One row in the fan contribution ranking.
     */
    public String PhotoPath; //头像
    public String NicName; //昵称
    public int GiftNum; //他给用户的打赏数量
    public String RankName; //等级
    public String ProfessionName; //职业名
    public String ProfessionImagePath; //职业图标
    public int SenderId;    //打赏人ID
}
