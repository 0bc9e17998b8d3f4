package com.ixvafen.xinni.beans;

import java.util.ArrayList;

/**
 * A guarantee trade post. It has the feed fields plus order state and price.
 */
public class Guarantee {
    /**
     * Id : 1
     * UserId : 14
     * NicName : adfasdfasdf
     * PhotoPath :Image/UserImage/20180828125356d6479a00-bcf1-44fd-9775-b4a8bcfe33e7.png
     * RankName : 蓝色权限
     * Rnkid : 1
     * ProfessionName :
     * ProfessionImagePath :
     * IsVIP : 0
     * Name : 担保标题CM
     * PublishTime : 2018-09-01 10:39
     * Content : 商品描述(App端) 商品描述(App端) 交易内容
     * RemarkName :
     * Lng : 41.844823
     * AreaName :
     * Lat : 123.439183
     * Tag :
     * Link :
     * PictureList : [{"Id":116,"ImagePath":"Image/GuaranteePictureImage/20180901104118fdceb49c-5d51-4a3d-b01b-d09fed896ba9.jpg","BigImage":"Image/GuaranteePictureImage/201809011041183da7a0b5-54eb-4e37-8eb0-dd001b3d6b29.jpg"},{"Id":117,"ImagePath":"Image/GuaranteePictureImage/20180901104118f8fbf937-b308-48e2-a589-854d82238fd1.jpg","BigImage":"Image/GuaranteePictureImage/2018090110411878e28abc-7dc1-412d-8beb-8e1f2ccd5b0a.jpg"},{"Id":118,"ImagePath":"Image/GuaranteePictureImage/20180901104118c57f423c-c97b-4271-8343-c9c572e5ec81.jpg","BigImage":"Image/GuaranteePictureImage/20180901104117859668f5-8b1b-4360-9aa6-8bd797fd16a9.jpg"}]
     * BigImagePath : Image/Report/20180901104514485dfa82-db4f-453e-8f4b-34ae33fc7914.jpg
     * SmallImagePath : Image/Report/20180901104514ba6d8e42-3574-4754-800d-0e4957a68cf2.jpg
     * Likelist : []
     * Comment : []
     * AboutUserList : []
     * islike : 2
     * IsRePost : false
     * State : 订单状态 1-填单中 2-确认订单 3-一方支付 4-双方支付 5-退款中 6-已退款 7-已关闭 8-交易中 9-交易完成
     */
    public String purchaser = "";
    public int Id;
    public int UserId;
    public String NicName;
    public String PhotoPath;
    public String RankName;
    public int Rnkid;
    public String ProfessionName = "";
    public String ProfessionImagePath;
    public int IsVIP;
    public String Name;
    public String PublishTime;
    public String Content;
    public String RemarkName;
    public String Lng;
    public String AreaName = "";
    public String Lat;
    public String Tag = "";
    public String Link = "";
    public ArrayList<GroupLike> Likelist;
    public ArrayList<GroupComment> Comment;
    public ArrayList<GroupAboutUser> AboutUserList;
    public ArrayList<GroupPicture> PictureList = new ArrayList<>();
    public String BigImagePath ="";
    public String SmallImagePath ="";
    public int islike;
    public boolean IsRePost;
    /**
     * State takes the codes 1 to 9 listed above, running from filling in the order through to a
     * completed trade.
     */
    public int State;
    public ArrayList<GroupVideo> VideoList = new ArrayList<>();
    /**
     * Price is kept as a string, not a number.
     */
    public String Price;
}
