package com.ixvafen.xinni.beans;

//保存关于直播时 或者私信时 要显示的数据
public class LiveInformation {
    /**
     * Display data for a live room or private chat.
     */
    public String faceUrl; //用户自己的头像
    public int roomId; //房间号
    public String nickName;//用户自己的名字
}
