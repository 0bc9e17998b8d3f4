/*
 * Shows and edits the signed-in user's profile: avatar, gender, address, a QR code of the user id
 * and real-name verification. onResume reloads the stored User, fills the rows, draws the QR
 * bitmap and asks the presenter for the verification status. Each edit changes the in-memory user
 * and sends the whole profile through ChangeInfor. The presenter then calls back successUpload,
 * and the flag field tells it which edit to store. The address picker fills three cascading wheels
 * from the presenter's province list; each wheel's selection rebuilds the arrays of the wheel
 * below it.
 */
package com.ixvafen.xinni.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.AreaCity;
import com.ixvafen.xinni.beans.AreaCountry;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.presenter.OwnInfoPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.GlideLoader;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.OwnInfoView;
import com.ixvafen.xinni.widget.RealDialog;
import com.ixvafen.xinni.widget.widgeter.OnWheelChangedListener;
import com.ixvafen.xinni.widget.widgeter.WheelView;
import com.ixvafen.xinni.widget.widgeter.adapters.ArrayWheelAdapter;
import com.ixvafen.xinni.network.Const;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Acts as the OwnInfoView callback target for OwnInfoPresenter and as the change listener for the
 * three area wheels.
 */
public class OwnInfoActivity extends ToolBarActivity<OwnInfoPresenter> implements OwnInfoView, OnWheelChangedListener {

    @Bind(R.id.tv_NicName)
    TextView tv_NicName;
    @Bind(R.id.rl_real)
    RelativeLayout rl_real;
    @Bind(R.id.iv_own_avatar)
    ImageView iv_own_avatar;
    @Bind(R.id.tv_edit)
    TextView tv_edit;

    @Bind(R.id.rl_NicName)
    RelativeLayout rl_NicName;

    @Bind(R.id.tv_Id)
    TextView tvId;
    @Bind(R.id.rl_Id)
    RelativeLayout rlId;
    @Bind(R.id.img_OrCodePath)
    ImageView imgOrCodePath;
    @Bind(R.id.rl_OrCodePath)
    RelativeLayout rlOrCodePath;
    @Bind(R.id.tv_Address)
    TextView tvAddress;
    @Bind(R.id.rl_Address)
    RelativeLayout rlAddress;
    @Bind(R.id.tv_Sexual)
    TextView tvSexual;
    @Bind(R.id.rl_Sexual)
    RelativeLayout rlSexual;
    @Bind(R.id.tv_ProfessionName)
    TextView tvProfessionName;
    @Bind(R.id.rl_ProfessionName)
    RelativeLayout rlProfessionName;
    @Bind(R.id.tv_SpecificSign)
    TextView tvSpecificSign;
    @Bind(R.id.rl_SpecificSign)
    RelativeLayout rlSpecificSign;

    // 二维码的
    private ImageView img_code;
    /**
     * Pixel size of the QR bitmap, which is used for both the encoder matrix and the pixel array.
     */
    private int QR_WIDTH = 400;
    private int QR_HEIGHT = 400;

    //	dialog_gender
    private com.rey.material.app.Dialog sexDialog;
    private View sexView;
    private LinearLayout dg_b, dg_g;
    private ImageView dg_b_s, dg_g_s;
    /**
     * Mirrors user.Sexual, with 0 shown as 男 and 1 as 女.
     */
    private int sexualType = 0;

    private Dialog areaDialog;
    private View codeDialogView;
    private com.rey.material.app.Dialog codeDialog;

    private String addrass = "";

    public User user;
    UserUtil userUtil;
    Bitmap bitmap;//保存图片


    private ArrayList<AreaProvince> areaProvinces;
    private ArrayList<AreaCity> areaCities;
    private ArrayList<AreaCountry> areaCountries;

    // 省市区选择滚轮
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;

    /**
     * Name arrays and the id arrays below run in parallel, so index i in both refers to the same
     * area.
     */
    private String mProvinceDatas[];
    private String mCityDatas[];
    private String mCountryDatas[];

    private String mProvinceDatasId[];
    private String mCityDatasId[];
    private String mCountryDatasId[];

    private int pCurrentProvince;
    private int pCurrentCity;
    private int pCurrentCountry;
    /**
     * Records which edit started the last ChangeInfor: 1 is set by the gender dialog and 2 by the
     * address picker. successUpload reads it to choose what to write back.
     */
    private int flag = 0;
    private String mCurrentProviceName = "";
    private String mCurrentCityName = "";
    private String mCurrentDistrictName = "";
    /**
     * Id of the chosen district as a string; showSelectedResult parses it with Integer.parseInt.
     */
    protected String mCurrentAreaId = "0";

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_own_info;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("个人资料");
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // The gender and QR dialog views are inflated once here and reused each time their dialogs
        // open.
        sexView = this.getLayoutInflater().inflate(R.layout.dialog_gender, null);
        dg_b = (LinearLayout) sexView.findViewById(R.id.dg_b);
        dg_g = (LinearLayout) sexView.findViewById(R.id.dg_g);
        dg_b_s = (ImageView) sexView.findViewById(R.id.dg_b_s);
        dg_g_s = (ImageView) sexView.findViewById(R.id.dg_g_s);

        codeDialogView = this.getLayoutInflater().inflate(R.layout.dialog_code, null);
        img_code = (ImageView) codeDialogView.findViewById(R.id.img_code);
        img_code.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // A long press on the QR image saves the bitmap last drawn by createQRImage.
                saveImageToGallery(OwnInfoActivity.this, bitmap);
                return false;
            }
        });

    }

    /**
     * dialog_gender
     */
    private void showDialogMore() {
        // The dialog is built lazily on first use and kept for later taps.
        if (sexDialog == null) {
            sexDialog = new com.rey.material.app.Dialog(this).backgroundColor(Color.parseColor("#ffffff"))
                    .title("性别")
                    .contentView(sexView);
        }
        sexDialog.show();
        // The listeners are set again on each open, which replaces the earlier ones on the same
        // views.
        dg_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking the gender already set only closes the dialog. No request is sent and
                // flag is left unchanged.
                if (user.Sexual != 0) {
                    user.Sexual = 0;
                    flag = 1;
                    ChangeInfor();
                }
                sexDialog.dismiss();
            }
        });
        dg_g.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (user.Sexual != 1) {
                    user.Sexual = 1;
                    flag = 1;
                    ChangeInfor();
                }
                sexDialog.dismiss();
            }
        });
    }

    private void showDialogQRcode() {
        if (codeDialog == null) {
            codeDialog = new com.rey.material.app.Dialog(getContext()).backgroundColor(Color.parseColor("#ffffff")).contentView(codeDialogView);
        }
        codeDialog.show();
    }

    @OnClick(R.id.iv_own_avatar)
    public void iv_own_avatar() {
        // Set up for a single image with cropping and a camera entry, written under the given file
        // path.
        ImageConfig imageConfig = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                .titleTextColor(ContextCompat.getColor(this, R.color.white))
                .crop()  // 开启裁剪功能，默认不裁剪
                .singleSelect()
                .showCamera().filePath("/ImageSelector/Pictures")  // 路径
                .build();

        ImageSelector.open(this, imageConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 with RESULT_OK and non-null data is handled. The first path in
        // the select_result list is uploaded for the current user id.
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            String imgpath = pathList.get(0);
            presenter.UpLoadPhotoImage(imgpath, new UserUtil(this).getUserId() + "");
        }
    }

    @Override
    public OwnInfoPresenter createPresenter() {
        return new OwnInfoPresenter();
    }

    @Override
    public void successUploadPhoto(UpLoadImage t) {
        toast("头像上传成功");
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ico_avatar);
        // The server returns a path relative to Const.HOST, so the host is prepended both for
        // display and for the stored PhotoPath.
        Glide.with(getContext()).load(Const.HOST + t.ImagePath).apply(myOptions).into(iv_own_avatar);
        UserUtil userUtil = new UserUtil(this);
        user = userUtil.getUser();
        user.PhotoPath = Const.HOST + t.ImagePath;
        userUtil.putUser(user);
        // Re-sends the full profile so the server record carries the new PhotoPath.
        ChangeInfor();
    }

    /**
     * Runs after ChangeInfor succeeds. It refreshes the gender label from user.Sexual, then stores
     * the user through UserUtil.
     */
    @Override
    public void successUpload() {
        toast("修改成功");
        if (user.Sexual == 0) {
            tvSexual.setText("男");
            sexualType = 0;
        } else if (user.Sexual == 1) {
            tvSexual.setText("女");
            sexualType = 1;
        }
        UserUtil userUtil = new UserUtil(this);
        // For flag 2 the address string and AreaId are rebuilt from the picker's current names and
        // id, in the same Province/City/District form that showSelectedResult sent.
        if (flag == 1) {
            user.Sexual = sexualType;
        } else if (flag == 2) {
            user.Address = mCurrentProviceName + "/" + mCurrentCityName + "/" + mCurrentDistrictName;
            user.AreaId = Integer.parseInt(mCurrentAreaId);
        }
        userUtil.putUser(user);
    }

    @Override
    public void successSelectUserRealName() {
        tv_real.setText("已认证");
        tv_real.setClickable(false);
        tv_real.setEnabled(false);
    }

    @Override
    public void errorSelectUserRealName() {
        tv_real.setText("未认证");
        tv_real.setClickable(true);
        tv_real.setEnabled(true);
    }

    @Override
    public void errorUpload() {
        ToolsUtils.print("eeeee", "上传失败");
    }

    @Override
    public void certifySuccess() {
        toast("认证成功");
        tv_real.setText("已认证");
        tv_real.setClickable(false);
        tv_real.setEnabled(false);
    }

    @Override
    public void certifyError(String msg) {
        toast(msg);
    }

    /**
     * Reloads the stored user on every resume, so values saved elsewhere while this screen was
     * hidden show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserUtil userUtil = new UserUtil(this);
        user = userUtil.getUser();
        sexualType = user.Sexual;
        addrass = user.Address;

        tv_NicName.setText(user.NicName);
        tvId.setText(user.Id + "");
        tvAddress.setText(user.Address);
        if (user.Sexual == 0) {
            tvSexual.setText("男");
        } else if (user.Sexual == 1) {
            tvSexual.setText("女");
        }
        tvProfessionName.setText(user.ProfessionName);
        tvSpecificSign.setText(user.SpecificSign);

        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ico_avatar);
        Glide.with(getContext()).load(user.PhotoPath).apply(myOptions).into(iv_own_avatar);
        // Encodes the decimal user id as text, for example id 57 becomes "57".
        createQRImage(user.Id + "");

        // The real-name status is queried on every resume; the callback sets tv_real to 已认证 or
        // 未认证.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("userid", new UserUtil(this).getUserId());
        String json1 = HttpUtils.getJSONParam("SelectUserRealName", map1);
        presenter.SelectUserRealName(json1);
    }

    @OnClick({R.id.rl_NicName})
    public void rl_NicName() {
        startActivity(OwnUserNameActivity.class);
    }

    @OnClick({R.id.rl_Sexual})
    public void rl_Sexual() {
        // Marks the current gender's icon as selected. For example, Sexual 1 gives boy → unselect
        // and girl → select.
        dg_b_s.setImageResource(user.Sexual == 1 ? R.mipmap.unselect : R.mipmap.select);
        dg_g_s.setImageResource(user.Sexual == 0 ? R.mipmap.unselect : R.mipmap.select);
        showDialogMore();
    }


    @OnClick({R.id.rl_OrCodePath})
    public void rl_OrCodePath() {
        showDialogQRcode();
    }


    @OnClick({R.id.rl_SpecificSign})
    public void rl_SpecificSign() {
        startActivity(SignatureActivity.class);
    }


    @OnClick({R.id.rl_ProfessionName})
    public void rl_ProfessionName() {
        startActivity(ProfessionActivity.class);
    }


    /**
     * Sends every profile field, not only the edited one, so each field keeps the value held in
     * user. The JSON is prefixed with its own length and "&", then encrypted with AESOperator
     * before it goes to the presenter.
     */
    public void ChangeInfor() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "ChangeInfor");
        map.put("userid", user.Id);
        map.put("photopath", user.PhotoPath);
        map.put("nicname", user.NicName);
        map.put("orcodepath", user.OrCodePath);
        map.put("areaid", user.AreaId);
        map.put("sexual", user.Sexual);
        map.put("professionid", user.ProfessionId);
        map.put("tag", "");
        map.put("specificsign", user.SpecificSign);
        map.put("lat", user.Lat);
        map.put("lng", user.Lng);
        map.put("address", user.Address);

        String js = StringUtil.toJson(map);
        String str = null;
        try {
            // For example, a JSON string of 120 characters is sent as "120&{...}" before
            // encryption.
            str = AESOperator.getInstance().encrypt(js.length() + "&" + js);
            presenter.ChangeInfor(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Bind(R.id.rl_avatar)
    RelativeLayout rl_avatar;

    public void createQRImage(String url) {
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 图像数据转换，使用了矩阵转换

            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // Pixels are laid out row by row at index y * QR_WIDTH + x. For example, x 5 and y 2
            // give 2*400+5 = 805.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    // Set modules become opaque black and unset ones opaque white, because
                    // ARGB_8888 uses the top byte as alpha.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }

                }
            }
            // 生成二维码图片

            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // The bitmap is kept in the field so the long-press handler can save the same image
            // that is shown.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            img_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }


    /*
    保存文件，文件名为当前时间戳
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // The folder is created under the external storage root if it does not exist yet.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file is named by the current time in milliseconds, so each save writes a new file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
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
            // This runs even if writing the file failed above. An insert failure is only printed.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        String path = "" + Environment.getExternalStorageDirectory();
        // The media scan broadcast targets the external storage root, not the single saved file.
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + path)));
        Toast.makeText(this, "已保存至相册", Toast.LENGTH_LONG).show();
    }


    @Bind(R.id.tv_real)
    TextView tv_real;

    /**
     * Handles only the rl_real id. Whatever the label says, it ends by querying the verification
     * status again.
     */
    @OnClick(R.id.rl_real)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_real:
                // The dialog is built only while the label reads 未认证, the text set by
                // errorSelectUserRealName.
                if (tv_real.getText().toString().trim().equals("未认证")) {
                    final RealDialog put = new RealDialog(getContext());
                    // Confirm sends the entered name and id number to IdcardRenzheng, then closes
                    // the dialog. The result arrives in certifySuccess or certifyError.
                    put.tv_oncar_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String name = put.tv_contentNmae.getText().toString();
                            String idnumber = put.tv_contentCode.getText().toString();
                            Map<String, Object> map = new HashMap<>();
                            map.put("userid", new UserUtil(OwnInfoActivity.this).getUserId());
                            map.put("name", name);
                            map.put("idnumber", idnumber);
                            String jsonParam = HttpUtils.getJSONParam("IdcardRenzheng", map);
                            presenter.IdcardRenzheng(jsonParam);
                            put.dismiss();
                        }
                    });
                    put.tv_oncar_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            put.dismiss();
                        }
                    });
                }
                Map<String, Object> map = new HashMap<>();
                map.put("userid", new UserUtil(this).getUserId());
                String json = HttpUtils.getJSONParam("SelectUserRealName", map);
                presenter.SelectUserRealName(json);
                break;
        }
    }

    /**
     * Fetches the area tree for the user. The picker dialog is built only when successGetCityList
     * arrives.
     */
    @OnClick({R.id.rl_Address})
    public void rl_Address() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(getContext()).getUserId());
        String jsonParam = HttpUtils.getJSONParam("GetCityList", map);
        showDialog();
        presenter.GetCityList(jsonParam);
    }

    /**
     * Each successful fetch builds a new dialog and wheels from the returned list.
     */
    @Override
    public void successGetCityList(ArrayList<AreaProvince> list) {
        //初始化省市区数据
        initAreaProvinceData(list);
        //初始化区域选择控件
        initPopWindowForCitys();
        //显示选择框
        areaDialog.show();
    }

    @Override
    public void errorGetCityList() {

    }


    /**
     * 初始化省市区数据
     *
     * @param list
     */
    private void initAreaProvinceData(ArrayList<AreaProvince> list) {
        // Keeps the province list, so the later steps can index into its cities and counties by
        // wheel position.
        areaProvinces = list;
        mProvinceDatas = new String[list.size()];
        mProvinceDatasId = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            mProvinceDatas[i] = list.get(i).areaName;
            mProvinceDatasId[i] = list.get(i).areaId;
        }
    }

    /**
     * Must run after initAreaProvinceData, because the province wheel's adapter and updateCities
     * read those arrays.
     */
    private void initPopWindowForCitys() {
        areaDialog = new Dialog(this);
        areaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        areaDialog.setContentView(R.layout.dialog_select_city);
        areaDialog.setCanceledOnTouchOutside(true);
        Window window = areaDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        mViewProvince = (WheelView) window.findViewById(R.id.id_province);
        mViewCity = (WheelView) window.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) window.findViewById(R.id.id_district);

        // This activity is registered on all three wheels; onChanged decides which one moved by
        // comparing references.
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);

        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mProvinceDatas));// 设置省份
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);

        final TextView btn_cancel = (TextView) window.findViewById(R.id.btn_cancel);
        btn_cancel.getPaint().setFakeBoldText(true);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaDialog.dismiss();
            }
        });
        final TextView btn_confirm = (TextView) window.findViewById(R.id.btn_confirm);
        btn_confirm.getPaint().setFakeBoldText(true);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectedResult();
                areaDialog.dismiss();
            }
        });
        // Fills the city and district wheels for the first province, so Confirm has a full
        // selection before any scroll.
        updateCities();
    }


    /**
     * A change cascades down the wheels: province → updateCities → updateAreas → updateCounty, and
     * each lower wheel is reset to its first item.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {//选中省份滚动框变化
            updateCities();
        } else if (wheel == mViewCity) {//选中市滚动框变化
            updateAreas();
        } else if (wheel == mViewDistrict) {//选中县滚动框变化
            updateCounty();
        }
    }


    /**
     * Rebuilds the city arrays for the selected province and resets the city wheel to index 0.
     */
    private void updateCities() {
        pCurrentProvince = mViewProvince.getCurrentItem();
        mCurrentProviceName = mProvinceDatas[pCurrentProvince];
        AreaProvince areaProvince = areaProvinces.get(pCurrentProvince);
        ArrayList<AreaCity> areaCities = areaProvince.cities;
        mCityDatas = new String[areaCities.size()];
        mCityDatasId = new String[areaCities.size()];
        for (int i = 0; i < areaCities.size(); i++) {
            mCityDatas[i] = areaCities.get(i).areaName;
            mCityDatasId[i] = areaCities.get(i).areaId;
        }

        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mCityDatas));
        mViewCity.setCurrentItem(0);

        // The cascade to districts runs only when StringUtil.isEmpty reports the first city name
        // as non-empty.
        if (!StringUtil.isEmpty(mCityDatas[0])) {
            updateAreas();
        }

    }

    private void updateAreas() {
        pCurrentCity = mViewCity.getCurrentItem();
        mCurrentCityName = mCityDatas[pCurrentCity];

        // Assigns the field, not a local, because updateCounty reads areaCities for the current
        // province. updateAreas must therefore run before updateCounty after a province change.
        areaCities = areaProvinces.get(pCurrentProvince).cities;
        AreaCity areaCity = areaCities.get(pCurrentCity);
        ArrayList<AreaCountry> areaCountries = areaCity.counties;
        mCountryDatas = new String[areaCountries.size()];
        mCountryDatasId = new String[areaCountries.size()];
        for (int i = 0; i < areaCountries.size(); i++) {
            mCountryDatas[i] = areaCountries.get(i).areaName;
            mCountryDatasId[i] = areaCountries.get(i).areaId;
        }

        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mCountryDatas));
        mViewDistrict.setCurrentItem(0);

        // As above, districts are pushed down only when StringUtil.isEmpty reports the first
        // district name as non-empty.
        if (!StringUtil.isEmpty(mCountryDatas[0])) {
            updateCounty();
        }
    }


    private void updateCounty() {
        pCurrentCountry = mViewDistrict.getCurrentItem();
        mCurrentDistrictName = mCountryDatas[pCurrentCountry];

        areaCountries = areaCities.get(pCurrentCity).counties;
        AreaCountry areaCountry = areaCountries.get(pCurrentCountry);
        // This district id becomes the AreaId sent to the server.
        mCurrentAreaId = areaCountry.areaId;

    }

    /**
     * 显示地址选择结果
     */
    private void showSelectedResult() {

        StringBuffer str = new StringBuffer();

        str.append(StringUtil.isEmpty(mCurrentProviceName) ? "" : mCurrentProviceName + "/");

        str.append(StringUtil.isEmpty(mCurrentCityName) ? "" : mCurrentCityName + "/");

        str.append(StringUtil.isEmpty(mCurrentDistrictName) ? "" : mCurrentDistrictName);

        // The toast shows the three names and the area id, separated by commas.
        toast("当前选中:" + mCurrentProviceName + "," + mCurrentCityName + "," + mCurrentDistrictName + "," + mCurrentAreaId);

        tvAddress.setText(mCurrentProviceName + "/" + mCurrentCityName + "/" + mCurrentDistrictName);
        // Address is stored as Province/City/District, the same form successUpload writes back for
        // flag 2.
        user.Address = mCurrentProviceName + "/" + mCurrentCityName + "/" + mCurrentDistrictName;
        user.AreaId = Integer.parseInt(mCurrentAreaId);
        // Set before ChangeInfor, so successUpload knows this request came from the address
        // picker.
        flag = 2;
        ChangeInfor();
    }
}
