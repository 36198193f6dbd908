/*
 * Builds WeChat share thumbnails. getThumbDataFromUrl downloads and decodes an image, then hands
 * it to getThumbData. WechatShareManager also calls getThumbData for local resources. getThumbData
 * scales the image and re-encodes it as JPEG at falling quality until it fits the byte limit.
 */
package www.zhongou.org.cn.utils.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信分享缩略图：下载图片，缩成 150x150 的 JPEG，不超过 32K（微信对缩略图的限制）
 */
public class WeixinImageUtils {
    private static final int THUMB_SIZE = 150;
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    /**
     * 网络图片 -> 缩略图字节；图片解不出来时返回 null。在子线程调用
     */
    public static byte[] getThumbDataFromUrl(String url) throws IOException {
        // The network read runs on the calling thread. Connect or read failures, including the
        // ten-second timeouts, surface as IOException.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try (InputStream in = conn.getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            return getThumbData(bitmap);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 图片 -> 缩略图字节
     */
    public static byte[] getThumbData(Bitmap bitmap) {
        // Both sides become 150 whatever the source shape, so a non-square image is stretched
        // rather than cropped.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        int quality = 90;
        byte[] data;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > THUMB_MAX_BYTES && quality > 10);
        return data;
    }
}
