package com.ixvafen.xinni.beans;

public class IsExist {
    /**
     * id : 职业畅销书3出版，年销量数万册
     * userid : 2
     * state : 0
     * username : jz
     * description : 销量销量数万册
     * title : 职业畅销书3出版，年销量数万册
     */

    public String id;
    public String userid;
    public String purchaser;
    /**
     * state is an int, while every other field here is a string.
     */
    public int state;
    public String username;
    public String description;
    public String title;
    public String purchaser_id;
    public String price;
}
