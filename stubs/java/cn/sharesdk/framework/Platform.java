/*
 * Holds a platform name and a share's fields as public values; each setter only stores its
 * argument.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

/**
 * Stand-in for ShareSDK's platform (Wechat, QQ, SinaWeibo and so on), known by its name, and the
 * parameters of one share to it.
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class ShareParams {
        public final String platform;
        public String title, titleUrl, text, url, imageUrl, comment, site, siteUrl;
        public Bitmap imageData;
        public int shareType;

        public ShareParams(String platform) {
            this.platform = platform;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
