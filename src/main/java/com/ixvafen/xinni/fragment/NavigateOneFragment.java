/*
 * Shows the first navigation page as a static layout, with no view setup and no presenter;
 * newInstance caches one fragment in a static field and hands that same object to every caller.
 */
package com.ixvafen.xinni.fragment;

import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseFragment;
import com.ixvafen.xinni.base.BasePresenterImp;

public class NavigateOneFragment extends BaseFragment {
    private static NavigateOneFragment instance;

    public NavigateOneFragment() {

    }

    /**
     * Created on the first call and reused afterwards; nothing here resets the static field.
     */
    public static NavigateOneFragment newInstance() {
        if (instance == null) {

            instance = new NavigateOneFragment();
        }
        return instance;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_navigate_one;
    }

    @Override
    protected void initAllMembersView(View view) {

    }
    @Override
    public BasePresenterImp createPresenter() {
        // With no presenter, this page runs no data logic.
        return null;
    }
}
