/*
 * Reports only an upload result, and neither callback takes an argument.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;

public interface OwnUserView extends BaseView {
    public void successUpload();
    public void errorUpload();
}
