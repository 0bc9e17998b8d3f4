/*
 * Counts of concerns, fans and watches, plus a photo path.
 */
package com.ixvafen.xinni.beans;

//user/CenterInfo中的实体类
public class GiftSystem {
    public String photoimage;
    public int ConcernNum;
    public int FansNum;
    public int WatchNum; //关注数

}
