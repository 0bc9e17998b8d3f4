/*
 * Delivers a SystemInfoDetail on success. Both errorSystemInfoDetail and error() take no argument.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.SystemInfoDetail;

public interface SystemInfoDetailView extends BaseView {
    public void successSystemInfoDetail(SystemInfoDetail bean);
    public void errorSystemInfoDetail();
    public void error();
}
