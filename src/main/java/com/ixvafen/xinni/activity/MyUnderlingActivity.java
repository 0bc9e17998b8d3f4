/*
 * Lists the user's underlings at two levels, chosen with two toggle labels above a list that the
 * SwipeRefreshThreeActivity base shows with a MyUnderlingAdapter. The type field holds the chosen
 * level, and getType reports it. button_tv restyles the labels, sets type and asks the presenter
 * for the list again.
 */
package com.ixvafen.xinni.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.MyUnderlingAdapter;
import com.ixvafen.xinni.base.SwipeRefreshThreeActivity;
import com.ixvafen.xinni.beans.MyUnderlingBean;
import com.ixvafen.xinni.presenter.MyUnderlingPresenter;
import com.ixvafen.xinni.view.MyUnderlingView;

/**
 * 我的下级
 */
public class MyUnderlingActivity extends SwipeRefreshThreeActivity<MyUnderlingPresenter, MyUnderlingAdapter, MyUnderlingBean> implements MyUnderlingView<MyUnderlingBean> {
    @Bind(R.id.tv_myunderling_frist)
    TextView tv_myunderling_frist;
    @Bind(R.id.tv_myunderling_second)
    TextView tv_myunderling_second;
    int type = 1; //1下一级 2下二级
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myunderling;
    }

    @Override
    protected String provideTitle() {
        return "我的下级";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The first label starts highlighted to match the default type of 1.
        tv_myunderling_frist.setBackgroundResource(R.drawable.tv_shape_green);
        tv_myunderling_frist.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyUnderlingAdapter provideAdapter() {
        return new MyUnderlingAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public MyUnderlingPresenter createPresenter() {
        return new MyUnderlingPresenter();
    }

    @OnClick({R.id.tv_myunderling_frist, R.id.tv_myunderling_second})
    protected void button_tv(View v) {
        // Both labels are reset to white with green text before the tapped one is highlighted, so
        // only one ever looks selected.
        tv_myunderling_frist.setBackgroundResource(R.drawable.tv_shape_white);
        tv_myunderling_second.setBackgroundResource(R.drawable.tv_shape_white);
        tv_myunderling_frist.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
        tv_myunderling_second.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
        switch (v.getId()) {
            case R.id.tv_myunderling_frist:
                tv_myunderling_frist.setBackgroundResource(R.drawable.tv_shape_green);
                tv_myunderling_frist.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
                // type changes before the reload is requested, so getType already returns the new
                // level when getList runs.
                type = 1;
                presenter.getList(rootView,page,count);
                break;
            // Example: tapping the second label turns it green, sets type to 2 and requests the
            // list again with the current page and count.
            case R.id.tv_myunderling_second:
                tv_myunderling_second.setBackgroundResource(R.drawable.tv_shape_green);
                tv_myunderling_second.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
                type = 2;
                presenter.getList(rootView,page,count);

                break;
        }
    }

    @Override
    public int getType() {
        return type;
    }
}
