package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.ProfessionAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.Profession;
import com.ixvafen.xinni.presenter.ProfessionPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.HashMap;

/**
 * Lets the user pick the label of a post from the professions; tapping a row writes its Id and Name
 * into the label statics of the two publish screens that open it (each clears its own on creation)
 * and closes, so the caller shows the choice when it resumes.
 */
public class ReleseBusinessProfessionActivity extends RecycleViewActivity<ProfessionPresenter, ProfessionAdapter, Profession> {
    @Override
    public ProfessionPresenter createPresenter() {
        return new ProfessionPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_systeminfo;
    }

    @Override
    protected String provideTitle() {
        return "选择标签";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ProfessionAdapter provideAdapter() {
        return new ProfessionAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes mData directly.
        Profession profession = adapter.mData.get(position);
        // Both publish screens' statics are written because this screen does not know which one
        // opened it. Each caller clears its own pair on creation, so the other pair's value is not
        // shown.
        ReleaseGroupActivity.GroupLabelId = profession.Id;
        ReleaseGroupActivity.GroupLabelName = profession.Name;
        ReleaseBusinessActivity.BusinessLabelId = profession.Id;
        ReleaseBusinessActivity.BusinessLabelName = profession.Name;
        finish();
    }

    @Override
    protected void onResume() {
        // The list is requested again on every resume, not only when the screen is created.
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        presenter.SelectAllProfession(HttpUtils.getJSONParam("SelectAllProfession", map));
    }
}
