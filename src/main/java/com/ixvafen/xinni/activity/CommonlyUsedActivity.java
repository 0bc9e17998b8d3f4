/*
 * Screen showing one frequently used website. During view setup it sends an encrypted GetWebSite
 * request through the presenter. model receives the result list, keeps its first entry in bean and
 * loads that entry's image into ivImg. Tapping the row opens the entry's url with an ACTION_VIEW
 * intent, and taps before model has run are ignored because bean is still null.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.EntityView;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.CommonlyUsedBean;
import com.ixvafen.xinni.presenter.CommonlyUsedPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.GlideLoader;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能：常用
 */
public class CommonlyUsedActivity extends ToolBarActivity<CommonlyUsedPresenter> implements EntityView<ArrayList<CommonlyUsedBean>> {
    @Bind(R.id.iv_img)
    ImageView ivImg;
    /**
     * Set only by model, so it stays null until the first result arrives.
     */
    CommonlyUsedBean bean;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_commonly_use;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("常用");
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Map<String, Object> map = new HashMap<>();
        map.put("key","YOUR_API_KEY");
        map.put("uid","YOUR_API_UID");
        map.put("function","GetWebSite");
        map.put("userid",new UserUtil(this).getUserId());
        String result = StringUtil.toJson(map);
        try {
            // The request JSON is prefixed with its own character length and "&" before
            // encryption, so a 40-character JSON string becomes "40&" followed by that string. If
            // encryption throws, the exception is swallowed and no request is sent.
            String data = AESOperator.getInstance().encrypt(result.length()+"&"+result);
            ToolsUtils.print("data",data);
            presenter.GetWebSite(data);
        }catch (Exception e){}
    }

    @Override
    public CommonlyUsedPresenter createPresenter() {
        return new CommonlyUsedPresenter();
    }

    @OnClick({R.id.llBaidu})
    public void button(View view) {
        if (bean == null) return;
        switch (view.getId()) {
            case R.id.llBaidu:
                Uri uri = Uri.parse(bean.url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void model(ArrayList<CommonlyUsedBean> data) {
        // Assumes at least one entry; an empty list makes get(0) throw.
        bean = data.get(0);
        new GlideLoader().displayImage(getContext(),data.get(0).imagepath,ivImg);
    }
}
