/*
 * Composes and publishes a business-circle post. The user fills text fields, picks up to nine
 * images and at most one video, sets visibility, label, place and district, and may choose a top
 * placement checked against the gold-coin balance; then the toolbar button publishes. door()
 * gathers the inputs: with a video it first calls presenter.uploadVideo and continues in
 * successUpLoadVideo, otherwise it calls presenter.UpLoadImage directly, and successSaveDongtai
 * closes the screen. Choices made on other screens come back through onActivityResult, through
 * onResume (static label fields) and through the shared Const values TOP_TYPE, QUYU_AREA_NAME and
 * QUYU_AREA_ID. The district picker is a three-wheel dialog built from the list the presenter
 * returns; each wheel change cascades down to refresh the wheels below it and the area code sent
 * with the post.
 */
package com.ixvafen.xinni.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.GridImageAdapter;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.AreaCity;
import com.ixvafen.xinni.beans.AreaCountry;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.Image;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.beans.UpLoadVideo;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.presenter.ReleaseBusinessPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.GlideLoader;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.ReleaseBusinessView;
import com.ixvafen.xinni.widget.ClearEditText;
import com.ixvafen.xinni.widget.FullyGridLayoutManager;
import com.ixvafen.xinni.widget.LoadingDialog;
import com.ixvafen.xinni.widget.TopTypeDialog;
import com.ixvafen.xinni.widget.WhoCanSeeDialog;
import com.ixvafen.xinni.widget.widgeter.OnWheelChangedListener;
import com.ixvafen.xinni.widget.widgeter.WheelView;
import com.ixvafen.xinni.widget.widgeter.adapters.ArrayWheelAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseBusinessActivity extends ToolBarActivity<ReleaseBusinessPresenter> implements ReleaseBusinessView, OnWheelChangedListener {
    /**
     * Static, so another screen can set them before this one resumes. initToolBar resets only the
     * BusinessLabel pair, so GroupLabelId keeps its last value and is copied into proId when
     * publishing.
     */
    public static int BusinessLabelId = 0;
    public static String BusinessLabelName = "";
    public static int GroupLabelId = 0;
    public static String GroupLabelName = "";
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_release_business;
    }

    @Override
    protected String provideTitle() {
        return "发布商圈";
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_edit.setText("发布");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setBackgroundResource(R.drawable.border_green_4dp);
        // Reset before onResume runs, so a fresh screen shows an empty label and onResume turns
        // the id into type "0".
        BusinessLabelId = 0;
        BusinessLabelName = "";
    }

    @Override
    public ReleaseBusinessPresenter createPresenter() {
        return new ReleaseBusinessPresenter();
    }

    GridImageAdapter adapter;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.et_details)
    ClearEditText et_details;
    @Bind(R.id.tvLabel)
    TextView tvLabel;
    LoadingDialog dialog;
    /**
     * initVedio reads the bound recyclerView, and addImg later needs inflater, so this relies on
     * binding having happened first.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        inflater = LayoutInflater.from(this);
        initVedio();
    }

    public LayoutInflater inflater;
    /**
     * Images shown in gi_pics. The list grows together with pathList (the paths that are uploaded)
     * in onActivityResult, and its size is what the nine-image cap counts.
     */
    ArrayList<Image> listImage = new ArrayList<>();
    @Bind(R.id.gi_pics)
    LinearLayout gi_pics;
    @Bind(R.id.tvTopType)
    TextView tvTopType;
    /**
     * Thumbnails per row in gi_pics; addImg slices listImage into rows of this size.
     */
    public int count = 3;


    @Override
    protected void onResume() {
        super.onResume();
        // Label selection happens on another screen that writes the static BusinessLabelId and
        // BusinessLabelName, so the label is refreshed every time this screen returns to the front.
        tvLabel.setText(BusinessLabelName);
        // type carries the label id as text, so id 12 becomes "12"; with no label picked it is
        // "0".
        type = BusinessLabelId + "";
    }

    TopTypeDialog topTypeDialog;
    WhoCanSeeDialog whoCanSeeDialog;
    /**
     * Publish handler. Both branches show the loading dialog before the upload call, and in this
     * class only errorSaveDongtai dismisses it. phone and name are captured now, while content is
     * re-read later in successUpLoadVideo when a video is sent.
     */
    @OnClick({R.id.tv_edit})
    protected void door(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                phone = etPhone.getText().toString().trim();
                name = et_title.getText().toString().trim();
                // TOP_TYPE 0 is what the first option of the rlTop dialog sets, meaning no top
                // placement; any other value takes the else branch, which also requires a picked
                // day count.
                if(Const.TOP_TYPE==0){
                    if(!Const.QUYU_AREA_NAME.equals("")){
                        toast("请选择区域");
                        return;
                    }
                    dialog = new LoadingDialog(this);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    // With a video, the post goes out in two steps: uploadVideo here, then
                    // UpLoadImage from successUpLoadVideo once the server returns the video path.
                    // This branch also writes an 80x80 thumbnail of the video to pic.jpg via
                    // bitmap2File.
                    if(! videopath.equals("")){
                          // 缩略图
                          Bitmap bitmap = getVideoThumbnail(videopath);
                          String pngPath = bitmap2File(bitmap, "pic");
                        presenter.uploadVideo(videopath);
                    }else{
                        // Without a video, the paths in pathList (possibly none) and the form
                        // fields go out in one call. area is 0 until updateCounty has run, which
                        // happens as soon as the district dialog is built.
                        String content = et_details.getText().toString();
                        proId = GroupLabelId;
                        int tops = Const.TOP_TYPE;
                        presenter.UpLoadImage(pathList,new UserUtil(this).getUserId(),  content,  type,  whoCanSee,  phone,  AreaName,  name,  area,  tops,  daynum,Const.QUYU_AREA_ID,Const.QUYU_AREA_NAME);
                    }
                }else{
                    // daynum stays 0 until a value is picked in the rlDayNum picker. That picker
                    // refuses to open while TOP_TYPE is 0 and QUYU_AREA_NAME is empty.
                    if(daynum==0){
                        toast("请选择置顶天数");
                        return;
                    }
                    dialog = new LoadingDialog(this);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    if(! videopath.equals("")){
                        presenter.uploadVideo(videopath);
                    }else{
                        String    content = et_details.getText().toString();
                        proId = GroupLabelId;
                        int tops = Const.TOP_TYPE;
                        presenter.UpLoadImage(pathList,new UserUtil(this).getUserId(),  content,  type,  whoCanSee,  phone,  AreaName,  name,  area,  tops,  daynum,Const.QUYU_AREA_ID,Const.QUYU_AREA_NAME);
                    }
                }
                break;
        }
    }


    //选择图片
    @OnClick(R.id.imgPhoto)
    public void Img_select_pic() {
        //图片选择
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 顶部工具栏背景色
                .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                // 标题栏背景色
                .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                // 提交按钮文字颜色
                .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                // 标题颜色
                .titleTextColor(ContextCompat.getColor(this, R.color.white))
                // 开启多选
                .mutiSelect()
                // 多选图片上限
                .mutiSelectMaxSize(9)
                // 开启拍照功能
                .showCamera()
                .pathList(new ArrayList<String>())
                // 拷贝文件保存的路径
                .filePath("/ImageSelector/Pictures")
                .build();
        // The picks are read back in onActivityResult under request code 1002 from the
        // "select_result" extra. The config starts from an empty path list, so earlier picks are
        // not preselected; onActivityResult applies the nine-image cap to the running total.
        ImageSelector.open(this, imageConfig);   // 开启图片选择器
    }

    // 接收选中的图片
    ArrayList<String> pathList = new ArrayList<>();
    //当前地址
    @OnClick(R.id.llNowPlace)
    public void llNowPlace() {
        // onActivityResult reads lat, lng and AreaName from the returned "data" bundle only when
        // the result code is also 2.
        startActivityForResult(NowPlaceActivity.class, 2);
    }

    String lat = "";
    String lng = "";
    /**
     * AreaName comes from the place screen, is shown in tvAreaName and is sent with the post.
     */
    String AreaName = "";
    String type = "";
    String phone = "";
    String name = "";
    /**
     * District id chosen in the wheel dialog, parsed by updateCounty from the string areaId.
     */
    int area = 0;
    /**
     * Handles the four option rows by view id. Each dialog is rebuilt on every click, so its
     * listeners write straight into the current activity fields and the shared Const values.
     */
    @OnClick({R.id.rlTop, R.id.rl_privacy, R.id.rlLabel, R.id.rlDayNum})
    protected void iv_sound_check(android.view.View view) {
        switch (view.getId()) {
            case R.id.rlTop:
                //置顶功能
                topTypeDialog = new TopTypeDialog(getContext());
                // Option 0 resets the local topTyp and the globals Const.TOP_TYPE and
                // Const.QUYU_AREA_NAME, which door() reads.
                topTypeDialog.tv0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topTyp = 0;
                        Const.TOP_TYPE = 0;
                        Const.QUYU_AREA_NAME = "";
                        tvTopType.setText("不置顶");
                        topTypeDialog.dismiss();
                    }
                });
                // Options 1 and 2 both set QUYU_AREA_NAME to the same non-empty value, which lets
                // the day picker open. Option 2 also opens the province choice screen after
                // dismissing.
                topTypeDialog.tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topTyp = 1;
                        Const.TOP_TYPE = 1;
                        Const.QUYU_AREA_NAME = "全国";
                        tvTopType.setText("全国");
                        topTypeDialog.dismiss();
                    }
                });
                topTypeDialog.tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topTyp = 2;
                        Const.TOP_TYPE = 2;
                        Const.QUYU_AREA_NAME="全国";
                        tvTopType.setText("省");
                        topTypeDialog.dismiss();
                        startActivity(TopChooseProvinceActivity.class);
                    }
                });
                // Options 3 and 4 change only TOP_TYPE, topTyp and the label, leaving
                // QUYU_AREA_NAME as an earlier choice left it.
                topTypeDialog.tv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topTyp = 3;
                        Const.TOP_TYPE = 3;
                        tvTopType.setText("市");
                        topTypeDialog.dismiss();
                    }
                });
                topTypeDialog.tv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topTyp = 4;
                        Const.TOP_TYPE = 4;
                        tvTopType.setText("县区");
                        topTypeDialog.dismiss();
                    }
                });
                break;
            case R.id.rl_privacy:
                //谁可以哦看
                whoCanSeeDialog = new WhoCanSeeDialog(getContext());
                // The icons are preset from the current whoCanSee code before any row is tapped,
                // so reopening the dialog shows the earlier choice.
                if(whoCanSee == 1){
                    whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.select);
                    whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.unselect);
                    whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.unselect);
                }else if(whoCanSee == 2){
                    whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.unselect);
                    whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.select);
                    whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.unselect);
                }else if(whoCanSee == 0){
                    whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.unselect);
                    whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.unselect);
                    whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.select);
                }
                // Each row stores its code, updates tvPrivacySet, moves the selected icon and
                // closes the dialog; whoCanSee is passed unchanged to UpLoadImage.
                whoCanSeeDialog.ll_only_friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        whoCanSee = 1;
                        tvPrivacySet.setText("仅好友可见");
                        whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.select);
                        whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.dismiss();
                    }
                });
                whoCanSeeDialog.ll_no_onecan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        whoCanSee = 2;
                        tvPrivacySet.setText("谁都不可见");
                        whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.select);
                        whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.dismiss();
                    }
                });
                whoCanSeeDialog.ll_all_can.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        whoCanSee = 0;
                        tvPrivacySet.setText("全部可见");
                        whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.select);
                        whoCanSeeDialog.dismiss();
                    }
                });
                break;
            case R.id.rlLabel:
                startActivity(ReleseBusinessProfessionActivity.class);
                break;
            case R.id.rlDayNum:
                // The picker is refused only when both conditions hold. Choosing option 0 and then
                // option 3 leaves the name empty but TOP_TYPE at 3, so the check passes.
                if (Const.TOP_TYPE==0&&Const.QUYU_AREA_NAME.equals("")) {
                    toast("请先选择推荐置顶");
                    return;
                }
                NumberPicker picker1 = new NumberPicker(this);
                picker1.setOffset(1);
                picker1.setRange(1, 30);
                picker1.setSelectedItem(5);
                picker1.setLabel("天");
                picker1.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String num) {
                        // daynum is stored here, before the balance reply arrives;
                        // successMyGoldCoin only decides whether tvDayNum shows it.
                        daynum = Integer.parseInt(num);
                        Map map = new HashMap<>();
                        map.put("key", "YOUR_API_KEY");
                        map.put("uid", "YOUR_APP_UID");
                        map.put("function", "MyGoldCoin");
                        map.put("userid", new UserUtil(ReleaseBusinessActivity.this).getUserId());
                        String json = StringUtil.toJson(map);
                        try {
                            // The JSON is prefixed with its own length and "&" before AES
                            // encryption, so a 40-character JSON becomes "40&" followed by it.
                            json = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                            presenter.MyGoldCoin(json);
                        } catch (Exception e) {

                        }
                    }
                });
                picker1.show();

                break;
        }
    }

    //商铺详细地址
    @OnClick(R.id.rl_Address)
    public void rl_Address() {
        // Requests the province, city and district tree. showDialog is raised before the call,
        // successGetCityList opens the wheel dialog once the list arrives, and errorGetCityList
        // does nothing.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(getContext()).getUserId());
        String json = HttpUtils.getJSONParam("GetCityList", map);
        showDialog();
        presenter.GetCityList(json);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1002&&resultCode==RESULT_OK) {
            if (data != null) {
                ArrayList<String> picked = data.getStringArrayListExtra("select_result");
                // The cap counts images already shown: with 7 shown and 3 picked, 10 > 9 and the
                // whole batch is dropped, not trimmed.
                if (listImage.size() + picked.size() > 9) {
                    toast("最多只能选择9张图片");
                    return;
                }
                pathList.addAll(picked);
                Log.e("pathList-->",pathList.toString());
                // The stream is opened only to log the file size through available(). A missing
                // file is logged, and its path is still added to listImage.
                for (int i=0;i<picked.size();i++) {
                    File imgFile = new File(picked.get(i));
                    try {
                        FileInputStream fis = new FileInputStream(imgFile);
                        int length = fis.available();
                        ToolsUtils.print("----", "选中图片大小："+length);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    listImage.add(new Image(picked.get(i)));
                }
                // The rows are rebuilt from scratch each time. With 5 images and count 3,
                // pageCount is 5/3+1 = 2, giving rows with indices 0 to 2 and 3 to 4.
                gi_pics.removeAllViews();
                if (listImage.size() > 0) {
                    int pageCount = listImage.size() / count + 1;
                    for (int i = 0; i < pageCount; i++) {
                        addImg(listImage, i);
                    }
                }
            }
        }

        // Expects the place screen to finish with result code 2 and a "data" bundle holding lat,
        // lng and AreaName.
        if (requestCode == 2 && resultCode == 2) {
            lat = data.getBundleExtra("data").getString("lat");
            lng = data.getBundleExtra("data").getString("lng");
            AreaName = data.getBundleExtra("data").getString("AreaName");
            tvAreaName.setText(AreaName);
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //视频选择
                case PictureConfig.CHOOSE_REQUEST:
                    // Single selection with maxSelectNum 1 yields one item, so videopath becomes
                    // that item's path. The new list replaces both the field and the adapter's
                    // list, so the next gallery open preselects it through selectionMedia.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                        videopath=media.getPath();
                        Log.e("getPath",media.getPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * Adds one row of up to count thumbnails for page. The slice end is clamped to the list size,
     * so with 5 images page 1 takes indices 3 and 4. Glide loads each file center-cropped, showing
     * the avatar image until the load completes.
     */
    private void addImg(ArrayList<Image> list, int page) {
        LinearLayout wrapper = (LinearLayout) inflater.inflate(R.layout.layout_pic, null);
        gi_pics.addView(wrapper);
        List<Image> tempList = list.subList(page * count, count * page + count >= list.size() ? list.size() : count * page + count);
        for (int i = 0; i < tempList.size(); i++) {
            Image temp = tempList.get(i);
            LinearLayout org = (LinearLayout) inflater.inflate(R.layout.singer_pic, null);
            wrapper.addView(org);
            final ImageView img = (ImageView) org.findViewById(R.id.img);
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            Glide.with(this).load(Uri.fromFile(new File(temp.FilePath))).apply(myOptions).into(img);
        }
    }

    @Override
    public void successUploadImage(UpLoadImage item) {
        ToolsUtils.print("successUploadImage", "图片上传成功: " + item.BigImagePath);
    }

    @Override
    public void errorUploadImage() {
        ToolsUtils.print("errorUploadImage", "图片上传失败 ");
    }

    @Override
    public void successSaveDongtai() {
        toast("发布商圈成功");
        ToolsUtils.print("successSaveDongtai", "发布商圈成功 ");
        finish();
    }

    private ArrayList<AreaProvince> areaProvinces;
    private ArrayList<AreaCity> areaCities;
    private ArrayList<AreaCountry> areaCountries;
    @Override
    public void successGetCityList(final ArrayList<AreaProvince> item) {
        initAreaProvinceData(item);
        initPopWindowForCitys();
        areaDialog.show();
    }

    @Override
    public void errorGetCityList() {
    }
    private String[] mProvinceDatas,mCityDatas;
    private String[] mCountryDatas;
    /**
     * 所有省
     */
    private String[] mProvinceDatasId,mCityDatasId;
    private String[] mCountryDatasId;
    private Dialog areaDialog;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    /**
     * Keeps the tree in areaProvinces for the cascade methods and builds parallel name and id
     * arrays, where index i in both refers to item i.
     */
    private void initAreaProvinceData(ArrayList<AreaProvince> item) {
        this.areaProvinces = item;
        mProvinceDatas = new String[item.size()];
        mProvinceDatasId = new String[item.size()];
        for (int i = 0; i < item.size(); i++){
            mProvinceDatas[i] = item.get(i).areaName;
            mProvinceDatasId[i] = item.get(i).areaId;
        }
    }
    /**
     * A new dialog and new wheels are built on every address request, and the activity listens to
     * all three wheels. Calling updateCities at the end fills the lower wheels and, through the
     * cascade, sets area to the first district's id before the user confirms anything.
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
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(getContext(),
                mProvinceDatas));
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        TextView btn_cancel = (TextView) window.findViewById(R.id.btn_cancel);
        btn_cancel.getPaint().setFakeBoldText(true);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                areaDialog.dismiss();
            }
        });

        TextView btn_confirm = (TextView) window.findViewById(R.id.btn_confirm);
        btn_confirm.getPaint().setFakeBoldText(true);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Confirm only updates the displayed address; area was already set by the last
                // wheel change.
                showSelectedResult();
                areaDialog.dismiss();
            }
        });
        updateCities();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            updateCounty();
        }
    }
    private int pCurrentProvince, pCurrentCity, pCurrentCountry;
    /**
     * Resets the city wheel to item 0 and continues down the chain. mCityDatas[0] is read, so
     * every province is expected to list at least one city; an empty first city name stops the
     * cascade before updateAreas.
     */
    private void updateCities() {
        pCurrentProvince = mViewProvince.getCurrentItem();
        mCurrentProviceName = mProvinceDatas[pCurrentProvince];
        AreaProvince areaProvince = areaProvinces.get(pCurrentProvince);
        ArrayList<AreaCity> cities = areaProvince.cities;
        mCityDatas = new String[cities.size()];
        mCityDatasId = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            mCityDatas[i] = cities.get(i).areaName;
            mCityDatasId[i] = cities.get(i).areaId;
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<>(getContext(), mCityDatas));
        mViewCity.setCurrentItem(0);
        if(!StringUtil.isEmpty(mCityDatas[0])) {
            updateAreas();
        }
    }
    private String mCurrentProviceName = "",mCurrentCityName = "",mCurrentDistrictName = "";
    protected String mCurrentAreaId="0";
    /**
     * Relies on pCurrentProvince from updateCities and stores areaCities and pCurrentCity, which
     * updateCounty reads next. Every city is likewise expected to list at least one district.
     */
    private void updateAreas() {
        pCurrentCity = mViewCity.getCurrentItem();
        mCurrentCityName = mCityDatas[pCurrentCity];
        areaCities= areaProvinces.get(pCurrentProvince).cities;
        AreaCity areaCity = areaCities.get(pCurrentCity);
        ArrayList<AreaCountry> countries = areaCity.counties;
        mCountryDatas = new String[countries.size()];
        mCountryDatasId = new String[countries.size()];
        for (int i = 0;i < countries.size(); i++) {
            mCountryDatas[i] = countries.get(i).areaName;
            mCountryDatasId[i] = countries.get(i).areaId;
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<>(getContext(), mCountryDatas));
        mViewDistrict.setCurrentItem(0);
        if(!StringUtil.isEmpty(mCountryDatas[0])) {
            updateCounty();
        }
    }
    /**
     * areaId arrives as a string and must be numeric, since Integer.parseInt throws otherwise;
     * "1234" gives area 1234.
     */
    private void updateCounty() {
        pCurrentCountry = mViewDistrict.getCurrentItem();
        mCurrentDistrictName = mCountryDatas[pCurrentCountry];
        areaCountries = areaCities.get(pCurrentCity).counties;
        AreaCountry areaCountry = areaCountries.get(pCurrentCountry);
        mCurrentAreaId = areaCountry.areaId;
        area = Integer.parseInt(mCurrentAreaId);
    }
    /**
     * The label joins the three names with "/" whatever their content, so A, B and C give "A/B/C".
     * The toast also shows mCurrentAreaId.
     */
    private void showSelectedResult() {
        StringBuffer result = new StringBuffer();
        result.append(StringUtil.isEmpty(mCurrentProviceName) ? "" : mCurrentProviceName + "/");
        result.append(StringUtil.isEmpty(mCurrentCityName) ? "" : mCurrentCityName + "/");
        result.append(StringUtil.isEmpty(mCurrentDistrictName) ? "" : mCurrentDistrictName);
        toast("当前选中:" + mCurrentProviceName + ","+mCurrentCityName+","+mCurrentDistrictName +","+mCurrentAreaId);
        tvAddress.setText(mCurrentProviceName +"/"+mCurrentCityName+"/"+mCurrentDistrictName);
    }

    @Bind(R.id.tv_Address)
    TextView tvAddress;
    @Bind(R.id.et_title)
    EditText et_title;
    @Bind(R.id.tvPrivacySet)
    TextView tvPrivacySet;
    @Bind(R.id.tvAreaName)
    TextView tvAreaName;
    @Override
    public void errorSaveDongtai() {
        dialog.cancel();
    }

    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Opens the library's video gallery in single-select mode with selectList preselected. The
     * pick comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            boolean mode=true;
            if (mode) {
                // 进入相册
                PictureSelector.create(ReleaseBusinessActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true) // 是否可播放音频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .glideOverride(160, 160)// glide 加载宽高
                        .withAspectRatio(16, 9)// 裁剪比例
                        .hideBottomControls(false)// 是否隐藏uCrop工具栏
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(true)// 是否显示裁剪矩形网格
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(selectList)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            } else {
                PictureSelector.create(ReleaseBusinessActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true) // 是否可播放音频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .glideOverride(160, 160)// glide 加载宽高
                        .withAspectRatio(3, 2)// 裁剪比例
                        .hideBottomControls(false)// 是否隐藏uCrop工具栏
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(true)// 是否显示裁剪矩形网格
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(selectList)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        }
    };
    /**
     * At most one video; used both as the adapter's limit and as the gallery's maxSelectNum.
     */
    private int maxSelectNum = 1;
    /**
     * Sets up the four-column video grid. The adapter starts with selectList and the add-click
     * listener, and onActivityResult later swaps in the picked list.
     */
    public void initVedio() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(ReleaseBusinessActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);

        recyclerView.setAdapter(adapter);
    }
    /**
     * Path of the picked video. While it is empty, door() sends the post with images only.
     */
    public String videopath="";
    public String videoimage="";
    int topTyp = 0;
    /**
     * 0 means everyone, 1 friends only and 2 nobody, matching the privacy dialog rows.
     */
    int whoCanSee = 0;
    int proId = 0;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Override
    public void successUpLoadVideo(UpLoadVideo item) {
        String content = et_details.getText().toString();
        proId = GroupLabelId;
        int tops = Const.TOP_TYPE;
        presenter.setVideoPath(item.VideoPath.get(0),"vdieoimage");
        int pubareaid = Const.QUYU_AREA_ID;
        presenter.UpLoadImage(pathList, new UserUtil(this).getUserId(), content, type, whoCanSee, phone, AreaName, name, area, tops, daynum,pubareaid,Const.QUYU_AREA_NAME);

    }

    @Override
    public void errorUpLoadVideo() {

    }
    int topUnitPrice = 0;

    @Override
    public void successMyGoldCoin(double item, int price) {
        topTotalPrice = daynum * topUnitPrice;
        if (topTotalPrice <item) {
            tvDayNum.setText(daynum + "天");
        } else {
            toast("所选置顶需" + topTotalPrice + "元，余额不足");
        }
    }
    /**
     * Takes a frame from the video file and scales and crops it to 80x80; OPTIONS_RECYCLE_INPUT
     * lets the intermediate bitmap be recycled.
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 9216);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, 80, 80,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }
    /**
     * Writes to a fixed name in the external storage root, replacing any earlier file, as a JPEG
     * at quality 100. Returns the absolute path, or null when opening or writing fails.
     */
    public static String bitmap2File(Bitmap bm,String fileName){
        File file = new File(Environment.getExternalStorageDirectory(), fileName+".jpg");
        if(file.exists()){
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
    @Bind(R.id.tvDayNum)
    TextView tvDayNum;
    int daynum = 0;
    int topTotalPrice = 0;
}
