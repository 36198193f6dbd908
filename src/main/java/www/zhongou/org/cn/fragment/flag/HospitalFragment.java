/*
 * Loads the current user's hospital courses for a tid from "Courses/hospitalCourses", with
 * pull-to-refresh and load-more. Each request sends uid from the "user" object in
 * SharedPreferences, along with page and tid. The loading listener set in initView changes page
 * and sends requests, and onSuccess and onError end the XRecyclerView's refresh or load-more
 * state. page is the state the paths share: refresh sets it to 1, load-more raises it before
 * sending, and a failed load-more lowers it again. Each row click opens ClassMenuActivity for
 * filetype 0 and MusicCatalogueActivity otherwise.
 */
package www.zhongou.org.cn.fragment.flag;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.adapter.HospitalChildAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.HospitalBean;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

/**
 * Lists the hospital courses for one tid. A page-one request (ONE) replaces listData and the
 * adapter. A load-more request (TWO) appends to listData and keeps the adapter.
 */
public class HospitalFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.recy_data)
    XRecyclerView recyData;
    Unbinder unbinder;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Set by the constructor or read from the arguments in initView, and sent as "tid".
     */
    String id;

    /**
     * The system re-creates the fragment through this constructor; id then comes back from the
     * arguments the other constructor set.
     */
    public HospitalFragment() {
    }

    /**
     * The id is stored in the arguments under "id" so that a re-created instance can read it back
     * in initView.
     */
    public HospitalFragment(String id) {
        this.id = id;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        setArguments(bundle);
    }

    /**
     * Holds the next page to request. Refresh sets it to 1, load-more raises it before sending, a
     * failed load-more lowers it, and onDestroyView resets it.
     */
    int page = 1;
    HospitalChildAdapter hospitalChildAdapter;
    /**
     * This one list instance is created once and never reassigned. It is passed to each new
     * adapter and to addData, and ONE replies clear and refill it.
     */
    ArrayList<HospitalBean.List.Data> listData = new ArrayList<>();


    @Override
    public int createLayout() {
        return R.layout.fragment_flag_list;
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
        // When there are no arguments, the id set by the constructor is kept.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        // The no-data layout starts out visible, and only a reply with items hides it.
        rlNoData.setVisibility(View.VISIBLE);
        recyData.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1 and reuses initData, so its response goes through ONE
                // and clears listData.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request is built. For example, from page 1 the request
                // sends "2", and a failed reply drops page back to 1 so the next load-more sends
                // "2" again.
                page++;
                // The stored user is read again for each load-more, and the anonymous BaseBean
                // captures it to fill uid.
                UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(getActivity(), "user");
                Map map = new BaseBean() {
                    @Override
                    protected Map getMap() {
                        Map map = new HashMap();
                        map.put("uid", "" + userBean.getId());
                        map.put("page", "" + page);
                        map.put("tid", id);
                        return map;
                    }
                }.toMap();
                // Tagged TWO so that the reply appends to the list instead of replacing it.
                presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.TWO, "Courses/hospitalCourses", map);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Used for both the first load and refresh, and sends whatever page currently holds.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(getActivity(), "user");
        Map map = new BaseBean() {
            @Override
            protected Map getMap() {
                Map map = new HashMap();
                map.put("uid", "" + userBean.getId());
                map.put("page", "" + page);
                map.put("tid", id);
                return map;
            }
        }.toMap();
        // Tagged ONE, so the reply replaces the whole list.
        presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/hospitalCourses", map);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {
        String resultJson = (String) result;
        e(resultJson);
        switch (apiConfig) {
            case ONE:
                Type type2 = new TypeToken<SupperBean<HospitalBean>>() {
                }.getType();
                SupperBean firstPageBean = gson.fromJson(resultJson, type2);
                if (firstPageBean.getCode() == 1) {
                    // unbind sets recyData to null when the view is gone, and a late reply returns
                    // here without touching the views.
                    if (recyData == null) {
                        return;
                    }
                    HospitalBean data = (HospitalBean) firstPageBean.getData();
                    // Clearing before adding makes a refresh replace the rows it had instead of
                    // duplicating them.
                    listData.clear();
                    // A missing list or data section leaves listData empty, so the no-data layout
                    // is shown below.
                    if (data.getList() != null && data.getList().getData() != null) {
                        listData.addAll(data.getList().getData());
                    }
                    // A new adapter is built for every first-page reply, and the load-more path
                    // later calls addData on it.
                    hospitalChildAdapter = new HospitalChildAdapter(getActivity(), listData);

                    hospitalChildAdapter.setOnClick(position -> {
                        // Here filetype is an int, and "ftype" carries it like every other
                        // opener. Both values are sent as strings built with "".
                        if (listData.get(position).getFiletype()==0) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("cid", "" + listData.get(position).getId());
                            bundle1.putString("ftype", "" + listData.get(position).getFiletype());
                            openActivity(ClassMenuActivity.class, bundle1);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", "" + listData.get(position).getId());
                            bundle.putString("ftype", "" + listData.get(position).getFiletype());
                            openActivity(MusicCatalogueActivity.class, bundle);
                        }
                    });
                    recyData.setAdapter(hospitalChildAdapter);
                    recyData.setLayoutManager(new LinearLayoutManager(getContext()));
                    // Ends the pull-to-refresh indicator started by onRefresh.
                    recyData.refreshComplete();
                    if (listData == null || listData.size() == 0) {
                        rlNoData.setVisibility(View.VISIBLE);
                    } else {
                        rlNoData.setVisibility(View.GONE);
                    }
                } else if (recyData != null) {
                    recyData.refreshComplete();
                }
                break;

            case TWO:
                Type type3 = new TypeToken<SupperBean<HospitalBean>>() {
                }.getType();
                SupperBean nextPageBean = gson.fromJson(resultJson, type3);
                if (nextPageBean.getCode() == 1) {
                    if (recyData == null) {
                        return;
                    }
                    HospitalBean data = (HospitalBean) nextPageBean.getData();
                    // Only a non-empty page is appended. An empty page still falls through to
                    // addData and loadMoreComplete.
                    if (data.getList() != null) {
                        if (data.getList().getData() != null) {
                            if (data.getList().getData().size() > 0) {
                                listData.addAll(data.getList().getData());
                            }
                        }
                    }
                    // addData is given the whole accumulated listData, not only the newly appended
                    // page.
                    hospitalChildAdapter.addData(listData);
                    // The click handler is set again so it reads positions from listData after the
                    // append.
                    hospitalChildAdapter.setOnClick(position -> {
                        if (listData.get(position).getFiletype()==0) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("cid", "" + listData.get(position).getId());
                            bundle1.putString("ftype", "" + listData.get(position).getFiletype());
                            openActivity(ClassMenuActivity.class, bundle1);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", "" + listData.get(position).getId());
                            bundle.putString("ftype", "" + listData.get(position).getFiletype());
                            openActivity(MusicCatalogueActivity.class, bundle);
                        }
                    });
                    // Ends the load-more indicator started by onLoadMore.
                    recyData.loadMoreComplete();
                    if (listData == null || listData.size() == 0) {
                        rlNoData.setVisibility(View.VISIBLE);
                    } else {
                        rlNoData.setVisibility(View.GONE);
                    }
                } else if (recyData != null) {
                    recyData.loadMoreComplete();
                    page--;
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String error) {
        // When the view is gone, nothing is reset here, and that includes page.
        if (recyData != null) {
            // Both indicators are ended because only the page step below depends on which request
            // failed.
            recyData.refreshComplete();
            recyData.loadMoreComplete();
            // A failed load more gives its page back, so the next one asks for it again.
            if (apiConfig == ApiConfig.TWO) {
                page--;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting page means a recreated view starts again from page 1. listData keeps its items
        // until the next ONE response clears it.
        page = 1;
    }
}
