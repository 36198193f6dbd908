/*
 * Reports whether the app may post notifications by asking the system through reflection. On
 * Android 8.0 and later it calls areNotificationsEnabledForPackage on the notification service;
 * below that it calls checkOpNoThrow on AppOpsManager with the post-notification op. Both paths
 * identify the app by its package name and uid. A reflective failure counts as disabled on the
 * older path and as enabled on the newer one.
 */
package www.zhongou.org.cn.utils;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtil {

    /**
     * 判断是否开启了通知权限
     * android 8.0 及以上使用 isEnableV26，否则使用 isEnabledV19
     *
     * @param mContext
     * @return
     */
    public static boolean isNotifyEnabled(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(mContext);
        }
        return isEnabledV19(mContext);
    }

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * 通过反射调用获取结果
     *
     * @param mContext
     * @return
     */
    private static boolean isEnabledV19(Context mContext) {
        AppOpsManager mAppOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo mApplicationInfo = mContext.getApplicationInfo();
        String pkg = mContext.getApplicationContext().getPackageName();
        int uid = mApplicationInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // Looked up by name with the signature (int op, int uid, String package).
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The op code is a static field, so the object passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Enabled only when the mode equals MODE_ALLOWED; any other mode counts as disabled.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 8.0+ 手机是否开启通知
     * @param mContext
     * @return
     */
    private static boolean isEnableV26(Context mContext) {
        ApplicationInfo mApplicationInfo = mContext.getApplicationInfo();
        String pkg = mContext.getApplicationContext().getPackageName();
        int uid = mApplicationInfo.uid;
        try {
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // getService is not public, hence getDeclaredMethod plus setAccessible; it returns the
            // service object that answers the per-package query.
            Method getServiceMethod = manager.getClass().getDeclaredMethod("getService");
            getServiceMethod.setAccessible(true);
            Object sService = getServiceMethod.invoke(manager);

            Method areNotificationsEnabledForPackageMethod = sService.getClass()
                    .getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            areNotificationsEnabledForPackageMethod.setAccessible(true);
            return (boolean) areNotificationsEnabledForPackageMethod.invoke(sService, pkg, uid);
        } catch (Exception e) {
            // Any reflective failure counts as enabled, unlike the older path, which returns
            // false.
            return true;
        }
    }
}
