// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, sign-in, share and pay; not served): a shared web
// page link.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
