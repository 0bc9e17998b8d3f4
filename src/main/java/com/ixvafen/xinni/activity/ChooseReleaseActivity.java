/*
 * Screen offering three kinds of release. button maps each row's view id to the screen it opens,
 * using the base class's startActivity that takes a class. The toolbar title comes from
 * provideTitle, and initToolBar only defers to the base class.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.presenter.ChatPresenter;

/**
 * 功能：选择发布
 */
public class ChooseReleaseActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_choose_release;
    }

    @Override
    protected String provideTitle() {
        return "选择发布类型";
    }
    @Override
    protected void initToolBar() {
        super.initToolBar();
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    @OnClick({R.id.llDynamic,R.id.llBusiness,R.id.llGuarantee})
    public void button(View view){
        // Ids other than the three listed fall through the switch and do nothing.
        switch (view.getId()){
            case R.id.llDynamic:
                startActivity(ReleaseGroupActivity.class);
                break;
            case R.id.llBusiness:
                startActivity(ReleaseBusinessActivity.class);
                break;
            case R.id.llGuarantee:
                startActivity(ReleaseGuaranteeActivity.class);
                break;
        }
    }
}
