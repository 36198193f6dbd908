// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, sign-in, share and pay; not served): the base of the
// requests the app hands to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
