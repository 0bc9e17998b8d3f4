/*
 * Shows the signed-in user's profile screen. On each resume it reads the stored user, fills in the
 * name, id, membership rank, expiry and avatar, and renders the id as a QR code bitmap. Clicks on
 * the profile rows reach button, which opens the matching activity or shows one of two lazily
 * created dialogs whose views are inflated in initAllMembersView. The quit dialog clears stored
 * login data, resets the push alias, disconnects the chat client and closes the activity.
 * Long-pressing the QR image writes it to external storage and the gallery.
 */
package com.ixvafen.xinni.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rey.material.app.Dialog;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.CommonlyUsedActivity;
import com.ixvafen.xinni.activity.DistributionActivity;
import com.ixvafen.xinni.activity.GiftSystemActivity;
import com.ixvafen.xinni.activity.GoldActivity;
import com.ixvafen.xinni.activity.GuaranteeOrderActivity;
import com.ixvafen.xinni.activity.LoginActivity;
import com.ixvafen.xinni.activity.MemberActivity;
import com.ixvafen.xinni.activity.MoreActivity;
import com.ixvafen.xinni.activity.MyLiveActivity;
import com.ixvafen.xinni.activity.MyReleaseActivity;
import com.ixvafen.xinni.activity.OwnInfoActivity;
import com.ixvafen.xinni.activity.RedBagsActivity;
import com.ixvafen.xinni.base.ToolBarFragment;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.presenter.WodePresenter;
import com.ixvafen.xinni.utils.UserUtil;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Set;

/**
 * The base class is parameterised with the presenter type that createPresenter returns.
 */
public class WodeFragment extends ToolBarFragment<WodePresenter> {
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tvNicName)
    TextView tvNicName;
    @Bind(R.id.tvId)
    TextView tvId;
    @Bind(R.id.tvVIP)
    TextView tvVIP;
    @Bind(R.id.tvOverTime)
    TextView tvOverTime;
    /**
     * Each dialog is built on its first show and then reused, so its content view is attached only
     * once.
     */
    private Dialog llQuitdialog;
    private Dialog QRcodedialog;
    private View dialogView;
    private LinearLayout dm_register;
    private LinearLayout dm_reset;
    private ImageView img_code;
    private View codeDialogView;

    /**
     * Pixel size of the QR bitmap; createQRImage allocates QR_WIDTH * QR_HEIGHT ints for it, which
     * is 160000 at 400 by 400.
     */
    private int QR_WIDTH = 400, QR_HEIGHT = 400;//二维码大小
    /**
     * The last QR bitmap produced; the long-click handler saves whatever it holds, and it stays
     * null until createQRImage succeeds.
     */
    Bitmap bitmap;



    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_wode;
    }

    @Override
    protected String provideTitle() {
        return "我的";
    }

    @Override
    protected void initToolBar() {
        // iv_back comes from the base class and is hidden on this screen.
        iv_back.setVisibility(View.GONE);
    }

    @Override
    public WodePresenter createPresenter() {
        return new WodePresenter();
    }

    @OnClick({R.id.rl_myInfo, R.id.iv_avatar, R.id.llQuit, R.id.ll_gift, R.id.rl_member,
            R.id.ll_changyong, R.id.ll_distribution, R.id.ll_redbags, R.id.ll_setting, R.id.ll_more,
            R.id.ll_vip, R.id.img_QRcode, R.id.ll_gold, R.id.ll_gift_system})
    protected void button(View v) {
        // The soft keyboard is hidden before any navigation or dialog.
        hideSoftMethod(v);
        switch (v.getId()) {
            case R.id.ll_redbags:
                startActivity(RedBagsActivity.class);
                return;
            // The info row and the avatar open the same screen.
            case R.id.rl_myInfo:
            case R.id.iv_avatar:
                startActivity(OwnInfoActivity.class);
                return;
            case R.id.ll_vip:
                startActivity(MemberActivity.class);
                return;
            case R.id.rl_member:
                startActivity(MyLiveActivity.class);
                return;
            case R.id.ll_gift_system:
                startActivity(GiftSystemActivity.class);
                return;
            case R.id.ll_changyong:
                startActivity(CommonlyUsedActivity.class);
                return;
            case R.id.ll_gift:
                startActivity(MyReleaseActivity.class);
                return;
            case R.id.ll_setting:
                startActivity(MoreActivity.class);
                return;
            case R.id.ll_more:
                // This row passes fromChat=false as an extra, so it builds its own Intent instead
                // of using the class-only helper.
                Intent intent = new Intent(getActivity(), GuaranteeOrderActivity.class);
                intent.putExtra("fromChat", false);
                startActivity(intent);
                return;
            case R.id.llQuit:
                showDialogMore();
                return;
            case R.id.ll_gold:
                startActivity(GoldActivity.class);
                return;
            case R.id.ll_distribution:
                startActivity(DistributionActivity.class);
                return;
            case R.id.img_QRcode:
                // No return follows, so control falls into default, which only returns.
                showDialogQRcode();
            default:
                return;
        }
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Both dialog layouts are inflated here without a parent and kept in fields; the dialogs
        // created later in showDialogMore and showDialogQRcode take these same views as their
        // content.
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_exit, null);
        dm_register = (LinearLayout) dialogView.findViewById(R.id.dm_register);
        dm_reset = (LinearLayout) dialogView.findViewById(R.id.dm_reset);
        dm_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For logout, LoginActivity is started with tag "0", and then the stored user and
                // login data are removed.
                Intent it = new Intent();
                it.setClass(getActivity(), LoginActivity.class);
                it.putExtra("tag", "0");
                startActivity(it);
                UserUtil uu = new UserUtil(getContext());
                uu.removeUserInfo();
                uu.removeLogin();
                // The push alias is replaced with a fixed value, and the callback result is
                // ignored.
                JPushInterface.setAlias(getContext(), "alias_0", new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {

                    }
                });
                //解绑
                RongIMClient.getInstance().disconnect(true);
                // The host activity is finished before the dialog is dismissed.
                finishActivity();

                llQuitdialog.dismiss();
            }
        });

        dm_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and leaves the user signed in.
                llQuitdialog.dismiss();
            }
        });


        codeDialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_code, null);
        img_code= (ImageView) codeDialogView.findViewById(R.id.img_code);
        img_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //长按保存图片
                saveImageToGallery(getActivity(), bitmap);
                // Returning false leaves the long click unconsumed, so the view may still treat
                // the press as a normal click.
                return false;
            }
        });
    }

    //退出弹框
    private void showDialogMore() {
        // The dialog is created once, with a white background and the view inflated in
        // initAllMembersView.
        if (llQuitdialog == null) {
            llQuitdialog = new Dialog(getContext())
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(dialogView);
        }
        llQuitdialog.show();
    }
    //二维码弹框
    private void showDialogQRcode() {
        // The dialog is created once and reused; it shows img_code, which onResume refreshes.
        if (QRcodedialog == null) {
            QRcodedialog = new Dialog(getContext())
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(codeDialogView);

        }
        QRcodedialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read again on every resume, so data stored while another screen was open
        // appears on return.
        User user = new UserUtil(getActivity()).getUser();
        tvNicName.setText(user.NicName);
        tvId.setText("ID: " + user.Id);
        // RankId values 1 to 3 map to the three labels; any other value leaves tvVIP with its
        // current text.
        if (user.RankId == 1) {
            tvVIP.setText("V1黄金会员");
        } else if (user.RankId == 2) {
            tvVIP.setText("V2白金会员");
        } else if (user.RankId == 3) {
            tvVIP.setText("V3钻石会员");
        }
        // An empty OverTime hides the expiry line; otherwise the stored value is shown followed by
        // the suffix for "expires".
        if (user.OverTime.equals("")) {
            tvOverTime.setVisibility(View.GONE);
        } else {
            tvOverTime.setVisibility(View.VISIBLE);
            tvOverTime.setText(user.OverTime + "到期");
        }
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ico_avatar);
        // Glide centre-crops the photo and shows ico_avatar until the load finishes.
        Glide.with(getContext()).load(user.PhotoPath).apply(myOptions).into(ivAvatar);
        // The QR content is the id as decimal text; for example, Id 1024 is encoded as "1024".
        createQRImage(Integer.toString(user.Id));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the five view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * 创建二维码
     * @param url
     */
    public void createQRImage(String url)
    {
        try
        {
            //判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1)
            {
                // Null or empty content returns early, leaving bitmap and img_code unchanged.
                return;
            }
            // The utf-8 character set hint is passed to the encoder for the content text.
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            //图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // This is a row-major ARGB buffer where module (x, y) goes to index y * QR_WIDTH + x;
            // with width 400, the point x=5, y=2 lands at 805.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < QR_HEIGHT; y++)
            {
                for (int x = 0; x < QR_WIDTH; x++)
                {
                    if (bitMatrix.get(x, y))
                    {
                        // Set modules become opaque black, and all others opaque white.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    }
                    else
                    {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }

            //生成二维码图片的格式，使用ARGB_8888
             bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride equals QR_WIDTH because the rows in pixels are packed with no padding.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            // The image is updated even while the dialog is hidden, so it is current whenever the
            // dialog opens.
            img_code.setImageBitmap(bitmap);

        }
        catch (WriterException e)
        {
            // An encoding failure is only logged; bitmap keeps its previous value.
            e.printStackTrace();
        }
    }

    //长按保存图片
    public void saveImageToGallery(Context context, Bitmap bmp) {

        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // mkdir creates only the last directory level under the external storage root.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The millisecond timestamp name keeps successive saves from overwriting each other,
        // unless two saves happen in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG quality 100 is the least lossy setting the encoder offers.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            // After a write failure the method still goes on to the gallery insert and the toast.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into the media store, using fileName as the title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        //最后通知图库更新
        String path = "" + Environment.getExternalStorageDirectory();
        // The scan request names the external storage root, not the saved file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));

        // A duration of 1 equals Toast.LENGTH_LONG.
        Toast.makeText(getActivity(),"已保存至相册",1).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the fields are looked up in the view it
        // returns; onDestroyView undoes it.
        ButterKnife.bind(this, view);
        return view;
    }
}
