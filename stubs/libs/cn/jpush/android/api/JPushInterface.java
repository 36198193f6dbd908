// Stand-in for the JPush client (cn.jpush.android, not served as JVM code): a push service's server
// can't be had, so this keeps what the app sets (alias, tags, whether push is stopped, whether it was
// initialised) in the SharedPreferences file "jpush_stand_in" (keys "alias", "tags", "stopped",
// "inited") and never goes to the network. A notification arriving or being tapped is the broadcast
// with the ACTION_NOTIFICATION_OPENED / EXTRA_EXTRA names below, which the app's receiver.JPushReceiver handles.
// Written from the app's callers; only the members the app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    /**
     * The body is empty here, whereas the JPush SDK switches its debug logging on or off.
     */
    public static void setDebugMode(boolean enable) {
    }

    public static void init(Context context) {
        prefs(context).edit().putBoolean("inited", true).apply();
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    /**
     * sequence is ignored here; in the JPush SDK it identifies the request in the result callback.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet("tags", tags == null ? new HashSet<>() : new HashSet<>(tags)).apply();
    }
}
