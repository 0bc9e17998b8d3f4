/*
 * Presenter for a list of MyFansBean entries whose getList sends no request and leaves the view
 * untouched.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.MyFansBean;

public class StartGroupChatPresenter extends ListPresenter<ArrayView<MyFansBean>> {

        @Override
        public void getList(View v, int page, int count) {
        }
}
