/*
 * Callbacks a presenter uses to tell its view that a request succeeded or failed.
 */
package com.ixvafen.xinni.base;

public interface StateView extends BaseView{
    /**
     * 请求数据成功
     * */
    void success();

    /**
     * 网络错误等
     * */
    @SuppressWarnings("unused")
    void error();
}
