/*
 * Lists items related to the current user in a vertical RecyclerView. Loading and refreshing come
 * from SwipeRefreshActivity, driven by an AboutMePresenter and shown by an AboutMeAdapter. Tapping
 * a row opens OneMessageActivity for that row's message Id.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.AboutMeAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.AboutMeBean;
import com.ixvafen.xinni.presenter.AboutMePresenter;
import com.ixvafen.xinni.utils.Bun;

public class AboutMeActivity extends SwipeRefreshActivity<AboutMePresenter, AboutMeAdapter, AboutMeBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected AboutMeAdapter provideAdapter() {
        return new AboutMeAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_aboutme;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent it = new Intent(this, OneMessageActivity.class);

        // The click position indexes adapter.mData directly, so it must refer to the same list the
        // adapter is currently showing.
        int MessageId =   adapter.mData.get(position).Id;

        // The Id goes inside a Bun-built bundle under the key MessageId, and that bundle is sent
        // as the data extra.
        it.putExtra("data", new Bun().putInt("MessageId",MessageId).ok());
        startActivity(it);
    }

    @Override
    protected String provideTitle() {
        return "与我相关";
    }

    @Override
    public AboutMePresenter createPresenter() {
        return new AboutMePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }
}
