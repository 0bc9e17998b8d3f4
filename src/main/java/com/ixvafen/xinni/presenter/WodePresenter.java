package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenter;

/**
 * 描述：我的中间界面
 */
public class WodePresenter extends BasePresenter {
}
