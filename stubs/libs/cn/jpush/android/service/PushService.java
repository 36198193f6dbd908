// Stand-in for the JPush client (cn.jpush.android, not served as JVM code): the push service the
// app's JPushReceiver starts. Without a push server it is a plain Service that does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
