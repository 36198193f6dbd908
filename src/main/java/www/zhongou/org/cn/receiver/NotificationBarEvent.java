/*
 * Reacts to notifications passed on by JPushReceiver. On receipt it only logs the extra string. On
 * opening, it parses that string as JSON with Gson and starts an activity. A nonzero type launches
 * an intent whose action is the payload's url; type 1 also parses data as JPushClassBean and
 * passes its cid and ftype as extras. Type 0 opens MainActivity.
 */
package www.zhongou.org.cn.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.bean.jpush.JPushBaseBean;
import www.zhongou.org.cn.bean.jpush.JPushClassBean;

public class NotificationBarEvent {

    public void receivingNotification(Context context, String message){

        Log.e("message", message);
    }

    public void openNotification(Context context, String message){
        Log.e("JPushMessage:", message);

        Gson gson = new Gson();
        JPushBaseBean typeBean = gson.fromJson(message, JPushBaseBean.class);
        if(typeBean.getType() != 0){
            Intent intent = new Intent();
            intent.setAction(typeBean.getUrl());
            // FLAG_ACTIVITY_NEW_TASK is needed because the context here comes from a broadcast
            // receiver, not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if(typeBean.getType() == 1){
                Type type = new TypeToken<JPushBaseBean<JPushClassBean>>(){}.getType();
                // The message is parsed a second time with a generic TypeToken so that data is
                // read as JPushClassBean.
                JPushBaseBean<JPushClassBean> jPushBaseBean = gson.fromJson(message, type);

                Bundle bundle = new Bundle();
                bundle.putString("cid", jPushBaseBean.getData().getCid());
                bundle.putString("ftype", jPushBaseBean.getData().getFtype());
                intent.putExtras(bundle);
            }

            context.startActivity(intent);
        }else{
            context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }
}
