/*
 * Draws a vertical A to Z plus # index and reports the letter under the finger. The view height is
 * split into equal rows. onDraw paints each letter in the middle of its row and highlights the row
 * stored in choose. onTouchEvent maps the touch y to a row, updates choose and notifies the
 * listener.
 */
package www.zhongou.org.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 简介:右侧字母索引栏，按下或滑到某个字母时回调该字母
 */
public class NavView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 当前按下的字母下标，-1 表示没有按下
     */
    private int choose = -1;
    private OnLetterListener listener;

    public NavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListener(OnLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rows are equal slices of the height. At 540 pixels each of the 27 rows is 20 high, and
        // row 2 is centred at 50.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            // 每个字母画在自己那一格的中间
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            // The y given here is a text baseline. It was lowered by half of ascent plus descent
            // (ascent is negative), so the glyph's vertical centre sits on the row centre.
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses the same slicing as onDraw. At height 540, y 45 gives 45/540*27 = 2.25, which is
        // row 2, C. The cast truncates toward zero, so a touch just above the top still gives 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the row changes, so holding on one letter does not
                // repeat it. Rows above or below the view are ignored.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetter(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling clears the highlight without any callback.
                choose = -1;
                invalidate();
                break;
        }
        // Returning true keeps move and up events coming after the down.
        return true;
    }

    public interface OnLetterListener {
        void onLetter(String letter);
    }
}
