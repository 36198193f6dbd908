package www.zhongou.org.cn.utils;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 防止快速重复点击
 */
public class AntiShakeUtils {
    //同一个控件两次点击的最短间隔
    private static final long INTERNAL_TIME = 1000;
    private static final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    /**
     * 同一个控件在 INTERNAL_TIME 内再次点击时返回 true，这次点击应当忽略
     */
    public static boolean isInvalidClick(View target) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(target);
        if (last != null && now - last < INTERNAL_TIME) {
            return true;
        }
        lastClickTimes.put(target, now);
        return false;
    }
}
