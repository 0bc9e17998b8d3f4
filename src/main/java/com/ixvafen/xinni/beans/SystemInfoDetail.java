package com.ixvafen.xinni.beans;

//系统消息的详情

public class SystemInfoDetail {
    /**
     * The detail of a system message.
     */
    public String Image; //系统消息图片
    public String Content; //系统消息内容
    public String Name; //标题
    public String PublishTime; //发布时间
}
