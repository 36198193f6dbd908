/*
 * Arranges child views in rows from left to right and starts a new row when the next child, with
 * its margins, would pass the available width. onMeasure measures the children, then compute walks
 * them in order, stores each one's position as a Rect in the child's tag, and returns the total
 * content width and height. onLayout only reads those tags, so it relies on a measure pass having
 * run over the same children. Children come from a FlowLayoutAdapter: setAdapter creates, binds
 * and appends one view per item, and refreshLayout clears the children and rebuilds them.
 */
package www.zhongou.org.cn.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 简介:流式布局
 */
public class FlowLayout<T extends FlowLayoutAdapter> extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    int marginLift = 0;
    int marginRight = 0;
    int marginTop = 0;
    int marginButtom = 0;
    /**
     * One params object is passed to addView for every item; it is a MarginLayoutParams, so the
     * cast in compute succeeds for these children.
     */
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    public void setMargin(int marginLift, int marginRight, int marginTop, int marginButtom) {
        this.marginLift = marginLift;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
        this.marginButtom = marginButtom;
    }

    public void setMarginLift(int marginLift) {
        this.marginLift = marginLift;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setMarginButtom(int marginButtom) {
        this.marginButtom = marginButtom;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because compute reads each child's measured width and
        // height.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec); // 测量宽度的模式
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec); // 测量高度的模式
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec); // 测量宽度的大小
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec); // 测量高度的大小


        //可用宽度,减去右内边距
        int widthSize = MeasureSpec.getSize(widthMeasureSpec)-this.getPaddingRight();
        // The width passed to compute already has the right padding removed, so rows wrap before
        // the right padding; left padding is added inside compute.
        Map<String, Integer> param = compute(widthSize);//先计算出所有子view的宽和高

        int childWidth = 0;
        int childHeight = 0;
        switch (widthSpecMode) {
            case MeasureSpec.EXACTLY://具体的值和match_parent
                childWidth = widthSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED://一般是系统内部的,不设置
                childWidth = 0;
                break;
            case MeasureSpec.AT_MOST://wrap_content
                // For wrap_content, this is the used row width when every child fits on one row,
                // and the full available width otherwise.
                childWidth = param.get("allChildWidth");
                break;
        }

        switch (heightSpecMode) {
            case MeasureSpec.EXACTLY://具体的值和match_parent
                childHeight = heightSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED://一般是系统内部的,不设置
                childHeight = 0;
                break;
            case MeasureSpec.AT_MOST://wrap_content,需要系统计算
                // The height from compute already includes the top and bottom padding.
                childHeight = param.get("allChildHeight");
                break;
        }

        setMeasuredDimension(childWidth, childHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child's tag must be the Rect that compute stored during onMeasure.
        for(int i = 0; i < getChildCount(); i++){
            View child = getChildAt(i);
            Rect rect = (Rect) child.getTag();
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }


    /**
     * Example: maxWidth 300, no padding, three children 120 wide and 40 high. They end at x 120
     * and 240; the third would end at 360 > 300, so it wraps to top 40 at x 0. The result is
     * allChildWidth 300 and allChildHeight 80.
     */
    private Map<String, Integer> compute(int maxWidth){
        int top_sum = getPaddingTop();
        int left_sum = getPaddingLeft();

        int maxHeight = 0;
        // singleRow stays true only while every child fits in the first row.
        boolean singleRow = true;
        for(int i = 0; i < getChildCount(); i++){
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            ViewGroup.MarginLayoutParams childParam = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
            int width = childParam.leftMargin + childParam.rightMargin + childWidth;
            int height = childParam.topMargin + childParam.bottomMargin + childHeight;
            // maxHeight tracks the tallest child in the current row, margins included, and becomes
            // that row's height when a wrap advances top_sum.
            maxHeight = Math.max(maxHeight, height);

            //换行
            if(left_sum + width > maxWidth){
                // On a wrap, top moves down by the finished row's height, and the row restarts at
                // the left padding with this child's height.
                top_sum = top_sum + maxHeight;
                left_sum = getPaddingLeft();
                singleRow = false;
                maxHeight = height;
            }

            left_sum = left_sum + width;//每次添加一个子来的后,叠加宽度

            // left_sum is now the child's outer right edge, so subtracting width gives its outer
            // left edge; the margins are then taken off each side to get the content box.
            Rect tag = new Rect(left_sum - width + childParam.leftMargin, top_sum + childParam.topMargin,
                    left_sum - childParam.rightMargin, top_sum + height - childParam.bottomMargin);
            child.setTag(tag);
        }
        Map<String, Integer> param = new HashMap<String, Integer>();
        if(singleRow){
            param.put("allChildWidth", left_sum);
        }else {
            param.put("allChildWidth", maxWidth);
        }
        // top_sum counts only completed rows, so the last row's height is added here.
        param.put("allChildHeight", top_sum + maxHeight + getPaddingBottom());
        return param;
    }


    public T adapter;


    /**
     * setAdapter only appends views. Each item gets a holder built for its view type, is bound by
     * position, and is added in item order.
     */
    public void setAdapter(T adapter) {
        this.adapter = adapter;
        final int itemSize = adapter.getItemSize();
        adapter.setFlowLayout(this);
        int type = 0;
        for (int i = 0; i < itemSize; i++) {
            type = adapter.getViewType(i);
            FlowLayoutAdapter.ViewHolder holder = adapter.createLayout(type, this);
            adapter.bindView(i, holder);
            this.addView(holder.itemView, layoutParams);
        }
        this.invalidate();
    }

    public void refreshLayout() {
        // Removing first keeps the rebuild from duplicating children, since setAdapter only
        // appends.
        this.removeAllViews();
        this.setAdapter(adapter);
    }
}
