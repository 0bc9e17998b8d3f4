package com.ixvafen.xinni.beans;

/**
 * The privileges that belong to a member rank.
 */
public class MemberRankInfo {
    /**
     * Id : 4
     * Name : 蓝色权限
     * AddFriends : 非无忧会员最多添加20人
     * SpecialUse :
     * VipFlag : 1
     * BuilGroupMsg :
     */

    public int Id;
    public String Name;
    public String AddFriends;
    public String SpecialUse;
    public String VipFlag;
    public String BuilGroupMsg;
}
