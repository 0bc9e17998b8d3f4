/*
 * Shows the summary screen after a live broadcast ends. Once the base class has set up its
 * members, the activity asks the presenter for the live-over data, and the presenter answers
 * through success with a LiveBean or error with a message. success fills the avatar, id, name and
 * the viewer, coin, fan and duration counters. The close icon and back text both finish the
 * activity, while share does nothing yet.
 */
package com.ixvafen.xinni.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.presenter.EndLivePresenter;
import com.ixvafen.xinni.view.EndLiveView;

public class EndLiveActivity extends ToolBarActivity<EndLivePresenter> implements EndLiveView {


    public EndLiveActivity() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_end_live;
    }

    @Override
    public EndLivePresenter createPresenter() {
        return new EndLivePresenter();
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Starts the request whose result comes back through success or error below.
        presenter.liveOver();
    }

    /**
     * There is no default branch, so any other id is ignored, and the txtShare case holds only a
     * comment, so tapping it has no effect.
     */
    @OnClick({R.id.txtShare,R.id.txtBack,R.id.imgClose})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.imgClose:
                finish();
                break;
            case R.id.txtShare:
                //分享
                break;
            case R.id.txtBack:
                finish();
                break;
        }
    }

    @Bind(R.id.imgClose)
    ImageView imgClose;
    @Bind(R.id.imgHead)
    ImageView imgHead;
    @Bind(R.id.txtName)
    TextView txtName;
    @Bind(R.id.txtId)
    TextView txtId;
    @Bind(R.id.txtLiveNums)
    TextView txtLiveNums;
    @Bind(R.id.txtCoinNums)
    TextView txtCoinNums;
    @Bind(R.id.txtFocusNums)
    TextView txtFocusNums;
    @Bind(R.id.txtLiveTime)
    TextView txtLiveTime;


    @Bind(R.id.txtShare)
    TextView txtShare;
    @Bind(R.id.txtBack)
    TextView txtBack;

    @Override
    public void success(LiveBean data) {
        // centerCrop fills the avatar view and crops the overflow, and ico_avatar shows while the
        // photo loads.
        RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
        Glide.with(getContext()).load(data.getPhotoPath()).apply(myOptions).into(imgHead);
        // Each value is concatenated with "" so that setText receives a string, never an int that
        // TextView would read as a string resource id.
        txtId.setText(data.getId()+"");
        txtFocusNums.setText(data.getFansNum()+"");
        txtLiveNums.setText(data.getTotalViewer()+"");
        txtLiveTime.setText(data.getTotalHour()+"");
        txtCoinNums.setText(data.CoinAmount+"");

        // TextUtils.isEmpty is true for null or a zero-length nickname, and in either case the
        // user name is shown instead.
        if (!TextUtils.isEmpty( data.getNicName())){
            txtName.setText(data.getNicName());
        }else {
            txtName.setText(data.getUserName());
        }

    }

    @Override
    public void error(String message) {
        toast(message);
    }
}
