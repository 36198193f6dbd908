/*
 * Draws a score gauge: a grey open arc as the track, a red arc over it whose length is
 * proportional to the score, and the number with a label in the centre. setProgress stores the
 * value and triggers a redraw. All geometry is worked out again in every onDraw from the current
 * size and padding.
 */
package www.zhongou.org.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分数表盘：灰色圆弧上用红色画出得分占 100 分的比例，中间写分数
 */
public class ScoreBoardView extends View {
    //圆弧从左下开始，共 270 度
    private static final float START_ANGLE = 135;
    /**
     * Android measures angles clockwise from three o'clock, so starting at 135 and sweeping 270
     * leaves the 90-degree gap centred at the bottom.
     */
    private static final float SWEEP_ANGLE = 270;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;

    public ScoreBoardView(Context context) {
        this(context, null);
    }

    public ScoreBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(10 * density);
        bgPaint.setColor(Color.parseColor("#EEEEEE"));
        // Copies the track's stroke style, round cap and width so both arcs line up; only the
        // colour differs.
        progressPaint.set(bgPaint);
        progressPaint.setColor(Color.parseColor("#E8380D"));
        textPaint.setColor(Color.parseColor("#E8380D"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        labelPaint.setColor(Color.parseColor("#999999"));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(14 * density);
    }

    /**
     * 分数 0-100
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = bgPaint.getStrokeWidth();
        // The gauge fits the smaller side of the content area and is centred in it.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Inset by a full stroke width so the stroke stays inside the square. A 200 by 200 view at
        // density 2 has a 20 pixel stroke, radius 80 and arc bounds 20,20 to 180,180.
        float radius = size / 2f - stroke;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, bgPaint);
        // The sweep is 270 times progress over 100, so 75 gives 202.5 degrees. The value is not
        // clamped, so 120 would sweep 324.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, progressPaint);
        textPaint.setTextSize(radius * 0.6f);
        // Text size follows the radius. Adding a third of the size to cy lowers the baseline so
        // the digits sit roughly centred; in the example the size is 48 and the baseline cy plus
        // 16.
        canvas.drawText(String.valueOf(progress), cx, cy + textPaint.getTextSize() / 3, textPaint);
        // The label sits below the number, at cy plus 0.6 times the radius (48 pixels in the
        // example), in a fixed 14 dp size.
        canvas.drawText("分", cx, cy + radius * 0.6f, labelPaint);
    }
}
