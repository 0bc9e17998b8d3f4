package com.ixvafen.xinni.beans;

/**
 * A red packet the user sends. isAverage chooses an equal split.
 */
public class RedBags {
    //用户地大于一元 才会返回
    public int Id;
    public int bagNum; //红包id
    public double money; //里面的钱
    public String picPath; //头像
    public String describe; //描述
    public boolean isAverage; //是不是平均
}
