/*
 * Lists the user's withdrawal records in a vertical RecyclerView under the title from
 * provideTitle, reusing the fragment_record layout also used by PayRecordFragment. Unlike
 * PayRecordFragment, it makes no fetch call of its own. It implements WithDrawRecordView and
 * exposes its filter through getFlag. Row taps are ignored.
 */
package com.ixvafen.xinni.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.WithDrawRecordAdapter;
import com.ixvafen.xinni.base.SwipeRefreshFragment;
import com.ixvafen.xinni.beans.WithDrawRecordBean;
import com.ixvafen.xinni.presenter.WithDrawRecordPresenter;
import com.ixvafen.xinni.view.WithDrawRecordView;

public class WithDrawRecordFragment extends SwipeRefreshFragment<WithDrawRecordPresenter, WithDrawRecordAdapter, WithDrawRecordBean> implements WithDrawRecordView<WithDrawRecordBean> {
    /**
     * Fixed filter value "All"; it is never reassigned, so getFlag always returns it.
     */
    String flag = "All";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_record;
    }

    @Override
    protected String provideTitle() {
        return "提现记录";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected WithDrawRecordAdapter provideAdapter() {
        return new WithDrawRecordAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public WithDrawRecordPresenter createPresenter() {
        return new WithDrawRecordPresenter();
    }

    @Override
    public String getFlag() {
        return flag;
    }
}
