/*
 * Shows another user's profile and lets the current user send a friend request, open a private
 * chat, or view and save a QR code of that user's id. Each onResume reads the id extra, asks the
 * presenter for SelectFriendById, and rebuilds the QR dialog view and bitmap. The view callback
 * successSelectFriendById then fills the views and stores the friend. The request and chat
 * handlers read that stored friend, so they rely on that callback having run first. The add
 * request is sent encrypted, and the success or error callback closes the progress dialog.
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
import android.widget.LinearLayout;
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
import com.ixvafen.xinni.presenter.ApplyFriendPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.ApplyFriendView;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 描述：applyFriend activity
 */

public class ApplyFriendActivity extends ToolBarActivity<ApplyFriendPresenter> implements ApplyFriendView {

    @Bind(R.id.ivPhotoPath)
    ImageView ivPhotoPath;


    @Bind(R.id.tvNicName)
    TextView tvNicName;

    @Bind(R.id.tvId)
    TextView tvId;

    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tv_agree_apply)
    TextView tvAgreeApply;

    /**
     * User id taken from the id extra; it is 0 when the extra is absent.
     */
    private int id;

    @Bind(R.id.tv_address_content)
    TextView tv_address_content;

    @Bind(R.id.tvProfessionName)
    TextView tvProfessionName;

    @Bind(R.id.llDesplay)
    LinearLayout llDesplay;

    @Bind(R.id.tv_chat)
    TextView tv_chat;

    private Dialog QRcodedialog;

    private ImageView img_code;
    private View codeDialogView;

    /**
     * Set only in successSelectFriendById, so it stays null until the first profile response has
     * been handled.
     */
    private FriendDetail friend;

    @Override
    public ApplyFriendPresenter createPresenter() {
        return new ApplyFriendPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_applyfriend;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("详情资料");
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so returning to this screen reloads the profile.
        id = getIntent().getIntExtra("id", 0);

        HashMap<String, Object> map = new HashMap<>();
        int userid=new UserUtil(this).getUserId();
        map.put("userid", userid);
        map.put("friendid", id);
        // Built the same way as other lookups: the map is wrapped under the function name
        // SelectFriendById.
        String args = HttpUtils.getJSONParam("SelectFriendById", map);
        presenter.SelectFriendById(args);

        // The dialog layout is inflated before createQRImage runs, because that method sets its
        // bitmap on img_code taken from this view.
        codeDialogView=getLayoutInflater().inflate(R.layout.dialog_code,null);
        img_code=(ImageView) codeDialogView.findViewById(R.id.img_code);
        // Encodes the plain decimal id, for example 42 becomes the text "42"; with no extra it
        // encodes "0".
        createQRImage(Integer.toString(id));

        img_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Saves whichever bitmap the last createQRImage produced. Returning false leaves
                // the long press unconsumed.
                saveImageToGallery(ApplyFriendActivity.this,bitmap);
                return false;
            }
        });
    }

    //申请添加好友(加密后提交)
    @OnClick(R.id.tv_agree_apply)
    public void tvAgreeApply() {
        // Unlike the lookup, this map carries key, uid and function itself instead of going
        // through HttpUtils.getJSONParam.
        Map map = new HashMap<String,Object>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "ApplyFriend");
        int userid=new UserUtil(this).getUserId();
        map.put("userid", userid);
        // Reads the friend stored by successSelectFriendById, so the profile must have loaded
        // before this runs.
        map.put("friendid", friend.Id);
        map.put("description", "");
        String json = StringUtil.toJson(map);
        showDialog();
        try {
            // The plaintext is prefixed with its character count and an ampersand before AES
            // encryption, for example a 50-character JSON becomes "50&{...}".
            String data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            // The progress dialog shown above stays up until a success or error callback closes
            // it. If encryption throws, the catch closes it instead.
            presenter.ApplyFriend(data);
        } catch (Exception ex) {
            dismissDialog();
            ex.printStackTrace();
            ToolsUtils.print("ApplyFriendActivity","111111111111111");
        }
    }

    @OnClick(R.id.tv_chat)
    public void tv_chat() {
        // Opens a private chat keyed by the friend id as a string, titled with the nickname, then
        // closes this screen.
        RongIM.getInstance().startPrivateChat(this, friend.Id + "", friend.NicName);
        finish();
    }


    @OnClick(R.id.img_QRcode)
    public void img_QRcode() {
        showDialogQRcode();
    }

    @Override
    public void successApplyFriend() {
        // View callback for an accepted add request; it reports success and closes the progress
        // dialog opened in tvAgreeApply.
        ToolsUtils.print("ApplyFriendActivity","申请添加好友提交成功");
        toast("已申请");
        dismissDialog();
    }

    @Override
    public void errorApplyFriend() {
        // View callback for a failed add request; it only logs and closes the progress dialog,
        // with no message to the user.
        ToolsUtils.print("ApplyFriendActivity","申请添加好友提交失败");
        dismissDialog();
    }

    @Override
    public void successSelectFriendById(FriendDetail friend) {
        // An empty nickname is shown as a placeholder label instead of a blank.
        if (friend.NicName.equals(""))
        {
            tvNicName.setText("未命名");
        } else {
            tvNicName.setText(friend.NicName);
        }
        tvId.setText("ID:"+friend.Id);
        tv_address_content.setText(friend.AreaName);
        tvProfessionName.setText(friend.ProfessionName);
        tvDescription.setText(friend.SpecificSign);
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ico_avatar);
        Glide.with(getContext()).load(friend.PhotoPath).apply(myOptions).into(ivPhotoPath);

        // Desplay "Y" shows the block and "N" hides it; any other value leaves its visibility
        // unchanged.
        if (friend.Desplay.equals("Y"))
        {
            llDesplay.setVisibility(View.VISIBLE);
        }
        else if(friend.Desplay.equals("N"))
        {
            llDesplay.setVisibility(View.GONE);
        }
        // IsWuyou 1 shows chat and hides the add button, and 0 does the reverse; any other value
        // changes neither.
        if (friend.IsWuyou == 1) {
            tv_chat.setVisibility(View.VISIBLE);
            tvAgreeApply.setVisibility(View.GONE);
        }
        else if (friend.IsWuyou == 0)
        {
            tv_chat.setVisibility(View.GONE);
            tvAgreeApply.setVisibility(View.VISIBLE);
        }

        // When viewing one's own profile, both actions are hidden and the block is shown,
        // overriding the choices above.
        if (friend.Id == new UserUtil(this).getUserId())
        {
            tv_chat.setVisibility(View.GONE);
            tvAgreeApply.setVisibility(View.GONE);
            llDesplay.setVisibility(View.VISIBLE);
        }

        // Stored last, so the click handlers only see the friend after every view has been filled.
        this.friend = friend;

    }

    @Override
    public void errorSelectFriendById(String error) {

    }

    @Override
    public void error() {

    }

    private void showDialogQRcode() {
        // The dialog is built once around the codeDialogView present at that time; later calls
        // only show it again.
        if (QRcodedialog == null) {
            QRcodedialog = new Dialog(getContext()).backgroundColor(Color.parseColor("#ffffff")).contentView(codeDialogView);
        }
        QRcodedialog.show();
    }

    /**
     * Side length in pixels of the square QR bitmap; 400 by 400 gives 160000 pixels.
     */
    private  int QR_WIDTH = 400;
    private  int QR_HEIGHT = 400;
    Bitmap bitmap;

    public  void createQRImage(String url)
    {
        try
        {
            //判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1)
            {
                return;
            }
            // The hint tells the encoder to read the text as UTF-8.
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //生成二维矩阵,编码时指定大小
            BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);

            // One ARGB int per pixel, stored row by row. The pixel at column x of row y sits at
            // index y * 400 + x, so (3, 2) is at index 803.
            int pixels[]=new int[QR_WIDTH*QR_HEIGHT];
            //二维矩阵转为一维像素数组,也就是一直横着排了
            for (int y = 0; y < QR_HEIGHT; y++)
            {
                for (int x = 0; x < QR_WIDTH; x++)
                {
                    if (bitMatrix.get(x, y))
                    {
                        // Set modules become opaque black and unset ones opaque white.
                        pixels[y * QR_WIDTH + x] = 0xff000000;

                    }
                    else
                    {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            // The bitmap is kept in a field so the long-press save can reuse it.
            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            //通过像素数组生成bitmap
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            img_code.setImageBitmap(bitmap);
        }
        catch (WriterException e)
        {
            // On an encoding failure, the bitmap field and the image view keep their previous
            // contents.
            e.printStackTrace();
        }
    }

    public  void saveImageToGallery(Context context, Bitmap bmp)
    {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // The folder under external storage is created on the first save and reused afterwards.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names each file, so repeated saves produce separate
        // files.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is JPEG's highest setting. Write errors are printed and the method still
            // goes on to the gallery step.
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
            // insertImage adds the saved file to the system media store, using the file name as
            // its title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        String path=Environment.getExternalStorageDirectory()+"";
        // The scan broadcast points at the root of external storage, not at the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        // The toast is shown after both steps, whatever their outcome.
        Toast.makeText(this,"已保存至相册",Toast.LENGTH_LONG).show();
    }

}
