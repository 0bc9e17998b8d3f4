/*
 * Lists the user's spending records in a vertical RecyclerView. Each time the fragment resumes, it
 * reloads them from the presenter with the flag "All". Tapping an item does nothing.
 */
package com.ixvafen.xinni.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.ConsumeRecordAdapter;
import com.ixvafen.xinni.base.RecycleViewFragment;
import com.ixvafen.xinni.beans.PayRecordBean;
import com.ixvafen.xinni.presenter.ConsumeRecordPresenter;

/**
 * 消费记录
 */
public class ConsumeRecordFragment extends RecycleViewFragment<ConsumeRecordPresenter, ConsumeRecordAdapter, PayRecordBean> {
    /**
     * This filter is sent with every request and is never changed in this class.
     */
    String flag = "All";


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_record;
    }

    @Override
    protected String provideTitle() {
        return "消费记录";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen fetches the list again.
        presenter.GetSpendingList(flag);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ConsumeRecordAdapter provideAdapter() {
        return new ConsumeRecordAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public ConsumeRecordPresenter createPresenter() {
        return new ConsumeRecordPresenter();
    }
}
