/*
 * Lays out adapter-built item views as a horizontally scrolling grid: one horizontal row holds
 * vertical columns, each filled with line_num items in adapter order. line_num comes from the
 * layout attribute or from setLine_num and must be non-zero before setAdapter, because it is used
 * as a modulus.
 */
package www.zhongou.org.cn.frame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.view.grid.GridAdapter;
import www.zhongou.org.cn.frame.view.grid.ViewHolder;

public class GridHorizontalView extends HorizontalScrollView {
    private int count=0;
    private int line_num=0;
    Context context;
    GridAdapter adapter;
    private LinearLayout linearLayout;
    private LinearLayout linear;
    /**
     * One params object is shared by every column.
     */
    LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    public GridHorizontalView(Context context) {
        super(context);
        initView(context);
    }

    public GridHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs );
        TypedArray obtainAttributes = getResources().obtainAttributes(attrs, R.styleable.GridHorizontalView);
        line_num = obtainAttributes.getInteger(R.styleable.GridHorizontalView_line_num, 0);
        initView(context);
    }

    public GridHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray obtainAttributes = getResources().obtainAttributes(attrs, R.styleable.GridHorizontalView);
        line_num = obtainAttributes.getInteger(R.styleable.GridHorizontalView_line_num, 0);
        initView(context);
    }

    public void setLine_num(int line_num) {
        this.line_num = line_num;
    }

    /**
     * Each time line_num items have been added, the column is attached and a new one started.
     * Items past the last full column go into a trailing column, which is removed and re-added
     * after each item so it is attached only once. Example: count 7 and line_num 3 give columns of
     * 3, 3 and 1.
     */
    public void setAdapter(GridAdapter adapter){
        this.adapter=adapter;
        this.count=adapter.getCount();
        linear = new LinearLayout(context);
        for (int i = 0; i <count ; i++) {
                ViewHolder holder = adapter.init(i, linear);
                linear.setOrientation(LinearLayout.VERTICAL);
                View itemView = holder.itemView;
                linear.setLayoutParams(layoutParams);
                linear.addView(itemView);
            if( (i+1)%line_num==0){//相对0获取模  整除
                linearLayout.addView(linear);
                linear= new LinearLayout(context);
            }else if((count%line_num!=0)&&(count-count%line_num<(i+1))){//余数多出来的元素
                linearLayout.removeView(linear);
                linearLayout.addView(linear);
            }
        }
    }



    /**
     * Clears only the column container and leaves it attached to the scroll view, so a later
     * setAdapter can refill it.
     */
    @Override
    public void removeAllViews() {
        if (linearLayout!=null){
            linearLayout.removeAllViews();
        }
    }


    /**
     * Creates the single child this scroll view hosts; all columns are added to it.
     */
    public void initView(Context context){
        this.context=context;
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout);
    }
}
