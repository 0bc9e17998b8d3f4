/*
 * Serializable live image with an id, URL, path and an order number.
 */
package com.ixvafen.xinni.beans;

import java.io.Serializable;

public class LiveImage implements Serializable  {

    /**
     * Id : 2
     * ImageUrl : Files/LiveImage/20171101051249a2a3f481-676e-44ff-b090-7305e6ed1b83.jpg
     */

    public int Id;
    public String ImageUrl;
    public String ImagePath;
    public int orderNum; //主要用来记录落伍需要向左还是向右的

}
