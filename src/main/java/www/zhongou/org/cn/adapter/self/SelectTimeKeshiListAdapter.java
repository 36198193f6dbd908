/*
 * Shows the name of each TeamBean in the list as its own row, and passes the tapped row's bean to
 * the listener given through setOnClick. getView builds a new row on every call instead of reusing
 * convertView. The click handler reads the listener field only when the row is tapped, so a
 * listener set after the rows are shown still gets clicks.
 */
package www.zhongou.org.cn.adapter.self;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponeTuanduiBean;

public class SelectTimeKeshiListAdapter extends BaseAdapter {
    Context context;
    List<ResponeTuanduiBean.TeamBean> list;

    public SelectTimeKeshiListAdapter(Context context, List<ResponeTuanduiBean.TeamBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_text_item, parent, false);
        TextView tv_text = inflate.findViewById(R.id.tv_text);
        // The position is always below getCount(), so list is non-null at this point.
        ResponeTuanduiBean.TeamBean bean = list.get(position);
        tv_text.setText(bean.getName());
        inflate.setOnClickListener((v)-> {
            if (onClick != null) {
                onClick.onClick(bean);
            }
        });
        return inflate;
    }

    /**
     * Optional listener; while it is null, tapping a row does nothing.
     */
    OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        public void onClick(ResponeTuanduiBean.TeamBean bean);
    }


}
