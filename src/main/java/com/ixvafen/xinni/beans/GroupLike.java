/*
 * One like entry: the liking user's id and nickname.
 */
package com.ixvafen.xinni.beans;

public class GroupLike {
    /**
     * UserId : 2
     */

    public int UserId;
    public String Nickname;
}
