package www.zhongou.org.cn.frame.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理，BaseActivity 创建时加入、销毁时移除
 */
public class ActivityManagerlist {
    private static Stack<Activity> activityStack = new Stack<>();
    private static ActivityManagerlist instance;

    private ActivityManagerlist() {
    }

    public static ActivityManagerlist getInstance() {
        if (instance == null) {
            instance = new ActivityManagerlist();
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除 Activity
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前 Activity（最后加入的）
     */
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 结束指定类的 Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 按类名（getSimpleName）结束 Activity
     */
    public void finishActivityName(String name) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().getSimpleName().equals(name)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 按类名判断 Activity 是否在栈中
     */
    public boolean activityIsCreatted(String name) {
        for (Activity activity : activityStack) {
            if (activity.getClass().getSimpleName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束所有 Activity
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用
     */
    public void AppExit(Context context) {
        finishAll();
    }
}
