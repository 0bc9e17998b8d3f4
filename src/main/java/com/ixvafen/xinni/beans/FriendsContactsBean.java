/*
 * Serializable address-book entry with phone, names, registration and friendship status. Only the
 * nickname, sort letter and icon have accessors; the other values are public fields.
 */
package com.ixvafen.xinni.beans;

import com.ixvafen.xinni.R;

import java.io.Serializable;

/**
 * 保存一个可以被查看的好友
 */

public class FriendsContactsBean implements Serializable {
    /**
     * Id : 2
     * PhoneNum :
     * PhotoImage: Files/UserImage/20171125010228m_75.jpg
     */
    public String Friendid; //好友的ID
    public int AreaId; //地区的ID
    public String Phone; //电话号码
    public String RealName; //真实名称
    public String NicName; //昵称
    public String letter; //首字苗 排序使用的
    /**
     * Defaults to the launcher mipmap resource id until setIcon replaces it.
     */
    public int icon = R.mipmap.ic_launcher; //显示的头像
    /**
     * Reged and Isfriend are strings, not booleans, so callers compare them as text.
     */
    public String Reged; //是否注册
    public String Isfriend; //是否已经是好友
    public String SpecalSign; //个性签名
    public String PhotoImage; //头像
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
