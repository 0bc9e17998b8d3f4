package com.ixvafen.xinni.beans;

/**
 * A member rank. flag is an int here, while MemberRankInfo keeps VipFlag as a string.
 */
public class MemberRank {

    /**
     * Id : 4
     * Name : 蓝色权限
     * flag : 1
     */

    public int Id;
    public String Name;
    public int flag;
}
