/*
 * Links a friend id and a remark name to an operation time string.
 */
package com.ixvafen.xinni.beans;

public class GroupAboutUser {
    /**
     * Id : 2
     * RemarkName :
     * OperateTime : 2018-08-24 22:05
     * FriendId : 2
     */

    public int Id;
    public String RemarkName;
    public String OperateTime;
    public int FriendId;
}
