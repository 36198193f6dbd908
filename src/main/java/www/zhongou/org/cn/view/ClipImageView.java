/*
 * Lets the user pan and pinch-zoom an image behind a fixed square frame, then export what the
 * frame shows. One Matrix holds the image transform. resetMatrix sets it to cover and centre the
 * frame whenever the drawable or view size changes. The touch and scale handlers change it, and
 * keepFrameCovered shifts it back after each change. clip draws the drawable through it into a
 * bitmap. The frame and mask are built in onSizeChanged, so clip and the handlers rely on layout
 * having happened.
 */
package www.zhongou.org.cn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 裁剪图片的控件：中间是正方形裁剪框，图片可以拖动和双指缩放，clip() 取出框内的图片
 */
public class ClipImageView extends ImageView {
    //裁剪框到控件左右边的距离，dp
    private static final int FRAME_MARGIN_DP = 20;

    /**
     * The only image transform. It holds a uniform scale and a translation, never a rotation.
     */
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    //图片刚好盖住裁剪框时的缩放比例，不能再小
    private float minScale = 1f;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the ImageView draw through the matrix given to
        // setImageMatrix instead of fitting the image itself.
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the step so the scale lands exactly on minScale. For example, at scale
                // 1.2 with minScale 1.0, a factor of 0.5 becomes about 0.83.
                if (getCurrentScale() * factor < minScale) {
                    factor = minScale / getCurrentScale();
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Zooming out around a focus point can open a gap at one edge; this closes it
                // before the matrix is applied.
                keepFrameCovered();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时（布局里写了 src）字段还没初始化
        if (frame != null) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float margin = FRAME_MARGIN_DP * getResources().getDisplayMetrics().density;
        // The frame is the largest square that fits the shorter side minus the margins. On a 1080
        // by 1920 view at density 3 the margin is 60 and the side 960, so the frame spans 60,480
        // to 1020,1440.
        float side = Math.min(w, h) - 2 * margin;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        maskPath.reset();
        maskPath.addRect(0, 0, w, h, Path.Direction.CW);
        // The outer rectangle runs clockwise and the frame counter-clockwise. Under the default
        // winding rule the frame is therefore a hole, and only the area around it is darkened.
        maskPath.addRect(frame, Path.Direction.CCW);
        resetMatrix();
    }

    /**
     * 图片缩放到刚好盖住裁剪框，并居中
     */
    private void resetMatrix() {
        Drawable d = getDrawable();
        if (d == null || frame.width() <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // The larger of the two ratios makes the image cover the frame in both directions. A 2000
        // by 1000 image in a 960 frame gives 0.96, which scales it to 1920 by 960.
        minScale = Math.max(frame.width() / dw, frame.height() / dh);
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // Centres the scaled image on the frame. In the example above this puts the image at x
        // -420 and y 480: its height matches the frame exactly, and its width overhangs each side
        // by 480.
        matrix.postTranslate(frame.centerX() - dw * minScale / 2, frame.centerY() - dh * minScale / 2);
        setImageMatrix(matrix);
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Reading only the x scale is enough because the matrix is never scaled unevenly.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 拖动或缩放后，图片边缘不能进入裁剪框
     */
    private void keepFrameCovered() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Maps the drawable's bounds through the current matrix to find where the image sits on
        // screen.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = 0, dy = 0;
        // The scale is never below minScale, so the image is never smaller than the frame. On each
        // axis at most one edge can have a gap, and a single shift closes it.
        if (rect.left > frame.left) {
            dx = frame.left - rect.left;
        } else if (rect.right < frame.right) {
            dx = frame.right - rect.right;
        }
        if (rect.top > frame.top) {
            dy = frame.top - rect.top;
        } else if (rect.bottom < frame.bottom) {
            dy = frame.bottom - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Without an image the view falls back to normal ImageView touch handling.
            return super.onTouchEvent(event);
        }
        // Every event goes to the scale detector first, so it can track the pinch.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is ignored while a pinch runs or more than one finger is down.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    setImageMatrix(matrix);
                }
                // The last position is updated even when the image did not move, so the next
                // single-finger move starts from the current point instead of jumping.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 抬起一根手指后，以剩下那根手指的位置继续拖动
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Mask and border are drawn after the image so they stay on top of it.
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }

    /**
     * 裁剪：返回裁剪框内的图片，大小与裁剪框相同
     */
    public Bitmap clip() {
        // The output has the frame's pixel size, at least 1 by 1, so createBitmap gets a valid
        // size even before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) frame.width()), Math.max(1, (int) frame.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White shows through wherever the drawable is transparent or absent.
        canvas.drawColor(Color.WHITE);
        Drawable d = getDrawable();
        if (d != null) {
            // Shifting by the frame's corner before applying the view matrix puts the frame's
            // top-left pixel at the bitmap origin, so the bitmap shows exactly what the frame
            // shows on screen.
            canvas.translate(-frame.left, -frame.top);
            canvas.concat(matrix);
            d.draw(canvas);
        }
        return bitmap;
    }
}
