// Stand-in for PictureSelector's (luck) com.luck.picture.lib.entity.LocalMedia.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One chosen file on the device.
 */
public class LocalMedia implements Serializable {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocalMedia && ((LocalMedia) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
