/*
 * Serializable friend entry with area, profession, photo and remark name, plus a selection flag.
 * The nickname, sort letter and icon are private behind accessors.
 */
package com.ixvafen.xinni.beans;

import com.ixvafen.xinni.R;

import java.io.Serializable;

public class MyFriendBean implements Serializable {
    /**
     * Id : 11
     * AreaId : 2
     * Address :
     * ProfessionId : 2
     * PhotoPath :20180330033130image8951484923115.jpg
     */

    public int Id;
    public int AreaId;
    public String AreaName;
    public String UserNicName;
    public String Address;
    public int ProfessionId;
    public String ProfessionName;
    public String PhotoPath;
    /**
     * The launcher mipmap resource id is the default icon until setIcon replaces it.
     */
    private int icon = R.mipmap.ic_launcher; //显示的头像
    public String RemarkName; //备注名称 备注名称 优先于 好友的昵称
    /**
     * Reachable only through getNicName and setNicName, unlike the public name fields.
     */
    private String NicName;
    /**
     * Starts false, so new entries are unselected.
     */
    public boolean isSelected = false;
    private String letter; //首字苗 排序使用的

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
        this.NicName = nicName;
    }
    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
