package www.zhongou.org.cn.utils;

import com.tencent.mmkv.MMKV;

/**
 * MMKV 存储工具，使用前需先 MMKV.initialize
 */
public class SpUtils {
    private static SpUtils spUtils;
    private static MMKV mmkv;

    private SpUtils() {
        mmkv = MMKV.defaultMMKV();
    }

    public static SpUtils getInstance() {
        if (spUtils == null) {
            synchronized (SpUtils.class) {
                if (spUtils == null) {
                    spUtils = new SpUtils();
                }
            }
        }
        return spUtils;
    }

    public static String decodeString(String key) {
        getInstance();
        return mmkv.decodeString(key);
    }
}
