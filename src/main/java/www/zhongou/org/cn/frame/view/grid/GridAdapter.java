/*
 * Base adapter for the horizontal grid: init creates a holder for the current item type, keeps it
 * as the latest and in holders, then binds the position's data to it.
 */
package www.zhongou.org.cn.frame.view.grid;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class GridAdapter<V extends ViewHolder> {

    V holder;

    public List<V> getHolders() {
        return holders;
    }

    public void notifly(){

    }

    /**
     * Grows by one on each init call and is not cleared in this class.
     */
    List<V> holders=new ArrayList<>();


    public V getHolder() {
        return holder;
    }

    public final ViewHolder init(int position, ViewGroup parent){
        V h= createHolder(getItemType(),parent);
        holder=h;
        holders.add(h);
        bindViewData(h,position);
        return h;
    }

    public int getItemType(){
        return 0;
    }

    public abstract int getCount();
    public abstract V createHolder(int viewType, ViewGroup parent);
    public abstract void bindViewData(V holder,int positon);
}
