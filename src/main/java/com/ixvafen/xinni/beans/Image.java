/*
 * Serializable image record holding ids plus stored, uploaded, local file and picture URL paths.
 */
package com.ixvafen.xinni.beans;

import java.io.Serializable;

public class Image implements Serializable{
    public Image() {
    }

    /**
     * Sets only FilePath; every other field keeps its default of 0 or null.
     */
    @SuppressWarnings("unused")
    public Image(String filePath) {
        FilePath = filePath;
    }

    /**
     * Id : 11
     * ParentId : 2
     * ImagePath : Image/Report/20171031114951ec6a016d-396e-4eb8-af65-eb45ae435f9e.mp4.jpg
     */

    public int Id;
    public int ParentId;
    public String ImagePath;
    public String ImageUrl;//上传后的视频图片路径
    public String FilePath;
    public String PictureUrl;
}
