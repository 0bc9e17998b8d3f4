/*
 * Profession entry with an id, name, image path and a chosen flag.
 */
package com.ixvafen.xinni.beans;

public class Profession {
    public int Id;
    public String Name;//名称
    public boolean choosed = false; //是否被点击
    public String ImagePath;
}
