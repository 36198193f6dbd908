/*
 * Lists audio courses page by page. activityCreated posts a request for the current page, and the
 * pull-to-refresh and load-more callbacks reset or advance page before calling it. onSuccess
 * builds a fresh adapter when page is 1, otherwise appends to the shared list, then ends the
 * matching loading indicator. Failed replies and network errors step page back. A tapped row opens
 * MusicCatalogueActivity with that course's id and file type.
 */
package www.zhongou.org.cn.activity.home.music;

import android.os.Bundle;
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
import www.zhongou.org.cn.adapter.music.MusicClassAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeMusicClassListBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class MusicClassActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.recy_data)
    XRecyclerView recyData;

    /**
     * One-based page number. It is the only request parameter, and in onSuccess it decides whether
     * a reply replaces the list or extends it.
     */
    int page = 1;
    private MusicClassAdapter musicClassAdapter;
    /**
     * Shared by the adapter and the click handler, so appended pages reach both without rebuilding
     * the adapter.
     */
    private List<ResponeMusicClassListBean.ResBean.DataBean> list;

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
        return R.layout.activity_music_class;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void initView() {
        tvBarTitle.setText("音频课程");

        recyData.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and reuses activityCreated to send the request. For
                // example, after pages 1 to 3 are loaded, refresh asks for page 1 and the list is
                // replaced.
                page = 1;
                activityCreated(null);
            }

            @Override
            public void onLoadMore() {
                // page advances before the request. If the request fails, onSuccess or onError
                // moves it back, so the next load-more asks for the same page again.
                page++;
                activityCreated(null);
            }
        });
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        Map map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("page", page + "");

                return map;
            }
        }.toMap();
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/allAudio", map);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        String data = (String) o;

        e(data);

        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<ResponeMusicClassListBean>>() {
                }.getType();
                SupperBean<ResponeMusicClassListBean> bean = gson.fromJson(data, type);

                if (bean.getCode() == 1) {
                    ResponeMusicClassListBean responeMusicClassListBean = bean.getData();

                    // On page 1 the list reference itself is replaced rather than cleared, so the
                    // adapter and click handler are recreated to point at the new list.
                    if (page == 1) {
                        list = responeMusicClassListBean.getRes().getData();
                        musicClassAdapter = new MusicClassAdapter(this, list);
                        recyData.setAdapter(musicClassAdapter);
                        recyData.setLayoutManager(new LinearLayoutManager(this));
                        musicClassAdapter.setOnClick(position -> {
                            // Reads the field at click time, so rows added by later pages resolve
                            // to their own course.
                            ResponeMusicClassListBean.ResBean.DataBean dataBean = list.get(position);

                            Bundle bundle = new Bundle();
                            bundle.putString("cid", dataBean.getId());
                            bundle.putString("ftype", dataBean.getFiletype());

                            openActivity(MusicCatalogueActivity.class, bundle);
                        });
                        recyData.refreshComplete();
                    }else {
                        // Later pages append to the same list object the adapter holds, so
                        // notifyDataSetChanged is enough to show them.
                        this.list.addAll(responeMusicClassListBean.getRes().getData());
                        musicClassAdapter.notifyDataSetChanged();
                        recyData.loadMoreComplete();
                    }
                } else {
                    showToast(bean.getMsg());
                    // Both indicators end, and a failed load-more gives its page back.
                    if (page > 1) page--;
                    recyData.refreshComplete();
                    recyData.loadMoreComplete();
                }

                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        showToast("网络异常");
        // Page 1 is never decremented, so a failed refresh still asks for page 1 next time.
        if (page > 1) page--;
        recyData.refreshComplete();
        recyData.loadMoreComplete();
    }

    @OnClick({R.id.img_finish})
    public void onViewClicked() {
        finish();
    }
}
