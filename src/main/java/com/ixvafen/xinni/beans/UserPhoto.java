/*
 * Holds one user photo path, in a field that shares the class name.
 */
package com.ixvafen.xinni.beans;

public class UserPhoto {
    public String UserPhoto;
}
