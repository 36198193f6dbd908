/*
 * Draws a one-month calendar grid and marks the days that have classes. initView pins month to the
 * 1st, builds the cells into dateList and attaches a 7-column grid. initData then posts uid, year
 * and month to Courses/selTeachingSchedule. onSuccess appends the returned DayBean entries to
 * dayList. The adapter holds dateList and dayList by reference, so both lists are changed in place
 * and each change is followed by notifyDataSetChanged. buildMonth runs in initView before
 * loadSchedule reads month.
 */
package www.zhongou.org.cn.activity.study;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.study.ScheduleDayAdapter;
import www.zhongou.org.cn.bean.DateEntity;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.DayBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

/**
 * 课表：按月显示日历，有课的日期做标记。
 * 课程由课程页"添加课表"（Courses/workOutTeachingSchedule）加入，这里按月向 Courses/selTeachingSchedule
 * 查询当月每天是否有课（DayBean：day 为几号，isHaveClass 为 "1" 表示有课）。
 */
public class ClassScheduleActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    private TextView tvMonth;
    /**
     * Gets dateList and dayList in its constructor; the two fields are never reassigned, so the
     * adapter keeps seeing their current contents.
     */
    private ScheduleDayAdapter adapter;
    /**
     * 日历格子：月初前的空格（day 为 null）加上当月每一天
     */
    private List<DateEntity> dateList = new ArrayList<>();
    /**
     * 服务器返回的当月有课信息
     */
    private List<DayBean> dayList = new ArrayList<>();
    /**
     * 当前显示的月份，固定为该月 1 日
     */
    private Calendar month = Calendar.getInstance();

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void initView() {
        TextView tvBarTitle = findViewById(R.id.tv_bar_title);
        tvBarTitle.setText("课表");
        findViewById(R.id.img_finish).setOnClickListener(v -> finish());
        tvMonth = findViewById(R.id.tv_month);

        RecyclerView recyDays = findViewById(R.id.recy_days);
        adapter = new ScheduleDayAdapter(this, dateList, dayList);
        // Seven columns, one per weekday; because of the leading blanks, a cell's index modulo 7
        // gives its weekday, with Sunday in column 0.
        recyDays.setLayoutManager(new GridLayoutManager(this, 7));
        recyDays.setAdapter(adapter);

        // Pinning month to day 1 makes DAY_OF_WEEK in buildMonth return the weekday on which the
        // month starts.
        month.set(Calendar.DAY_OF_MONTH, 1);
        buildMonth();
    }

    @Override
    public void initData() {
        super.initData();
        loadSchedule();
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    /**
     * 生成当月的日历格子，第一列为周日
     */
    private void buildMonth() {
        // Calendar.MONTH is zero-based, hence the +1 for display.
        tvMonth.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        // Counts the empty leading cells; DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. For
        // example, a month starting on a Wednesday (4) gets 4 - 1 = 3 blanks, so day 1 lands in
        // the fourth column.
        int blank = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blank; i++) {
            dateList.add(new DateEntity());
        }
        Calendar today = Calendar.getInstance();
        // A clone is used so that setting each day does not move month off the 1st; loadSchedule
        // reads month afterwards.
        Calendar calendar = (Calendar) month.clone();
        // The actual length of this month, for example 29 for a leap-year February or 30 for
        // April.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= max; d++) {
            calendar.set(Calendar.DAY_OF_MONTH, d);
            DateEntity entity = new DateEntity();
            entity.day = String.valueOf(d);
            // Comparing year and day-of-year identifies today while ignoring the time fields.
            entity.isToday = calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
            dateList.add(entity);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 查询当前月份哪些天有课
     */
    private void loadSchedule() {
        // year and mon are copied into effectively final locals so the anonymous BaseBean can read
        // them.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        int year = month.get(Calendar.YEAR);
        // Sent as 1 to 12 to match the label, not Calendar's zero-based value; March goes as "3".
        int mon = month.get(Calendar.MONTH) + 1;
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userBean.getId());
                map.put("year", "" + year);
                map.put("month", "" + mon);
                return map;
            }
        }.toMap();
        presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/selTeachingSchedule", map);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        String json = (String) o;
        e(json);
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<List<DayBean>>>() {
                }.getType();
                SupperBean<List<DayBean>> supperBean = gson.fromJson(json, type);
                if (supperBean.getCode() == 1) {
                    // Appends to dayList rather than replacing it, then refreshes the grid so the
                    // marks appear on the cells already built.
                    dayList.addAll(supperBean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // Any request error shows the same generic toast, whatever err contains.
        showToast("网络异常");
    }

    @Override
    public int createLayout() {
        return R.layout.activity_class_schedule;
    }
}
