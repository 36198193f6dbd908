// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, sign-in, share and pay; not served): the payment
// request, with the order fields the app fills in from the server's reply.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
