/*
 * Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare, not on Maven Central). No share
 * service is reached: show() offers the places to share to, and the one picked gets the content
 * set here, changed by the customize callback for that place; the share is then recorded in
 * OnekeyShare.shared.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {
    /** Every share made, oldest first. */
    public static final List<Platform.ShareParams> shared = new ArrayList<>();
    private static final String[] NAMES = {"Wechat", "WechatMoments", "QQ", "QZone", "SinaWeibo"};
    private static final String[] LABELS = {"微信好友", "微信朋友圈", "QQ好友", "QQ空间", "新浪微博"};

    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private ShareContentCustomizeCallback callback;

    /** Nothing signs in here. */
    public void disableSSOWhenAuthorize() {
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

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    /** Offers the places to share to; picking one shares there. */
    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(LABELS, (dialog, which) -> share(NAMES[which]))
                .show();
    }

    private void share(String platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.platform = platform;
        params.setTitle(title);
        params.setTitleUrl(titleUrl);
        params.setText(text);
        params.setUrl(url);
        params.comment = comment;
        params.site = site;
        params.siteUrl = siteUrl;
        if (callback != null) {
            callback.onShare(new Platform(platform), params);
        }
        shared.add(params);
    }
}
