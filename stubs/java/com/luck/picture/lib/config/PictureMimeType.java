// Stand-in for PictureSelector's (luck) com.luck.picture.lib.config.PictureMimeType.
package com.luck.picture.lib.config;

/**
 * The kinds of file the picker lists, and which file names belong to each.
 */
public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** Whether a file of this name is listed for the kind. */
    public static boolean matches(int mimeType, String name) {
        String n = name.toLowerCase();
        boolean image = n.matches(".*\\.(jpg|jpeg|png|gif|webp)");
        boolean video = n.matches(".*\\.(mp4|3gp|mkv|mov|avi|webm)");
        return mimeType == ofImage() ? image : mimeType == ofVideo() ? video : image || video;
    }
}
