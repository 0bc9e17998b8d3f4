/*
 * Team member row with ids, photo, token and a selection flag. The nickname, sort letter and icon
 * are private behind accessors.
 */
package com.ixvafen.xinni.beans;

import com.ixvafen.xinni.R;

public class TeamMemberBean {
    /**
     * Id : 6
     * NicName : 團團
     * UserId : 14
     * PhotoPath : Files/UserImage/20180329094845—Õº∆¨ (2).png
     * Token : <token>
     */

    public int Id;
    private String NicName;
    public int UserId;
    public String PhotoPath;
    public String Token;
    /**
     * Starts false, so members begin unselected.
     */
    public boolean isSelected = false;
    private String letter; //首字苗 排序使用的
    /**
     * Defaults to the launcher mipmap resource id until setIcon changes it.
     */
    private int icon = R.mipmap.ic_launcher; //显示的头像
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
    public String getNicName() {
        return NicName;
    }

    public void setNicName(String nicName) {
        NicName = nicName;
    }
    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

}
