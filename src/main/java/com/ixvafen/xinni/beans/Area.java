package com.ixvafen.xinni.beans;

/**
 * A region row. ParentId links a region to its parent.
 */
public class Area {
    /**
     * Id : 1
     * ParentId : 0
     * Name : 安徽
     */

    public int Id;
    public int ParentId;
    public String Name;
}
