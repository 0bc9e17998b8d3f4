/*
 * Shows one friend's profile and the actions a user can take on that friend. Each onResume reads
 * the friend id from the launching intent, asks the presenter for the profile, and draws a QR code
 * of that id. The presenter answers through the success and error callbacks, and
 * successFriendInfomation stores the result in friendDetail, which click and door later read for
 * the chat title, the avatar and the blacklist state. The menu opened by door offers delete, set
 * remark and a blacklist toggle. The blacklist callbacks update the chat SDK and then reload the
 * profile, so the toggle flips.
 */
package com.ixvafen.xinni.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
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
import com.ixvafen.xinni.beans.GroupPicture;
import com.ixvafen.xinni.presenter.MyFriendDetailPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.MyFriendDetailView;
import com.ixvafen.xinni.widget.RemarksDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

//好友详情
public class MyFriendDetailActivity extends ToolBarActivity<MyFriendDetailPresenter> implements MyFriendDetailView {

    @Bind(R.id.iv_avatar)//头像
            ImageView ivAvatar;
    @Bind(R.id.tvNicName)//设置昵称
            TextView tvNicName;
    @Bind(R.id.tvId)//ID
            TextView tvId;
    @Bind(R.id.tv_detailinfo_phone)//手机
            TextView tv_detailinfo_phone;
    @Bind(R.id.tv_detailinfo_industry)//行业
            TextView tv_detailinfo_industry;
    @Bind(R.id.tv_detailinfo_signature)//签名
            TextView tv_detailinfo_signature;
    @Bind(R.id.tv_detailinfo_address)//地区
            TextView tv_detailinfo_address;
    @Bind(R.id.tv_detailinfo_dynamic)
    TextView tv_detailinfo_dynamic;
    @Bind(R.id.tv_img)
    ImageView tv_img;
    @Bind(R.id.iv_col)
    ImageView iv_col;
    @Bind(R.id.tv_chat)//进入聊天页面
            TextView tv_chat;
    @Bind(R.id.llDesplay)
    LinearLayout llDesplay;

    /**
     * Built lazily on the first QR tap, then reused for every later one.
     */
    private Dialog QRcodedialog;
    /**
     * Holds whichever confirmation dialog was built last (delete, add to blacklist or remove from
     * blacklist), so its positive listener can dismiss it.
     */
    Dialog deleteDialog;
    /**
     * An empty bean until the first successful profile load replaces it; click and door read it.
     */
    FriendDetail friendDetail = new FriendDetail();
    /**
     * Set on each onResume from the intent and used as the id in every request and chat SDK call.
     */
    private int friendid;

    /**
     * Inflated once in initAllMembersView and used as the QR dialog's content; img_code inside it
     * shows the generated bitmap.
     */
    private View codeDialogView;
    private ImageView img_code;
    /**
     * The QR bitmap from the last successful createQRImage; a long press on img_code saves it.
     */
    Bitmap bitmap;
    /**
     * Both sides are 400, so the pixel buffer in createQRImage holds 400 × 400 = 160000 ints.
     */
    private int QR_WIDTH = 400;
    private int QR_HEIGHT = 400;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myfriend_detail;
    }

    @Override
    protected String provideTitle() {
        return "详情资料";
    }

    @Override
    protected void initToolBar() {
        // The toolbar image acts as the menu button handled by door; iv_col is not used on this
        // screen.
        tv_img.setImageResource(R.drawable.gengduo);
        iv_col.setVisibility(View.GONE);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Inflated with no parent because the view is later handed to the Dialog as its content
        // view.
        codeDialogView = getLayoutInflater().inflate(R.layout.dialog_code, null);
        img_code = (ImageView) codeDialogView.findViewById(R.id.img_code);
        img_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long-press event unconsumed.
                saveImageToGallery(MyFriendDetailActivity.this, bitmap);
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the id here rather than only at creation means every return to this screen
        // reloads the profile, for example after SetFriendRemarksActivity. The intent must carry a
        // "data" bundle; getInt gives 0 if "id" is missing.
        friendid = getIntent().getBundleExtra("data").getInt("id");
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userid", new UserUtil(MyFriendDetailActivity.this).getUserId());
        maps.put("friendid", friendid);
        // Every request in this class is built this way, from an action name plus a map holding
        // the current user id and friendid.
        String args = HttpUtils.getJSONParam("FriendInfomation", maps);
        presenter.FriendInfomation(args);

        // The QR code encodes the decimal id, so friendid 42 becomes the text "42".
        createQRImage(Integer.toString(friendid));//填充二维码数据
    }

    @Override
    public MyFriendDetailPresenter createPresenter() {
        return new MyFriendDetailPresenter();
    }

    //单击
    @OnClick({R.id.img_QRcode, R.id.tv_chat, R.id.iv_avatar})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.img_QRcode:
                showDialogQRcode();
                break;
            case R.id.tv_chat:
                // The chat title is the remark name if it is non-empty and the nickname otherwise;
                // RemarkName "" with NicName "Sam" gives "Sam". finish removes this screen from
                // the back stack.
                RongIM.getInstance().startPrivateChat(this, "" + friendid, friendDetail.RemarkName.equals("") ? friendDetail.NicName : friendDetail.RemarkName);
                finish();
                break;
            case R.id.iv_avatar:
                // The viewer gets a one-item list holding the friend's photo path, put under
                // "pics" inside a "data" bundle.
                ArrayList<GroupPicture> pictureList = new ArrayList<>();
                pictureList.add(new GroupPicture(0,"",friendDetail.PhotoPath));
                Intent intent = new Intent(this, PicViewerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pics", pictureList);
                intent.putExtra("data", bundle);
                startActivity(intent);
                break;

        }
    }

    @OnClick(R.id.tv_img)
    protected void door(View v) {
        switch (v.getId()) {
            case R.id.tv_img:
                // A new RemarksDialog is created on each tap and its three rows are wired below.
                final RemarksDialog remarksDialog=new RemarksDialog(getContext());
                remarksDialog.dialog_tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete closes the menu before showing the confirmation. Confirming sends
                        // DeleteFriend, and the reply arrives in successDeleteFriend or
                        // errorDeleteFriend.
                        remarksDialog.dismiss();
                        deleteDialog = new Dialog(getContext())
                                .title("确定删除好友？")
                                .positiveAction("确定")
                                .positiveActionClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HashMap<String, Object> maps = new HashMap<>();
                                        maps.put("userid", new UserUtil(MyFriendDetailActivity.this).getUserId());
                                        maps.put("friendid", friendid);
                                        String args = HttpUtils.getJSONParam("DeleteFriend", maps);
                                        presenter.DeleteFriend(args);
                                        deleteDialog.dismiss();

                                    }
                                })
                                .backgroundColor(Color.parseColor("#FFFFFF"))
                                .titleColor(Color.parseColor("#292A2F"))
                                .cancelable(true);
                        deleteDialog.show();
                    }
                });
                remarksDialog.dialog_tvRemarks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 =new Intent(MyFriendDetailActivity.this,SetFriendRemarksActivity.class);
                        // friendid goes to the remarks screen as a plain int extra, not inside a
                        // "data" bundle.
                        intent1.putExtra("friendid",friendid);
                        startActivity(intent1);
                        remarksDialog.dismiss();
                    }
                });
                // The row's label and action follow the last loaded IsBlack: 0 offers "add", 1
                // offers "remove". Any other value leaves the row as the dialog set it up.
                if(friendDetail.IsBlack==0){
                    remarksDialog.dialog_tvBlack.setText("加入黑名单");
                    remarksDialog.dialog_tvBlack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog = new Dialog(getContext())
                                    .title("确定加入黑名单？")
                                    .positiveAction("确定")
                                    .positiveActionClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            HashMap<String, Object> maps = new HashMap<>();
                                            maps.put("userid", new UserUtil(MyFriendDetailActivity.this).getUserId());
                                            maps.put("friendid", friendid);
                                            String args = HttpUtils.getJSONParam("AddBlackList", maps);
                                            // A server success reply leads to successAddBlackList,
                                            // which applies the change to the chat SDK.
                                            presenter.AddBlackList(args);
                                            deleteDialog.dismiss();
                                            remarksDialog.dismiss();
                                        }
                                    })
                                    .backgroundColor(Color.parseColor("#FFFFFF"))
                                    .titleColor(Color.parseColor("#292A2F"))
                                    .cancelable(true);
                            deleteDialog.show();
                        }
                    });
                }else if(friendDetail.IsBlack==1){
                    remarksDialog.dialog_tvBlack.setText("移除黑名单");
                    remarksDialog.dialog_tvBlack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog = new Dialog(getContext())
                                    .title("确定移除黑名单？")
                                    .positiveAction("确定")
                                    .positiveActionClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            HashMap<String, Object> maps = new HashMap<>();
                                            maps.put("userid", new UserUtil(MyFriendDetailActivity.this).getUserId());
                                            maps.put("friendid", friendid);
                                            String args = HttpUtils.getJSONParam("DelBlackList", maps);
                                            // A server success reply leads to successDelBlackList.
                                            presenter.DelBlackList(args);
                                            deleteDialog.dismiss();
                                            remarksDialog.dismiss();
                                        }
                                    })
                                    .backgroundColor(Color.parseColor("#FFFFFF"))
                                    .titleColor(Color.parseColor("#292A2F"))
                                    .cancelable(true);
                            deleteDialog.show();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void successFriendInfomation(FriendDetail friend) {

        // The avatar is center-cropped, and the default avatar shows until the photo loads.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ico_avatar);
        Glide.with(this).load(friend.PhotoPath).apply(myOptions).into(ivAvatar);

        // The remark name wins over the nickname. NicName "" and RemarkName "" give "未命名", NicName
        // "Ann" gives "Ann", and RemarkName "Bob" gives "Bob" whatever the nickname is.
        if (friend.NicName.equals("")) {
            tvNicName.setText("未命名");
        } else {
            tvNicName.setText(friend.NicName);
        }
        if(!friend.RemarkName.equals("")){
            tvNicName.setText(friend.RemarkName);

        }
        // The shown ID comes from friendid, not from the loaded bean.
        tvId.setText("ID: " + friendid);
        tv_detailinfo_phone.setText(friend.UserName);
        tv_detailinfo_address.setText(friend.AreaName);
        tv_detailinfo_signature.setText(friend.SpecificSign);
        tv_detailinfo_dynamic.setText(friend.content);
        tv_detailinfo_industry.setText(friend.ProfessionName);
        // "Y" shows llDesplay and "N" hides it; any other value leaves its visibility unchanged.
        if (friend.Desplay.equals("Y")) {
            llDesplay.setVisibility(View.VISIBLE);
        } else if (friend.Desplay.equals("N")) {
            llDesplay.setVisibility(View.GONE);
        }

        // Stored after the UI is filled, so later taps on chat, avatar or the menu use this latest
        // profile.
        friendDetail = friend;
    }

    @Override
    public void errorFriendInfomation(String error) {
        // The error text passed in is not logged; only a fixed message is.
        Log.e("errorFriendInfomation", "查看好友资料失败");
    }


    @Override
    public void successDeleteFriend() {
        // The screen closes once the friend is deleted.
        toast("删除好友成功");
        finish();
    }

    @Override
    public void errorDeleteFriend(String error) {

    }

    @Override
    public void successAddBlackList() {
        // The SDK blacklist is updated only after the server call succeeded. On SDK success the
        // private chat history is cleared, then the conversation is removed, and then the profile
        // is reloaded so that IsBlack and the menu label change. Each step runs only inside the
        // previous step's success callback.
        RongIMClient.getInstance().addToBlacklist(""+friendid, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                toast("加入黑名单成功");
                //清空消息记录
                RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, ""+friendid, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // No callback is passed, so the outcome of removing the conversation is
                        // not observed; the reload below starts right away.
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, ""+friendid, null);
                        HashMap<String, Object> maps = new HashMap<>();
                        maps.put("userid", new UserUtil(MyFriendDetailActivity.this).getUserId());
                        maps.put("friendid", friendid);
                        String args = HttpUtils.getJSONParam("FriendInfomation", maps);
                        presenter.FriendInfomation(args);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    @Override
    public void errorAddBlackList(String error) {

    }

    @Override
    public void successDelBlackList() {
        // The mirror of successAddBlackList: the friend is removed from the SDK blacklist, and
        // then the profile reloads so IsBlack returns to its new value.
        RongIMClient.getInstance().removeFromBlacklist(""+friendid, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(MyFriendDetailActivity.this,"移除黑名单成功",Toast.LENGTH_SHORT).show();
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("userid", new UserUtil(MyFriendDetailActivity.this).getUserId());
                maps.put("friendid", friendid);
                String args = HttpUtils.getJSONParam("FriendInfomation", maps);
                presenter.FriendInfomation(args);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void errorDelBlackList(String error) {

    }

    @Override
    public void error() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs MyFriendDetailActivity$$ViewBinder.bind, which fills the @Bind
        // fields and attaches the click handlers. It follows super.onCreate so the layout's views
        // can be found.
        ButterKnife.bind(this);
    }

    //展示二维码Dialog
    private void showDialogQRcode() {
        // Created once with the QR view as content; later calls only show it again.
        if (QRcodedialog == null) {
            QRcodedialog = new Dialog(getContext()).backgroundColor(Color.parseColor("#ffffff")).contentView(codeDialogView);
        }
        QRcodedialog.show();
    }

    /**
     * 功能：生成二维码数据
     */
    public void createQRImage(String url) {
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // The UTF-8 hint tells ZXing how to encode the characters of the text.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // 按照二维码的算法，逐个生成二维码的图片，两个for循环是图片横列扫描的结果
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            img_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The millisecond timestamp gives each save its own file name; the JPEG is written at
        // quality 100.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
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
            // insertImage adds the image to the MediaStore and uses the file name as its title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        String file1 = Environment.getExternalStorageDirectory() + "";
        // The scan broadcast points at the external storage root, not at the saved file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file1)));

        // The toast is shown once all three steps have run.
        Toast.makeText(MyFriendDetailActivity.this, "已保存至相册", Toast.LENGTH_LONG).show();

    }
}
