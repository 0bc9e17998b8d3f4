/*
 * Gives every screen fragment shared set-up and helpers. It builds the view, links an optional
 * presenter to it, and offers a loading dialog made on first use, toasts, activity launching and
 * keyboard control. When the view is destroyed, the dialog is closed, the presenter's
 * subscriptions are cancelled and the view bindings are released, so answers that arrive later no
 * longer reach their subscribers.
 */
package com.ixvafen.xinni.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixvafen.xinni.widget.LoadingDialog;

/**
 * Inflates the layout, binds it, attaches the presenter, then calls initAllMembersView.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected View rootView;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(provideContentViewId(), container, false);
        // Bound before the presenter and subclass set-up run, so bound fields are already filled
        // when those steps use them.
        ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Runs last, after the presenter is attached, so subclasses can start loading through
        // presenter here.
        initAllMembersView(rootView);
        return rootView;
    }

    protected abstract int provideContentViewId();

    protected void initAllMembersView(View view) {
    }

    /**
     * The default returns null, which leaves presenter null; subclasses that use presenter must
     * override this.
     */
    public P createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
        // Only BasePresenterImp holds subscriptions; other presenters are left as they are.
        if (presenter instanceof BasePresenterImp) {
            ((BasePresenterImp) presenter).detachView();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog() {
        // Made once and reused, so repeated calls show the same dialog rather than stacking new
        // ones.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle data) {
        // The bundle travels as the single extra "data"; the started activity must read it under
        // that key.
        startActivity(new Intent(getActivity(), cls).putExtra("data", data));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    public void hideSoftMethod(View v) {
        // getActivity() is null once the fragment is detached, so these helpers are only for an
        // attached fragment.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public void finishActivity() {
        // Ends the host activity, not just this fragment.
        getActivity().finish();
    }
}
