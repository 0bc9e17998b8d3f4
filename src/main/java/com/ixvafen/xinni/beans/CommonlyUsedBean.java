package com.ixvafen.xinni.beans;

/**
 * A frequently used link, with its name and an image path.
 */
public class CommonlyUsedBean {
    /**
     * url : in.qq.com
     * name : QQ资讯娱乐频道
     * imagepath : Files/LiveImage/20180119013854f270a739-3c6e-4a94-8812-76ad8fc3ae30.jpg
     */

    public String url;
    public String name;
    public String imagepath;
}
