/*
 * Wraps the item view that the grid adds to a column.
 */
package www.zhongou.org.cn.frame.view.grid;

import android.view.View;

public abstract class ViewHolder {
    public View itemView;
    public ViewHolder(View itemView){
        this.itemView=itemView;

    }
}
