/*
 * Holds the big, small and plain image paths for an uploaded image.
 */
package com.ixvafen.xinni.beans;

public class UpLoadImage {
    public String BigImagePath;
    public String SmallImagePath;
    public String ImagePath;
}
