/*
 * Shows a list of strings as a vertical wheel, with the selected row centred between two lines.
 * selectedIndex and moveOffset together describe the position. onDraw places each row relative to
 * the selected one, shifted by the offset. A drag grows the offset and moves the selection one row
 * for each half row crossed. Releasing drops the offset, so the selected row snaps to the centre.
 * setData, setDefault and getSelectedText read and write that state from outside.
 */
package www.zhongou.org.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动选择一项，未拖动时选中第一项
 */
public class WheelView extends View {
    /**
     * 可见行数
     */
    private static final int SHOW_COUNT = 5;
    private final List<String> dataList = new ArrayList<>();
    /**
     * Every writer keeps this inside the list bounds, so getSelectedText falls back to an empty
     * string only when the list is empty.
     */
    private int selectedIndex = 0;
    private float itemHeight;
    /**
     * The pixel distance the rows are currently dragged from rest; positive means dragged down.
     */
    private float moveOffset = 0;
    private float lastY;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Rows are 40 dp tall, so the default five-row height is 200 dp.
        itemHeight = 40 * density;
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextSize(17 * density);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(Color.parseColor("#999999"));
        normalPaint.setTextSize(14 * density);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
    }

    /**
     * 设置数据，选中第一项
     */
    public void setData(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        selectedIndex = 0;
        moveOffset = 0;
        invalidate();
    }

    /**
     * 搜索后刷新数据，选中第一项
     */
    public void refreshData(List<String> list) {
        setData(list);
    }

    /**
     * 设置默认选中项
     */
    public void setDefault(int index) {
        // Out-of-range indexes, including any index on an empty list, are ignored and the
        // selection stays as it was.
        if (index >= 0 && index < dataList.size()) {
            selectedIndex = index;
            moveOffset = 0;
            invalidate();
        }
    }

    /**
     * 当前选中的文字，没有数据时为 ""
     */
    public String getSelectedText() {
        if (selectedIndex >= 0 && selectedIndex < dataList.size()) {
            return dataList.get(selectedIndex);
        }
        return "";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width always takes the size the parent offers, whatever its mode. The height asks
        // for five rows, and resolveSize lets an exact or smaller limit win.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize((int) (itemHeight * SHOW_COUNT), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The two lines bound the centre row, half a row above and below the middle.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        for (int i = 0; i < dataList.size(); i++) {
            // For example, with 120 pixel rows, a 600 pixel view and selectedIndex 2, row 4 is
            // centred at 540 and row 0 at 60, before the drag offset.
            float y = centerY + (i - selectedIndex) * itemHeight + moveOffset;
            // Rows more than a row outside the view are skipped; the rest are drawn even if partly
            // clipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            Paint paint = i == selectedIndex ? selectedPaint : normalPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent moves the text's vertical centre onto y.
            canvas.drawText(dataList.get(i), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, touches are consumed but change nothing.
        if (dataList.isEmpty()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the vertical drag once it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // At 120 pixel rows, a 70 pixel drag down passes the 60 pixel threshold, so the
                // previous row becomes selected and the offset becomes -50. The loops let several
                // rows pass in one event.
                moveOffset += event.getY() - lastY;
                lastY = event.getY();
                // 超过半行时切换选中项
                while (moveOffset > itemHeight / 2 && selectedIndex > 0) {
                    selectedIndex--;
                    moveOffset -= itemHeight;
                }
                // At the first or last row the loops cannot move on. The offset keeps growing, and
                // the rows follow the finger past the end until release.
                while (moveOffset < -itemHeight / 2 && selectedIndex < dataList.size() - 1) {
                    selectedIndex++;
                    moveOffset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no fling or animation: on release the offset is dropped and the
                // selected row jumps to the centre.
                moveOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
