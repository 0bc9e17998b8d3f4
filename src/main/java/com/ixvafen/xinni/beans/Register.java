/*
 * Wraps a single int Id.
 */
package com.ixvafen.xinni.beans;

public class Register {
    //存放注册之后返回的数据存放的类
    /**
     * Id : 57
     */
    public int Id;
}
