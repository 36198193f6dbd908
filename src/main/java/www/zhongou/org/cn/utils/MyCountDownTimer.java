/*
 * Runs a countdown on a TextView: each tick disables clicks and shows the whole seconds left, and
 * finishing restores the fixed label and re-enables clicks.
 */
package www.zhongou.org.cn.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCountDownTimer extends CountDownTimer {

    TextView timeButton;

    /**
     * @param millisInFuture    总时长
     * @param countDownInterval 间隔时间
     * @param timeButton        btn
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView timeButton) {
        super(millisInFuture, countDownInterval);
        this.timeButton = timeButton;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        timeButton.setClickable(false);
        // Integer division truncates, so 59400 ms left shows 59.
        timeButton.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        timeButton.setText("重新获取");
        timeButton.setClickable(true);
    }

    private void clearTimer() {
        cancel();
    }

}
