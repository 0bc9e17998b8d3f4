package com.ixvafen.xinni.beans;

import java.util.ArrayList;

/**
 * 首页实体对象
 */
public class Group {

    /**
     * Id : 2
     * UserId : 2
     * PhotoPath : 20180330033130image8951484923115.jpg
     * RankName : 黑钻会员
     * Rnkid :  2
     * ProfessionName :
     * ProfessionImagePath :
     * IsVIP : 1
     * Name : 一个抽水的定位视频
     * PublishTime : 2018-07-20 16:59
     * Content : 大法官大法官大法官啊
     * RemarkName :
     * Lng : 114.331812
     * AreaName :
     * Lat : 30.640416
     * Tag :
     * Link :
     * PictureList : []
     * VideoList : [{"Id":2,"VideoPath":"Image/Report/20180720051632955f3f87-e47d-49a0-bcae-644ea8564b1a.mp4","VideoImage":"Image/Report/20180720051632a72202f5-a6dc-4821-a9e4-f29c79722ceb.jpg"}]
     * Comment : []
     * AboutUserList : []
     * islike : 2
     * IsRePost : false
     */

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
    /**
     * Unlike Business, PictureList has no default here and may be null. VideoList starts empty.
     */
    public ArrayList<GroupPicture> PictureList;
    public int islike;
    public boolean IsRePost;
    public ArrayList<GroupVideo> VideoList = new ArrayList<>();
    public ArrayList<GroupLike> Likelist;
    public ArrayList<GroupComment> Comment;
    public ArrayList<GroupAboutUser> AboutUserList;

}
