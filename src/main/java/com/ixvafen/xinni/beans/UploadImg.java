/*
 * Holds the single image path of an uploaded image.
 */
package com.ixvafen.xinni.beans;

public class UploadImg {
    public String ImagePath;
}
