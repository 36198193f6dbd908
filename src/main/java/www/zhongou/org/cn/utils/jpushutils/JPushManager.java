/*
 * Wraps the JPush SDK behind one lazily created instance that holds the application context.
 * Creating the instance starts nothing. initJPush must run first; stopPush, resumeJPush and
 * setAlias then act on the SDK through the same context.
 */
package www.zhongou.org.cn.utils.jpushutils;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送管理；getInstance 不会初始化推送，同意隐私协议后再调用 initJPush
 */
public class JPushManager {
    private static JPushManager jPushManager;
    private final Context context;
    /**
     * 设置别名、标签的请求序号
     */
    private int sequence = 0;

    private JPushManager(Context context) {
        // Keeping the application context avoids holding an Activity in a static field.
        this.context = context.getApplicationContext();
    }

    public static synchronized JPushManager getInstance(Context context) {
        if (jPushManager == null) {
            jPushManager = new JPushManager(context);
        }
        return jPushManager;
    }

    /**
     * 初始化极光推送
     */
    public void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
    }

    /**
     * 停止推送
     */
    public void stopPush() {
        JPushInterface.stopPush(context);
    }

    /**
     * 恢复推送
     */
    public void resumeJPush() {
        JPushInterface.resumePush(context);
    }

    /**
     * 设置别名和标签
     */
    public void setAlias(String alias, Set<String> tags) {
        // Each call takes two fresh sequence numbers. The first call uses 1 for the alias and 2
        // for the tags, the next call 3 and 4.
        JPushInterface.setAlias(context, ++sequence, alias);
        JPushInterface.setTags(context, ++sequence, tags);
    }
}
