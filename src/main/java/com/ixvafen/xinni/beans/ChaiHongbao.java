package com.ixvafen.xinni.beans;

//主播红包 用户拆红包界面
public class ChaiHongbao {
    /**
     * The data shown when a user opens a streamer's red packet.
     */
    public String PhotoPath;//头像
    public String NicName;//主播名字
    public String Amount;//红包金额
    public String State; //拆或者未拆
    public String Description;//祝福语
}
