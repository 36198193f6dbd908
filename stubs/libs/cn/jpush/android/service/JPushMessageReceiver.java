// Stand-in for the JPush client (cn.jpush.android, not served as JVM code): the base of the app's
// receiver.MyJPushMessageReceiver, which overrides none of its callbacks, so the stand-in has none:
// the broadcasts it gets are accepted and ignored.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
