/*
 * Shows the user's referral link, draws it as a QR code and offers it through ShareSDK's one-key
 * share dialog. initAllMembersView builds strLink from Const.HOST and the user id from UserUtil,
 * puts it in tvLink and passes it to createQRImage. The share callback reads the same field later,
 * so sharing uses the link that setup produced. Tapping tvShare goes through button to showShare,
 * which fills in content per platform name before the dialog appears.
 */
package com.ixvafen.xinni.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.network.Const;

import java.util.Hashtable;

public class SpreadLinkActivity extends ToolBarActivity {
    @Bind(R.id.tvShare)
    TextView tvShare;
    @Bind(R.id.tvLink)
    TextView tvLink;
    @Bind(R.id.img_code)
    ImageView img_code;
    /**
     * Empty until initAllMembersView runs, and createQRImage returns without drawing when it is
     * empty.
     */
    private String strLink = "";
    //定义生成的二维码的宽
    private int QR_WIDTH = 400;
    //定义生成的二维码的高
    private int QR_HEIGHT = 400;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_spreadlink;
    }

    @Override
    protected String provideTitle() {
        return "我的推广链接";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The SDK is initialized here, before showShare creates any OnekeyShare instance.
        ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
        // The current user's id is appended as the query parameter's value, so each user gets a
        // distinct link and QR code.
        strLink = Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk=" + new UserUtil(this).getUserId();
        tvLink.setText(strLink);
        // 生成二维码
        createQRImage(strLink);
    }

    /**
     * Handles the click the binder wires to tvShare, and only tvShare reaches this switch.
     */
    @OnClick({R.id.tvShare})
    protected void button(View v) {
        hideSoftMethod(v);
        switch (v.getId()) {
            case R.id.tvShare:
                showShare(new UserUtil(this).getUserId() + "");
                break;
            default:
                break;
        }
    }


    /**
     * Builds and shows the one-key share dialog, and the callback below fills in per-platform
     * text, links and images.
     */
    private void showShare(String userId) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // Runs after the user picks a target; each branch matches the platform's name string and
        // sets only its own fields, so names without a branch get no platform-specific content.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                //新浪微博分享
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setText("我是文本,分享链接通过拼接文本方式分享链接http://sharesdk.cn ");
                    paramsToShare.setImageUrl("https://cdn.example/share/9.png ");
                }
                //微信分享
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle("我在使用家信");
                    // strLink is read when the user shares, not when the callback is created.
                    paramsToShare.setUrl(strLink);
                    paramsToShare.setText("真诚的邀请您一起拓展全国的宗亲人脉，您也可以下载社交软件家信APP生成二维码分享到朋友圈，把人脉变成财富。");
                    // The logo is decoded from resources on each share and sent as raw image data
                    // rather than a URL.
                    Bitmap imageData = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    paramsToShare.setImageData(imageData);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                //朋友圈分享
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle("我在使用家信");
                    paramsToShare.setUrl(strLink);
                    paramsToShare.setText("真诚的邀请您一起拓展全国的宗亲人脉，您也可以下载社交软件家信APP生成二维码分享到朋友圈，把人脉变成财富。");
                    Bitmap imageData = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    paramsToShare.setImageData(imageData);
                }
                // Sits outside every if, so every platform, QQ and Facebook included, gets the
                // webpage share type unless a later branch sets it again.
                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                //qq分享
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle("我在使用家信");
                    // This branch sets the link with setTitleUrl instead of setUrl.
                    paramsToShare.setTitleUrl(strLink);
                    paramsToShare.setText("大红包等您来抢");
                    Bitmap imageData = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    paramsToShare.setImageData(imageData);
                }
                //Facebook
                if ("Facebook".equals(platform.getName())) {
                    paramsToShare.setText("我是共用的参数，这几个平台都有text参数要求，提取出来啦");
                    paramsToShare.setImageUrl("https://cdn.example/share/9.png ");
                }
                //QZone
                if ("QZone".equals(platform.getName())) {
                }
                //支付宝
                if ("Alipay".equals(platform.getName())) {
                    paramsToShare.setTitle("标题");
                    paramsToShare.setUrl("http://sharesdk.cn ");
                    paramsToShare.setText("我是共用的参数，这几个平台都有text参数要求，提取出来啦");
                    paramsToShare.setImageUrl("https://cdn.example/share/9.png ");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });

        // 启动分享GUI
        oks.show(getContext());
    }

    /**
     * Encodes url into a QR_WIDTH by QR_HEIGHT bit matrix, paints it into an ARGB bitmap and shows
     * it in img_code, so img_code must already be bound.
     */
    public void createQRImage(String url) {
        try {
            //判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            // The UTF-8 hint makes non-ASCII characters in the URL encode as UTF-8 bytes.
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // One int per pixel in row-major order: 400 x 400 gives 160000 entries, and pixel
            // (x=3, y=2) lands at 2 * 400 + 3 = 803.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set modules become opaque black and the rest opaque white, and the
                        // leading ff byte is full alpha.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // A stride of QR_WIDTH matches the row-major layout built above, so row y starts at
            // offset y * 400.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            img_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
