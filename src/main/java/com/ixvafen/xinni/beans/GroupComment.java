package com.ixvafen.xinni.beans;

public class GroupComment {
    /**
     * Id : 10
     * CommenterId : 14
     * CommenterNicName : adfasdfasdf
     * CommentedId : 0
     * CommentedNicName :
     * Type : 1
     * Content : 这家店挺值得别人关注的！
     */

    public int Id;
    /**
     * CommenterId is who wrote the comment. CommentedId is the user being replied to, and the
     * sample shows 0 for it.
     */
    public int CommenterId;
    public String CommenterNicName;
    public int CommentedId;
    public String CommentedNicName;
    public int Type;
    public String Content;
}
