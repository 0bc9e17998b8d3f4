// Stand-in for the ImageSelector library's (yancy) com.yancy.imageselector.ImageConfig.
package com.yancy.imageselector;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * How the picker looks and picks: colours of its title bar, single or multiple choice (with a
 * maximum and the paths already chosen), and the loader that draws the pictures. Crop, camera and
 * the camera's file path are kept but have no effect here: there is no camera, and a picture is
 * returned as it is.
 */
public class ImageConfig implements Serializable {
    final ImageLoader loader;
    int steepToolBarColor, titleBgColor, titleSubmitTextColor, titleTextColor;
    boolean crop, multiSelect, showCamera;
    int maxSize = 9;
    ArrayList<String> pathList = new ArrayList<>();
    String filePath = "";

    private ImageConfig(ImageLoader loader) {
        this.loader = loader;
    }

    public static class Builder {
        private final ImageConfig config;

        public Builder(ImageLoader loader) {
            config = new ImageConfig(loader);
        }

        public Builder steepToolBarColor(int color) {
            config.steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            config.titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder crop() {
            config.crop = true;
            return this;
        }

        /** Crop to the given aspect and output size; kept as a plain crop flag, like crop(). */
        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            return crop();
        }

        public Builder singleSelect() {
            config.multiSelect = false;
            return this;
        }

        public Builder mutiSelect() {
            config.multiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int max) {
            config.maxSize = max;
            return this;
        }

        public Builder showCamera() {
            config.showCamera = true;
            return this;
        }

        public Builder pathList(ArrayList<String> paths) {
            config.pathList = paths;
            return this;
        }

        public Builder filePath(String path) {
            config.filePath = path;
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
