/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): the answer WeChat hands back to
 * the app's result screen.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
}
