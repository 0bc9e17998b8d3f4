package com.ixvafen.xinni.beans;

/**
 * A team, or circle, with its builder and state.
 */
public class Team {
    /**
     * Id : 1
     * Name :             //圈子名称
     * Description :      //圈子描述
     * Content :          //公告描述
     * ImagePath :        //圈子图片路径
     * State :            //圈子被扫描
     * BuilderId :        //建圈人Id
     * IsClose :          //圈子是否关闭
     * Nicname            //建圈人名称
     */

    public int Id;
    public String Name;
    public String Description;
    public String Content;
    public String ImagePath;
    public int State;
    public int BuilderId;
    public boolean IsClose;
    public String Nicname;
}
