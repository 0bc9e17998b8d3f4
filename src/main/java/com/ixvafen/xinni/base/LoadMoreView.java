/*
 * Paging view contract in which loadMore, hasMore and noMore each come with and without a message
 * string.
 */
package com.ixvafen.xinni.base;

public interface LoadMoreView extends BaseView {

    public void loadMore(String val);

    public void loadMore();

    public void hasMore(String info);

    public void hasMore();

    public void noMore(String info);

    public void noMore();


}
