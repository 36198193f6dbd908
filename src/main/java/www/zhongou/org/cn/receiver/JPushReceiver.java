/*
 * Handles broadcasts from the JPush push library. Every broadcast first starts the library's
 * PushService and logs which network types are connected. It then routes by action: for a received
 * or opened notification, a new NotificationBarEvent gets the notification's extra string.
 * Registration and custom-message actions are matched but do nothing.
 */
package www.zhongou.org.cn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.service.PushService;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //极光推送service
        Intent iService = new Intent(context, PushService.class);
        // This runs for every broadcast, before any action check, so the push service is started
        // whatever the action is.
        context.startService(iService);

        Bundle bundle = intent.getExtras();

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo active = manager.getActiveNetworkInfo();

        if(active != null) {
            // This is logged only when some network is active; mobile and Wi-Fi each print false
            // when their NetworkInfo is null.
            Log.e("JPushMessage:", "Success----mobile:" + (mobile != null && mobile.isConnected()) + "\nwifi:"+ (wifi != null && wifi.isConnected()) + "\nactive:"+ active.getTypeName());
        }

        NotificationBarEvent event = new NotificationBarEvent();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

        }else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

        }else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            // The extra string comes from the broadcast's extras bundle; the opened branch below
            // reads the same key.
            event.receivingNotification(context,bundle.getString("cn.jpush.android.EXTRA"));
        }else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            event.openNotification(context,bundle.getString("cn.jpush.android.EXTRA"));
        }
    }
}
