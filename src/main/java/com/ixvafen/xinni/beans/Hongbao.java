package com.ixvafen.xinni.beans;

/**
 * A red packet. Every field, including amounts and counts, is a string.
 */
public class Hongbao {
    public String Id; //红包id
    public String name; //名称
    public String amount; //里面有多少钱
    public String extra; //额外数据
    public String photo;//头像
    public String desc; //描述
    public String num; //第几个被抽出来的红包
    public String hongbaoId;//里面被抽出来的红包 可能会有多个 随机抽取的
}
