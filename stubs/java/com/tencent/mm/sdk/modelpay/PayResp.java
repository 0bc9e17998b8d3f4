/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): the result of a WeChat Pay
 * request.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;
}
