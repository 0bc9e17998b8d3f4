package com.ixvafen.xinni.beans;

import java.io.Serializable;

/**
 * Serializable picture entry with an id, a small image path and a big image path.
 */
public class GroupPicture implements Serializable {

    /**
     * Id : 28
     * ImagePath : Image/20180725105409fe4d10d8-3eeb-4266-8542-1aa449cf3341.jpg
     * BigImage : Image/20180725105409e4535e5a-bdbb-47ee-b4b6-81fef6d33f0f.jpg
     */

    public int Id;
    /**
     * Both paths default to empty strings, so the no-argument constructor gives non-null paths.
     */
    public String ImagePath ="";
    public String BigImage ="";


    public GroupPicture() {
    }

    public GroupPicture(int id, String imagePath, String bigImage) {
        Id = id;
        ImagePath = imagePath;
        BigImage = bigImage;
    }
}
