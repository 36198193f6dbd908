/*
 * Shows the signed-in user's collected items in a paged XRecyclerView, fetched from the
 * "Users/myColl" endpoint. initView ties pull-to-refresh to resetting page to 1 and load-more to
 * raising it, and both then call initData, which posts uid, type and page. onSuccess parses the
 * reply: page 1 replaces the list and adapter and switches the no-data view, while later pages
 * append to the same list. A failed reply or request error goes through loadFailed, which ends
 * both loading indicators and steps page back.
 */
package www.zhongou.org.cn.fragment.self;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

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
import www.zhongou.org.cn.adapter.self.MineLikeListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeMineLikeListBean;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

public class MyCollectionFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> {

    private String mParam1;
    private String mParam2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private MineLikeListAdapter mineLikeListAdapter;
    @BindView(R.id.rcl)
    XRecyclerView rcl;
    private List<ResponeMineLikeListBean.ResBean.DataBean> list;
    @BindView(R.id.rl_no_data)
    RelativeLayout noCollected;
    /**
     * Sent as "ftype" in every request; it stays -1 unless setType runs before initData, and it is
     * not kept in the arguments.
     */
    private int type = -1;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One-based page number shared by the listener, initData and the reply handlers: refresh sets
     * it to 1, load-more raises it, and loadFailed lowers it again.
     */
    private int page = 1;

    public MyCollectionFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings go into the arguments Bundle so they survive re-creation of the fragment;
     * onCreate reads them back under the same keys.
     */
    public static MyCollectionFragment newInstance(String param1, String param2) {
        MyCollectionFragment fragment = new MyCollectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int createLayout() {
        return R.layout.fragment_my_collection;
    }

    @Override
    public CommonPresenterImp createPresenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void initView() {
        // Each gesture only moves page and reloads; onSuccess decides from page whether to replace
        // or append.
        rcl.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                page++;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The stored "user" object supplies the uid; getMap reads type and page from the fields,
        // so type 2 on page 3 sends ftype "2" and page "3" as strings.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(getContext(), "user");
        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> params = new HashMap<>();
                params.put("uid", userBean.getId());
                params.put("ftype", "" + type);
                params.put("page", "" + page);
                return params;
            }
        };
        Map<String, Object> params = baseBean.toMap();
        // Tagged ApiConfig.ONE, which is the value the switch in onSuccess handles.
        presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.ONE, "Users/myColl", params);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        String json = (String) o;
        e(json);
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<ResponeMineLikeListBean>>() {
                }.getType();
                SupperBean<ResponeMineLikeListBean> supperBean = gson.fromJson(json, type);
                // Only code 1 is handled as data; any other code shows the server message and
                // undoes the page step.
                if (supperBean.getCode() == 1) {
                    ResponeMineLikeListBean bean = supperBean.getData();
                    // A first page swaps in a new list and a new adapter, so a refresh drops
                    // everything loaded before.
                    if (page == 1) {
                        list = bean.getRes().getData();
                        // A first page without data still leaves an empty list for load-more to
                        // append to.
                        if (list == null) list = new ArrayList<>();
                        mineLikeListAdapter = new MineLikeListAdapter(getContext(), list);
                        rcl.setAdapter(mineLikeListAdapter);
                        rcl.setLayoutManager(new LinearLayoutManager(getContext()));
                        rcl.refreshComplete();
                        if (list==null||list.size()==0){
                            noCollected.setVisibility(View.VISIBLE);
                        }else{
                            noCollected.setVisibility(View.GONE);
                        }
                    } else {
                        // Appends to the list the adapter already holds, so notifyDataSetChanged
                        // is enough to show the new rows.
                        list.addAll(bean.getRes().getData());
                        mineLikeListAdapter.notifyDataSetChanged();
                        rcl.loadMoreComplete();
                    }

                    // The listener reads list at click time, so rows appended later resolve to the
                    // right item. Filetype "0" opens ClassMenuActivity and any other value opens
                    // MusicCatalogueActivity, each getting cid and ftype.
                    mineLikeListAdapter.setOnClick(position -> {
                        ResponeMineLikeListBean.ResBean.DataBean dataBean = list.get(position);
                        if (dataBean.getFiletype().equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ftype", dataBean.getFiletype());
                            bundle.putString("cid", dataBean.getId());
                            openActivity(ClassMenuActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", dataBean.getId());
                            bundle.putString("ftype", dataBean.getFiletype());
                            openActivity(MusicCatalogueActivity.class, bundle);
                        }
                    });
                    break;
                } else {
                    showToast(supperBean.getMsg());
                    loadFailed();
                }
        }
    }

    /**
     * A failed load ends both indicators and takes a raised page back.
     */
    private void loadFailed() {
        // Example: load-more raised page from 2 to 3 and failed, so page returns to 2 and the next
        // load-more asks for 3 again.
        if (page > 1) page--;
        rcl.refreshComplete();
        rcl.loadMoreComplete();
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String msg) {
        // Any request error shows a generic network message, ends the indicators and takes page
        // back to the one last loaded.
        showToast("网络异常");
        // rcl is null once the bindings are cleared, so an error arriving after that skips the
        // indicator calls.
        if (rcl != null) loadFailed();
    }
}
