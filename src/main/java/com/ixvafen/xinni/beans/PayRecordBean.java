/*
 * Payment record whose fields, including Golds and cost, are all strings, so amounts need parsing
 * before arithmetic.
 */
package com.ixvafen.xinni.beans;

public class PayRecordBean {
    /**
     * NicName : ads
     * PhotoPath : Files/UserImage/bb93acf2-1a4d-4ba3-968e-d43b1669ecea.jpg
     * Golds : 50
     * PayTime : 2017-11-1517:22
     */
    public String NicName;

    public String PhotoPath;

    public String Golds;

    public String PayTime;

    public String faceUrl;

    public String nickname;

    public String tip;

    public String payforUserid;

    public String payforUserNickname;

    public String senderNickName;

    public String senderFaceUrl;

    public String cost;

    public String createdAt; //扣费时间

    /**
     * way and wayname are separate strings, and nothing here keeps them in step.
     */
    public String way;         //扣费的方式


    public String wayname;        //扣费的方式
}
