/*
 * Has the same Dongtai loading, comment deletion and comment saving pairs as BusinessView, without
 * its profession callbacks. Successes carry nothing, and errors carry a message string.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;

public interface GroupView<M> extends ArrayView<M> {
    public void successSelectAllDongtai();
    public void errorSelectAllDongtai(String msg);
    public void successDeletComment();
    public void errorDeletComment(String msg);
    public void successSaveComment();
    public void errorSaveComment(String msg);
}
