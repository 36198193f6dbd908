// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, sign-in, share and pay; not served): a shared
// message (title, description, thumbnail bytes and the shared object) as the app's
// utils.manager.WechatShareManager builds it.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public interface IMediaObject {
    }
}
