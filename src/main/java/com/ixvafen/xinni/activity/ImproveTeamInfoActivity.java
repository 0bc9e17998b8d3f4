/*
 * Lets the user name a new group, pick an avatar, and choose pinning, a day count and a join mode,
 * then creates the group in two server steps. Pressing tv_edit hands the chosen image path to the
 * presenter's UpLoadImage. successUpLoadImage then packs the returned image path and the form
 * values into a BuildTeam request, and successBuildTeam opens the group chat through RongIM and
 * closes the screen. The pin choice lives in the static Const.TOP_TYPE, TOP_AREA_NAME and
 * TOP_AREA_ID, which initToolBar resets and onResume reads back into tvTopType.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.presenter.ImproveTeamInfoPresenter;
import com.ixvafen.xinni.utils.GlideLoader;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.ImproveTeamInfoView;
import com.ixvafen.xinni.widget.SupplyDialog;
import com.ixvafen.xinni.widget.TopTypeDialog;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善群聊信息
 */
public class ImproveTeamInfoActivity extends ToolBarActivity<ImproveTeamInfoPresenter> implements ImproveTeamInfoView {
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.etIntro)
    EditText etIntro;
    @Bind(R.id.img_code)
    ImageView img_code;
    @Bind(R.id.tvTopType)
    TextView tvTopType;
    @Bind(R.id.tvDayNum)
    TextView tvDayNum;
    @Bind(R.id.tv_SetUserApplyType)
    TextView tv_SetUserApplyType;
    /**
     * Local file of the chosen avatar; it stays empty until onActivityResult receives a selection,
     * and it is what UpLoadImage is given.
     */
    private String path = "";
    /**
     * Server-side path taken from the upload response and used to build the imagepath parameter.
     */
    private String imagePath = "";
    /**
     * Value passed in through the launching intent's "data" bundle; it is sent with both the
     * upload and the BuildTeam request.
     */
    private String idlist = "";
    /**
     * Captured when the confirm button is pressed, so edits made to et_name while the upload runs
     * do not reach BuildTeam.
     */
    private String teamname = "";
    TopTypeDialog topTypeDialog;
    /**
     * Day count chosen in rlDayNum's picker; it is sent as 0 if the picker was never used.
     */
    int daynum = 0;
    SupplyDialog applyFriendTypeDialog;
    /**
     * 0 stands for "需要申请入群" and 1 for "可直接入群", and it is sent as addtype; the default of 0 matches
     * the first option.
     */
    private int addFriendType = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_improve_team_info;
    }

    @Override
    protected String provideTitle() {
        return "完善群组信息";
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_edit.setText("确定");
        tv_edit.setVisibility(View.VISIBLE);
        // Clears the shared pin state so that values left in these statics from an earlier screen
        // do not show up as this group's choice.
        Const.TOP_AREA_ID = 0;
        Const.TOP_AREA_NAME = "";
        Const.TOP_TYPE = 0;
    }

    @Override
    public ImproveTeamInfoPresenter createPresenter() {
        return new ImproveTeamInfoPresenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume. The launching intent must carry a "data" bundle, or
        // getBundleExtra returns null and this call throws.
        idlist = getIntent().getBundleExtra("data").getString("idlist");
        // Refreshes the label from the shared name, so a value stored while
        // TopTeamChooseProvinceActivity was open appears on return.
        tvTopType.setText(Const.TOP_AREA_NAME);
    }

    @OnClick({R.id.img_code, R.id.tv_edit})
    protected void button(View v) {
        hideSoftMethod(v);
        switch (v.getId()) {
            case R.id.img_code:
                // Single selection with the camera offered, and a square crop with a 1:1 ratio and
                // 100 by 100 output; the picked file comes back through onActivityResult.
                ImageConfig imageConfig
                        = new ImageConfig.Builder(
                        // GlideLoader 可用自己用的缓存库
                        new GlideLoader())
                        // 沉浸式状态栏的颜色
                        .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        // 标题的背景颜色
                        .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        // 提交按钮字体的颜色
                        .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                        // 标题颜色
                        .titleTextColor(ContextCompat.getColor(this, R.color.white))
                        .crop(1, 1, 100, 100)
                        // 开启单选
                        .singleSelect()
                        // 显示相机
                        .showCamera()
                        // 保存文件的路径
                        .filePath("/ImageSelector/Pictures")
                        // 配置好了开启
                        .build();

                ImageSelector.open(this, imageConfig);   // 开启图片选择
                break;
            case R.id.tv_edit:
                // Only the name is captured at this point; the intro and the chosen options are
                // read later, in successUpLoadImage.
                teamname = et_name.getText().toString();
                // path is still the empty string here if no image has been chosen.
                presenter.UpLoadImage(path, idlist, teamname);
                break;
        }
    }

    @OnClick(R.id.rlTop)
    public void rlTop() {

        // A new dialog is built on each tap. tv0 and tv1 set both TOP_TYPE and the label directly.
        // tv2 to tv4 set only TOP_TYPE, leave TOP_AREA_NAME as it was, and open
        // TopTeamChooseProvinceActivity; onResume then shows whatever name is stored when this
        // screen returns.
        topTypeDialog = new TopTypeDialog(getContext());

        topTypeDialog.tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.TOP_TYPE = 0;
                Const.TOP_AREA_NAME = "不置顶";
                tvTopType.setText(Const.TOP_AREA_NAME);
                topTypeDialog.dismiss();
            }
        });
        topTypeDialog.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.TOP_TYPE = 4;
                Const.TOP_AREA_NAME = "全国";
                tvTopType.setText(Const.TOP_AREA_NAME);
                topTypeDialog.dismiss();
            }
        });
        topTypeDialog.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.TOP_TYPE = 3;
                topTypeDialog.dismiss();
                startActivity(TopTeamChooseProvinceActivity.class);
            }
        });
        topTypeDialog.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.TOP_TYPE = 2;
                topTypeDialog.dismiss();
                startActivity(TopTeamChooseProvinceActivity.class);
            }
        });
        topTypeDialog.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.TOP_TYPE = 1;
                topTypeDialog.dismiss();
                startActivity(TopTeamChooseProvinceActivity.class);
            }
        });

    }

    @OnClick(R.id.rlDayNum)
    public void rlDayNum() {

        // The day picker is refused only when TOP_TYPE is 0 and QUYU_AREA_NAME is empty. For
        // example, after tapping "全国" TOP_TYPE is 4, so the picker opens.
        if (Const.TOP_TYPE == 0 && Const.QUYU_AREA_NAME.equals("")) {
            toast("请先选择推荐置顶");
        } else {
            NumberPicker picker = new NumberPicker(this);
            // The picker offers 1 to 30 with 5 preselected. The picked string is parsed, so
            // choosing "7" sets daynum to 7 and tvDayNum shows "7".
            picker.setOffset(1);//偏移量
            picker.setRange(1, 30);//数字范围
            picker.setSelectedItem(5);
            picker.setLabel("天");
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(String option) {
                    daynum = Integer.parseInt(option);
                    tvDayNum.setText(daynum + "");
                }
            });
            picker.show();
        }
    }

    @OnClick(R.id.rl_SetUserApplyType)
    public void rl_SetUserApplyType() {
        // Reuses SupplyDialog by relabelling its two options; each option's listener stores the
        // matching addFriendType and mirrors the label into tv_SetUserApplyType.
        applyFriendTypeDialog = new SupplyDialog(getContext());
        applyFriendTypeDialog.tv0.setText("需要申请入群");
        applyFriendTypeDialog.tv1.setText("可直接入群");

        applyFriendTypeDialog.tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFriendTypeDialog.dismiss();
                addFriendType = 0;
                tv_SetUserApplyType.setText("需要申请入群");
            }
        });

        applyFriendTypeDialog.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFriendTypeDialog.dismiss();
                addFriendType = 1;
                tv_SetUserApplyType.setText("可直接入群");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 with RESULT_OK and non-null data is handled. With single
        // selection, the first entry of the list is the picked file, and the list must not be
        // empty.
        if (requestCode == 1002) {
            if (data != null && resultCode == RESULT_OK) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                path = pathList.get(0);
                Glide.with(this).
                        load(Uri.fromFile(new File(path))).into(img_code);
            }
        }
    }

    /**
     * Second step: the image is on the server, so the group itself is now requested with all the
     * form values.
     */
    @Override
    public void successUpLoadImage(UpLoadImage item) {
        toast("头像上传成功");
        String strPathsBig = item.BigImagePath;
        imagePath = strPathsBig;
        ToolsUtils.print("imagePath", imagePath);
        Map<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        map.put("idlist", idlist);
        // The server path is appended to the host; for example, a BigImagePath of "a/b.jpg" is
        // sent as Const.HOST followed by "/a/b.jpg".
        map.put("imagepath", Const.HOST + "/" + imagePath);
        map.put("teamname", teamname);
        map.put("intro", etIntro.getText().toString());
        // These pin values come from the shared statics that rlTop and the province screen set.
        map.put("topnum", Const.TOP_TYPE);
        map.put("areaid", Const.TOP_AREA_ID);
        map.put("daynum", daynum);
        map.put("addtype", addFriendType);

        // The map is wrapped by HttpUtils under the method name "BuildTeam" before it goes to the
        // presenter.
        String params = HttpUtils.getJSONParam("BuildTeam", map);
        presenter.BuildTeam(params);

    }

    @Override
    public void errorUpLoadImage(String msg) {
        toast("头像上传失败");
    }

    @Override
    public void successBuildTeam(int teamid, String Name) {
        toast("新建群组成功");
        Log.e("successBuildTeam", "新建群组成功");
        // The numeric team id is sent as a string group id. finish removes this form, so back does
        // not return to it.
        RongIM.getInstance().startGroupChat(ImproveTeamInfoActivity.this, teamid + "", Name);
        finish();

    }

    @Override
    public void errorBuildTeam(String error) {
        toast(error);
    }
}
