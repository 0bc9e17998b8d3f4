/*
 * Gives presenters one CompositeSubscription, made on the first addSubscription, which detachView
 * cancels as a whole.
 */
package com.ixvafen.xinni.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the presenter's subscriptions and releases them when its screen goes away.
 */
public abstract class BasePresenterImp<V> extends BasePresenter<V> {
    private CompositeSubscription mCompositeSubscription;

    protected void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    public void detachView() {
        if (mCompositeSubscription != null) {
            // After this, RxJava cancels any subscription added to the same composite at once, so
            // requests started later never deliver.
            mCompositeSubscription.unsubscribe();
        }
    }
}
