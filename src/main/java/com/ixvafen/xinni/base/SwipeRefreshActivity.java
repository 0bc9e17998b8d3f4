package com.ixvafen.xinni.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * A paged list: page is 1-based, count rows a page; scrolling to the end of the rows shown loads
 * the next page and appends it, any other load replaces the list, and a short page ends paging.
 */
public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends BaseAdapter, M> extends RecycleViewActivity<P, A, M> {
    protected int page = 1;
    protected int count = 10;
    private boolean hasMore = true;
    private boolean loadingMore;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onscroll(recyclerView, dx, dy);
            }
        });
    }

    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        // An empty list never pages. Only LinearLayoutManager (and its subclasses, such as
        // GridLayoutManager) is checked, and the last item must be visible.
        if (hasMore && !loadingMore && !adapter.mData.isEmpty() && layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            // Set before loading so that further scroll events do not ask for the same page again
            // before the answer arrives.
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
        // With count 10, an answer of 7 rows ends paging. An answer of exactly 10 allows one more
        // request, which may come back empty.
        hasMore = data.size() >= count;
        if (!loadingMore) {
            adapter.mData.clear();
        }
        // Reset after the check, so the next answer replaces the list unless another scroll load
        // starts first.
        loadingMore = false;
        adapter.addDatas(data, action);
    }
}
