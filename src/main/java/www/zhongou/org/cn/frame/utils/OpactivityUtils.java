package www.zhongou.org.cn.frame.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 打开 Activity
 */
public class OpactivityUtils {

    public static void openActivity(Context context, Class<?> mclass, Bundle bundle) {
        openActivity(context, mclass, bundle, null);
    }

    public static void openActivity(Context context, Class<?> mclass, Bundle bundle, Uri uri) {
        Intent intent = new Intent(context, mclass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (uri != null) {
            intent.setData(uri);
        }
        context.startActivity(intent);
    }
}
