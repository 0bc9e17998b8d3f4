// Stand-in for ShareSDK (cn.sharesdk, not on Maven Central): see onekeyshare/OnekeyShare.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

/** A place to share to, by the name the share service gives it ("Wechat", "QQ", ...). */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** What one share sends, and the name of the place it went to. */
    public static class ShareParams {
        public String platform;
        public String title;
        public String titleUrl;
        public String text;
        public String url;
        public String imageUrl;
        public String comment;
        public String site;
        public String siteUrl;
        public Bitmap imageData;
        public int shareType;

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
