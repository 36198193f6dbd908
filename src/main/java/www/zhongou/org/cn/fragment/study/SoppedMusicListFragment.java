/*
 * Shows a paged list of the user's purchases fetched with ftype "1". Tapping an item whose
 * filetype is "1" opens the music catalogue screen. initData posts the user id, ftype and current
 * page through the presenter, and the reply comes back in onSuccess or onError under
 * ApiConfig.ONE. The pull listeners set in initView share page and isLoading with those callbacks:
 * isLoading 0 makes the reply replace the list and build a new adapter, and 1 makes it append. A
 * failed load-more steps page back, so the next pull asks for the same page again.
 */
package www.zhongou.org.cn.fragment.study;

import android.os.Bundle;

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
import www.zhongou.org.cn.adapter.study.StoppedMusicListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeSoppedClassListBean;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

public class SoppedMusicListFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.recy_data)
    XRecyclerView recyData;
    /**
     * Page number sent with the next request. It starts at 1, a refresh resets it to 1, and each
     * load-more raises it by one.
     */
    int page=1;
    /**
     * 0 while a first load or refresh is in flight, 1 while a load-more is. Both callbacks read it
     * to choose between replacing and appending, and to decide whether to undo the page step.
     */
    int isLoading=0;
    private StoppedMusicListAdapter stoppedMusicListAdapter;
    /**
     * Backing list of the adapter. Appends change it in place so notifyDataSetChanged picks them
     * up, while a refresh swaps in a new list and a new adapter.
     */
    private List<ResponeSoppedClassListBean.DataBean>list;
    @Override
    public CommonPresenterImp createPresenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        // The presenter hands over the raw reply as a String, which is parsed here with gson into
        // the generic wrapper type.
        String json = (String) o;
        e(json);
        switch (apiConfig) {
            case ONE:
                //已购
                Type type = new TypeToken<SupperBean<ResponeSoppedClassListBean>>() {
                }.getType();
                SupperBean<ResponeSoppedClassListBean> stoppedClassList = gson.fromJson(json, type);
                // A code of 1 marks success; any other code shows the server's message and stops
                // the spinners instead.
                if (stoppedClassList.getCode() == 1) {
                    ResponeSoppedClassListBean data = stoppedClassList.getData();
                        if (isLoading == 0) {
                            // No list in the reply counts as an empty page.
                            list = data.getData() != null ? data.getData() : new ArrayList<>();
                            // Each first load or refresh builds a new adapter over the new list,
                            // so the layout manager and adapter are set here rather than once in
                            // initView.
                            stoppedMusicListAdapter = new StoppedMusicListAdapter(getContext(), list);
                            recyData.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyData.setAdapter(stoppedMusicListAdapter);
                            recyData.refreshComplete();
                        } else {
                            list.addAll(data.getData() != null ? data.getData() : new ArrayList<>());
                            stoppedMusicListAdapter.notifyDataSetChanged();
                            recyData.loadMoreComplete();
                        }
                        // The click listener is set again after every reply so the current adapter
                        // has it. It reads the list field at tap time, so positions also reach
                        // appended items.
                        stoppedMusicListAdapter.setOnClick(position -> {
                            //1点歌 0点课
                            if (list.get(position).getFiletype().equals("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("cid", list.get(position).getId());
                                bundle.putString("ftype", list.get(position).getFiletype());
                                openActivity(MusicCatalogueActivity.class, bundle);
                            }
                        });
                }else {
                    showToast(stoppedClassList.getMsg());
                    recyData.refreshComplete();
                    recyData.loadMoreComplete();
                    // Example: a load-more for page 3 fails, so page drops back to 2 and the next
                    // load-more asks for 3 again.
                    if (isLoading == 1) {
                        page--;
                    }
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String s) {
        showToast("网络异常");
        // The spinners stop, and a failed load-more gives its page back (no views once the screen is gone).
        if (recyData != null) {
            recyData.refreshComplete();
            recyData.loadMoreComplete();
            if (isLoading == 1) {
                page--;
            }
        }
    }

    @Override
    public int createLayout() {
        return R.layout.fragment_sopped_music_list;
    }

    @Override
    public void initView() {
        recyData.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and marks the reply as one that replaces the list.
                page = 1;
                isLoading = 0;
                initData();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request so initData sends the next page, e.g. 1
                // becomes 2.
                page++;
                isLoading = 1;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The logged-in user is read from shared preferences under the key "user" on every
        // request; its id goes into the parameters.
        UserBean user = (UserBean) SharedPrefrenceUtils.getObject(getContext(), "user");
        BaseBean baseBean=new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                // The map is built inside getMap, so page is read as it stands when the parameters
                // are made.
                Map<String,Object>map=new HashMap<>();
                map.put("uid",user.getId());
                // ftype "1" selects the purchases this list shows; the video list sends "0" to the
                // same endpoint.
                map.put("ftype","1");
                map.put("page", page+"");
                return map;
            }
        };
        // The reply is tagged ApiConfig.ONE, the only case onSuccess handles.
        presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/buyCour", baseBean.toMap());
    }
}
