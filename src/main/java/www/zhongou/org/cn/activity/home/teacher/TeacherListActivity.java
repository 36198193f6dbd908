/*
 * Shows a paged list of teachers by POSTing the page number, plus an optional name filter, to
 * "Lecturers/allTeach". Pull-to-refresh and load-more change the shared page and isLoad fields,
 * then reuse activityCreated to send the request. onSuccess and onError read isLoad to decide
 * whether to replace the list, append to it, or roll the page back. Icon taps open a teacher's
 * detail screen by id, and course taps open one of two screens depending on the course's file
 * type. When started with a "content" extra, the list is a name search and the search icon stays
 * hidden.
 */
package www.zhongou.org.cn.activity.home.teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import www.zhongou.org.cn.activity.home.search.TeacherSearchHistoryActivity;
import www.zhongou.org.cn.adapter.teacher.TeacherListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeTeacherListBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.TextUtil;

public class TeacherListActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> implements TeacherListAdapter.OnClick {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.recy_data)
    XRecyclerView recyData;
    /**
     * One-based page number sent to the server; it resets to 1 on refresh and rises by one per
     * load more.
     */
    private int page = 1;
    // 1 = refresh (replace list), 2 = load more (append)
    private int isLoad = 1;
    /**
     * Backing list shared with the adapter; load more appends to it in place, so the adapter shows
     * the new rows after notifyDataSetChanged.
     */
    private List<ResponeTeacherListBean.DataBean> list;
    private TeacherListAdapter teacherListAdapter;
    /**
     * Null or empty means an unfiltered list; otherwise it is sent as the "name" parameter on
     * every page.
     */
    private String searchName;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public int createLayout() {
        return R.layout.activity_teacher_list;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void initView() {
        ImageView rightImage = findViewById(R.id.img_bar_img);
        searchName = getIntent().getStringExtra("content");
        // The search icon is offered only on the unfiltered list, so a search result screen cannot
        // open another search from here.
        if (TextUtil.isEmpty(searchName)) {
            rightImage.setImageResource(R.mipmap.search);
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(TeacherSearchHistoryActivity.class);
                }
            });
        }
        tvBarTitle.setText("名师讲堂");
        recyData.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoad = 1;
                page = 1;
                // Refresh and load more have no request of their own; they must set page and
                // isLoad first, because getMap reads both when the request is built.
                activityCreated(null);
            }

            @Override
            public void onLoadMore() {
                isLoad = 2;
                page++;
                activityCreated(null);
            }
        });
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        BaseBean bean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                // The page goes out as a string, for example page 3 becomes "3".
                map.put("page", page + "");
                if (!TextUtil.isEmpty(searchName)) {
                    map.put("name", searchName);
                }
                return map;
            }
        };
        presenter.universalNode(TeacherListActivity.this, RequestConfig.POST_DATA, ApiConfig.ONE, "Lecturers/allTeach", bean.toMap());
    }


    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {
        String json = (String) result;
        e(json);
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<ResponeTeacherListBean>>() {
                }.getType();
                SupperBean<ResponeTeacherListBean> bean = gson.fromJson(json, type);
                if (bean.getCode() == 1) {
                    ResponeTeacherListBean listBean = bean.getData();
                    // A refresh builds a new adapter over the new list instead of clearing the old
                    // one, so the old adapter and its listener are dropped.
                    if (isLoad == 1) {
                        list = listBean.getData();
                        teacherListAdapter = new TeacherListAdapter(this, list);
                        recyData.setAdapter(teacherListAdapter);
                        recyData.setLayoutManager(new LinearLayoutManager(this));
                        recyData.refreshComplete();
                    } else {
                        list.addAll(listBean.getData());
                        teacherListAdapter.notifyDataSetChanged();
                        recyData.loadMoreComplete();
                    }
                    // Placed after both branches because a refresh has just created an adapter
                    // that has no listener yet.
                    teacherListAdapter.setOnClick(this);
                } else {
                    showToast(bean.getMsg());
                    recyData.refreshComplete();
                    recyData.loadMoreComplete();
                    // Same rollback as onError for a refused reply: if load more raised page from
                    // 2 to 3, page returns to 2, so the next load more asks for 3 again.
                    if (isLoad == 2) {
                        page--;
                    }
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String ex) {
        showToast("网络异常");
        recyData.refreshComplete();
        recyData.loadMoreComplete();
        // A failed load more gives its page back, so the next one asks for it again.
        if (isLoad == 2) {
            page--;
        }
    }


    @OnClick(R.id.img_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onIconClick(int position) {
        // position indexes the activity's list, which is the same list the adapter displays.
        ResponeTeacherListBean.DataBean bean = list.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("tid", bean.getId());
        openActivity(RecommendTeacherActivity.class,bundle);


    }

    @Override
    public void onSmallClassClick(int smallPosition, int bigPosition) {
        // bigPosition picks the teacher row and smallPosition picks the course within that
        // teacher's course list.
        ResponeTeacherListBean.DataBean.XgkcBean xgkcBean = list.get(bigPosition).getXgkc().get(smallPosition);
        Bundle bundle = new Bundle();
        bundle.putString("ftype", xgkcBean.getFiletype());
        bundle.putString("cid", xgkcBean.getId());
        // A file type of "0" opens ClassMenuActivity and any other value opens
        // MusicCatalogueActivity. Both receive "ftype" and "cid", and getFiletype must not return
        // null here.
        if (xgkcBean.getFiletype().equals("0")) {
            openActivity(ClassMenuActivity.class,bundle);
        } else {
            bundle.putString("cid",xgkcBean.getId());
            openActivity(MusicCatalogueActivity.class,bundle);
        }
    }
}
