package com.ixvafen.xinni.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;

import java.util.List;

/**
 * A screen around one list (R.id.recycle_view); it loads the list itself when it is built.
 */
public abstract class RecycleViewActivity<P extends ListPresenter, A extends BaseAdapter, M> extends ToolBarActivity<P> implements BaseAdapter.OnHeadViewClickListener, BaseAdapter.OnItemClickListener, ArrayView<M> {
    public RecyclerView recyclerView;
    public A adapter;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The layout must contain R.id.recycle_view, or the next call fails on null.
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        // The layout manager is set before the adapter.
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter = provideAdapter();
        // Listeners are set before the adapter is attached, so no click goes unhandled.
        adapter.setOnItemClickListener(this);
        adapter.setOnHeadViewClickListener(this);
        recyclerView.setAdapter(adapter);
        // Calls the presenter at once, so the presenter must already exist when the views are
        // built.
        loadData();
    }

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    @Override
    public void initHeadThings(View headView) {
    }

    @Override
    public void onHeadViewClick(View view) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void loadData() {
        // Asks for page 1 with a count of 0; the paged subclasses override this with their own
        // page and count.
        presenter.getList(rootView, 1, 0);
    }

    /**
     * Each answer replaces the list, so loading again shows the new list once.
     */
    @Override
    public void addNews(List<M> data, int action) {
        adapter.mData.clear();
        adapter.addDatas(data, action);
    }
}
