/*
 * Pages through a list, with page and count shared between scrolling, loading and the answer.
 * onscroll raises page and sets loadingMore, loadData sends page and count to the presenter, and
 * addNews uses the flag to decide between appending and replacing, and the answer's size to decide
 * whether more pages remain.
 */
package com.ixvafen.xinni.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * The fragment twin of SwipeRefreshActivity: loads page 1 when built, appends the next page when
 * scrolled to the end of the rows shown, replaces the list on any other load.
 */
public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseAdapter, M> extends RecycleViewFragment<P, A, M> {
    protected int page = 1;
    protected int count = 10;
    private boolean hasMore = true;
    private boolean loadingMore;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onscroll(recyclerView, dx, dy);
            }
        });
        loadData();
    }

    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        // Fires only when rows are shown, no load is in flight, more pages are left and the
        // manager is a LinearLayoutManager; any other manager never pages.
        if (hasMore && !loadingMore && !adapter.mData.isEmpty() && layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            loadingMore = true;
            page++;
            loadData();
        }
    }

    @Override
    public void loadData() {
        presenter.getList(rootView, page, count);
    }

    @Override
    public void addNews(List<M> data, int action) {
        // Example with count 10: a full page of 10 keeps hasMore true, while a page of 4 or none
        // sets it false and scrolling stops asking.
        hasMore = data.size() >= count;
        if (!loadingMore) {
            adapter.mData.clear();
        }
        // Cleared before addDatas so the next scroll to the end can ask again.
        loadingMore = false;
        adapter.addDatas(data, action);
    }
}
