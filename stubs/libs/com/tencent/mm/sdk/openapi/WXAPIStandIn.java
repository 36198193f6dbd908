// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, sign-in, share and pay; not served): the API object.
// WeChat can't be had on the host: it answers as installed, accepts every request and keeps the last
// one in lastReq (where a test can read it), and never answers: no one is signed in, nothing is paid.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIStandIn implements IWXAPI {

    /** The last request any API object accepted. */
    public static volatile BaseReq lastReq;

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        lastReq = req;
        return true;
    }
}
