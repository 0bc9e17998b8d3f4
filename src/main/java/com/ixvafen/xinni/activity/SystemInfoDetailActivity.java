/*
 * Shows one system message. On every resume it reads the message id from the launching intent,
 * builds a GetSysNew request with the current user id and passes it to the presenter. The
 * presenter answers through the SystemInfoDetailView callbacks. successSystemInfoDetail then fills
 * the name, time and content views and loads the image when a path is given. The views are bound
 * by the matching ViewBinder from the layout this class provides.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.SystemInfoDetail;
import com.ixvafen.xinni.presenter.SystemInfoDetailPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.SystemInfoDetailView;
import com.ixvafen.xinni.network.Const;

import java.util.HashMap;

public class SystemInfoDetailActivity extends ToolBarActivity<SystemInfoDetailPresenter>implements SystemInfoDetailView {

    @Bind(R.id.img_content)
    ImageView img_content;
    @Bind(R.id.tv_Name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_conent)
    TextView tvConent;


    /**
     * Id of the message to show, taken from the "id" entry of the intent's "data" bundle.
     */
    private int id;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_systeminfo_detail;
    }

    @Override
    public SystemInfoDetailPresenter createPresenter() {
        return new SystemInfoDetailPresenter();
    }

    @Override
    protected String provideTitle() {
        return "系统消息";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the request repeats each time the screen comes back to the
        // foreground. The intent must carry a "data" bundle. A missing "id" entry gives 0.
        id = getIntent().getBundleExtra("data").getInt("id");

        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        map.put("Sysid", id);

        // The function name and the parameter map go through HttpUtils.getJSONParam, and the
        // string it returns is what the presenter sends.
        String args = HttpUtils.getJSONParam("GetSysNew", map);
        presenter.GetSysNew(args);
    }

    @Override
    public void errorSystemInfoDetail() {

    }

    @Override
    public void successSystemInfoDetail(SystemInfoDetail systemInfoDetail) {
        tvName.setText(systemInfoDetail.Name);
        tvTime.setText(systemInfoDetail.PublishTime);
        tvConent.setText(systemInfoDetail.Content);



        // The image view is made visible only when Image is non-empty; otherwise it keeps the
        // visibility set in the layout. The path is appended to Const.HOST, so an Image of
        // "/a.jpg" loads HOST + "/a.jpg". The image is center-cropped to fill the view, and the
        // avatar icon shows until it loads.
        if(!systemInfoDetail.Image.equals("")){
            img_content.setVisibility(View.VISIBLE);
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            Glide.with(this)
                    .load(Const.HOST+systemInfoDetail.Image)
                    .apply(myOptions)
                    .into(img_content);
        }


    }

    @Override
    public void error() {

    }
}
