/*
 * Declares a single callback, which receives a ChaiHongbao.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.ChaiHongbao;

public interface GetHongbaoView  extends BaseView{
    public void success(ChaiHongbao bean);
}
