/*
 * Shows the current user's fans, or the users they follow, in a vertical list loaded by one POST
 * request. The intent's "type" extra is both the bar title and the choice of which list to
 * request. initView creates the adapter over the shared list field, and activityCreated sends the
 * request tagged ONE. onSuccess parses the reply, appends its rows to that same list and refreshes
 * the adapter, so it relies on the adapter already being created.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.self.MyFansRclAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeFocusBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

public class MyFansActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.img_finish)
    ImageView mImgFinish;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
    @BindView(R.id.rcl)
    RecyclerView mRcl;

    /**
     * Backing list shared with the adapter; onSuccess only appends to it and nothing clears it, so
     * every successful reply adds rows.
     */
    private List<ResponeFocusBean.ResBean.DataBean> list = new ArrayList<>();
    private MyFansRclAdapter myFansRclAdapter;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public int createLayout() {
        return R.layout.activity_my_fans;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @OnClick(R.id.img_finish)
    public void onClick(View view) {
        if (view.getId() == R.id.img_finish) {
            finish();
        }
    }

    @Override
    public void initView() {
        // Needs the launching intent to carry extras with a "type" string; it becomes the bar
        // title as is.
        String type = getIntent().getExtras().getString("type");
        mTvBarTitle.setText(type);
        mRcl.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this same list instance, so rows added later show up after
        // notifyDataSetChanged without passing a new list.
        myFansRclAdapter = new MyFansRclAdapter(this, list);
        mRcl.setAdapter(myFansRclAdapter);
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        // The logged-in user saved in shared preferences under "user"; its id is sent as uid.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        String type = getIntent().getExtras().getString("type");
        Map<String, Object> stringObjectMap = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                // Only the first page is requested, and no code here asks for later pages.
                map.put("page", "1");
                // "粉丝" requests type 0, any other title type 1
                map.put("type", type.equals("粉丝") ? "0" : "1");
                map.put("uid", userBean.getId());
                return map;
            }
        }.toMap();
        // ApiConfig.ONE is the tag onSuccess switches on to know this reply belongs to the fans
        // request.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Users/fanOrFocus", stringObjectMap);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig tag, Object result) {
        // The presenter hands over the raw response body, so the result is cast to String before
        // parsing.
        String resultString = (String) result;
        e(resultString);
        switch (tag) {
            case ONE:
                // The TypeToken keeps the generic argument, letting Gson build
                // SupperBean<ResponeFocusBean> rather than a raw map.
                Type type = new TypeToken<SupperBean<ResponeFocusBean>>() {
                }.getType();
                SupperBean<ResponeFocusBean> supperBean = gson.fromJson(resultString, type);
                // Code 1 means success; any other code shows the server's message and leaves the
                // list as it is.
                if (supperBean.getCode() == 1) {
                    ResponeFocusBean data = supperBean.getData();
                    list.addAll(data.getRes().getData());
                    myFansRclAdapter.notifyDataSetChanged();
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
        }
    }

    /**
     * Failures show nothing and leave the list unchanged, so the screen keeps whatever rows it
     * had.
     */
    @Override
    public void onError(RequestConfig requestConfig, ApiConfig tag, String errorInfo) {

    }
}
