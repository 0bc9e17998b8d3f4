/*
 * Lists income records in a linear RecyclerView under the title provideTitle supplies. It asks the
 * presenter for the records on every resume, so coming back to the screen reloads them.
 */
package com.ixvafen.xinni.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.IncomeRecordAdapter;
import com.ixvafen.xinni.base.RecycleViewFragment;
import com.ixvafen.xinni.beans.PayRecordBean;
import com.ixvafen.xinni.presenter.IncomeRecordPresenter;

public class IncomeRecordFragment extends RecycleViewFragment<IncomeRecordPresenter,IncomeRecordAdapter,PayRecordBean> {
    /**
     * Filter passed to GetTipLogList. Nothing here changes it, so every request uses All.
     */
    String flag="All";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_record;
    }

    @Override
    protected String provideTitle() {
        return "收益记录";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the request repeats each time the fragment
        // returns to the foreground.
        presenter.GetTipLogList(flag);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected IncomeRecordAdapter provideAdapter() {
        return new IncomeRecordAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public IncomeRecordPresenter createPresenter() {
        return new IncomeRecordPresenter();
    }
}
