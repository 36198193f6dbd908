/*
 * Sends a web page link to WeChat as a chat message or a timeline post. One lazily created
 * instance creates and registers the WeChat API object once, using the application context.
 * Callers build a ShareContentWebpage through getShareContentWebpag and pass it to shareByWebchat,
 * which fills a WXMediaMessage and sends it. The thumbnail is either the bytes the caller supplies
 * or a drawable resource shrunk by WeixinImageUtils.
 */
package www.zhongou.org.cn.utils.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信分享：把网页链接分享给微信好友（shareType 0）或朋友圈（shareType 1）
 */
public class WechatShareManager {
    private static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";

    private static WechatShareManager mInstance;
    private final Context mContext;
    private final IWXAPI mWXApi;

    private WechatShareManager(Context context) {
        mContext = context.getApplicationContext();
        mWXApi = WXAPIFactory.createWXAPI(mContext, WEIXIN_APP_ID, true);
        // Registration happens once here, so every later sendReq uses an API object already
        // registered with the app id.
        mWXApi.registerApp(WEIXIN_APP_ID);
    }

    public static WechatShareManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (WechatShareManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (mInstance == null) {
                    mInstance = new WechatShareManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 网页分享内容；thumbData 为空时用 pictureResource 做缩略图
     */
    public ShareContentWebpage getShareContentWebpag(String title, String content, String url, int pictureResource, byte[] thumbData) {
        return new ShareContentWebpage(title, content, url, pictureResource, thumbData);
    }

    /**
     * 分享网页，shareType 0 好友，1 朋友圈
     */
    public void shareByWebchat(ShareContentWebpage shareContent, int shareType) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.title;
        msg.description = shareContent.content;
        byte[] thumb = shareContent.thumbData;
        // Only a null array falls back to the resource; an empty array is sent as it is.
        if (thumb == null) {
            // decodeResource returns null for a resource that is not a bitmap, and then the
            // message goes out with no thumbnail.
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), shareContent.pictureResource);
            if (bitmap != null) {
                thumb = WeixinImageUtils.getThumbData(bitmap);
            }
        }
        msg.thumbData = thumb;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 1 picks the timeline; 0 and every other value send to a chat.
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWXApi.sendReq(req);
    }

    /**
     * 网页分享内容
     */
    public static class ShareContentWebpage {
        private final String title;
        private final String content;
        private final String url;
        private final int pictureResource;
        private final byte[] thumbData;

        public ShareContentWebpage(String title, String content, String url, int pictureResource, byte[] thumbData) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = pictureResource;
            this.thumbData = thumbData;
        }
    }
}
