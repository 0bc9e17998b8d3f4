/*
 * Two result pairs: a refreshed UserPhoto list and a report outcome, and each error carries a
 * message string. The photo callbacks begin with a capital letter, so implementers must use that
 * exact spelling.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.UserPhoto;

import java.util.ArrayList;

public interface LivePullView extends BaseView{
    void ReshLiveUserPhotoSuccess(ArrayList<UserPhoto> bean);
    void ReshLiveUserPhotoError(String msg);
    public void reportSuccess();
    public void reportError(String msg);
}
