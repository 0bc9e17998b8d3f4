/*
 * One fan row with ids, profile text, live time and a selection flag.
 */
package com.ixvafen.xinni.beans;

public class MyFansBean  {
    public int FriendId; //粉丝id
    public int Id;
    public String NicName;
    public String PhotoPath;
    public String RankName;
    public String ProfessionName;
    public String SpecificSign;
    public String LiveTime; //粉丝的直播时间
    public boolean Selected;
    public int UserId; //用户id
}
