/*
 * Builds and publishes a post from text, up to nine pictures, one video, mentioned friends, a
 * location, a pin scope with a day count, a visibility choice and a label. Each picker writes its
 * result back through onActivityResult into fields such as pathList, abidlist, lat, lng, AreaName
 * and videopath. Tapping tv_edit runs door(): with a video chosen the presenter uploads it first
 * and successUpLoadVideo then saves the post, otherwise the post is saved at once. Pin settings
 * live in the static Const.TOP_TYPE and Const.QUYU_AREA_NAME, and choosing a day count triggers a
 * coin balance query answered in successMyGoldCoin. Presenter outcomes return through the
 * ReleaseView callbacks, which close the screen on success or drop the loading dialog on failure.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ixvafen.xinni.beans.Image;
import com.ixvafen.xinni.beans.MyFriendBean;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.beans.UpLoadVideo;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.presenter.ReleaseGroupPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.GlideLoader;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.ReleaseView;
import com.ixvafen.xinni.widget.ClearEditText;
import com.ixvafen.xinni.widget.FullyGridLayoutManager;
import com.ixvafen.xinni.widget.LoadingDialog;
import com.ixvafen.xinni.widget.TopTypeDialog;
import com.ixvafen.xinni.widget.WhoCanSeeDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseGroupActivity extends ToolBarActivity<ReleaseGroupPresenter> implements ReleaseView {
    public static boolean fromRemindWhoActivity = false;
    /**
     * Static, so it outlives this screen; initToolBar resets it and door() copies it into proId
     * when publishing.
     */
    public static int GroupLabelId = 0;
    /**
     * Read in onResume, so a value stored while another screen was in front shows as soon as this
     * one returns.
     */
    public static String GroupLabelName = "";

    @Bind(R.id.gi_pics)
    LinearLayout gi_pics;
    @Bind(R.id.gi_pics2)
    LinearLayout gi_pics2;
    public LayoutInflater inflater;
    //多图选择用
    ArrayList<Image> list = new ArrayList<>();
    //提到谁
    ArrayList<Image> list2 = new ArrayList<>();
    /**
     * Pictures per row in gi_pics; count2 is avatars per row in gi_pics2, used by addImg and
     * addImg_RemindWho to split their lists.
     */
    public int count = 3;
    public int count2 = 5;

    private ArrayList<MyFriendBean> friends = new ArrayList<>();

    @Bind(R.id.llRemindWho)
    LinearLayout llRemindWho;

    @Bind(R.id.llNowPlace)
    LinearLayout llNowPlace;

    @Bind(R.id.imgPhoto)
    ImageView imgPhoto;

    /**
     * Local file paths from the multi-image picker, handed unchanged to presenter.UpLoadImage by
     * door() and successUpLoadVideo.
     */
    ArrayList<String> pathList = new ArrayList<>();

    @Bind(R.id.et_details)
    ClearEditText et_details;

    LoadingDialog dialog;

    /**
     * Zero means no day count picked; door() refuses a pinned post while it is zero.
     */
    int daynum=0;

    @Bind(R.id.tvAreaName)
    TextView tvAreaName;

    @Bind(R.id.tvLabel)
    TextView tvLabel;

    /**
     * topUnitPrice is set by the pin scope (4 national, 3 province, 2 city, 1 county), and
     * successMyGoldCoin multiplies it by daynum.
     */
    int topUnitPrice=0;int topTotalPrice=0;

    /**
     * Filled from the NowPlaceActivity result and sent as-is when publishing, so they stay empty
     * strings if no place is chosen.
     */
    String lat = "";String lng = "";String AreaName = "";

    /**
     * Comma-separated ids of the mentioned friends, rebuilt on each RemindWhoActivity result.
     */
    String abidlist = "";
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_release_group;
    }

    @Override
    public ReleaseGroupPresenter createPresenter() {
        return new ReleaseGroupPresenter();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        inflater = LayoutInflater.from(this);
        initVedio();
    }

    /**
     * recyclerView must already be bound here, since it is used at once; the adapter shares
     * selectList and is capped at maxSelectNum items.
     */
    public void initVedio() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
    }

    /**
     * onActivityResult replaces this with a new list object, so the adapter has to be given it
     * again through setList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the picker and the adapter at a single video.
     */
    private int maxSelectNum = 1;
    GridImageAdapter adapter;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Opens the picture selector in single-selection video mode; the choice returns to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST. Passing selectList preselects the
     * current video.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            boolean isVideo = true;
            if (isVideo) {

                PictureSelector.create(ReleaseGroupActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true) // 是否可播放音频
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(selectList)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code


            } else {
                PictureSelector.create(ReleaseGroupActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true) // 是否可播放音频
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(selectList)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        }


    };






    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("发布");
        tv_edit.setText("发布");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setBackgroundResource(R.drawable.border_green_4dp);

        // Clears the shared label each time the toolbar is set up, so a label picked on an earlier
        // visit is not sent with this post.
        GroupLabelId =0;
        GroupLabelName = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvLabel.setText(GroupLabelName);
    }

    /**
     * topnum is the pin scope code 0 to 4 and seenum the visibility code (0 all, 1 self only, 2
     * friends); both go to UpLoadImage.
     */
    int topnum = 0;
    int seenum = 0;
    int proId = 0;
    /**
     * A non-empty path makes door() upload the video before saving the post.
     */
    public String videopath = "";
    public String videoimage = "";
    int topTyp = 0;

    @OnClick(R.id.tv_edit)
    protected void door(View view) {
        switch (view.getId()){
            case R.id.tv_edit:
                //没有置顶的话直接发布
                if (Const.TOP_TYPE == 0){
                    // Kept in a field so errorSaveDongtai can cancel it; tapping outside does not
                    // close it.
                    dialog = new LoadingDialog(this);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    //有视频要先上传视频
                    if (!videopath.equals("")){
                        // Writes an 80x80 frame of the video to pic.jpg at the root of external
                        // storage.
                        Bitmap bitmap = getVideoThumbnail(videopath);
                        String path = bitmap2File(bitmap,"pic");
                        // Publishing continues in successUpLoadVideo, which sends the post after
                        // the video upload answers.
                        presenter.uploadVideo(videopath);
                    }else {
                        String details = et_details.getText().toString();
                        proId = GroupLabelId;
                        // An unpinned post always sends a day count of 0.
                        presenter.UpLoadImage(pathList,new UserUtil(this).getUserId(),details,lat,lng,abidlist,AreaName,topnum,
                                seenum,0,proId);

                    }
                }else {
                    // daynum is only set by the rlDayNum picker, so a pinned post needs that
                    // picker used first.
                    if (daynum == 0){
                        toast("请选择置顶天数");
                    }else {
                        dialog = new LoadingDialog(this);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        //有视频要先上传视频
                        if (!videopath.equals("")){
                            presenter.uploadVideo(videopath);
                        }else {
                            String details = et_details.getText().toString();
                            proId = GroupLabelId;
                            presenter.UpLoadImage(pathList,new UserUtil(this).getUserId(),details,lat,lng,abidlist,AreaName,topnum,
                                    seenum,daynum,proId);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }







    @Bind(R.id.tvTopType)
    TextView tvTopType;
    TopTypeDialog topTypeDialog;
    WhoCanSeeDialog whoCanSeeDialog;
    @Bind(R.id.tvPrivacySet)
    TextView tvPrivacySet;
    /**
     * One handler for four rows, chosen by the clicked view's id.
     */
    @OnClick({R.id.rlTop,R.id.rl_privacy,R.id.rlLabel,R.id.rlDayNum})
    protected void iv_sound_check(View view){
        switch (view.getId()) {
            case R.id.rlDayNum:
                // The day picker opens only once a pin scope is set or a region name exists; both
                // Const fields are static and keep values across screens.
                if (Const.TOP_TYPE == 0 && Const.QUYU_AREA_NAME.equals("")){
                    toast("请先选择推荐置顶");
                }else {
                    // Offers 1 to 30 days with 5 preselected; the picked text is parsed as an int.
                    NumberPicker picker = new NumberPicker(this);
                    picker.setOffset(1);//偏移量
                    picker.setRange(1, 30);//数字范围
                    picker.setSelectedItem(5);
                    picker.setLabel("天");
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(String option) {
                            // daynum takes the new value before the balance reply arrives;
                            // tvDayNum only changes in successMyGoldCoin.
                            daynum = Integer.parseInt(option);

                            Map<String, Object> map = new HashMap<>();
                            map.put("key", "YOUR_API_KEY");
                            map.put("uid", "YOUR_API_UID");
                            map.put("function", "MyGoldCoin");

                            map.put("userid", new UserUtil(ReleaseGroupActivity.this).getUserId());
                            String plainText = StringUtil.toJson(map);
                            try {
                                // The JSON is prefixed with its own length and an ampersand, e.g.
                                // a 52-character JSON becomes "52&" followed by it. If encryption
                                // throws, no balance request is sent.
                                String encryptText = AESOperator.getInstance().encrypt(plainText.length() + "&" + plainText);
                                presenter.MyGoldCoin(encryptText);

                            } catch (Exception e) {
                            }
                        }
                    });
                    picker.show();
                }
                break;
            case R.id.rlLabel:
                // The label picked there comes back through GroupLabelName and onResume.
                startActivity(ReleseBusinessProfessionActivity.class);
                break;

            case R.id.rlTop:

                // A new dialog each time; every option sets topnum, Const.TOP_TYPE, the shown
                // scope text and, except tv0, topUnitPrice.
                topTypeDialog = new TopTypeDialog(getContext());

                topTypeDialog.tv0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "No pin" resets topnum and Const.TOP_TYPE. topUnitPrice keeps any
                        // earlier scope.
                        topnum = 0;
                        Const.TOP_TYPE = 0;
                        tvTopType.setText("不置顶");
                        topTypeDialog.dismiss();
                    }
                });

                topTypeDialog.tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topnum = 1;
                        tvTopType.setText("全国");
                        topUnitPrice =4;
                        Const.TOP_TYPE = 1;

                        // Setting the region name here lets the rlDayNum check pass for a national
                        // pin.
                        Const.QUYU_AREA_NAME = "全国";

                        topTypeDialog.dismiss();
                    }
                });

                topTypeDialog.tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topnum = 2;
                        tvTopType.setText("省");
                        topUnitPrice = 3;
                        Const.TOP_TYPE = 2;
                        topTypeDialog.dismiss();

                        // The province is chosen on a separate screen after the dialog closes.
                        startActivity(TopChooseProvinceActivity.class);
                    }
                });

                topTypeDialog.tv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topnum = 3;
                        tvTopType.setText("市");

                        Const.TOP_TYPE = 3;
                        topUnitPrice = 2;
                        topTypeDialog.dismiss();

                    }
                });

                topTypeDialog.tv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topnum = 4;
                        tvTopType.setText("县区");

                        Const.TOP_TYPE = 4;
                        topUnitPrice =1;
                        topTypeDialog.dismiss();
                    }
                });

                break;
            case R.id.rl_privacy:
                // Built fresh on each tap, so the checkmarks are first set from the current
                // seenum.
                whoCanSeeDialog = new WhoCanSeeDialog(getContext());

                if (seenum ==2){
                    whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.select);
                    whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.unselect);
                    whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.unselect);
                }else if (seenum == 1){
                    whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.unselect);
                    whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.select);
                    whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.unselect);
                }else if (seenum == 0){
                    whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.unselect);
                    whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.unselect);
                    whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.select);
                }

                whoCanSeeDialog.ll_only_friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seenum = 2;
                        // whoCanSee mirrors seenum, but only seenum is passed to UpLoadImage.
                        whoCanSee = 2;
                        tvPrivacySet.setText("好友可见");
                        whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.select);
                        whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.unselect);

                        whoCanSeeDialog.dismiss();
                    }
                });

                whoCanSeeDialog.ll_no_onecan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seenum = 1;
                        whoCanSee = 1;
                        tvPrivacySet.setText("自己可见");
                        whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.select);
                        whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.unselect);

                        whoCanSeeDialog.dismiss();
                    }
                });

                whoCanSeeDialog.ll_all_can.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seenum = 0;
                        whoCanSee = 0;
                        tvPrivacySet.setText("全部可见");
                        whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.select);

                        whoCanSeeDialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }


    @Bind(R.id.tvDayNum)
    TextView tvDayNum;

    int whoCanSee = 0;

    @OnClick(R.id.imgPhoto)
    public void Img_select_pic(){

        // Allows up to nine pictures plus the camera and starts with an empty preselection, so
        // each pick replaces the last one. The paths return in onActivityResult as the
        // select_result string list.
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                new GlideLoader())
                .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                .titleTextColor(ContextCompat.getColor(this, R.color.white))
                .mutiSelect()
                .mutiSelectMaxSize(9)
                .showCamera()
                .pathList(new ArrayList<String>())
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(this, imageConfig);
    }


    @OnClick(R.id.llNowPlace)
    public void llNowPlace() {
        // Request code 2; onActivityResult also expects result code 2 before reading the place.
        startActivityForResult(NowPlaceActivity.class, 2);
    }

    @OnClick(R.id.llRemindWho)
    public void llRemindWho() {
        // Request code 1; onActivityResult also expects result code 1 before reading the friends
        // bundle.
        startActivityForResult(RemindWhoActivity.class, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1002: 多图选择器返回
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            //获取选择器返回的数据
            pathList = data.getStringArrayListExtra("select_result");
            // pathList is replaced before the nine-picture check below, so it holds the new paths
            // even when that check shows its toast.
            Log.e("pathList-->",pathList.toString());
            list.clear();
            for (int i=0;i<pathList.size();i++) {
                //获取单个图片路径，这里只是为了打印一下看看对不对
                File file = new File(pathList.get(i));
                try {
                    FileInputStream fis = new FileInputStream(file);
                    // available() is used as the file's size in bytes and only printed.
                    int kb = fis.available();
                    ToolsUtils.print("----","选中图片大小："+kb);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                list.add(new Image(pathList.get(i)));
            }
            // More than nine pictures shows a toast and leaves the previous grid on screen.
            if (list.size()>9){
                toast("最多只能选择9张图片");
            }else {
                gi_pics.removeAllViews();
                if (list.size() > 0) {
                    // Rows are size / count + 1, e.g. 7 pictures give cc = 2 and rows 0 to 2
                    // holding 3, 3 and 1 pictures.
                    int cc = list.size() / count;
                    for (int i = 0; i < cc + 1; i++) {
                        addImg(list, i);
                    }
                }
            }
        }

        if (requestCode == 1 && resultCode == 1) {
            list2.clear();
            // The friends list arrives as a Serializable inside the data bundle.
            Bundle bundle = data.getBundleExtra("data");
            friends = (ArrayList<MyFriendBean>) bundle.getSerializable("friends");
            for (int i =0;i<friends.size();i++){
                Image image = new Image();
                image.Id = friends.get(i).Id;
                image.ImagePath = friends.get(i).PhotoPath;
                list2.add(image);
            }
            gi_pics2.removeAllViews();
            if (list2.size() > 0) {
                int cc = list2.size() / count2;
                for (int i = 0; i < cc + 1; i++) {
                    addImg_RemindWho(list2, i);
                }
            }
            // Built from scratch, e.g. friends with ids 7, 12 and 30 give "7,12,30"; an empty list
            // leaves "".
            abidlist = "";
            for(MyFriendBean item : friends){
                if (abidlist.equals("")){
                    abidlist = item.Id + "";
                }else {
                    abidlist += "," + item.Id;
                }
            }
        }
        if (requestCode == 2 && resultCode == 2) {
            lat = data.getBundleExtra("data").getString("lat");
            lng = data.getBundleExtra("data").getString("lng");
            AreaName = data.getBundleExtra("data").getString("AreaName");

            tvAreaName.setText(AreaName);
        }


        // Separate from the request-code checks above; PictureSelector reports its result with
        // RESULT_OK under CHOOSE_REQUEST.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                        // videopath keeps the last item's path; single selection mode returns one
                        // item, and an empty result leaves videopath unchanged.
                        videopath = media.getPath();
                        Log.e("getPath", media.getPath());
                    }
                    // selectList is a new object here, so the adapter must receive it again before
                    // refreshing.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 选择图片
     */
    private void addImg(ArrayList<Image> list, int page) {
        // Adds one row for the given page and fills it with pictures startIndex to endIndex-1.
        // endIndex is clamped to the list size, e.g. page 2 of 7 pictures covers index 6 only.
        LinearLayout ln = (LinearLayout) inflater.inflate(R.layout.layout_pic, null);
        gi_pics.addView(ln);
        int startIndex = page * count;
        int endIndex = page * count + count;
        if (endIndex > list.size()) {
            endIndex = list.size();
        }
        List<Image> subList = list.subList(startIndex, endIndex);
        for (int i = 0; i < subList.size(); i++) {
            final Image pic = subList.get(i);
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.singer_pic, null);
            ln.addView(view);

            RequestOptions myOptions = new RequestOptions()
                    .fitCenter();
            Glide.with(this)
                    .load(Uri.fromFile(new File(pic.FilePath)))
                    .apply(myOptions)
                    .into(((ImageView) view.findViewById(R.id.img)));

        }
    }

    /**********************压缩图片**********************/
    /**
     * 压缩Bitmap并保存到文件
     */
    public static void compressBmpToFile(Bitmap bmp, File file){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 80;//从80开始
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Size is checked in whole kilobytes, so the loop runs while the JPEG is 301 KB or more,
        // e.g. 450 KB at quality 80 is retried at 70, then 60, until it fits.
        while (baos.toByteArray().length / 1024 > 300) {
            baos.reset();
            options -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        try {

            // Write errors are only printed, so the caller cannot tell whether the file was
            // written.
            FileOutputStream fos = new FileOutputStream(file);//将压缩后的图片保存的本地上指定路径中
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**********************压缩图片**********************/


    /**
     * 提到谁
     */
    private void addImg_RemindWho(ArrayList<Image> list, int page) {
        // Same paging as addImg with five avatars per row, loading each remote ImagePath with a
        // default avatar placeholder.
        LinearLayout ln = (LinearLayout) inflater.inflate(R.layout.layout_pic, null);
        gi_pics2.addView(ln);
        int startIndex = page * count2;
        int endIndex = page * count2 + count2;
        if (endIndex > list.size()) {
            endIndex = list.size();
        }
        List<Image> subList = list.subList(startIndex, endIndex);
        for (int i = 0; i < subList.size(); i++) {
            final Image pic = subList.get(i);
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.singer_pic2, null);
            ln.addView(view);
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            Glide.with(this)
                    .load(pic.ImagePath)
                    .apply(myOptions)
                    .into(((ImageView) view.findViewById(R.id.img)));
        }
    }












    @Override
    public void successUploadImage(UpLoadImage item) {
        // Only logs; saving the post is reported by successSaveDongtai.
        ToolsUtils.print("successUploadImage","图片上传成功: "+item.BigImagePath);
    }

    @Override
    public void errorUploadImage() {
        ToolsUtils.print("errorUploadImage","图片上传失败 ");
    }

    @Override
    public void successSaveDongtai() {
        toast("发布动态成功");
        ToolsUtils.print("successSaveDongtai","发布朋友圈动态成功 ");
        // Closes the screen after a successful post.
        finish();
    }

    @Override
    public void errorSaveDongtai() {

        // Cancels the dialog from door() so the user can tap publish again.
        dialog.cancel();
    }

    @Override
    public void successUpLoadVideo(final UpLoadVideo data) {

        String details = et_details.getText().toString();
        proId = GroupLabelId;
        // The first returned video path is stored in the presenter before the post is saved, so
        // the saved post can include it.
        presenter.setVideoPath(data.VideoPath.get(0),"vdieoimage");
        // Same call as door()'s no-video branch, made only after the video upload succeeds.
        presenter.UpLoadImage(pathList,new UserUtil(this).getUserId(),details,lat,lng,abidlist,AreaName,topnum,
                seenum,daynum,proId);
    }

    @Override
    public void errorUpLoadVideo() {
    }

    @Override
    public void successMyGoldCoin(double Charge, int Price) {

        // Cost is days times unit price and must be strictly below the balance, e.g. 10 days at 2
        // gives 20, and a balance of exactly 20 shows the shortfall toast.
        topTotalPrice = daynum * topUnitPrice;
        if (topTotalPrice<Charge) {
            tvDayNum.setText(daynum+"天");
        }else {
            toast("所选置顶需"+topTotalPrice+"元，余额不足");
        }
    }

    /**
     * 获取视频缩略图
     */
    public static Bitmap getVideoThumbnail(String uri) {
        // createVideoThumbnail returns a full frame, which is scaled to 80x80;
        // OPTIONS_RECYCLE_INPUT frees that full frame afterwards.
        int kind = 9216;
        //1.通过路径创建一个bitmap
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(uri, kind);
        //2.使用ThumbnailUtils提供的方法生成80x80的缩略图
        return ThumbnailUtils.extractThumbnail(bitmap, 80, 80, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * 将bitmap转为File
     */
    public static String bitmap2File(Bitmap bitmap,String file_Name){
        // Saves to the root of external storage, e.g. "pic" becomes pic.jpg there; an existing
        // file is deleted first.
        String fileName = Environment.getExternalStorageDirectory() + "/" + file_Name
                + ".jpg";
        File f = new File(fileName);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream fOut = new FileOutputStream(f);
            // Quality 100 keeps the full JPEG detail; a failure opening or writing the stream
            // returns null instead of a path.
            bitmap.compress(Bitmap.CompressFormat.JPEG,100, fOut);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        }
        return f.getAbsolutePath();
    }
}
