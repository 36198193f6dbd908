package www.zhongou.org.cn.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import www.zhongou.org.cn.OverAppLocation;

/**
 * SharedPreferences 工具类；对象以 Java 序列化后 Base64 保存，取出时保持原来的类型
 */
public class SharedPrefrenceUtils {
    private static final String FILE_NAME = "zhongou_sp";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存对象（需实现 Serializable）
     */
    public static void putObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            String value = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            getSp(context).edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取出对象，没有时返回 null
     */
    public static Object getObject(Context context, String key) {
        String value = getSp(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(value, Base64.DEFAULT);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 保存字符串列表
     */
    public static void putStringList(Context context, String key, List<String> list) {
        putObject(context, key, new ArrayList<>(list));
    }

    /**
     * 取出字符串列表（可修改），没有时返回 null
     */
    @SuppressWarnings("unchecked")
    public static List<String> getStringList(Context context, String key) {
        Object object = getObject(context, key);
        if (object == null) {
            return null;
        }
        return new ArrayList<>((List<String>) object);
    }

    /**
     * 清空全部数据
     */
    public static void clear() {
        getSp(OverAppLocation.getOverAppLocation()).edit().clear().apply();
    }
}
