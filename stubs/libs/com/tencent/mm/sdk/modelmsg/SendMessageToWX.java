// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, sign-in, share and pay; not served): the share
// request: the message and where it goes (a chat, or the moments timeline).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {

    public static class Req extends BaseReq {

        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
