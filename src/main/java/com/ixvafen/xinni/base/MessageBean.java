/*
 * Serializable message record with an id, a title, content and a publish time.
 */
package com.ixvafen.xinni.base;

import java.io.Serializable;

public class MessageBean implements Serializable {

    public String Content;
    public int Id;
    public String PublishTime;
    public String Title;

}
