package com.ixvafen.xinni.beans;

import java.util.ArrayList;

/**
 * A business post, with its likes, comments, related users and media.
 */
public class Business {
    /**
     * Id : 3
     * UserId : 14
     * NicName : adfasdfasdf
     * PhotoPath :
     * RankName : 黑色权限
     * Rnkid : 8
     * ProfessionName :
     * ProfessionImagePath :
     * IsVIP : 0
     * Name : 安达北京满老带新
     * PublishTime : 2018-04-18 11:26
     * Content : 内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容
     * RemarkName :
     * Lng : 116.307581
     * AreaName :
     * Lat : 40.063561
     * Tag :
     * Link :
     * Likelist : [{"UserId":14,"Nickname":"adfasdfasdf"}]
     * Comment : [{"Id":10,"CommenterId":14,"CommenterNicName":"adfasdfasdf","CommentedId":0,"CommentedNicName":"","Type":1,"Content":"这家店挺值得别人关注的！"}]
     * AboutUserList : []
     */

    public int Id;
    public int UserId;
    public String NicName;
    public String PhotoPath;
    public String RankName;
    public int Rnkid;
    /**
     * The empty-string defaults keep these text fields non-null when the response leaves them out.
     */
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
    /**
     * The picture and video lists start empty, so they can be iterated without a null check.
     */
    public ArrayList<GroupPicture> PictureList = new ArrayList<>();
    /**
     * BigImagePath :
     * SmallImagePath :
     * VideoList : []
     */

    public String BigImagePath ="";
    public String SmallImagePath ="";
    public ArrayList<GroupVideo> VideoList = new ArrayList<>();
    /**
     * islike : 1
     * IsRePost : true
     */

    public int islike;
    public boolean IsRePost;


}
