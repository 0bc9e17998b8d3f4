/*
 * List view contract like ArrayView, plus a test callback that takes one string value.
 */
package com.ixvafen.xinni.base;

import java.util.List;

public interface MyArrayView<M> extends BaseView {

    public void showProgress();

    public void hideProgress();

    public void loadData();

    public void addNews(List<M> data, int action);

    void test(String val);


}
