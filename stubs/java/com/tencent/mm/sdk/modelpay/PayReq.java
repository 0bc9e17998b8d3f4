/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): a WeChat Pay request built from
 * the prepay order the backend made.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String packageValue;
    public String timeStamp;
    public String sign;
}
