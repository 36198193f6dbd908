/*
 * Shows a paged, pull-to-refresh list of courses for one category pair and opens a video or audio
 * screen when an item is tapped. getInstance() stores both ids as arguments, and getData() reads
 * them back on every request and posts the current page to the course query. onSuccess() routes by
 * ApiConfig: ONE replaces the list (first load or refresh) and TWO appends the next page. The
 * adapter holds the same listData instance, so every change is followed by notifyDataSetChanged().
 */
package www.zhongou.org.cn.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.adapter.ChildClessListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.RequestClassListSelectBean;
import www.zhongou.org.cn.bean.responseBean.ResponeChildListBean;
import www.zhongou.org.cn.bean.responseBean.ResponeFlagClassListBean;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

/**
 * 分类下某个二级分类的课程列表（分页）
 */
public class ChildClassFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.recy_data)
    XRecyclerView recyData;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * The 1-based number of the last page requested; it is incremented before a load-more and
     * rolled back when that page comes back empty.
     */
    private int page = 1;
    /**
     * Shared with the adapter by reference; it is never replaced, only cleared and refilled.
     */
    private List<ResponeChildListBean.ResBean.DataBean> listData = new ArrayList<>();
    private ChildClessListAdapter childClessListAdapter;

    /**
     * @param sonId  二级分类id
     * @param typeId 一级分类id
     */
    public static ChildClassFragment getInstance(String sonId, String typeId) {
        ChildClassFragment fragment = new ChildClassFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sonId", sonId);
        bundle.putString("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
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
    public int createLayout() {
        return R.layout.fragment_flag_list;
    }

    @Override
    public void initView() {
        recyData.setLayoutManager(new LinearLayoutManager(getContext()));
        childClessListAdapter = new ChildClessListAdapter(getContext(), listData);
        childClessListAdapter.setOnClick(position -> {
            // filetype "0" 视频，其他音频
            Bundle bundle = new Bundle();
            bundle.putString("cid", listData.get(position).getId());
            bundle.putString("ftype", listData.get(position).getFiletype());
            // getFiletype() is called on directly, so every item needs a non-null filetype; any
            // value other than "0" opens the audio catalogue.
            if (listData.get(position).getFiletype().equals("0")) {
                openActivity(ClassMenuActivity.class, bundle);
            } else {
                openActivity(MusicCatalogueActivity.class, bundle);
            }
        });
        recyData.setAdapter(childClessListAdapter);
        recyData.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 and replaces the whole list.
                page = 1;
                getData(ApiConfig.ONE);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; onSuccess undoes this if the page comes
                // back empty.
                page++;
                getData(ApiConfig.TWO);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Reset so that a repeated data load starts over even after paging.
        page = 1;
        getData(ApiConfig.ONE);
    }

    private void getData(ApiConfig apiConfig) {
        // Both ids must be numeric strings, because they go through Integer.parseInt.
        String sonId = getArguments().getString("sonId");
        String typeId = getArguments().getString("typeId");
        Map<String, Object> map = new RequestClassListSelectBean(page, Integer.parseInt(typeId), Integer.parseInt(sonId)).toMap();
        // The ApiConfig tag travels with the request and comes back in onSuccess or onError to say
        // whether to replace or append.
        presenter.universalNode(getActivity(), RequestConfig.POST_DATA, apiConfig, "courses/CheckAllCourses", map);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {
        String json = (String) result;
        e(json);
        // The response can arrive after the views are unbound, so stop before touching them.
        if (recyData == null) {
            return;
        }
        Type type = new TypeToken<SupperBean<ResponeFlagClassListBean>>() {
        }.getType();
        SupperBean<ResponeFlagClassListBean> bean = gson.fromJson(json, type);
        // Any code other than 1 is a failure: show the message and end both loading indicators,
        // whichever one was running.
        if (bean.getCode() != 1) {
            showToast(bean.getMsg());
            recyData.refreshComplete();
            recyData.loadMoreComplete();
            return;
        }
        List<ResponeChildListBean.ResBean.DataBean> data = null;
        // A missing data or res level is treated the same as an empty page.
        if (bean.getData() != null && bean.getData().getRes() != null) {
            data = bean.getData().getRes().getData();
        }
        switch (apiConfig) {
            case ONE:
                listData.clear();
                if (data != null) {
                    listData.addAll(data);
                }
                childClessListAdapter.notifyDataSetChanged();
                recyData.refreshComplete();
                // The empty-state view shows only when the refreshed list has no items.
                rlNoData.setVisibility(listData.size() == 0 ? View.VISIBLE : View.GONE);
                break;
            case TWO:
                recyData.loadMoreComplete();
                if (data == null || data.size() == 0) {
                    showToast("全部加载完毕");
                    // An empty page means the end, so step the page back. For example, after page
                    // 3 comes back empty, the next load-more asks for page 3 again instead of 4.
                    page--;
                } else {
                    listData.addAll(data);
                    childClessListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // Both indicators are ended, because the failed request could have been either a refresh
        // or a load-more.
        showToast("网络异常");
        if (recyData != null) {
            recyData.refreshComplete();
            recyData.loadMoreComplete();
        }
    }
}
