/*
 * Shows wallet log entries as rows of title, creation time and fee, reading each field straight
 * from the bean at the row's position. The list is held by reference and there is no click
 * handling, so the caller refreshes the rows by changing that list and notifying the adapter.
 */
package www.zhongou.org.cn.adapter.self;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponeMoneyContentBean;

/**
 * 余额收支明细：每行一条记录，显示说明、时间和金额
 */
public class IncomeDeatalsRclAdapter extends RecyclerView.Adapter<IncomeDeatalsRclAdapter.ViewHolder> {
    private Context context;
    private List<ResponeMoneyContentBean.WalletLogBean> list;

    public IncomeDeatalsRclAdapter(Context context, List<ResponeMoneyContentBean.WalletLogBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_income_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponeMoneyContentBean.WalletLogBean bean = list.get(position);
        // All three text fields are set on every bind, so a recycled row never keeps a previous
        // entry's text.
        holder.tv_title.setText(bean.getTitle());
        holder.tv_time.setText(bean.getCreate_time());
        // The fee is shown exactly as the bean returns it, with no formatting or sign added here.
        holder.tv_price.setText(bean.getFee());
    }

    @Override
    public int getItemCount() {
        // 没有明细时 wallet_log 可能为 null
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
