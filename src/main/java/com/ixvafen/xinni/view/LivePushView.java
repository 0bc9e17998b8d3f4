/*
 * Holds only the UserPhoto refresh pair, with the same capitalised names as in LivePullView.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.UserPhoto;

import java.util.ArrayList;

public interface LivePushView extends BaseView{
    void ReshLiveUserPhotoSuccess(ArrayList<UserPhoto> bean);
    void ReshLiveUserPhotoError(String msg);
}
