// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, sign-in, share and pay; not served): the API object
// WXAPIFactory makes. The stand-in (WXAPIStandIn) answers as installed and keeps each request.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
