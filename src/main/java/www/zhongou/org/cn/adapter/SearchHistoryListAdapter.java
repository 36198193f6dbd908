/*
 * Turns each saved search string into a tag view from item_search_history, laid out by
 * FlowLayoutAdapter. Taps are reported by index through OnClick. FlowLayoutAdapter drives the work
 * by calling getItemSize for the count, createLayout for each view and bindView to fill it.
 */
package www.zhongou.org.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.view.FlowLayoutAdapter;

/**
 * 搜索历史标签，每条历史一个标签
 */
public class SearchHistoryListAdapter extends FlowLayoutAdapter<SearchHistoryListAdapter.Holder> {
    private List<String> list;
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public SearchHistoryListAdapter(Context context, List<String> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getItemSize() {
        // A null history list yields no tags.
        return list == null ? 0 : list.size();
    }

    @Override
    public Holder createLayout(int type, ViewGroup parent) {
        // The context field here comes from FlowLayoutAdapter, set through super(context) in the
        // constructor.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void bindView(int position, Holder holder) {
        // The tag text is the history string itself. A tap reports its index, not the text.
        holder.tv_title.setText(list.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(position);
            }
        });
    }

    public class Holder extends FlowLayoutAdapter<Holder>.ViewHolder {
        TextView tv_title;

        public Holder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
