/*
 * Binds the home page's newest-course entries (NuBean) to item_course_list rows showing title,
 * view count and image. Row taps go out as a position index through OnCLick. The LayoutInflater is
 * built once in the constructor and reused for every row.
 */
package www.zhongou.org.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

/**
 * 首页最新课程列表
 */
public class MainZuiXinRclAdapter extends RecyclerView.Adapter<MainZuiXinRclAdapter.ViewHolder> {
    /**
     * This is the same list object the caller holds, never replaced here. Its contents show up
     * once RecyclerView is told about changes.
     */
    private List<ResponseHomeBean.NuBean> zuiXinList;
    private Context context;
    private LayoutInflater inflater;
    OnCLick onCLick;

    public void setOnCLick(OnCLick onCLick) {
        this.onCLick = onCLick;
    }

    public MainZuiXinRclAdapter(List<ResponseHomeBean.NuBean> zuiXinList, Context context) {
        this.zuiXinList = zuiXinList;
        this.context = context;
        // Created once from the context so that onCreateViewHolder does not look it up again for
        // each row.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_course_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponseHomeBean.NuBean nuBean = zuiXinList.get(position);
        holder.tv_title.setText(nuBean.getTitle());
        holder.tv_num.setText(nuBean.getViewcounts());
        GlideUtils.loadImg(context, nuBean.getImg(), R.mipmap.logo, holder.img_pic);
        // A tap goes to OnCLick.onClick with the bound position. Without a listener the tap is
        // ignored.
        holder.itemView.setOnClickListener(v -> {
            if (onCLick != null) {
                onCLick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so the list passed to the constructor must be non-null.
        return zuiXinList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_pic;
        TextView tv_title;
        TextView tv_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_pic = itemView.findViewById(R.id.img_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }

    public interface OnCLick {
        void onClick(int index);
    }
}
