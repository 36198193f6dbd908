// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, sign-in, share and pay; not served): makes the API
// object (a WXAPIStandIn) for an app id.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    /**
     * The context and app id are ignored.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXAPIStandIn();
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXAPIStandIn();
    }
}
