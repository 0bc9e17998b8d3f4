/*
 * Read-only values of one notice; PublishTime is kept as text, not a date, so callers show or
 * parse it themselves.
 */
package com.ixvafen.xinni.beans;

/**
 * One system notice in the notice list.
 */
public class SystemInfoBean {
    private int Id;
    private String Name;
    private String Image;
    private String PublishTime;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getImage() {
        return Image;
    }

    public String getPublishTime() {
        return PublishTime;
    }
}
