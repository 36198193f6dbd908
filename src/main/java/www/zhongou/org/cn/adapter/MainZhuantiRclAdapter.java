/*
 * Shows topic entries as image-only rows. Each bean's icon is loaded through GlideUtils, with the
 * logo as fallback drawable. Taps are reported by position to an optional OnCLick listener. It
 * uses the same IconBean type as the menu adapter but shows no title. The inflater is created once
 * in the constructor, and the caller's list is read on every bind.
 */
package www.zhongou.org.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;

public class MainZhuantiRclAdapter extends RecyclerView.Adapter<MainZhuantiRclAdapter.ViewHolder> {
    private List<ResponseHomeBean.IconBean> zhuantiList;
    private Context context;
    private LayoutInflater inflater;
    OnCLick onCLick;

    public void setOnCLick(OnCLick onCLick) {
        this.onCLick = onCLick;
    }

    public MainZhuantiRclAdapter(List<ResponseHomeBean.IconBean> zhuantiList, Context context) {
        this.zhuantiList = zhuantiList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.main_zhuan_ti_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String icon = zhuantiList.get(position).getIcon();
        GlideUtils.loadImg(context, icon, R.mipmap.logo, holder.img_pic);
        // The position is captured at bind time; taps do nothing before setOnCLick is called.
        holder.itemView.setOnClickListener(v -> {
            if (onCLick != null) {
                onCLick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, otherwise this throws.
        return zhuantiList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_pic = itemView.findViewById(R.id.img_pic);
        }
    }

    public interface OnCLick {
        void onClick(int index);
    }
}
