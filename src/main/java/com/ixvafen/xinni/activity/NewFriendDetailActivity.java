/*
 * Shows the profile carried by a pending friend or group invitation and lets the user accept it.
 * initAllMembersView reads the bean, the team flag, the team id and the friend id from the "data"
 * Bundle, fills the text views and the avatar, and draws a QR code of the profile id into a dialog
 * view that a long press saves to the gallery. Accepting builds a JSON request, encrypts it and
 * calls the presenter's JoinGroup or PassFriendApply. The presenter answers through the success
 * and error callbacks, which close the progress dialog and, on success, finish the screen.
 */
package com.ixvafen.xinni.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rey.material.app.Dialog;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.beans.NewFriendBean;
import com.ixvafen.xinni.presenter.NewFriendDetailPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.NewFriendDetailView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class NewFriendDetailActivity extends ToolBarActivity<NewFriendDetailPresenter> implements NewFriendDetailView {

    @Bind(R.id.ivPhotoPath)
    ImageView ivPhotoPath;
    @Bind(R.id.tvNicName)
    TextView tvNicName;
    @Bind(R.id.tvId)
    TextView tvId;
    @Bind(R.id.tvAreaName)
    TextView tvAreaName;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvProfessionName)
    TextView tvProfessionName;
    @Bind(R.id.tvSpecificSign)
    TextView tvSpecificSign;
    @Bind(R.id.tv_agree_apply)
    TextView tvAgreeApply;
    /**
     * Set once from the intent, then read both by the accept request and by the redraw in
     * successSelectFriendById.
     */
    NewFriendBean newFriendBean;

    private Dialog QRcodedialog;  //二维码
    private ImageView img_code;  //二维码
    private View codeDialogView;
    /**
     * Size in pixels of the generated QR bitmap; both loops and the pixel array depend on it.
     */
    private int QR_WIDTH = 400, QR_HEIGHT = 400;
    /**
     * Last QR bitmap made by createQRImage. It is null until a code is drawn, and it is the image
     * a long press saves.
     */
    Bitmap bitmap;
    /**
     * Copied from the intent: when isTeam is true, JoinGroup is sent with teamid and friendid, and
     * otherwise PassFriendApply uses the bean's Id.
     */
    private boolean isTeam = false;
    private int teamid = 0, friendid = 0;
    int id;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_newfriend_detail;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("详情资料");
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // The intent must carry a Bundle under "data" with these keys, as NewFriendActivity builds
        // it; without it getBundleExtra returns null and these lines throw NullPointerException.
        newFriendBean = (NewFriendBean) getIntent().getBundleExtra("data").getSerializable("NewFriendBean");
        isTeam = getIntent().getBundleExtra("data").getBoolean("isTeam");
        teamid = getIntent().getBundleExtra("data").getInt("teamid");
        friendid = getIntent().getBundleExtra("data").getInt("friendid");
        tvNicName.setText(newFriendBean.NicName);
        tvId.setText("ID:" + newFriendBean.Id);
        RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
        // Glide shows the avatar placeholder while loading and center-crops the image.
        Glide.with(this).load(newFriendBean.PhotoPath).apply(myOptions).into(ivPhotoPath);

        tvDescription.setText(newFriendBean.Description);
        tvAreaName.setText(newFriendBean.AreaName);
        tvProfessionName.setText(newFriendBean.ProfessionName);
        tvSpecificSign.setText(newFriendBean.SpecificSign);
        //二维码
        codeDialogView = getLayoutInflater().inflate(R.layout.dialog_code, null);
        img_code = (ImageView) codeDialogView.findViewById(R.id.img_code);
        // The code holds just the decimal profile id; for example, id 1024 encodes the text
        // "1024".
        createQRImage(Integer.toString(newFriendBean.Id));
        img_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Saves the current bitmap; returning false does not consume the long press.
                saveImageToGallery(NewFriendDetailActivity.this, bitmap);
                return false;

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public NewFriendDetailPresenter createPresenter() {
        return new NewFriendDetailPresenter();
    }

    @OnClick({R.id.tv_agree_apply,R.id.img_QRcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree_apply:
                // Group invitations join the team, and the friend id sent is the one from the
                // intent, not the bean's.
                if (isTeam == true) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", "YOUR_API_KEY");
                    map.put("uid", "YOUR_UID");
                    map.put("function", "JoinGroup");
                    map.put("userid", new UserUtil(this).getUserId());
                    map.put("teamid", teamid);
                    map.put("friendid", friendid);
                    // The JSON is prefixed with its own length and "&" before encryption; for
                    // example, a 60-character JSON becomes "60&" followed by the JSON.
                    String param = StringUtil.toJson(map);
                    // The progress dialog opens before the request and is closed either by a
                    // presenter callback or here, if encryption throws.
                    showDialog();
                    try {
                        String url = AESOperator.getInstance().encrypt(param.length() + "&" + param);
                        presenter.JoinGroup(url);
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", "YOUR_API_KEY");
                    map.put("uid", "YOUR_UID");
                    map.put("function", "PassFriendApply");
                    map.put("userid", new UserUtil(this).getUserId());
                    // Personal requests send the bean's Id as the friend to accept.
                    map.put("friendid", newFriendBean.Id);
                    String param = StringUtil.toJson(map);
                    showDialog();
                    try {
                        String url = AESOperator.getInstance().encrypt(param.length() + "&" + param);
                        presenter.PassFriendApply(url);
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.img_QRcode:
                showDialogQRcode();//显示二维码
                break;
            default:
                break;
        }
    }

    @Override
    public void successPassFriendApply() {
        // Closing the screen after accepting returns to the list, whose onResume reloads it.
        toast("已同意");
        dismissDialog();
        finish();
    }

    @Override
    public void errorPassFriendApply() {
        // On failure the screen stays open, so the user can try again.
        ToolsUtils.print("NewFriendDetailActivity", "通过好友申请失败");
        dismissDialog();
    }

    @Override
    public void successSelectFriendById(FriendDetail friend) {

        // The friend argument is not read; the views are refilled from the bean passed in the
        // intent.
        tvNicName.setText(newFriendBean.NicName);
        tvId.setText("ID:" + newFriendBean.Id);
        RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
        Glide.with(this).load(newFriendBean.PhotoPath).apply(myOptions).into(ivPhotoPath);

        tvDescription.setText(newFriendBean.Description);
        tvAreaName.setText(newFriendBean.AreaName);
        tvProfessionName.setText(newFriendBean.ProfessionName);
        tvSpecificSign.setText(newFriendBean.SpecificSign);
        //二维码
        codeDialogView = getLayoutInflater().inflate(R.layout.dialog_code, null);
        img_code = (ImageView) codeDialogView.findViewById(R.id.img_code);
        createQRImage(Integer.toString(newFriendBean.Id));

    }

    @Override
    public void errorSelectFriendById(String error) {

    }

    @Override
    public void successJoinGroup() {
        toast("已同意");
        dismissDialog();
        finish();
    }

    @Override
    public void errorJoinGroup() {
        dismissDialog();
    }

    @Override
    public void error() {

    }

    /**
     * 显示二维码
     */
    private void showDialogQRcode() {
        // The dialog is built on first use and reused afterwards, wrapping whichever
        // codeDialogView exists at that moment.
        if (QRcodedialog == null) {
            QRcodedialog = new Dialog(getContext())
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(codeDialogView);
        }
        QRcodedialog.show();
    }

    public void createQRImage(String url) {
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                // Null or empty text leaves bitmap and the image unchanged.
                return;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // This hint makes the encoder write the text as UTF-8.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // The array holds one int per pixel in row-major order, so pixel (x, y) sits at index
            // y * QR_WIDTH + x; for example, (5, 2) is index 805.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // 按矩阵逐个像素生成二维码图片
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set matrix cells become opaque black, and all other cells opaque white.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.ARGB_8888);
            // The stride QR_WIDTH matches the row-major layout of pixels.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            img_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // An encoding failure is only logged, and bitmap keeps its previous value.
            e.printStackTrace();
        }
    }

    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // mkdir creates only this single folder under the external storage root.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Files are named by the current time in milliseconds, so saves made at different moments
        // get distinct names.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100, the highest setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage adds a copy of the file to the MediaStore image collection, with the
            // file name as its title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        String path = Environment.getExternalStorageDirectory() + "";
        // The scan broadcast points at the external storage root rather than at the saved file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + path)));
        // The toast appears whether or not the steps above succeeded, since their exceptions are
        // only logged.
        Toast.makeText(this, "已保存至相册", Toast.LENGTH_LONG).show();
    }
}
