package com.ixvafen.xinni.beans;

public class WalletList {
    public String TypeName;//	名称
    public String Amount;//	金额
    public String NicName;//	昵称
    public String PayTime;//	时间
    public String PhotoPath;//	头像地址
    public String OpenTime;
}
