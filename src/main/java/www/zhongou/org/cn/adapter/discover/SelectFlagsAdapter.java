/*
 * Lists flags as checkboxes labelled with # plus the flag name, and reports taps by row position
 * to an OnClick listener. Every bind sets the checkbox to the shared isCheck value, so one field
 * drives the checked state of all rows.
 */
package www.zhongou.org.cn.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponeFlagsBean;

public class SelectFlagsAdapter extends RecyclerView.Adapter<SelectFlagsAdapter.ViewHolder> {
    Context context;

    ArrayList<ResponeFlagsBean> list;
    OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Public and read on each bind. Changing it affects rows only as they are bound again.
     */
    public boolean isCheck;

    public SelectFlagsAdapter(Context context, ArrayList<ResponeFlagsBean> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_flag_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResponeFlagsBean flagsBean = list.get(position);
        holder.checkbox.setText("#"+ flagsBean.getName());
        // The listener is called first. Then the checkbox's current checked state is inverted in
        // code.
        holder.checkbox.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(position);
            }
            holder.checkbox.setChecked(!holder.checkbox.isChecked());
        });
        holder.checkbox.setChecked(isCheck);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
