/*
 * Shows the user's gift-system summary and links to its sub-screens. Every onResume sends a
 * GiftSystem request with the user id through the presenter, so the numbers refresh each time the
 * screen returns to the front. successGiftSystem fills three counters and up to three avatars from
 * the comma-separated photoimage. button sends each of six rows to its own activity.
 * errorGiftSystem does nothing, so earlier values stay on screen.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.GiftSystem;
import com.ixvafen.xinni.presenter.GiftSystemPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.GiftSystemView;
import com.ixvafen.xinni.widget.CustomImageView;

import java.util.HashMap;

/**
 * 礼物系统
 */
public class GiftSystemActivity extends ToolBarActivity<GiftSystemPresenter> implements GiftSystemView{
    @Bind(R.id.tvFansNum)
    TextView tvFansNum;
    @Bind(R.id.tvConcernNum)
    TextView tvConcernNum;
    @Bind(R.id.tvWatchNum)
    TextView tvWatchNum;
    @Bind(R.id.iv_avatar1)
    CustomImageView iv_avatar1;
    @Bind(R.id.iv_avatar2)
    CustomImageView iv_avatar2;
    @Bind(R.id.iv_avatar3)
    CustomImageView iv_avatar3;
    @Bind(R.id.rl_income)
    RelativeLayout rl_income;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_gift;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // tv_head is the base toolbar's title view.
        tv_head.setText("礼物系统");
    }

    @Override
    public GiftSystemPresenter createPresenter() {
        return new GiftSystemPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than once at creation lets counts reflect changes made on
        // the screens opened from here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        String args = HttpUtils.getJSONParam("GiftSystem", map);
        presenter.GiftSystem(args);
    }

    @OnClick(value = {
            R.id.rl_income,
            R.id.rl_myfans,
            R.id.rl_fanscontribution,
            R.id.rl_myattention,
            R.id.rl_send_gift,
            R.id.rl_receive_gift
    })
    protected void button(View v) {
        switch (v.getId()) {
            case R.id.rl_income://收益
                startActivity(IncomeActivity.class);
                break;
            case R.id.rl_myfans://我的粉丝
                startActivity(MyFansActivity.class);
                break;
            case R.id.rl_fanscontribution://粉丝贡献榜
                startActivity(FansContributionActivity.class);
                break;
            case R.id.rl_myattention://我的关注
                startActivity(MyAttentionActivity.class);
                break;
            case R.id.rl_send_gift://我送出的礼物
                startActivity(MySendGiftActivity.class);
                break;
            case R.id.rl_receive_gift://我收到的礼物
                startActivity(MyReceiveGiftActivity.class);
                break;
        }
    }

    @Override
    public void successGiftSystem(GiftSystem Giftsystem) {
        // Appending "" turns the value into a String, so a numeric count is not read as a string
        // resource id by setText.
        tvFansNum.setText(Giftsystem.FansNum+"");//粉丝数
        tvConcernNum.setText(Giftsystem.ConcernNum+"");//关注数
        tvWatchNum.setText(Giftsystem.WatchNum+"");//足迹数
        // 头像
        String[] sourceStrArray = Giftsystem.photoimage.split(",");
        // URLs fill the avatars in order and unused avatars are hidden. Four or more URLs match no
        // case, so the avatars are left unchanged.
        switch (sourceStrArray.length){
            case 1:
                // centerCrop fills the view by cropping, and ico_avatar is shown until the image
                // loads.
                RequestOptions options1=new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
                Glide.with(this).load(sourceStrArray[0]).apply(options1).into(iv_avatar1);
                iv_avatar2.setVisibility(View.GONE);
                iv_avatar3.setVisibility(View.GONE);
                break;
            case 2:
                RequestOptions options2=new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
                Glide.with(this).load(sourceStrArray[0]).apply(options2).into(iv_avatar1);
                Glide.with(this).load(sourceStrArray[1]).apply(options2).into(iv_avatar2);
                iv_avatar3.setVisibility(View.GONE);
                break;
            case 3:
                RequestOptions options3=new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
                Glide.with(this).load(sourceStrArray[0]).apply(options3).into(iv_avatar1);
                Glide.with(this).load(sourceStrArray[1]).apply(options3).into(iv_avatar2);
                Glide.with(this).load(sourceStrArray[2]).apply(options3).into(iv_avatar3);
                break;
            case 0:
                iv_avatar1.setVisibility(View.GONE);
                iv_avatar2.setVisibility(View.GONE);
                iv_avatar3.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void errorGiftSystem(String error){}
}
