/*
 * Shows one menu's courses as a paged list and opens a course's detail screen when a row is
 * tapped. initView reads the menu id and title from the intent extras and wires the list, and
 * activityCreated sends the first request through initDatas. The shared fields page and
 * refreshType describe the request in flight. The loading listener sets them before calling
 * initDatas, and onSuccess and onError read them to replace or append rows and to give back a
 * failed page. Pull-to-refresh on the swipe layout is turned off, so refresh and load more come
 * from the XRecyclerView listener.
 */
package www.zhongou.org.cn.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.adapter.CourseChildRvAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.CouseBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

/**
 * 课程列表
 */
public class CourseActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recy_data)
    XRecyclerView recyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Menu id from the "id" extra; it is sent as "mid" with every request.
     */
    private String id;
    private UserBean userBean;
    private CourseChildRvAdapter adapter;
    /**
     * Page sent with the next request; it starts at 1 and a refresh resets it there.
     */
    private int page = 1;
    /**
     * Stored in refreshType to mark whether the last request was a refresh, which replaces the
     * rows, or a load more, which appends them.
     */
    final int REFRESH = 1;
    final int LOAD = 2;
    int refreshType = REFRESH;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public int createLayout() {
        return R.layout.activity_course;
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // getExtras() is used without a null check, so the caller has to pass the "id" and "title"
        // extras.
        id = extras.getString("id");
        String title = extras.getString("title");
        tvBarTitle.setText(title);

        //recy加载
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseChildRvAdapter(this);
        recyclerView.setAdapter(adapter);
        // 禁止下拉刷新
        refreshLayout.setEnabled(false);
        // 设置上拉加载的样式
        recyclerView.setLoadingMoreProgressStyle(2);
        recyclerView.setRefreshProgressStyle(3);

        // The spinner is shown for the first load and hidden in onSuccess or onError. Swipe is
        // disabled, so the user cannot start it again.
        refreshLayout.setRefreshing(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load more is turned back on with every refresh, so a list reloaded from page 1
                // can page again.
                recyclerView.setLoadingMoreEnabled(true);
                refreshType = REFRESH;
                initDatas();
            }

            @Override
            public void onLoadMore() {
                // Example: after pages 1 and 2 have loaded, page becomes 3 and that page is
                // requested; onError or a non-1 code sets it back to 2.
                page++;
                refreshType= LOAD;
                initDatas();
            }
        });

        //按钮点击跳转
        adapter.setOnClick(i -> {
            // A filetype of "0" opens ClassMenuActivity and any other value opens
            // MusicCatalogueActivity; both get the row's id as "cid" and its filetype as "ftype".
            if (adapter.getData().get(i).getFiletype().equals("0")) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", adapter.getData().get(i).getId());
                bundle.putString("ftype", adapter.getData().get(i).getFiletype());
                openActivity(ClassMenuActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("cid", adapter.getData().get(i).getId());
                bundle.putString("ftype", adapter.getData().get(i).getFiletype());
                openActivity(MusicCatalogueActivity.class, bundle);
            }
        });
    }

    public void initDatas() {
        // The user is read again on each call, so uid and token follow whatever is stored under
        // "user" when the request is made.
        userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");

        // All four values are turned into strings by appending an empty string before they are
        // sent.
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid",userBean.getId() + "");
                map.put("token",userBean.getToken() + "");
                map.put("page",page + "");
                map.put("mid",id + "");
                return map;
            }
        }.toMap();

        // The request is tagged ApiConfig.ONE, which is the only case onSuccess handles.
        presenter.universalNode(
                this, RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/menuAllCour", map
        );
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        initDatas();
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {
        String res = (String) result;
        e(res);

        switch (apiConfig) {
            case ONE:
                Type t = new TypeToken<SupperBean<CouseBean>>() {
                }.getType();
                SupperBean<CouseBean> supperBean = gson.fromJson(res, t);
                // Code 1 counts as success; any other code shows the server's msg instead.
                if (supperBean.getCode() == 1) {
                    if (refreshType == REFRESH) {
                        // A refresh empties the adapter's data before the new page is handed to
                        // initData, so page 1 replaces what was shown instead of following it.
                        adapter.getData().clear();
                        recyclerView.refreshComplete();
                    } else if (refreshType == LOAD){
                        recyclerView.loadMoreComplete();
                    }

                    List<CouseBean.ResBean.DataBean> list = supperBean.getData().getRes().getData();
                    // An empty page shows the no-data view only on a refresh; on load more, the
                    // rows already shown stay.
                    if (list == null || list.size() == 0) {
                        if (refreshType == REFRESH) {
                            rlNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        adapter.initData(list);
                        rlNoData.setVisibility(View.GONE);
                    }
                } else {
                    showToast(supperBean.getMsg());
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                    if (refreshType == LOAD) {
                        page--;
                    }
                }
                // Hides the first-load spinner for both the success code and the error code.
                refreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        showToast("网络异常");
        refreshLayout.setRefreshing(false);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // A failed load more gives its page back, so the next one asks for it again.
        if (refreshType == LOAD) {
            page--;
        }
    }

    @OnClick(R.id.img_finish)
    public void onClick() {
        finish();
    }

}
