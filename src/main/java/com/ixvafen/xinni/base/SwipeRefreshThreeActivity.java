package com.ixvafen.xinni.base;

/**
 * The paged list screen of MyUnderlingActivity; it works as SwipeRefreshActivity does.
 */
public abstract class SwipeRefreshThreeActivity<P extends ListPresenter, A extends BaseAdapter, M> extends SwipeRefreshActivity<P, A, M> {
}
