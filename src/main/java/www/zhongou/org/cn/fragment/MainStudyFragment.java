/*
 * Shows the signed-in user's study history as a paged list, plus a study-time text and buttons
 * that open other screens. initData posts "Study/allHis" with the user id and the current page.
 * onSuccess parses the reply into SupperBean<ResponeStudyBean>. The page and isLoading fields are
 * shared state: the swipe-refresh and load-more listeners set them before each request, and the
 * reply and error handlers read them. On a first page the list and adapter are replaced, on a
 * later page rows are appended, and a failed load-more rolls the page number back.
 */
package www.zhongou.org.cn.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.activity.home.type.SoppedClassActivity;
import www.zhongou.org.cn.activity.study.DatiActivity;
import www.zhongou.org.cn.adapter.study.HistoryListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeStudyBean;
import www.zhongou.org.cn.config.ConfigUrl;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

public class MainStudyFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.shopped)
    TextView shopped;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.study)
    TextView study;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.study_time)
    RelativeLayout studyTime;
    @BindView(R.id.study_sort)
    LinearLayout studySort;
    @BindView(R.id.tv_his)
    TextView tvHis;
    @BindView(R.id.recy_data)
    XRecyclerView recyData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.lin_btn_dati)
    LinearLayout linBtnDati;
    @BindView(R.id.lin_btn_study)
    LinearLayout linBtnStudy;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;

    /**
     * Page number sent to the server, starting at 1. Swipe refresh resets it to 1 and load-more
     * raises it before the request. A failed load-more lowers it again, so if page 2 fails it
     * drops back to 1 and the next scroll asks for 2 again.
     */
    int page = 1;
    private HistoryListAdapter historyListAdapter;
    /**
     * Backing list of the adapter. A first-page reply replaces it and builds a new adapter; later
     * pages are appended to this same list object so the existing adapter sees them.
     */
    private List<ResponeStudyBean.ListBean.DataBean> list;
    /**
     * True while the request in flight is a load-more. onSuccess uses it to choose append over
     * replace, and both failure paths use it to decide whether to roll back page.
     */
    boolean isLoading = false;


    @Override
    public CommonPresenterImp createPresenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }


    @Override
    public int createLayout() {
        return R.layout.fragment_main_study;
    }

    @Override
    public void initView() {

        //下拉刷新
        refreshLayout.setOnRefreshListener(() -> {
            // Both are reset before the request so the reply replaces the list with page 1 instead
            // of appending.
            page = 1;
            isLoading = false;

            initData();
        });


        //上拉加载
        recyData.setPullRefreshEnabled(false);
        recyData.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Only resets the paging state; no request is sent from here.
                page = 1;
                isLoading = false;

            }

            @Override
            public void onLoadMore() {
                // Incremented before initData so the request map carries the next page number.
                page++;
                isLoading = true;
                initData();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        // The user saved under key "user" in shared preferences; its id is sent as uid.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(getContext(), "user");

        // The anonymous BaseBean supplies uid and page (as a string) through getMap, and toMap
        // yields the request parameters. page is read from the field, so the value set by the
        // listeners just before is the one sent.
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userBean.getId());
                map.put("page", page + "");
                return map;
            }
        }.toMap();
        // ApiConfig.ONE tags this request so onSuccess can recognise its reply.
        presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.ONE, "Study/allHis", map);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {

        String json = (String) o;
        e(json);
        if (apiConfig == ApiConfig.ONE) {
            // 定义json格式
            Type type1 = new TypeToken<SupperBean<ResponeStudyBean>>() {
            }.getType();
            //解析数据
            SupperBean<ResponeStudyBean> supperBean = gson.fromJson(json, type1);
            // Code 1 means success; any other code shows the server's message instead.
            if (supperBean.getCode() == 1) {
                //显示数据
                ResponeStudyBean bean = supperBean.getData();
                String times = bean.getTimes();
                // The times text is refreshed on every successful reply, first page or later.
                tvTime.setText(times);
                ResponeStudyBean.ListBean listBean = bean.getList();
                // First page or refresh: a new adapter and layout manager replace the old ones, so
                // earlier rows are dropped.
                if (!isLoading) {
                    list = listBean.getData();
                    historyListAdapter = new HistoryListAdapter(getContext(), list);
                    recyData.setAdapter(historyListAdapter);
                    recyData.setLayoutManager(new LinearLayoutManager(getContext()));
                    // The handler reads the list field at click time. Filetype "0" opens
                    // ClassMenuActivity and any other value opens MusicCatalogueActivity; both
                    // receive the row id as "cid" and the filetype as "ftype".
                    historyListAdapter.setOnClick(position -> {
                        if (list.get(position).getFiletype().equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", list.get(position).getId());
                            bundle.putString("ftype", list.get(position).getFiletype());
                            openActivity(ClassMenuActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", list.get(position).getId());
                            bundle.putString("ftype", list.get(position).getFiletype());
                            openActivity(MusicCatalogueActivity.class, bundle);
                        }
                    });
                } else {
                    // Load-more: rows are added to the list the adapter already holds, the footer
                    // spinner stops, and the adapter is told to redraw.
                    list.addAll(listBean.getData());
                    recyData.loadMoreComplete();
                    historyListAdapter.notifyDataSetChanged();

                    // On this path the no-data view is hidden once the list holds at least one
                    // row.
                    if (list != null && list.size() >= 1) {
                        linNoData.setVisibility(View.GONE);
                    } else {
                        linNoData.setVisibility(View.VISIBLE);
                    }
                    // Same click routing as on the first-page path.
                    historyListAdapter.setOnClick(position -> {
                        if (list.get(position).getFiletype().equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", list.get(position).getId());
                            bundle.putString("ftype", list.get(position).getFiletype());
                            openActivity(ClassMenuActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", list.get(position).getId());
                            bundle.putString("ftype", list.get(position).getFiletype());
                            openActivity(MusicCatalogueActivity.class, bundle);
                        }
                    });
                }
            } else {
                showToast(supperBean.getMsg());
                // A rejected reply stops the footer, and a failed load-more gives its page back,
                // e.g. page 3 falls to 2.
                recyData.loadMoreComplete();
                if (isLoading) {
                    page--;
                }
            }
            // The swipe spinner stops for every ONE reply, accepted or rejected.
            refreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // Any request failure shows the same network-error toast.
        showToast("网络异常");
        // Both spinners stop, and a failed load-more gives its page back (no views once the screen is gone).
        if (recyData != null) {
            refreshLayout.setRefreshing(false);
            recyData.loadMoreComplete();
            if (isLoading) {
                page--;
            }
        }
    }

    @OnClick({R.id.shopped, R.id.lin_btn_dati, R.id.lin_btn_study})
    public void onClick(View view) {
        // Handles the three views whose clicks the binding routes here.
        switch (view.getId()) {
            case R.id.shopped:
                openActivity(SoppedClassActivity.class);
                break;
            case R.id.lin_btn_dati:
                // If the answer-page URL is not loaded yet, the host is cast to MainActivity and
                // asked to fetch it (getUlr), and the user is told to retry.
                if (ConfigUrl.ANSWERH5 == null){
                    ((MainActivity) getActivity()).getUlr();
                    showToast("链接有误，请重试");
                }else {
                    Bundle bundle = new Bundle();
                    UserBean bean = (UserBean) SharedPrefrenceUtils.getObject(getContext(), "user");
                    // The URL gets uid and token appended as query parameters; "title" is passed
                    // along for the opened page.
                    bundle.putString("url", ConfigUrl.ANSWERH5 + "?uid=" + bean.getId() + "&token=" + bean.getToken());
                    bundle.putString("title","题库");
                    openActivity(DatiActivity.class, bundle);
                }
                break;
            case R.id.lin_btn_study:
                // Same flow as the answer page, using STUDYH5 and its own title.
                if (ConfigUrl.STUDYH5 == null){
                    ((MainActivity) getActivity()).getUlr();
                    showToast("链接有误，请重试");
                }else {
                    Bundle bundle = new Bundle();
                    UserBean bean = (UserBean) SharedPrefrenceUtils.getObject(getContext(), "user");
                    bundle.putString("url", ConfigUrl.STUDYH5 + "?uid=" + bean.getId() + "&token=" + bean.getToken());
                    bundle.putString("title","学习");
                    openActivity(DatiActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }
}
