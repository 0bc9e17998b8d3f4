/*
 * The two success overloads share one name, so the argument's static type, ChaiHongbao or
 * HongbaoList, decides which one runs. errorChai takes no argument.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.beans.ChaiHongbao;
import com.ixvafen.xinni.beans.HongbaoList;

public interface GetHongbaoListView<M> extends ArrayView<M>{
    public void errorChai();
    public void success(ChaiHongbao bean);
    public void success(HongbaoList bean);
}
