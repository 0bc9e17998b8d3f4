/*
 * Plain data holder for one team message: image path, sender name, content and shield flag.
 */
package com.ixvafen.xinni.beans;

public class TeamMessage {

    public String ImagePath;
    public String Name;
    public String Content;
    public String IsShieldMessage;
}
