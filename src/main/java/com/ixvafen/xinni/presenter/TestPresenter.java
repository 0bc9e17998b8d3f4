package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenter;
import com.ixvafen.xinni.base.EntityView;
import com.ixvafen.xinni.beans.Login;

/**
 * Hands the bound view a locally built Login model without any network request.
 */
public class TestPresenter extends BasePresenter<EntityView<Login>> {
    public void getLogin() {
        view.model(new Login("", ""));

    }
}
