/*
 * Generic response wrapper: a code, error text, a T payload in data or date, and paging counts.
 */
package com.ixvafen.xinni.beans;

import android.support.annotation.Nullable;

/**
 * 普通的返回结果实体类
 */
@SuppressWarnings("unused")
public class Res<T> {
    /**
     * recordCount : 2
     * count : 2
     * date :
     * insertid: 新增某个东西的Id
     */

    //支持基类的泛型
    public int code;
    public String SpaceImagePath ="";
    @Nullable
    public T data;
    public String error;
    @Nullable
    public T date;
    /**
     * recordCount defaults to 0, so setDataStatus reports noMore for any page when it is never
     * set.
     */
    @Nullable
    public int recordCount = 0;
    public int count=0;
    @Nullable
    public int insertid = 0;
}
