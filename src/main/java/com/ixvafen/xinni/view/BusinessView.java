/*
 * An ArrayView over M with four operations: the profession list, Dongtai loading, comment deletion
 * and comment saving. Each has a success and an error method, and each error receives a message
 * string. Only the profession success carries data.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.beans.Profession;

import java.util.ArrayList;

public interface BusinessView<M> extends ArrayView<M> {
    public void successSelectAllProfession(ArrayList<Profession> bean);
    public void errorSelectAllProfession(String msg);
    public void successSelectAllDongtai();
    public void errorSelectAllDongtai(String msg);
    public void successDeletComment();
    public void errorDeletComment(String msg);
    public void successSaveComment();
    public void errorSaveComment(String msg);
}
