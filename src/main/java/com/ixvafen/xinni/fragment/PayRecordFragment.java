/*
 * Lists the user's recharge records in a vertical RecyclerView under the title from provideTitle.
 * Each time the fragment resumes, it asks PayRecordPresenter for the records with the filter
 * "All", so the list is fetched again whenever the screen returns to the front. Tapping a row does
 * nothing.
 */
package com.ixvafen.xinni.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.PayRecordAdapter;
import com.ixvafen.xinni.base.RecycleViewFragment;
import com.ixvafen.xinni.beans.PayRecordBean;
import com.ixvafen.xinni.presenter.PayRecordPresenter;

public class PayRecordFragment extends RecycleViewFragment<PayRecordPresenter, PayRecordAdapter, PayRecordBean> {
    /**
     * Filter passed to GetMyPayRecord; this class never changes it, so every request uses "All".
     */
    String flag = "All";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_record;
    }

    @Override
    protected String provideTitle() {
        return "充值记录";
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the only place this class requests data, so the records load on resume, not when
        // the view is created.
        presenter.GetMyPayRecord(flag);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected PayRecordAdapter provideAdapter() {
        return new PayRecordAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public PayRecordPresenter createPresenter() {
        return new PayRecordPresenter();
    }
}
