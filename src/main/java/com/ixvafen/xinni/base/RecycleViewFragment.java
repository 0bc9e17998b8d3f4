/*
 * Base fragment for screens built around one RecyclerView. Subclasses supply the list presenter,
 * the adapter and the layout manager, and may add an item decoration. initAllMembersView puts the
 * manager, adapter, decoration and animator on the bound recyclerView, then registers the fragment
 * for header and item clicks. loadData asks the presenter for page 0 with action 1, and addNews
 * passes each returned batch to the adapter.
 */
package com.ixvafen.xinni.base;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixvafen.xinni.R;

import java.util.List;

public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseAdapter, M> extends ToolBarFragment<P> implements BaseAdapter.OnHeadViewClickListener, BaseAdapter.OnItemClickListener, ArrayView<M> {

    @Bind(R.id.recycle_view)
    public RecyclerView recyclerView;
    public A adapter;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // This must run before setOnItemClickListener below, because adapter stays null until
        // refreshAdapter assigns it.
        refreshAdapter();
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        // Subclasses that keep the default provideItemDecoration get no decoration, since it
        // returns null.
        if (itemDecoration != null)
            recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter.setOnItemClickListener(this);
    }

    /**
     * Each call builds a fresh adapter from provideAdapter and re-registers only the head-view
     * listener. The item click listener is set separately in initAllMembersView.
     */
    public void refreshAdapter() {
        adapter = provideAdapter();
        adapter.setOnHeadViewClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    protected abstract A provideAdapter();


    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }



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
        presenter.getList(rootView, 1, 0);
    }

    @Override
    public void addNews(List<M> data, int action) {
        // The action argument is not passed on. Every batch goes to addDatas with 0.
        adapter.addDatas(data, 0);
    }
}
