package com.ixvafen.xinni.base;

/**
 * A SwipeRefreshActivity whose subclass may empty loadData (it then loads no further pages): if
 * loadData has asked for nothing by the time the screen first shows, the current page is asked
 * for straight from the presenter, so the list still shows its first page.
 */
public abstract class SwipeRefreshTwoActivity<P extends ListPresenter, A extends BaseAdapter, M> extends SwipeRefreshActivity<P, A, M> {
    private boolean asked;

    @Override
    public void loadData() {
        // Set before super so that any call through this method counts as asked.
        asked = true;
        super.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires only when no loadData call reached this class before the first resume.
        if (!asked) {
            // Set here so that later resumes do not ask again.
            asked = true;
            presenter.getList(rootView, page, count);
        }
    }
}
