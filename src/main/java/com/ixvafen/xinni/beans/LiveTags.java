/*
 * A tag name paired with a selected flag.
 */
package com.ixvafen.xinni.beans;

public class LiveTags {
    public String Name; //标签的名字
    public boolean Selected; //该标签是否能被点击
}
