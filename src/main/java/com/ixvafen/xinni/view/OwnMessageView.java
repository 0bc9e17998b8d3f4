/*
 * Receives one Group bean on success; the error callback takes no argument.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.Group;

public interface OwnMessageView extends BaseView {
     public void successSelectOneMessage(Group bean);
     public void errorSelectOneMessage();
}
