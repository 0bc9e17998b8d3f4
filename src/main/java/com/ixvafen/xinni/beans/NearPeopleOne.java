/*
 * Nearby user row; Distance and Sexual are strings, while IsVIP is an int.
 */
package com.ixvafen.xinni.beans;

public class NearPeopleOne {
    /**
     * UserId : 2
     * PhotoPath : 20180330033130image8951484923115.jpg
     * Distance : 5
     * Sexual : 1
     */

    public int Id;
    public String NicName;
    public String PhotoPath;
    public String Distance;
    public String Sexual;
    public String UserName;
    public String IsFriend;
    public String Content;

    public int IsVIP;

}
