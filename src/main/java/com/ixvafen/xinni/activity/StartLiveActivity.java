/*
 * Drives the screen where a user prepares and starts a live show. On setup it shows the user's
 * name and id and sends an AES-encrypted real-name check to the presenter; the presenter answers
 * through success() or error(), which show either the start button and cover picker or the certify
 * prompt, and the int field tag then decides whether the certify link opens a dialog. The camera
 * and voice icons flip local flags, and the voice icon also mutes the device microphone. A picked
 * cover image is uploaded through the presenter and shown with Glide, and starting the show hands
 * the stream URL, cover and title to LivePushActivity and closes this screen. VoiceOpen and
 * liveStarted together decide in onDestroy whether the microphone is unmuted again.
 */
package com.ixvafen.xinni.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.AudioManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.presenter.StartLivePresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.GlideLoader;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.StartLiveView;
import com.ixvafen.xinni.widget.CertifyDialog;
import com.ixvafen.xinni.widget.DateTimePicker;
import com.ixvafen.xinni.widget.SupplyDialog;
import com.ixvafen.xinni.widget.TagFlowLayout;
import com.ixvafen.xinni.network.Const;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartLiveActivity extends ToolBarActivity<StartLivePresenter> implements StartLiveView {

    /**
     * Only picks which toast the camera-switch icon shows; no camera is switched from this class.
     */
    private boolean cameraTag = true;//切换前后摄像头
    /**
     * Only decides the toast and which camera icon is drawn.
     */
    private boolean cameraOpen = true;//是否开启/关闭摄像头
    /**
     * Kept paired with the device microphone: true means not muted by this screen, false means
     * imgVoice set the mute on.
     */
    private boolean VoiceOpen = true;//是否开启/关闭声音
    /**
     * Set when 开始直播 opens LivePushActivity, which takes the microphone mute on into the show.
     */
    private boolean liveStarted;

    @Bind(R.id.txtAddress)
    TextView txtAddress;
    @Bind(R.id.txtName)
    TextView txtName;
    @Bind(R.id.txtId)
    TextView txtId;
    @Bind(R.id.imgChangeCamera)
    ImageView imgChangeCamera;
    @Bind(R.id.imgClose)
    ImageView imgClose;

    @Bind(R.id.etTitle)
    EditText etTitle;
    @Bind(R.id.txtChooseClassify)
    TextView txtChooseClassify;
    @Bind(R.id.llChooseClassify)
    LinearLayout llChooseClassify;

    @Bind(R.id.imgAddTag)
    ImageView imgAddTag;

    @Bind(R.id.main_rl)
    TagFlowLayout mainRl;
    @Bind(R.id.imgCamera)
    ImageView imgCamera;
    @Bind(R.id.imgVoice)
    ImageView imgVoice;

    @Bind(R.id.llGoToCertify)
    LinearLayout llGoToCertify;
    @Bind(R.id.txtGoToCertify)
    TextView txtGoToCertify;
    @Bind(R.id.txtStartLive)
    TextView txtStartLive;
    @Bind(R.id.tvTags)
    TextView tvTags;
    @Bind(R.id.tv_claim)
    TextView tv_claim;
    @Bind(R.id.imgAddLiveImage)
    ImageView imgAddLiveImage;
    @Bind(R.id.flAddLiveImage)
    FrameLayout flAddLiveImage;
    @Bind(R.id.llAddLiveImage)
    LinearLayout llAddLiveImage;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Empty until a cover upload succeeds, and passed to LivePushActivity as is, even when still
     * empty.
     */
    String LiveImagePath = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_start_live;
    }

    @Override
    public StartLivePresenter createPresenter() {
        return new StartLivePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Set again here so the microphone state starts as not muted by this screen whenever the
        // views are set up.
        VoiceOpen = true;

        txtName.setText(new UserUtil(this).getUser().NicName);
        txtId.setText("ID:" + new UserUtil(this).getUser().Id);

        txtGoToCertify.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//添加下划线

        //判断是否已经实名认证
        Map<String, Object> map = new HashMap<>();
        // The request names the server function SelectUserRealName and the current user id, with
        // key and uid sent in every request this class builds.
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectUserRealName");
        map.put("userid", new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        try {
            // The plain text is the JSON length, an ampersand and the JSON, then encrypted; a
            // 40-character JSON becomes "40&" followed by that JSON.
            String s = AESOperator.getInstance().encrypt(json.length()+"&"+json);
            s = StringUtil.replaceBlank(s);
            presenter.isCertify(s);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // LiveTagsStr is a static field on LiveTagsActivity, so tags chosen on that screen, opened
        // from imgAddTag, show up when the user comes back here.
        tvTags.setText(LiveTagsActivity.LiveTagsStr);
    }

    @Override
    protected void onDestroy() {
        // Muted and not started: unmute on leaving. Muted and started: leave the mute for the live
        // screen. Never muted: touch nothing.
        if (!VoiceOpen && !liveStarted) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMicrophoneMute(false);
        }
        super.onDestroy();
    }

    /**
     * The 12 ids match the listeners set by the view binder, which calls this method for all of
     * them.
     */
    @OnClick({R.id.imgClose, R.id.imgChangeCamera, R.id.llChooseClassify, R.id.imgAddTag, R.id.imgCamera, R.id.imgVoice, R.id.txtGoToCertify, R.id.txtStartLive, R.id.rl_claim, R.id.imgAddLiveImage, R.id.rl_start_time, R.id.rl_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                finish();
                break;
            case R.id.imgChangeCamera://切换前后摄像头
                // When cameraTag is true the toast reports the rear camera and the flag then
                // flips, so taps alternate between rear and front.
                if (cameraTag) {
                    toast("已选择后置摄像头");
                } else {
                    toast("已选择前置摄像头");
                }
                cameraTag = !cameraTag;

                break;
            case R.id.llChooseClassify:


                break;
            case R.id.imgCamera:
                if (cameraOpen) {
                    toast("关闭摄像头");
                    imgCamera.setImageResource(R.drawable.shexiangtou_guan);
                } else {
                    toast("开启摄像头");
                    imgCamera.setImageResource(R.drawable.shexiangtou_kai);
                }

                cameraOpen = !cameraOpen;

                break;
            case R.id.imgVoice:
                // Microphone mute applies to the whole device, not just this app. It is lifted
                // when this screen closes, or, once the show starts, when LivePushActivity closes.
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // The toast, icon and device mute change together, then the flag flips, so after
                // the first tap VoiceOpen is false and the microphone is muted.
                if (VoiceOpen) {
                    toast("关闭声音");
                    imgVoice.setImageResource(R.drawable.yuyin_guan);
                    audioManager.setMicrophoneMute(true);
                } else {
                    toast("开启声音");
                    imgVoice.setImageResource(R.drawable.yuyin_kai);
                    audioManager.setMicrophoneMute(false);
                }

                VoiceOpen = !VoiceOpen;

                break;

            case R.id.imgAddTag:
                startActivity(LiveTagsActivity.class);

                break;
            case R.id.txtGoToCertify:
                // tag is 1 only after error() reported no real-name check; after success() it is
                // -1 and this click does nothing.
                if (tag == 1) {
                    dialog = new CertifyDialog(getContext());
                    dialog.txt_queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String name = dialog.etName.getText().toString();
                            String idCard = dialog.etIDCard.getText().toString();
                            // Both fields must be non-empty; text of only spaces still counts as
                            // filled in.
                            if (!name.equals("") && !idCard.equals("")) {
                                //保存到服务器
                                Map<String, Object> map = new HashMap<>();
                                map.put("key", "YOUR_API_KEY");
                                map.put("uid", "YOUR_API_UID");
                                map.put("function", "IdcardRenzheng");
                                map.put("userid", new UserUtil(getContext()).getUserId());
                                map.put("name", name);
                                map.put("idnumber", idCard);
                                String json = StringUtil.toJson(map);
                                try {
                                    // Uses the same length, ampersand and JSON format as the check
                                    // in initAllMembersView; the answer comes back through
                                    // certifySuccess or certifyError.
                                    String s = AESOperator.getInstance().encrypt(json.length()+"&"+json);
                                    presenter.goToCertify(s);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                toast("请补全信息");
                            }
                        }
                    });
                }

                break;
            case R.id.txtStartLive:


                Intent it = new Intent();
                it.setClass(this, LivePushActivity.class);
                // The stream URL is LIVE_HOST, then "/live/", then the user id; for user 123 that
                // is LIVE_HOST + "/live/123".
                it.putExtra("url", Const.LIVE_HOST + "/live/" + new UserUtil(getContext()).getUserId());
                it.putExtra("LiveImagePath", LiveImagePath);
                String LiveTitle = etTitle.getText().toString();
                // The hint text itself counts as no title and is sent as an empty string; any
                // other text, including empty, is sent unchanged.
                if(!LiveTitle.equals("起一个观众更喜欢有趣的标题")){
                    it.putExtra("LiveTitle",LiveTitle);
                }else{
                    it.putExtra("LiveTitle","");
                }
                // Set before finish() so that onDestroy sees it and leaves a mute in place for
                // LivePushActivity.
                liveStarted = true;
                startActivity(it);
                finish();
                break;
            case R.id.rl_claim:
                // A fresh dialog is made on each tap; choosing an entry sets supplyType (0 paid, 1
                // free) and the label, then closes the dialog.
                supplyDialog = new SupplyDialog(getContext());
                supplyDialog.tv0.setText("付费进入");
                supplyDialog.tv1.setText("免费进入");
                supplyDialog.tv0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        supplyType = 0;
                        tv_claim.setText("付费进入");
                        supplyDialog.dismiss();
                    }
                });
                supplyDialog.tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        supplyType = 1;
                        tv_claim.setText("免费进入");
                        supplyDialog.dismiss();
                    }
                });

                break;
            case R.id.imgAddLiveImage:
                // Single select with camera and cropping on; the picked path comes back in
                // onActivityResult.
                ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                        .titleTextColor(ContextCompat.getColor(this, R.color.white))
                        // 开启裁剪功能
                        .crop(1, 1, 500, 500)
                        // 开启单选
                        .singleSelect()
                        // 开启拍照功能
                        .showCamera()
                        // 拍照后存放的图片路径
                        .filePath("/ImageSelector/Pictures")
                        .build();
                ImageSelector.open(this, imageConfig);

                break;
            case R.id.rl_start_time:
                // Both pickers limit years to 2000 through 2030 and preselect the time held in the
                // calendar field.
                DateTimePicker picker = new DateTimePicker(this, 3);
                picker.setRange(2000, 2030);
                // Calendar.MONTH counts from 0, so adding 1 makes March, stored as 2, show as 3.
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        // The picker's strings are joined as year-month-day hour:minute and only
                        // shown in the label.
                        tv_start_time.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                    }
                });
                picker.show();

                break;
            case R.id.rl_end_time:
                DateTimePicker picker2 = new DateTimePicker(this, 3);
                picker2.setRange(2000, 2030);
                picker2.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                picker2.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        tv_end_time.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                    }
                });
                picker2.show();

                break;

        }
    }

    /**
     * Filled once when the activity object is created, so the pickers preselect that moment, not
     * the time of the tap.
     */
    private Calendar calendar = Calendar.getInstance();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image picker's request code with a positive result and data goes on; a
        // cancelled pick is ignored.
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            List<String> mImagePaths = data.getStringArrayListExtra("select_result");
            // Single select means only the first path is uploaded, tagged with the current user id
            // as a string.
            presenter.UpLoadPhotoImage(mImagePaths.get(0), "" + new UserUtil(this).getUserId());
        }
    }

    @Override
    public void successUploadPhoto(UpLoadImage item) {
        toast("封面上传成功");
        // The server returns a path that is added to HOST to form the full cover URL passed on to
        // LivePushActivity.
        LiveImagePath = Const.HOST+item.ImagePath;
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ico_avatar);
        Glide.with(getContext()).load(LiveImagePath).apply(myOptions).into(imgAddLiveImage);
        // Hiding llAddLiveImage lets the loaded cover show in place of the add prompt.
        llAddLiveImage.setVisibility(View.GONE);
    }

    @Override
    public void errorUpload() {

    }

    /**
     * 具备直播权限
     */
    @Override
    public void success() {
        // tag -1 makes the certify link do nothing, and the start button and cover frame become
        // visible.
        tag = -1;
        llGoToCertify.setVisibility(View.GONE);
        txtGoToCertify.setVisibility(View.GONE);
        txtStartLive.setVisibility(View.VISIBLE);
        flAddLiveImage.setVisibility(View.VISIBLE);

    }

    /**
     * 不具备直播权限
     */
    @Override
    public void error() {
        toast("未实名认证，请先认证");
        // tag 1 lets txtGoToCertify open the certify dialog.
        tag = 1;
        llGoToCertify.setVisibility(View.VISIBLE);
        txtGoToCertify.setVisibility(View.VISIBLE);
        txtStartLive.setVisibility(View.GONE);
        flAddLiveImage.setVisibility(View.GONE);
    }


    CertifyDialog dialog;

    /**
     * 实名认证成功
     */
    @Override
    public void certifySuccess() {
        // The dialog is closed first, then the presenter's MayBeginLive check runs; its answer
        // arrives in MayBeginLiveSuccess or MayBeginLiveError.
        dialog.dismiss();
        presenter.MayBeginLive();
    }

    @Override
    public void certifyError(String msg) {
        toast(msg);
    }

    @Override
    public void MayBeginLiveSuccess() {
        // Unlike success(), this leaves tag and the certify row as they were and only shows the
        // start button and cover frame.
        txtStartLive.setVisibility(View.VISIBLE);
        flAddLiveImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void MayBeginLiveError(String msg) {
        toast(msg);
    }

    /**
     * -1 by default and after success(), 1 after error(); only the txtGoToCertify case reads it.
     */
    int tag = -1;

    SupplyDialog supplyDialog;

    /**
     * Set to 0 or 1 by the claim dialog, with tv_claim showing the matching label.
     */
    int supplyType = 0;//默认为付费进入

}
