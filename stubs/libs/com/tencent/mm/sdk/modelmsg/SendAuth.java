// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, sign-in, share and pay; not served): the sign-in
// request (scope and state as the app sets them).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendAuth {

    public static class Req extends BaseReq {

        public String scope;
        public String state;
    }
}
