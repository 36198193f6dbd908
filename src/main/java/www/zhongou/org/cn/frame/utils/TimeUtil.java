package www.zhongou.org.cn.frame.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtil {

    /**
     * 毫秒转 "mm:ss"
     */
    public static String ms2m(int ms) {
        int totalSeconds = ms / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * "mm:ss" 或 "HH:mm:ss" 转毫秒
     */
    public static long string2time(String time) {
        String[] parts = time.trim().split(":");
        long seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds * 1000;
    }

    /**
     * 当前时间戳（毫秒）
     */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 时间戳转日期（"yyyy年MM月dd"，调用处自己加"日"）
     */
    public static String stampToDate(long ms, boolean withTime) {
        return new SimpleDateFormat("yyyy年MM月dd", Locale.getDefault()).format(new Date(ms));
    }
}
