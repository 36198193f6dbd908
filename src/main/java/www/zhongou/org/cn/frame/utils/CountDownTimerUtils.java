package www.zhongou.org.cn.frame.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import www.zhongou.org.cn.R;

/**
 * Resend-button countdown: the TextView stays grey and unclickable while ticking, then is
 * re-enabled with new text on finish.
 */
public class CountDownTimerUtils extends CountDownTimer {

  private TextView mTextView;


  /**
   * @param textView          The TextView
   * @param millisInFuture    The number of millis in the future from the call
   *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
   *                          is called.
   * @param countDownInterval The interval along the way to receive
   *                          {@link #onTick(long)} callbacks.
   */
  public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    mTextView = textView;
  }



  @Override
  public void onTick(long millisUntilFinished) {



    mTextView.setClickable(false); //设置不可点击
    // Seconds are truncated, e.g. 59500 ms left shows "59s后重发".
    mTextView.setText(millisUntilFinished / 1000 + "s后重发");  //设置倒计时时间

    //设置按钮为灰色，这时是不能点击的
    mTextView.setBackgroundResource(R.mipmap.login_btn_bac_n);
    // The red span covers the first three characters: "59s" with two digits left, but "9s后" once
    // one digit remains. The text is never shorter than five characters, so the range stays valid.
    SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
    ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
    /**
     * public void setSpan(Object what, int start, int end, int flags) {
     * 主要是start和end，start是起始位置,无论中英文，都算一个。
     * 从0开始计算起。end是结束位置，所以处理的文字，包含开始位置，但不包含结束位置。
     */
    spannableString.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    mTextView.setText(spannableString);

  }

  @Override
  public void onFinish() {


    mTextView.setText("重新发送");
    mTextView.setClickable(true);//重新获得点击
    mTextView.setBackgroundResource(R.mipmap.login_btn_bac);

  }

}
