/*
 * Lets the user compose a red packet from an amount, a packet count, a description, an ordinary or
 * random type, and optional pictures. Sending first checks the amount and count, then opens a
 * payment-password dialog that encrypts the six-digit entry and passes it to the presenter's
 * PayPassWodExt. When successCheck is called, it closes that dialog and reads the form again. It
 * then either uploads the picked images through UpLoadPhoto or calls the ordinary or random send
 * method. successSend receives a link and offers to pass it to the team screen or to the ShareSDK
 * share panel. The one dialog field is reused for the password and share dialogs, while state,
 * list and pathList carry the chosen type and pictures between these steps.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rey.material.app.Dialog;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.Image;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.presenter.RedBagsPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.GlideLoader;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.RedBagsView;
import com.ixvafen.xinni.widget.ClearEditText;
import com.ixvafen.xinni.widget.NumPswView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedBagsActivity extends ToolBarActivity<RedBagsPresenter> implements RedBagsView{


    /**
     * The bound fields are filled by RedBagsActivity$$ViewBinder and set back to null by its
     * unbind, so they hold views only between those two calls.
     */
    @Bind(R.id.et_money)
    ClearEditText etMoney;
    @Bind(R.id.et_bagsnum)
    ClearEditText etBagsnum;
    /**
     * Its text, not the state field, is what changeBagsState tests before toggling.
     */
    @Bind(R.id.bags_state)//随机红包、普通红包
    TextView bagsState;
    /**
     * Rewritten on every etMoney edit, and it falls back to 0.00 whenever the amount text does not
     * parse.
     */
    @Bind(R.id.money_show)//显示金额，保留两位小数
    TextView moneyShow;
    @Bind(R.id.et_bagsdescribe)
    ClearEditText etBagsdescribe;
    /**
     * A container of thumbnail rows that onActivityResult clears and rebuilds from list, with
     * count images per row.
     */
    @Bind(R.id.bags_pic)
    LinearLayout bagsPic;


    /**
     * Re-inflated by each sendRedBags call, so these references always point at the newest
     * password dialog.
     */
    View dialog_view;
    TextView title, cancel, confirm;
    NumPswView content;
    /**
     * Holds whichever dialog was shown last: the password dialog from sendRedBags, then the share
     * dialog from successSend. Every dismiss() here closes the current one.
     */
    private Dialog dialog;
    private Dialog dialog1;
    View dialog1_view;
    TextView group,weixin;

    public LayoutInflater inflater;
    /**
     * list holds every picked image for the thumbnails, and pathList holds the same paths as
     * strings for upload. Both only grow here: each accepted pick is appended and nothing in this
     * class clears them.
     */
    ArrayList<Image> list = new ArrayList<>();
    ArrayList<Image> list2 = new ArrayList<>();
    /**
     * Images per thumbnail row, used by both onActivityResult and addImg for paging.
     */
    public int count = 3;
    public int count2 = 5;

    /**
     * Besides choosing the send method, the code is passed to UpLoadPhoto when pictures are
     * attached.
     */
    String state="";//红包类型  1普通红包，2随机红包


    ArrayList<String> pathList = new ArrayList<>();//选中的图片的本地路径列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The default is an ordinary packet; changeBagsState later flips this together with the
        // label.
        state = "1";//默认红包类型给普通红包
        super.onCreate(savedInstanceState);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or a lone "." makes Double.parseDouble throw, and the catch then
                // shows 0.00. Otherwise the pattern keeps at least one integer digit and exactly
                // two decimals, for example "12.5" gives "12.50" and "3" gives "3.00".
                try {
                    //保留两位小数，代码如下：
                    DecimalFormat df=new DecimalFormat("##########0.00");
                    moneyShow.setText(df.format(Double.parseDouble(s.toString())));
                } catch (Exception e) {
                    moneyShow.setText("0.00");
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_redbags;
    }

    @Override
    public RedBagsPresenter createPresenter() {
        return new RedBagsPresenter();
    }

    /**
     * Turns the toolbar's tv_edit into a link to the red-packet record list.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        inflater = LayoutInflater.from(this);
        tv_edit.setText("红包纪录");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RedBagsRecordActivity.class);
            }
        });
    }

    /**
     * str is used both as the url extra for TeamActivity and as the base of the shared link.
     */
    @Override
    public void successSend(String str) {
        ToolsUtils.print("successSend str", str);
        // The share layout is inflated fresh on each call, so its two listeners are set on new
        // views each time.
        dialog1_view = getLayoutInflater().inflate(R.layout.dialog_redbags, null);
        group = (TextView) dialog1_view.findViewById(R.id.tv_group);
        weixin = (TextView) dialog1_view.findViewById(R.id.tv_weixin);
        group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//分享给群
                // The group choice opens TeamActivity with type "1" and the link, then dismisses
                // the share dialog and finishes this screen.
                Intent intent= new Intent(getContext(), TeamActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("url",str);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//分享给微信
                // Opens the share panel with the link, then dismisses the dialog and finishes this
                // screen.
                showShare(str);
                dialog.dismiss();
                finish();
            }
        });
        // Stored in the dialog field in place of the password dialog, so the two handlers above
        // dismiss this share dialog.
        dialog = new Dialog(getContext())
                .backgroundColor(Color.parseColor("#ffffff"))
                .contentView(dialog1_view);
        dialog.show();
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    @Override
    public void successCheck() {
        // Here the dialog field still refers to the password dialog from sendRedBags, so this
        // closes it before anything is sent.
        dialog.dismiss();
        toast("密码正确");
        try {
            // With pictures, UpLoadPhoto receives the type code, description, amount and count, so
            // the ordinary or random choice is not made here. Amount and count are parsed again
            // from the fields rather than taken from sendRedBags.
            if(pathList.size()>0){//有选中的图片,先上传图片
                presenter.UpLoadPhoto(pathList,new UserUtil(this).getUserId(),etBagsdescribe.getText().toString(),state,(Double.parseDouble(etMoney.getText().toString())),Integer.valueOf(etBagsnum.getText().toString()));
            }else{//没有选中的图片

                // Without pictures, "1" selects the ordinary method and any other code the random
                // one. The trailing empty string is passed in place of an image.
                if(state.equals("1")){//普通红包
                    presenter.SendManyOrdinaryPacketRed(new UserUtil(this).getUserId(),etBagsdescribe.getText().toString(),(Double.parseDouble(etMoney.getText().toString())),Integer.valueOf(etBagsnum.getText().toString()),"");
                }else {//随机红包
                    presenter.SendManyRandomPacketRed(new UserUtil(this).getUserId(),etBagsdescribe.getText().toString(),(Double.parseDouble(etMoney.getText().toString())),Integer.valueOf(etBagsnum.getText().toString()),"");
                }

            }

        } catch (NumberFormatException e) {
            // Catches a parse failure of either field, such as an empty count. It ends with the
            // empty-count toast, and nothing is sent.
            e.printStackTrace();
            toast("红包数量不能为空");
        }
    }

    /**
     * Only logs the uploaded image's BigImagePath; nothing on screen changes here.
     */
    @Override
    public void successUploadImage(UpLoadImage item) {
        ToolsUtils.print("successUploadImage", "图片上传成功: " + item.BigImagePath);
    }

    /**
     * The generated binder wires the same three ids to this method through debouncing listeners.
     */
    @OnClick({R.id.add_img, R.id.bags_state, R.id.send_redbags})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_img:
                Img_select_pic();//选取图片
                break;
            case R.id.bags_state:
                changeBagsState();//切换红包类型
                break;

            case R.id.send_redbags:
                sendRedBags();//发送红包
                break;
        }
    }

    /**
     * 切换红包类型
     * 普通红包，随机红包
     */
    public void changeBagsState() {
        // A label ending in the random-packet text becomes ordinary with state "1". Any other
        // label, including whatever the layout starts with, becomes random with state "2".
        if (bagsState.getText().toString().endsWith("随机红包")) {
            ToolsUtils.print("bags", bagsState.getText().toString());
            bagsState.setText("普通红包");
            state = "1";//1普通红包
        } else {
            ToolsUtils.print("bags", bagsState.getText().toString());
            bagsState.setText("随机红包");
            state = "2";//2随机红包
        }
    }

    /**
     * 发送红包按钮
     * 先判断金额是否为零
     * 再判断红包数量，然后弹出支付密码框
     */
    public void sendRedBags() {

        //保留两位小数，代码如下：
        DecimalFormat df=new DecimalFormat("##########0.00");
        try {
            // Rounds to two decimals before comparing, so "0.004" formats as "0.00" and is
            // rejected, while "0.01" passes.
            if(df.format(Double.parseDouble(etMoney.getText().toString())).equals("0.00")){
                toast("金额不能小于0.01");
                return;
            }
        } catch (Exception e) {
            // An empty or unparsable amount gets the same message as a zero one.
            toast("金额不能小于0.01");
            return;
        }

        // Only the exact text "0" is rejected here. An empty field passes and is stopped later by
        // the NumberFormatException handler in successCheck.
        if(etBagsnum.getText()==null||etBagsnum.getText().toString().equals("0")){
            toast("红包数量不能为0");
            return;
        }

        // The password layout is inflated anew on each press, so listeners are attached to fresh
        // views rather than piling onto old ones.
        dialog_view = getLayoutInflater().inflate(R.layout.dialog_pwd, null);
        title = (TextView) dialog_view.findViewById(R.id.title);
        content = (NumPswView) dialog_view.findViewById(R.id.content);
        cancel = (TextView) dialog_view.findViewById(R.id.cancel);
        confirm = (TextView) dialog_view.findViewById(R.id.confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm does not submit the password: it opens RechargePasswordActivity and closes the
        // dialog. Submission happens on its own when the sixth digit is entered.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RechargePasswordActivity.class);
                dialog.dismiss();
            }
        });

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text reaches exactly six characters, so deleting a digit and
                // retyping it submits again.
                if (s.toString().length() == 6) {
                    //保留两位小数，代码如下：
                    DecimalFormat df=new DecimalFormat("##########0.00");
                    // Re-checks the amount at the moment of submission; an amount that rounds to
                    // zero closes the dialog instead of checking the password.
                    String sm = df.format(Double.parseDouble(etMoney.getText().toString()));
                    if (Double.parseDouble(sm) == 0) {
                        toast("充值金额不能小于0");
                        dialog.dismiss();
                    } else {

                        // The request map holds the fixed key and uid entries, the function name
                        // PayPassWodExt, the user id and the entered password; StringUtil.toJson
                        // then serializes it.
                        Map<String, Object> map = new HashMap<>();
                        map.put("key", "YOUR_API_KEY");
                        map.put("uid", "YOUR_API_UID");
                        map.put("function", "PayPassWodExt");
                        map.put("userid", new UserUtil(getContext()).getUserId());
                        map.put("pwd", content.getText().toString());
                        String jsonStr = StringUtil.toJson(map);

                        try {
                            // The plaintext is the JSON length, then "&", then the JSON, so a
                            // 60-character JSON string becomes "60&{...}" before AESOperator
                            // encrypts it. If encryption throws, the empty catch means no request
                            // is made and the dialog stays open.
                            String params = AESOperator.getInstance().encrypt(jsonStr.length() + "&" + jsonStr);
                            ToolsUtils.print("sendRedBags",params);
                            presenter.PayPassWodExt(params);//检查支付密码是否正确
                        } catch (Exception e) {

                        }
                    }

                }
            }
        });

        // The dialog field now refers to this password dialog; cancel, confirm and successCheck
        // all dismiss it through that field.
        dialog = new Dialog(getContext())
                .backgroundColor(Color.parseColor("#ffffff"))
                .contentView(dialog_view);
        dialog.show();

    }

    /**
     * 选择图片按钮，用于红包配图
     */
    public void Img_select_pic() {
        // Allows up to nine images per pick and shows the camera option. It passes an empty
        // preselected path list, so earlier picks are not marked as selected, and sets the
        // library's filePath to /ImageSelector/Pictures.
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                new GlideLoader())
                .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                .titleTextColor(ContextCompat.getColor(this, R.color.white))
                // 开启多选
                .mutiSelect()
                .mutiSelectMaxSize(9)
                // 开启拍照功能
                .showCamera()
                .pathList(new ArrayList<String>())
                .filePath("/ImageSelector/Pictures")
                .build();

        // onActivityResult handles the picker's result under request code 1002.
        ImageSelector.open(this, imageConfig);  // 开启图片选择器

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            // 图片选择结果回调
            if (resultCode == RESULT_OK && data != null) {
                // The latest selection is added to pathList, so pathList and list both keep every
                // earlier pick too. A selection that would bring the total above nine is rejected.
                ArrayList<String> selected = data.getStringArrayListExtra("select_result");
                // For example, with 7 images already kept, picking 3 gives 10, which is over nine,
                // so the whole pick is dropped; picking 2 reaches exactly 9 and is accepted.
                if (list.size() + selected.size() > 9) {
                    toast("最多只能选择9张图片");
                    return;
                }
                pathList.addAll(selected);

                Log.e("pathList-->", pathList.toString());//得到图片选择器返回的图片地址

                // The file size is read through available() only for logging. A missing file just
                // prints a stack trace, and its path is still added to list.
                for (int i = 0; i < selected.size(); i++) {
                    //获取选中图片
                    File file = new File(selected.get(i));
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        int size = fis.available();
                        ToolsUtils.print("----", "选中图片大小：" + size);
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                    list.add(new Image(selected.get(i)));
                }
                //展示图片

                bagsPic.removeAllViews();
                // Every row is rebuilt from the whole list, so earlier thumbnails are drawn again
                // together with the new ones.
                if (list.size() > 0) {
                    // 每行显示count张图片
                    int pageCount = list.size() / count + 1;
                    // pageCount is size / count + 1. With 5 images that is 2 rows holding 3 and 2.
                    // With 3 images it is also 2, and the second row gets an empty subList, so an
                    // empty row layout is added.
                    for (int i = 0; i < pageCount; i++) {
                        addImg(list, i);
                    }
                }
            }
        }
    }


    /**
     * Adds one row layout to bagsPic and fills it with images page * count up to the next multiple
     * of count.
     */
    private void addImg(ArrayList<Image> list, int page) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_pic, null);
        bagsPic.addView(linearLayout);
        // The end index is clamped to list.size(); for page 1 with 5 images this gives subList(3,
        // 5).
        List<Image> subList = list.subList(page * count, count * page + count >= list.size() ? list.size() : count * page + count);
        for (int i = 0; i < subList.size(); i++) {
            final Image pic = subList.get(i);
            final LinearLayout imgWraper = (LinearLayout) inflater.inflate(R.layout.singer_pic, null);
            linearLayout.addView(imgWraper);
            // Each thumbnail is loaded by Glide from a file Uri built from Image.FilePath,
            // center-cropped, with the avatar icon shown until it loads.
            RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
            Glide.with(this)
                    .load(Uri.fromFile(new File(pic.FilePath)))
                    .apply(myOptions)
                    .into((ImageView) imgWraper.findViewById(R.id.img));

        }
    }

    private void showShare(final String url) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Runs once for the platform the user picks, adjusting that platform's share parameters by
        // its name.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setText("我是文本,分享链接通过拼接文本方式分享链接http://sharesdk.cn ");
                    paramsToShare.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/9.png ");
                }
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle("大红包等您来抢");
                    // For Wechat and WechatMoments, "&Type=2" is appended to the link from
                    // successSend, and the logo bitmap is sent as image data.
                    paramsToShare.setUrl(url+"&Type=2");
                    paramsToShare.setText("真诚的邀请您一起拓展全国的宗亲人脉，您也可以下载社交软件家信APP生成二维码分享到朋友圈，把人脉变成财富。");

                    Bitmap imageData = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    paramsToShare.setImageData(imageData);

                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);


                }

                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle("大红包等您来抢");
                    paramsToShare.setUrl(url+"&Type=2");
                    paramsToShare.setText("真诚的邀请您一起拓展全国的宗亲人脉，您也可以下载社交软件家信APP生成二维码分享到朋友圈，把人脉变成财富。");

                    Bitmap imageData = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    paramsToShare.setImageData(imageData);


                }
                // Runs for every platform, so the share type is webpage whatever branch follows.
                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                if ("QQ".equals(platform.getName())) {


                    paramsToShare.setTitle("大红包等您来抢");
                    // For QQ, the link goes through setTitleUrl rather than setUrl.
                    paramsToShare.setTitleUrl(url+"&Type=2");
                    paramsToShare.setText("大红包等您来抢");

                    Bitmap imageData = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    paramsToShare.setImageData(imageData);
                }
                // The Facebook and Alipay branches use fixed text and images instead of the packet
                // link, and the QZone branch sets nothing.
                if ("Facebook".equals(platform.getName())) {
                    paramsToShare.setText("我是共用的参数，这几个平台都有text参数要求，提取出来啦");
                    paramsToShare.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/9.png ");
                }
                if ("QZone".equals(platform.getName())) {
                }
                if ("Alipay".equals(platform.getName())) {
                    paramsToShare.setTitle("标题");
                    paramsToShare.setUrl("http://sharesdk.cn ");
                    paramsToShare.setText("我是共用的参数，这几个平台都有text参数要求，提取出来啦");
                    paramsToShare.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/9.png ");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
// 启动分享GUI
        oks.show(getContext());
    }

}
