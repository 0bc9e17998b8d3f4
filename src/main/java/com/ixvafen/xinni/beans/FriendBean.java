/*
 * Basic friend record of ids, user name and nickname, area, address, profession and photo path,
 * held in public fields.
 */
package com.ixvafen.xinni.beans;

public class FriendBean {
    /**
     * NicName : sssssssss
     * AreaId : 4
     * Address :
     * ProfessionId : 29
     * PhotoPath : Files/UserImage/201707181618007b103875-7995-4701-91dd-bb78fe6d2d42.png
     */

    public int Id;
    public String UserName;
    public String NicName;
    public int AreaId;
    public String Address;
    public int ProfessionId;
    public String PhotoPath;
}
