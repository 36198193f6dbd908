/*
 * Shows a paged list of courses from the "Courses/manageCourses" endpoint in a pull-to-refresh
 * list. Refresh and load more both change the shared page counter and then rerun activityCreated,
 * which posts that page number. onSuccess then either builds a new adapter for page 1 or appends
 * later pages to listData. onError, or a reply whose code is not 1, stops both list spinners and
 * steps the counter back after a load more. Tapping a row opens either a class menu or a music
 * catalogue, chosen by the row's file type.
 */
package www.zhongou.org.cn.activity.home.newlist;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.adapter.ChildClessListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeChildListBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class NewListActivity extends BaseNetActivity<CommonPresenterImp,CommonModuleImp> {


    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.recy_data)
    XRecyclerView recyData;
    /**
     * Page to ask for next, starting at 1. Refresh resets it and load more raises it before the
     * request is sent, so onSuccess reads it to tell a first page from an appended one.
     */
    int page = 1;
    private ChildClessListAdapter childClessListAdapter;
    /**
     * Rows now shown. After a first page this is the same list object handed to the adapter, and
     * later pages are added to it in place.
     */
    private List<ResponeChildListBean.ResBean.DataBean> listData = new ArrayList<>();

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

        tvBarTitle.setText("最新管理课");

        recyData.setLayoutManager(new LinearLayoutManager(this));
        // Both callbacks reuse activityCreated as the request method, so the page counter must be
        // set before that method runs.
        recyData.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                activityCreated(null);
            }

            @Override
            public void onLoadMore() {
                page++;
                activityCreated(null);
            }
        });

    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

        // The page number is sent as a string, for example page 3 becomes "3", and the map passes
        // through toMap before it is posted.
        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                HashMap map = new HashMap();
                map.put("page", page + "");
                return map;
            }
        };
        Map<String, Object> map = baseBean.toMap();
        // onSuccess handles only ApiConfig.ONE, the tag given to this request.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/manageCourses", map);

    }

    @Override
    public void onError(RequestConfig config, ApiConfig apiConfig, String error) {
        showToast("网络异常");
        recyData.refreshComplete();
        recyData.loadMoreComplete();
        // A failed load more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onSuccess(RequestConfig config, ApiConfig apiConfig, Object response) {

        String json = (String) response;
        e(json);
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<ResponeChildListBean>>() {
                }.getType();
                SupperBean<ResponeChildListBean> listBeanSupperBean = gson.fromJson(json, type);
                // Only a code of 1 counts as success; any other code goes to the else branch
                // below.
                if (listBeanSupperBean.getCode() == 1) {
                    if (recyData == null) {
                        return;
                    }
                    // Each level of the reply may be null, so data stays null unless the body, res
                    // and its list are all present.
                    List<ResponeChildListBean.ResBean.DataBean> data = null;
                    ResponeChildListBean.ResBean res = null;
                    if (listBeanSupperBean.getData() != null) {
                        ResponeChildListBean bean = listBeanSupperBean.getData();
                        res = bean.getRes();
                    }
                    if (res != null) {
                        data = res.getData();
                    }
                    // Page 1 replaces everything: a null list becomes an empty one, a new adapter
                    // is built over it, and the refresh spinner stops.
                    if (page == 1) {
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        listData = data;

                        childClessListAdapter = new ChildClessListAdapter(this, data);
                        // The click reads listData at click time, so rows appended by later pages
                        // can be reached by their position.
                        childClessListAdapter.setOnClick((position) -> {
                            // File type "0" opens the class menu and any other value opens the
                            // music catalogue; both screens get the row's id and file type.
                            if (listData.get(position).getFiletype().equals("0")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("cid", listData.get(position).getId());
                                bundle.putString("ftype", listData.get(position).getFiletype());
                                openActivity(ClassMenuActivity.class, bundle);
                            } else {
                                //音频点击
                                Bundle bundle = new Bundle();
                                bundle.putString("cid", listData.get(position).getId());
                                bundle.putString("ftype", listData.get(position).getFiletype());
                                openActivity(MusicCatalogueActivity.class, bundle);
                            }

                        });
                        recyData.setAdapter(childClessListAdapter);
                        recyData.refreshComplete();
                        if (listData.isEmpty()) {
                            showToast("暂无数据");
                        }
                        // Returning here skips loadMoreComplete, which only later pages need.
                        return;
                    } else {
                        // A later page with no rows shows "all loaded" and leaves listData as it
                        // was.
                        if (data == null || data.isEmpty()) {
                            showToast("全部加载完毕");
                        } else {
                            listData.addAll(data);
                            childClessListAdapter.notifyDataSetChanged();
                        }
                        recyData.loadMoreComplete();
                    }

                } else {
                    // A refusal from the server is handled like a network error. The reply's
                    // message is shown, both spinners stop, and a load-more page is given back, so
                    // a failed page 3 leaves page at 2.
                    showToast(listBeanSupperBean.getMsg());
                    recyData.refreshComplete();
                    recyData.loadMoreComplete();
                    if (page > 1) {
                        page--;
                    }
                }
                break;
        }
    }

    @Override
    public int createLayout() {
        return R.layout.activity_new_list;
    }

    @OnClick(R.id.img_finish)
    public void onClick() {
        finish();
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

}
