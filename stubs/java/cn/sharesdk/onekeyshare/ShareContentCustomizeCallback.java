// Stand-in for ShareSDK (cn.sharesdk, not on Maven Central): see OnekeyShare.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/** Changes what is shared for the place picked. */
public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
