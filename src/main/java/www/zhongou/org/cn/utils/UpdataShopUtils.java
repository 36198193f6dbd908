/*
 * Picks an installed app store from a fixed list of package names and opens this app's details
 * page in it, falling back to a web link in a browser. Callers first call init to get a store
 * package, then pass it to goAppShop with their own package name and a download link. The lazily
 * created single instance holds no state of its own.
 */
package www.zhongou.org.cn.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLDecoder;

/**
 * 应用更新：优先跳转手机上已安装的应用市场
 */
public class UpdataShopUtils {
    private static UpdataShopUtils updataShopUtils;
    /**
     * 支持的应用市场包名
     */
    private static final String[] SHOP_PACKAGES = {
            "com.huawei.appmarket",
            "com.xiaomi.market",
            "com.oppo.market",
            "com.heytap.market",
            "com.bbk.appstore",
            "com.tencent.android.qqdownloader",
            "com.qihoo.appstore",
            "com.baidu.appsearch",
            "com.wandoujia.phoenix2"
    };

    private UpdataShopUtils() {
    }

    public static UpdataShopUtils getInstance() {
        if (updataShopUtils == null) {
            updataShopUtils = new UpdataShopUtils();
        }
        return updataShopUtils;
    }

    /**
     * 返回已安装的应用市场包名，没有时返回 "null"
     */
    public String init(Context context) {
        PackageManager pm = context.getPackageManager();
        // The array order is the priority. The first package the PackageManager knows wins; a
        // missing one throws NameNotFoundException, and the loop moves on to the next.
        for (String pkg : SHOP_PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                return pkg;
            } catch (PackageManager.NameNotFoundException e) {
                // 未安装
            }
        }
        // This is a literal string, not a null reference, so callers must compare with equals.
        // Passed to goAppShop, it names no store, the start fails and the link fallback runs.
        return "null";
    }

    /**
     * 打开应用市场的详情页，失败时用浏览器打开下载地址
     */
    public void goAppShop(Context context, String appPackage, String shopPackage, String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
            // Limits the intent to the chosen store. If that package cannot handle it,
            // startActivity throws and control moves to the catch block.
            intent.setPackage(shopPackage);
            // Needed because context may not be an Activity, and such a context cannot start an
            // activity without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // With an empty or null link nothing is opened. An exception from this second start is
            // not caught here.
            if (!TextUtils.isEmpty(link)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URLDecoder.decode(link)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
