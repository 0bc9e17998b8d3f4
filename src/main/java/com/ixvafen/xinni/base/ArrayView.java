/*
 * Contract for list screens: toggle progress, request a load, and receive batches of M through
 * addNews.
 */
package com.ixvafen.xinni.base;

import java.util.List;

public interface ArrayView<M> extends BaseView {

    public void showProgress();

    public void hideProgress();

    public void loadData();

    public void addNews(List<M> data, int action);


}
