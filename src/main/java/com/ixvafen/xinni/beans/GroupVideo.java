/*
 * Serializable video entry with an id, the video path and its cover image path.
 */
package com.ixvafen.xinni.beans;

import java.io.Serializable;

public class GroupVideo implements Serializable {

    /**
     * Id : 2
     * VideoPath : Image/Report/20180720051632955f3f87-e47d-49a0-bcae-644ea8564b1a.mp4
     * VideoImage : Image/Report/20180720051632a72202f5-a6dc-4821-a9e4-f29c79722ceb.jpg
     */

    public int Id;
    /**
     * Paths default to empty strings; the three-argument constructor may overwrite them with null.
     */
    public String VideoPath ="";
    public String VideoImage ="";


    public GroupVideo() {
    }

    public GroupVideo(int id, String videoPath, String videoImage) {
        Id = id;
        VideoPath = videoPath;
        VideoImage = videoImage;
    }
}
