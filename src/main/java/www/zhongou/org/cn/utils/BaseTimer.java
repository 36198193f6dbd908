package www.zhongou.org.cn.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 周期定时器。回调在定时器线程上执行，需要改界面时由调用方转到 Handler
 */
public class BaseTimer {
    private Timer timer;
    private volatile boolean running = false;

    public boolean isRunning() {
        return running;
    }

    /**
     * 每隔 period 毫秒执行一次 callback，第一次在 period 之后
     */
    public void startInterval(long period, TimerCallback callback) {
        killTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                callback.callback();
            }
        }, period, period);
        running = true;
    }

    public void killTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        running = false;
    }

    public interface TimerCallback {
        void callback();
    }
}
