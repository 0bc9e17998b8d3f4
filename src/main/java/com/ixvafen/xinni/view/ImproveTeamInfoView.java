/*
 * Two independent result pairs: team creation returns the new id and name, and image upload
 * returns an UpLoadImage. Both failures return a message string.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.UpLoadImage;

public interface ImproveTeamInfoView extends BaseView {
    //创建群
    public void successBuildTeam(int teamId,String teamName);
    public void errorBuildTeam(String msg);

    //上传图片
    public void successUpLoadImage(UpLoadImage bean);
    public void errorUpLoadImage(String msg);
}
