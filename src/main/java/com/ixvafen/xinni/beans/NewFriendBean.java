package com.ixvafen.xinni.beans;

import java.io.Serializable;

/**
 * A new friend request or team invite.
 */
public class NewFriendBean implements Serializable {
    /**
     * Id : 13
     * PhotoPath : Files/UserImage/20170802105410132.png
     * NicName : 娜一个
     * ProfessionName :我就问你怕不怕
     * SpecificSign : 1

     * Description:               //备注
     * AreaId:                    //区域Id
     * AreaName                    //区域名称
     * TeamId:                    //成员Id
     * TeamName:                  //成员名称
     * TeamLogo:                  //成员Logo
     * State                     //0 等待验证,1 已经添加

     */


    public int Id;
    public String PhotoPath;
    public String NicName;
    public String ProfessionName;
    public String SpecificSign;
    public String Description;
    public int AreaId;
    public String AreaName;
    public int TeamId;
    public String TeamName;
    public String TeamLogo;
    /**
     * 0 means waiting for verification and 1 means added, as described above.
     */
    public int state;
    /**
     * isTeam separates team requests from friend requests.
     */
    public boolean isTeam;
    public String UserName;



}
