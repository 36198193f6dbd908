/*
 * Fills a month grid with day cells: each DateEntity becomes one cell, and cells whose day is null
 * are blank padding before the first day. A cell's class marker is shown when dayList holds an
 * entry for the same day number with isHaveClass equal to "1". That entry is found by a linear
 * scan on every bind.
 */
package www.zhongou.org.cn.adapter.study;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.DateEntity;
import www.zhongou.org.cn.bean.responseBean.DayBean;

/**
 * 课表的日历格子：显示几号，今天用红字，有课的日期显示标记点
 */
public class ScheduleDayAdapter extends RecyclerView.Adapter<ScheduleDayAdapter.ViewHolder> {
    private Context context;
    private List<DateEntity> list;
    /**
     * These are per-day class flags, and the list must be non-null because haveClass iterates it
     * without a check.
     */
    private List<DayBean> dayList;

    public ScheduleDayAdapter(Context context, List<DateEntity> list, List<DayBean> dayList) {
        this.context = context;
        this.list = list;
        this.dayList = dayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_schedule_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DateEntity entity = list.get(position);
        // 月初前的空格
        if (entity.day == null) {
            holder.tv_day.setText("");
            // Returning early leaves the text colour from the previous bind, which has no effect
            // because the text is empty.
            holder.v_class.setVisibility(View.INVISIBLE);
            return;
        }
        holder.tv_day.setText(entity.day);
        holder.tv_day.setTextColor(entity.isToday ? Color.parseColor("#E53935") : Color.parseColor("#333333"));
        // entity.day must be a plain integer string such as "12"; otherwise parseInt throws
        // NumberFormatException.
        holder.v_class.setVisibility(haveClass(Integer.parseInt(entity.day)) ? View.VISIBLE : View.INVISIBLE);
    }

    private boolean haveClass(int day) {
        for (DayBean bean : dayList) {
            // Day 12 matches only a bean with getDay() 12 and isHaveClass "1"; a bean for day 12
            // with any other flag is skipped, and the scan continues.
            if (bean.getDay() == day && "1".equals(bean.getIsHaveClass())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null list produces an empty grid.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_day;
        View v_class;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            v_class = itemView.findViewById(R.id.v_class);
        }
    }
}
