/*
 * Base presenter for paged lists; subclasses fetch pages, and setDataStatus tells the view whether
 * more remain.
 */
package com.ixvafen.xinni.base;

import com.ixvafen.xinni.beans.Res;

public abstract class RefreshAndLoadMorePresenter<V extends LoadMoreView> extends BasePresenterImp<V> {

    public abstract void getData(int page, int handlerCode);

    public void setDataStatus(int page, int pagenumber, Res pager) {
        // For example, page 3 at 10 per page covers 30, and 30 ≥ 25 records, so noMore() is
        // called.
        if (page * pagenumber >= pager.recordCount) {
            view.noMore();
        }else {
            view.hasMore();
        }
    }
}
