/*
 * Shared base for the app's activities: onCreate runs fixed steps that subclasses fill in by
 * overriding the provide and init hooks. It also acts as the BaseView a presenter talks to,
 * offering toasts and a single loading dialog, and has start helpers that pass extras under the
 * "data" key.
 */
package com.ixvafen.xinni.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixvafen.xinni.widget.LoadingDialog;

/**
 * Builds the screen in this order: content view, view binding, presenter, tool bar, then
 * initAllMembersView.
 */
public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity implements BaseView {
    protected P presenter;
    protected View rootView;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so rootView can be kept for later use, such as the splash
        // fade-in.
        rootView = getLayoutInflater().inflate(provideContentViewId(), null);
        setContentView(rootView);
        // Binding must follow setContentView, or there are no views to bind.
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            // The presenter is attached before the tool bar and member hooks run, so those can
            // already call it; a subclass that keeps the null default has no presenter.
            presenter.attachView(this);
        }
        initToolBar();
        initAllMembersView();
    }

    protected abstract int provideContentViewId();

    public P createPresenter() {
        return null;
    }

    protected void initToolBar() {
    }

    protected void initAllMembersView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog so it does not outlive its window.
        dismissDialog();
        if (presenter instanceof BasePresenterImp) {
            ((BasePresenterImp) presenter).detachView();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog() {
        // Created once and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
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
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle data) {
        // The bundle travels under the "data" key, which receivers read with
        // getBundleExtra("data").
        startActivity(new Intent(this, cls).putExtra("data", data));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void hideSoftMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public void finishActivity() {
        finish();
    }
}
