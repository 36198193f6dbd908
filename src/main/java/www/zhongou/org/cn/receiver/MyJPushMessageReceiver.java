/*
 * An empty subclass of the JPush library's message receiver.
 */
package www.zhongou.org.cn.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver  extends JPushMessageReceiver {
}
