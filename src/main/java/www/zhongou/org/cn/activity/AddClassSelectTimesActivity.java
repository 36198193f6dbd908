/*
 * Lets the user pick a start and an end time for a course taken from the launching intent, then
 * posts both to the server to add the course to their timetable. initView reads the course bean
 * and the stored user, and turns the title bar's action text into the submit button. Each time row
 * opens a fresh picker through selectTime. The picker writes the chosen instant both as readable
 * text and as raw milliseconds into hidden TextViews. Submit reads the hidden values, converts
 * them to seconds and sends one request, and onSuccess closes the screen only when the server
 * reports success.
 */
package www.zhongou.org.cn.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeClassContentBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;

public class AddClassSelectTimesActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.img_goto)
    ImageView imgGoto;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.rl_select_start_time)
    RelativeLayout rlSelectStartTime;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.img_goto1)
    ImageView imgGoto1;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.rl_select_end_time)
    RelativeLayout rlSelectEndTime;
    private TimePickerView pvTime;
    /**
     * These two views are created in code and never attached to the layout, so they only hold the
     * picked instant as a millisecond string. They stay empty until the matching picker confirms a
     * date, and the submit check tests exactly that.
     */
    private TextView time_start;
    private TextView time_end;
    /**
     * Course passed in as the "bean" extra; its id is sent as cid.
     */
    ResponeClassContentBean.DetBean det;
    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }


    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        time_start = new TextView(this);
        time_end = new TextView(this);
        tvBarTitle.setText("添加课表");
        tvBarMove.setText("完成");
        tvBarMove.setTextSize(16);
        tvBarMove.setTextColor(getResources().getColor(R.color.text_red));
        tvBarMove.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        // Requires the launcher to supply extras with a "bean" entry, since the bundle is used
        // without a null check.
        det = (ResponeClassContentBean.DetBean) extras.getSerializable("bean");
        // The logged-in user is read back from shared preferences under "user"; only its id is
        // used, as uid.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");

        tvBarMove.setOnClickListener(view -> {
            String start = time_start.getText().toString();
            String end = time_end.getText().toString();
            // An empty holder means its picker was never confirmed, so the request is not sent and
            // a toast asks for that time.
            if (TextUtil.isEmpty(start)) {
                showToast("请选择开始时间");
                return;
            } else if (TextUtil.isEmpty(end)) {
                showToast("请选择结束时间");
                return;
            }

            // The strings come from Date.getTime, so they parse as epoch milliseconds. Dividing by
            // 1000 gives whole seconds, e.g. 1234567 ms becomes 1234 s and the remainder is
            // dropped.
            long start_time = Long.parseLong(start);
            long end_time = Long.parseLong(end);
            long s_time =  start_time/1000;
            long e_time =  end_time/1000;
            // The anonymous BaseBean supplies all four fields as strings through getMap, and its
            // toMap result becomes the POST body.
            Map<String, Object> stringObjectMap = new BaseBean() {
                @Override
                protected Map<String, Object> getMap() {
                    Map<String, Object> map=new HashMap<>();
                    map.put("uid",""+userBean.getId());
                    map.put("cid",""+det.getId());
                    map.put("stime",""+s_time);
                    map.put("etime",""+e_time);
                    return map;
                }
            }.toMap();
            // Tagged ApiConfig.ONE so the reply is routed to the ONE case in onSuccess.
            presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/workOutTeachingSchedule",stringObjectMap );
        });
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
       // Replies arrive as raw JSON strings, and the e call logs them before parsing.
       String json= (String) o;
       e(json);
        switch (apiConfig){
            case ONE:
                SupperBean bean = gson.fromJson(json, SupperBean.class);
                // A code of 1 means the schedule was added, so the screen closes. Any other code
                // shows the server's message and keeps the screen open for another try.
                if (bean.getCode()==1){
                    showToast("添加课表成功,您可以在课表中进行查看");
                    finish();
                }else {
                    showToast(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // Any failure shows the same generic network-error toast, whatever the request.
        showToast("网络异常");
    }

    @Override
    public int createLayout() {
        return R.layout.activity_add_class_select_times;
    }

    /**
     * Both time rows share this handler, and the row id decides which field the picker fills.
     */
    @OnClick({R.id.rl_select_end_time, R.id.rl_select_start_time})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_end_time:
                selectTime(2);
                break;
            case R.id.rl_select_start_time:
                selectTime(1);
                break;
        }
    }

    /**
     * 选择时间
     */
    public void selectTime(int type) {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();

        // Only year, month and day are set, so these bounds keep the current time of day. They
        // limit how far the wheels can scroll.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013,0,23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029,11,28);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, (date, v) -> {//选中事件回调
            if (type == 1) {
                time_start.setText(date.getTime() + "");
                tvTimeStart.setText(getTimes(date));
            } else {
                time_end.setText(date.getTime() + "");
                tvTimeEnd.setText(getTimes(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true) //是否只显示中间选中项的label文字,false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(16)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        // A new picker is built and stored in pvTime on every tap, replacing the previous one.
        pvTime.show();
    }

    /**
     * The formatted text is for display only and uses the device's default time zone. The value
     * sent to the server comes from the hidden millisecond holders instead.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    @OnClick(R.id.img_finish)
    public void onClick() {
        finish();
    }
}
