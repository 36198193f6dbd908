/*
 * Supplies item views to FlowLayout. Subclasses report the item count, create a holder for a view
 * type, and bind each position to a holder. FlowLayout.setAdapter hands this adapter the layout,
 * so refreshAdapter can ask it to rebuild every view.
 */
package www.zhongou.org.cn.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 简介:流式布局的adapter
 */
public abstract class FlowLayoutAdapter<T extends FlowLayoutAdapter.ViewHolder> {

    public Context context;
    private FlowLayout flowLayout;

    public FlowLayoutAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemSize();//对应里面的子view的的数量

    public abstract T createLayout(int type, ViewGroup parent);//生成各种视图类型的view 就是和视图绑定的布局(item类型)

    public abstract void bindView(int position, T holder);

    /**
     * By default every item has type 0; override this to pass different types to createLayout.
     */
    public int getViewType(int position) {
        return 0;
    }

    public void setFlowLayout(FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }

    /**
     * setFlowLayout must have run first, which FlowLayout.setAdapter does, or flowLayout is still
     * null.
     */
    public void refreshAdapter() {
        flowLayout.refreshLayout();
    }

    public class ViewHolder {
        /**
         * The item view gets wrap_content LinearLayout params when the holder is built.
         */
        public ViewHolder(View itemView) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
            this.itemView = itemView;
        }

        public View itemView;
        LinearLayout.LayoutParams layoutParams;

    }
}
