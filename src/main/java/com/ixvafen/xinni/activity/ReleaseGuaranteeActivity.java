/*
 * Collects and publishes a guarantee posting. The form holds title, phone, details, price, supply
 * or demand type, label, logo, up to nine photos, an optional video, a location, a
 * province/city/district, a pin-to-top scope and a number of days. Choices live partly in instance
 * fields and partly in static fields of Const and of this class that outlive the instance;
 * initToolBar resets several of them. door validates, shows a loading dialog, then either uploads
 * the video first, letting successUpLoadVideo submit, or submits directly through
 * presenter.UpLoadImage. Presenter results arrive through the ReleaseGuaranteeView callbacks, and
 * picker screens return through onActivityResult.
 */
package com.ixvafen.xinni.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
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
import com.ixvafen.xinni.presenter.ReleaseGuaranteePresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.GlideLoader;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.ReleaseGuaranteeView;
import com.ixvafen.xinni.widget.ClearEditText;
import com.ixvafen.xinni.widget.FullyGridLayoutManager;
import com.ixvafen.xinni.widget.LoadingDialog;
import com.ixvafen.xinni.widget.SupplyDialog;
import com.ixvafen.xinni.widget.TopTypeDialog;
import com.ixvafen.xinni.widget.widgeter.OnWheelChangedListener;
import com.ixvafen.xinni.widget.widgeter.WheelView;
import com.ixvafen.xinni.widget.widgeter.adapters.ArrayWheelAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseGuaranteeActivity extends ToolBarActivity<ReleaseGuaranteePresenter> implements ReleaseGuaranteeView, OnWheelChangedListener {

    @Bind(R.id.tvGold)
    TextView tvGold;
    @Bind(R.id.et_title)
    EditText et_title;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.et_details)
    ClearEditText et_details;
    @Bind(R.id.tvTopType)
    TextView tvTopType;
    @Bind(R.id.tv_Address)
    TextView tvAddress;
    @Bind(R.id.tvSupply)
    TextView tvSupply;
    @Bind(R.id.tvLabel)
    TextView tvLabel;
    @Bind(R.id.tvAreaName)
    TextView tvAreaName;
    @Bind(R.id.imgLogo)
    ImageView imgLogo;
    @Bind(R.id.gi_pics)
    LinearLayout gi_pics;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.tvDayNum)
    TextView tvDayNum;

    /**
     * Set in initToolBar and used by addImg to inflate the photo rows and cells.
     */
    public LayoutInflater inflater;
    /**
     * Non-empty once a video is picked; door then uploads the video before submitting the posting.
     */
    public String videopath = "";
    public String videoimage = "";
    /**
     * Every photo added so far, in order. It drives both the nine-photo limit and the rows that
     * addImg rebuilds.
     */
    ArrayList<Image> listImage = new ArrayList<>();
    /**
     * Number of photos per row in the photo area.
     */
    public int count = 3;
    LoadingDialog dialog;
    /**
     * Index of the option picked in the top-type dialog (0 to 4); the value actually submitted is
     * Const.TOP_TYPE.
     */
    int topTyp = 0;
    /**
     * 0 for supply, 1 for demand, set by the supply dialog and submitted as the gongxu string.
     */
    int supplyType = 0;
    /**
     * Local file paths of the chosen photos, passed to presenter.UpLoadImage; it grows with each
     * pick, like listImage.
     */
    ArrayList<String> pathList = new ArrayList<>();
    /**
     * lat and lng come from the NowPlaceActivity result in onActivityResult.
     */
    String lat = "";
    String lng = "";
    String AreaName = "";
    /**
     * Tells onActivityResult which ImageSelector pick came back: 0 for post photos, 1 for the
     * logo. Both pickers return the same way, so this must be set before opening one.
     */
    int imgType = 0;
    /**
     * Server path of the uploaded logo, set in successUploadPhoto and sent as compic.
     */
    String imgLogoPath = "";
    /**
     * Media chosen in the video picker. The grid adapter holds this list, and onActivityResult
     * replaces it and hands the new list back to the adapter.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * One video at most, used both as the picker limit and as the adapter's slot count.
     */
    private int maxSelectNum = 1;
    GridImageAdapter adapter;
    SupplyDialog supplyDialog;
    TopTypeDialog topTypeDialog;
    /**
     * Label id and name are static, so they survive this instance; initToolBar clears them and
     * onResume shows the name.
     */
    public static int GuaranteeLabelId = 0;
    public static String GuaranteeLabelName = "";
    /**
     * Days to pin; 0 means none picked, and door refuses a pinned post while it is 0.
     */
    int daynum = 0;
    /**
     * Price per pinned day for the chosen scope: 4 for national, 3 for province, 2 for city, 1 for
     * county, 0 for not pinned.
     */
    int topUnitPrice = 0;
    /**
     * Set in successMyGoldCoin as daynum times topUnitPrice, for example 5 days at province level
     * gives 15.
     */
    int topTotalPrice = 0;
    /**
     * Opens the PictureSelector gallery for a single video with preview, camera and compression.
     * The current selectList is passed in so an earlier pick shows as selected, and the result
     * returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            boolean mode = true;
            if (mode) {
                // 进入相册
                PictureSelector.create(ReleaseGuaranteeActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .withAspectRatio(16, 9)
                        .hideBottomControls(false)
                        .isGif(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .openClickSound(false)
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

            } else {
                // Same request as above except cropping is off and the crop ratio is 3:2.
                PictureSelector.create(ReleaseGuaranteeActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .isCamera(true)
                        .isZoomAnim(true)  // 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩
                        .glideOverride(160, 160)// glide 加载宽高
                        .withAspectRatio(3, 2)// 裁剪比例
                        .hideBottomControls(false)// 是否显示uCrop工具栏
                        .isGif(false)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(selectList)// 传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        }
    };


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_release_guarantee;
    }

    @Override
    protected String provideTitle() {
        return "发布商业担保";
    }

    /**
     * Starts each visit not pinned and with no label, by resetting Const.TOP_TYPE and the static
     * label fields. initVedio uses recyclerView, so the views must already be bound when this
     * runs.
     */
    @Override
    protected void initToolBar() {
        super.initToolBar();
        Const.TOP_TYPE = 0;
        // tv_edit, the toolbar action, becomes the publish button that door handles.
        tv_edit.setText("确定");
        tv_edit.setVisibility(View.VISIBLE);
        GuaranteeLabelId = 0;
        GuaranteeLabelName = "";
        initVedio();
        inflater = LayoutInflater.from(this);
    }

    /**
     * Builds a four-column grid for the video. The adapter is given the selectList reference, so
     * after onActivityResult replaces that list it must call setList again.
     */
    public void initVedio() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, 1, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public ReleaseGuaranteePresenter createPresenter() {
        return new ReleaseGuaranteePresenter();
    }


    /**
     * Runs each time the screen returns to the front, so a label chosen on another screen through
     * GuaranteeLabelName shows up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvLabel.setText(GuaranteeLabelName);
    }

    /**
     * Publishes the form. An empty price always stops here. When not pinned (TOP_TYPE 0), it goes
     * on only if Const.QUYU_AREA_NAME is empty; when pinned, it needs a day count. The loading
     * dialog is shown before either upload path starts.
     */
    @OnClick({R.id.tv_edit})
    protected void door(View v) {
        switch (v.getId()) {
            case R.id.tv_edit://发布 publish

                // The price is read from a TextView, trimmed, and rejected only when empty; no
                // number check happens here.
                String price = tvGold.getText().toString().trim();
                if (price.equals("")) {
                    toast("请输入需求价格");
                    return;
                } else {
                    if (Const.TOP_TYPE == 0) {//不置顶直接发布
                        // The area prompt appears when QUYU_AREA_NAME is non-empty; publishing
                        // continues only when it is the empty string.
                        if (!Const.QUYU_AREA_NAME.equals("")) {
                            toast("请选择区域");
                            return;
                        }
                        dialog = new LoadingDialog(ReleaseGuaranteeActivity.this);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // With a video, only the upload starts here; successUpLoadVideo reads the
                        // form again and submits it, so edits made during the upload are included.
                        if (!videopath.equals("")) {
                            presenter.uploadVideo(videopath);
                        } else {
                            String phone = etPhone.getText().toString();
                            String content = et_details.getText().toString();
                            String type = GuaranteeLabelId + "";
                            int seenum = 0;
                            String name = et_title.getText().toString();
                            // mCurrentAreaId stays "0" until a district is picked, giving area 0;
                            // a non-numeric id would throw NumberFormatException here.
                            int area = Integer.parseInt(mCurrentAreaId);
                            String compic = imgLogoPath;
                            String gongxu = supplyType + "";
                            int tops = Const.TOP_TYPE;
                            String areaid = Const.TOP_AREA_ID + "";
                            String pubareaid = Const.QUYU_AREA_ID + "";
                            String pubareaname = Const.QUYU_PUB_AREA_NAME + "";
                            // UpLoadImage takes its arguments by position, so this order has to
                            // match the presenter and the copies in the pinned branch and in
                            // successUpLoadVideo.
                            presenter.UpLoadImage(pathList, new UserUtil(this).getUserId(), content, type, seenum, phone, AreaName, name, area, tops, compic, price, gongxu, areaid, daynum, pubareaid, pubareaname);
                        }
                    } else {
                        // A pinned post needs a day count; daynum is set by the day picker in
                        // iv_sound_check.
                        if (daynum == 0) {
                            toast("请选择置顶天数");
                            return;
                        } else {
                            dialog = new LoadingDialog(ReleaseGuaranteeActivity.this);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            if (!videopath.equals("")) {
                                presenter.uploadVideo(videopath);
                            } else {
                                String phone = etPhone.getText().toString();
                                String content = et_details.getText().toString();
                                String type = GuaranteeLabelId + "";
                                int seenum = 0;
                                String name = et_title.getText().toString();
                                int area = Integer.parseInt(mCurrentAreaId);
                                String compic = imgLogoPath;
                                String gongxu = supplyType + "";
                                int tops = Const.TOP_TYPE;
                                String areaid = Const.TOP_AREA_ID + "";
                                String pubareaid = Const.QUYU_AREA_ID + "";
                                String pubareaname = Const.QUYU_PUB_AREA_NAME + "";
                                presenter.UpLoadImage(pathList, new UserUtil(this).getUserId(), content, type, seenum, phone, AreaName, name, area, tops, compic, price, gongxu, areaid, daynum, pubareaid, pubareaname);
                            }
                        }
                    }
                }

                break;

            default:
                break;
        }

    }

    /**
     * Handles the option rows, using the clicked view's id to choose the picker or dialog. Each
     * choice updates fields that door later submits.
     */
    @OnClick({R.id.rlTop, R.id.rlSupply, R.id.rlLabel, R.id.rlLogo, R.id.rlDayNum})
    protected void iv_sound_check(View v) {
        switch (v.getId()) {
            case R.id.rlDayNum:
                // The day picker is blocked only when the post is not pinned and QUYU_AREA_NAME is
                // also empty.
                if (Const.TOP_TYPE == 0 && Const.QUYU_AREA_NAME.equals("")) {
                    toast("请先选择推荐置顶");
                    return;
                }
                NumberPicker picker = new NumberPicker(this);
                picker.setOffset(1);
                // Days range from 1 to 30, with 5 preselected.
                picker.setRange(1, 30);
                picker.setSelectedItem(5);
                picker.setLabel("天");
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {

                    @Override//选择回调
                    public void onOptionPicked(String option) {
                        // daynum keeps the picked value whether or not the balance check in
                        // successMyGoldCoin passes; only the tvDayNum text depends on that check.
                        daynum = Integer.parseInt(option);

                        // Request for the user's coin balance: the function name MyGoldCoin plus
                        // key, uid and userid, serialized to JSON.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("key", "YOUR_API_KEY");
                        map.put("uid", "YOUR_API_UID");
                        map.put("function", "MyGoldCoin");
                        map.put("userid", new UserUtil(ReleaseGuaranteeActivity.this).getUserId());

                        String mapJson = StringUtil.toJson(map);

                        try {
                            // The plaintext is the JSON length, then '&', then the JSON; a
                            // 40-character JSON becomes "40&{...}". If encryption throws, no
                            // request is sent.
                            String data = AESOperator.getInstance().encrypt(mapJson.length() + "&" + mapJson);
                            presenter.MyGoldCoin(data);
                        } catch (Exception e) {
                        }
                    }
                });
                picker.show();
                break;
            case R.id.rlLabel://选择标签
                // The label is picked on another screen; onResume refreshes tvLabel from
                // GuaranteeLabelName afterwards.
                startActivity(ReleseGuaranteeProfessionActivity.class);
                break;
            case R.id.rlLogo:

                ImageConfig imageConfig
                        = new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                        .titleTextColor(ContextCompat.getColor(this, R.color.white))
                        // 开启裁剪功能
                        .crop()
                        // 单选
                        .singleSelect()
                        // 显示相机
                        .showCamera()
                        // 存储文件夹路径
                        .filePath("/ImageSelector/Pictures")
                        .build();
                // Set just before opening so onActivityResult sends the single cropped image to
                // the logo upload instead of the photo list.
                imgType = 1;
                ImageSelector.open(ReleaseGuaranteeActivity.this, imageConfig);
                break;

            case R.id.rlSupply://供需
                supplyDialog = new SupplyDialog(getContext());
                // tv0 sets supply (0) and tv1 sets demand (1); each updates the row text and
                // closes the dialog.
                supplyDialog.tv0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        supplyType = 0;
                        tvSupply.setText("供应商家");
                        supplyDialog.dismiss();
                    }
                });
                supplyDialog.tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        supplyType = 1;
                        tvSupply.setText("需求商家");
                        supplyDialog.dismiss();
                    }
                });
                break;
            case R.id.rlTop:
                // Each option sets Const.TOP_TYPE and the per-day price to the same value, running
                // opposite to the option index: option 1 (national) gives 4, option 2 (province)
                // 3, option 3 (city) 2, and option 4 (county) 1.
                topTypeDialog = new TopTypeDialog(getContext());
                topTypeDialog.tv0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topTyp = 0;
                        Const.TOP_TYPE = 0;
                        Const.TOP_AREA_NAME = "不置顶";
                        // Only the not-pinned option clears QUYU_AREA_NAME, which door and the day
                        // picker both test.
                        Const.QUYU_AREA_NAME = "";
                        tvTopType.setText("不置顶");
                        topUnitPrice = 0;
                        topTypeDialog.dismiss();
                    }
                });
                topTypeDialog.tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topTyp = 1;
                        Const.TOP_TYPE = 4;
                        Const.TOP_AREA_NAME = "全国";
                        tvTopType.setText("全国");
                        topUnitPrice = 4;
                        topTypeDialog.dismiss();
                    }
                });
                topTypeDialog.tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topTyp = 2;
                        Const.TOP_TYPE = 3;
                        Const.TOP_AREA_NAME = "不置顶";
                        tvTopType.setText("省");
                        topUnitPrice = 3;
                        // The province option also opens TopChooseProvinceActivity before the
                        // dialog closes.
                        startActivity(TopChooseProvinceActivity.class);
                        topTypeDialog.dismiss();
                    }
                });
                topTypeDialog.tv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topTyp = 3;
                        Const.TOP_TYPE = 2;
                        tvTopType.setText("市");
                        topUnitPrice = 2;
                        topTypeDialog.dismiss();
                    }
                });
                topTypeDialog.tv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topTyp = 4;
                        Const.TOP_TYPE = 1;
                        tvTopType.setText("县区");
                        topUnitPrice = 1;
                        topTypeDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * State of the province/city/district wheel dialog, rebuilt each time the city list arrives.
     */
    private ArrayList<AreaProvince> areaProvinces;
    private ArrayList<AreaCity> areaCities;
    private ArrayList<AreaCountry> areaCountries;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private Dialog areaDialog;

    @OnClick(R.id.rl_Address)
    public void rl_Address() {
        // Asks for the city list for this user. successGetCityList then builds and shows a new
        // wheel dialog, so each tap fetches the list again.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(getContext()).getUserId());
        String args = HttpUtils.getJSONParam("GetCityList", map);
        showDialog();
        presenter.GetCityList(args);
    }

    @OnClick(R.id.llNowPlace)
    public void llNowPlace() {
        // Uses request code 2; onActivityResult accepts the location only when the result code is
        // also 2.
        startActivityForResult(NowPlaceActivity.class, 2);
    }

    @OnClick(R.id.imgPhoto)
    public void Img_select_pic() {
        // Allows up to nine photos in one pick and passes an empty preselection list, so earlier
        // picks are not shown as selected; the combined total is checked in onActivityResult.
        ImageConfig imageConfig
                = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                .titleTextColor(ContextCompat.getColor(this, R.color.white))
                // 开启多选
                .mutiSelect()
                // 多选图片的最大数量
                .mutiSelectMaxSize(9)
                // 显示相机
                .showCamera()
                .pathList(new ArrayList<String>())
                // 存储文件夹路径
                .filePath("/ImageSelector/Pictures")
                .build();
        // Marks this as a post-photo pick, not a logo pick, for onActivityResult.
        imgType = 0;
        ImageSelector.open(this, imageConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three independent checks follow, not an else chain, so a single result is tested against
        // each request code in turn.
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1002 with RESULT_OK is handled as an ImageSelector pick, split by imgType.
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            if (imgType == 0) {
                // pathList and listImage both keep growing with each selection. The
                // 9-picture limit therefore counts every picture added so far.
                ArrayList<String> selected = data.getStringArrayListExtra("select_result");
                // The limit counts earlier picks too: with 7 photos held, picking 3 gives 10 and
                // the whole pick is refused with nothing added.
                if (listImage.size() + selected.size() > 9) {
                    toast("最多只能选择9张图片");
                    return;
                }
                pathList.addAll(selected);
                Log.e("pathList-->", pathList.toString());
                File file;
                // fileSize is only logged. A file that cannot be read is still added to listImage
                // below.
                long fileSize = 0;
                for (int i = 0; i < selected.size(); i++) {
                    file = new File(selected.get(i));
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(file);
                        fileSize = fis.available();
                        ToolsUtils.print("----", "选中图片大小：" + fileSize);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    listImage.add(new Image(selected.get(i)));
                }

                // Rebuilds every row from scratch. There are size/count + 1 rows: 7 photos give 3
                // rows of 3, 3 and 1, while 6 photos also give 3 rows, the last one empty.
                gi_pics.removeAllViews();
                if (listImage.size() > 0) {
                    int pageCount = listImage.size() / count + 1;
                    for (int i = 0; i < pageCount; i++) {
                        addImg(listImage, i);
                    }
                }
            } else if (imgType == 1) {
                // 商标图片
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                // The logo picker is single-select, so only the first path is uploaded;
                // successUploadPhoto then shows it.
                String path = list.get(0);
                presenter.UpLoadPhotoImage(path, new UserUtil(this).getUserId() + "");
            }

        }
        if (requestCode == 2 && resultCode == 2) {
            // The place screen returns lat, lng and AreaName inside a Bundle stored under "data".
            lat = data.getBundleExtra("data").getString("lat");
            lng = data.getBundleExtra("data").getString("lng");
            AreaName = data.getBundleExtra("data").getString("AreaName");
            tvAreaName.setText(AreaName);
        }


        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // selectList is replaced by the picker result, and videopath takes the path of the
                // last item; with maxSelectNum 1 that is the only item.
                case PictureConfig.CHOOSE_REQUEST:// 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                        videopath = media.getPath();
                        Log.e("getPath", media.getPath());
                    }
                    // The adapter still holds the old list, so it gets the new one before being
                    // redrawn.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * Adds one row holding the images at positions page*count up to, but not including, the
     * smaller of (page+1)*count and the list size. With 5 images, page 1 covers positions 3 and 4.
     */
    private void addImg(ArrayList<Image> list, int page) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_pic, null);
        gi_pics.addView(linearLayout);
        int sta = count * page + count;
        List<Image> userList = list.subList(page * count, (sta >= list.size() ? list.size() : sta));
        for (int i = 0; i < userList.size(); i++) {
            Image pic = userList.get(i);
            LinearLayout imgWraper = (LinearLayout) inflater.inflate(R.layout.singer_pic, null);
            linearLayout.addView(imgWraper);

            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            // Loads the local file into the cell's img view, cropped to fill, with the avatar
            // placeholder while loading.
            Glide.with(this).load(Uri.fromFile(new File(pic.FilePath))).apply(myOptions).into((ImageView) imgWraper.findViewById(R.id.img));
        }
    }

    @Override
    public void successUploadImage(UpLoadImage item) {

    }

    @Override
    public void errorUploadImage() {

    }

    /**
     * The posting was saved, so the screen closes.
     */
    @Override
    public void successSaveDongtai() {
        toast("发布成功");
        finish();
    }

    @Override
    public void errorSaveDongtai(String message) {
        toast(message);
    }


    /**
     * Builds the province arrays first, because initPopWindowForCitys fills the wheels from them,
     * then shows the dialog.
     */
    @Override
    public void successGetCityList(ArrayList<AreaProvince> areaProvinces) {
        initAreaProvinceData(areaProvinces);
        initPopWindowForCitys();
        areaDialog.show();
    }

    @Override
    public void errorGetCityList() {

    }


    /**
     * Shows the logo from Const.HOST joined with the returned path, but keeps only the relative
     * path in imgLogoPath for submission.
     */
    @Override
    public void successUploadPhoto(UpLoadImage item) {
        toast("商标上传成功");
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ico_avatar);
        Glide.with(this).load(Const.HOST + item.ImagePath).apply(myOptions).into(imgLogo);
        imgLogoPath = item.ImagePath;
    }

    @Override
    public void errorUpload() {

    }

    /**
     * Shows the day count only if the total is strictly below the balance: 5 days at city level is
     * 10, which passes with a balance of 12 but not with exactly 10.
     */
    @Override
    public void successMyGoldCoin(double charge, int Price) {
        topTotalPrice = daynum * topUnitPrice;
        if (topTotalPrice < charge) {
            tvDayNum.setText(daynum + "天");
        } else {
            toast("所选置顶需" + topTotalPrice + "元，余额不足");
        }
    }


    /**
     * Runs after the video upload and rebuilds the same submission door would, reading every field
     * at this moment. It first gives the presenter the first returned video path.
     */
    @Override
    public void successUpLoadVideo(UpLoadVideo upLoadVideo) {
        String phone = etPhone.getText().toString();
        String price = tvGold.getText().toString().trim();
        String content = et_details.getText().toString();
        String type = GuaranteeLabelId + "";
        int seenum = 0;
        String name = et_title.getText().toString();
        int area = Integer.parseInt(mCurrentAreaId);
        String compic = imgLogoPath;
        String gongxu = supplyType + "";
        int tops = Const.TOP_TYPE;
        String areaid = Const.TOP_AREA_ID + "";
        String pubareaid = Const.QUYU_AREA_ID + "";
        String pubareaname = Const.QUYU_PUB_AREA_NAME + "";
        presenter.setVideoPath(upLoadVideo.VideoPath.get(0), "videoimage");
        presenter.UpLoadImage(pathList, new UserUtil(this).getUserId(), content, type, seenum, phone, AreaName, name, area, tops, compic, price, gongxu, areaid, daynum, pubareaid, pubareaname);
    }

    @Override
    public void errorUpLoadVideo() {

    }

    @Override
    public void errorUploadVideo(String message) {

    }

    /**
     * Parallel name and id arrays for each wheel level; the p* indexes point into them and into
     * the matching bean lists.
     */
    private String[] mProvinceDatas;
    private String[] mCityDatas;
    private String[] mCountryDatas;
    private String[] mProvinceDatasId;
    private String[] mCityDatasId;
    private String[] mCountryDatasId;
    private int pCurrentProvince = 0;
    private int pCurrentCity = 0;
    private int pCurrentCountry = 0;

    /**
     * 解析省级数据
     *
     * @param areaProvinces
     */
    private void initAreaProvinceData(ArrayList<AreaProvince> areaProvinces) {
        // Keeps the full province list, because updateCities and updateAreas read the nested
        // cities and counties from it.
        this.areaProvinces = areaProvinces;
        mProvinceDatas = new String[areaProvinces.size()];
        mProvinceDatasId = new String[areaProvinces.size()];
        for (int i = 0; i < areaProvinces.size(); i++) {
            mProvinceDatas[i] = areaProvinces.get(i).areaName;
            mProvinceDatasId[i] = areaProvinces.get(i).areaId;
        }
    }

    /**
     * 初始化选择城市弹框
     */
    private void initPopWindowForCitys() {
        // Creates a new bottom dialog on each call, with all three wheels reporting to onChanged.
        // updateCities at the end fills the city and district wheels for the current province.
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
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mProvinceDatas));
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        TextView btn_cancel = (TextView) window.findViewById(R.id.btn_cancel);
        btn_cancel.getPaint().setFakeBoldText(true);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                areaDialog.dismiss();
            }
        });
        TextView btn_confirm = (TextView) window.findViewById(R.id.btn_confirm);
        btn_confirm.getPaint().setFakeBoldText(true);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is shown before the dialog closes; mCurrentAreaId was already set
                // by the last wheel change.
                showSelectedResult();
                areaDialog.dismiss();
            }
        });
        updateCities();
    }

    private String mCurrentProviceName = "";
    private String mCurrentCityName = "";
    private String mCurrentDistrictName = "";
    /**
     * Stays "0" until updateCounty runs; door parses it as the area number.
     */
    protected String mCurrentAreaId = "0";

    /**
     * Cascades changes downward: a new province refills cities and then districts, a new city
     * refills districts, and a new district only updates the area id.
     */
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

    /**
     * 选择城市
     */
    private void updateCities() {
        /** 解析该省的城市数据 */
        pCurrentProvince = mViewProvince.getCurrentItem();
        // Reads the province wheel position and rebuilds the city arrays and wheel. A province
        // with no cities makes mCityDatas[0] throw ArrayIndexOutOfBoundsException.
        mCurrentProviceName = mProvinceDatas[pCurrentProvince];
        AreaProvince areaProvince = areaProvinces.get(pCurrentProvince);
        ArrayList<AreaCity> cities = areaProvince.cities;
        mCityDatas = new String[cities.size()];
        mCityDatasId = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            mCityDatas[i] = cities.get(i).areaName;
            mCityDatasId[i] = cities.get(i).areaId;
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mCityDatas));
        // The city wheel goes back to its first entry, and districts are refilled only when that
        // first city name is not empty.
        mViewCity.setCurrentItem(0);
        if (!StringUtil.isEmpty(mCityDatas[0])) {
            updateAreas();
        }


    }

    /**
     * 选择县区
     */
    private void updateAreas() {
        /** 解析该城市数据 */
        pCurrentCity = mViewCity.getCurrentItem();
        // Uses pCurrentProvince as set by updateCities, so it must run after that method. A city
        // with no districts makes mCountryDatas[0] throw below.
        mCurrentCityName = mCityDatas[pCurrentCity];
        areaCities = areaProvinces.get(pCurrentProvince).cities;
        AreaCity areaCity = areaCities.get(pCurrentCity);
        ArrayList<AreaCountry> countries = areaCity.counties;
        mCountryDatas = new String[countries.size()];
        mCountryDatasId = new String[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            mCountryDatas[i] = countries.get(i).areaName;
            mCountryDatasId[i] = countries.get(i).areaId;
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mCountryDatas));
        mViewDistrict.setCurrentItem(0);

        if (!StringUtil.isEmpty(mCountryDatas[0])) {
            updateCounty();
        }
    }

    /**
     * The only place that sets mCurrentAreaId. It relies on areaCities and pCurrentCity from
     * updateAreas.
     */
    private void updateCounty() {
        /** 解析该县区数据 */
        pCurrentCountry = mViewDistrict.getCurrentItem();
        mCurrentDistrictName = mCountryDatas[pCurrentCountry];
        areaCountries = areaCities.get(pCurrentCity).counties;
        AreaCountry areaCountry = areaCountries.get(pCurrentCountry);
        mCurrentAreaId = areaCountry.areaId;
    }

    /**
     * 显示当前选择
     */
    private void showSelectedResult() {

        // The address text always joins the three names with "/", even when one is empty; the
        // toast also shows the area id.
        StringBuffer result = new StringBuffer();
        result.append(StringUtil.isEmpty(mCurrentProviceName) ? "" : mCurrentProviceName + "/");
        result.append(StringUtil.isEmpty(mCurrentCityName) ? "" : mCurrentCityName + "/");
        result.append(StringUtil.isEmpty(mCurrentDistrictName) ? "" : mCurrentDistrictName);


        toast("当前选中:" + mCurrentProviceName + "," + mCurrentCityName + ","
                + mCurrentDistrictName + "," + mCurrentAreaId
        );
        tvAddress.setText(mCurrentProviceName + "/" + mCurrentCityName + "/" + mCurrentDistrictName);
    }


}
