package com.ixvafen.xinni.base;

/**
 * A SwipeRefreshActivity that also asks its presenter for the current page whenever the screen
 * shows with an empty list, straight rather than through loadData, so a subclass that empties
 * loadData (it then loads no further pages) still shows its first page.
 */
public abstract class SwipeRefreshTwoActivity<P extends ListPresenter, A extends BaseAdapter, M> extends SwipeRefreshActivity<P, A, M> {

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter.mData.isEmpty()) {
            presenter.getList(rootView, page, count);
        }
    }
}
