/*
 * Pairs one TeamMessage object with a list of TeamMemberBean members.
 */
package com.ixvafen.xinni.beans;

import java.util.ArrayList;

public class TeamInfo {
    /**
     * MemberList : [{"Id":6,"NicName":"團團","UserId":14,"PhotoPath":"Files/UserImage/20180329094845图片 (2).png","Token":"<token>"},{"Id":7,"NicName":"adfasdfasdf","UserId":14,"PhotoPath":"Files/UserImage/20180404015620d48296f5-6857-4a9f-8334-50c150775fb3.jpg","Token":"<token>"}]
     * TeamMessage : {"Id":6,"Name":"rrrrr","Description":"tititi","Content":"","ImagePath":"Files/UserImage/"}
     */
    public TeamMessage TeamMessage;
    /**
     * The list is not initialized here, so it stays null until assigned.
     */
    public ArrayList<TeamMemberBean> MemberList;

}
