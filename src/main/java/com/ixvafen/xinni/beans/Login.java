/*
 * Saved login entry of account name, avatar and password.
 */
package com.ixvafen.xinni.beans;

public class Login {
    public String userName=""; //用户账号
    public String userImage=""; //用户头像
    public String passWord=""; //用户登陆的密码

    /**
     * Leaves passWord at its empty-string default rather than null.
     */
    public Login(String userName, String userImage) {
        this.userName = userName;
        this.userImage = userImage;
    }
    public Login(String userName, String userImage,String passWord) {
        this.userName = userName;
        this.userImage = userImage;
        this.passWord = passWord;
    }
}
