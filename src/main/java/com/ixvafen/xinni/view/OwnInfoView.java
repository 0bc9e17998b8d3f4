/*
 * Covers an upload outcome, an uploaded UpLoadImage, the AreaProvince list, a real-name query, and
 * certification. Only certifyError carries a message; every other error, and
 * successSelectUserRealName, takes no argument.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.UpLoadImage;

import java.util.ArrayList;

public interface OwnInfoView extends BaseView {
    public void successUpload();
    public void errorUpload();
    public void successUploadPhoto(UpLoadImage bean);
    public void successGetCityList(ArrayList<AreaProvince> bean);
    public void errorGetCityList();
    public void successSelectUserRealName();
    public void errorSelectUserRealName();
    public void certifySuccess();
    public void certifyError(String msg);
}
