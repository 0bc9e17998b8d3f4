/*
 * Serializable user profile with contact handles, area, rank, profession, photo, remark name,
 * block and shield flags, team and user ids, and several selection-style flags.
 */
package com.ixvafen.xinni.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendDetail implements Serializable {
    /**
     * Id : 2
     * Desplay : 1
     * Phone :
     * WeixinNo :
     * QQNo :
     * AreaId : 1
     * IsBlack : 0
     * Address :
     * Rank : 3
     * PhotoPath : 20180330033130image8951484923115.jpg
     * RemarkName :
     * IsShield : false
     */

    public int Id;

    /**
     * UserName, NicName and RemarkName are separate strings, and nothing here falls back from one
     * to another.
     */
    public String UserName;
    public String NicName;
    public String Desplay;
    public String Phone;
    public String WeixinNo;
    public String QQNo;
    public int AreaId;
    public String AreaName;
    public int IsBlack;
    public String Address;
    public int Rank;
    public String ProfessionName;
    public String Description;
    public String PhotoPath;
    public String RemarkName;
    public boolean IsShield;
    public int MemnerId;
    public String content;
    /**
     * These three flags start false, so a fresh instance is unselected, not added and not shared.
     */
    public boolean isSelected = false;
    public boolean isAdd = false;
    public boolean isShare = false;
    public String topc;
    //图片url
    public ArrayList<android.media.Image> PicList;
    public String ActivityAddress;            //活动地址
    public String HomeAddress;                //家乡
    public int IsWuyou;//用户是否开通会员

    public String JoinTime;//加入时间
    public String OrCodePath; //二维码地址
    public String RealName; //真实名称
    public int Sexual; //性别
    public int Sexuality;//性取向
    public int UserId; //用户id
    public int TeamId; //圈子id
    public int Key;
    public String SpecificSign;
}
