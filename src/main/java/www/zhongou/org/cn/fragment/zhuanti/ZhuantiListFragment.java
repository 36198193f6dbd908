/*
 * Shows the course list for one topic, identified by an id string. The id travels in the fragment
 * arguments so it survives re-creation, and initView reads it back. initData posts the id as "tid"
 * to "subject/getCourseList", tagged ApiConfig.ONE. onSuccess parses the JSON reply, builds a
 * fresh adapter over the returned list and toggles the empty-state layout. Tapping a row opens one
 * of two activities, chosen by that row's file type. ButterKnife fills the view fields in
 * onCreateView and clears them in onDestroyView, so they are null outside that window.
 */
package www.zhongou.org.cn.fragment.zhuanti;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.adapter.ChildClessZhuantiListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponseZhuantiListBean;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class ZhuantiListFragment extends BaseNetFragment<CommonPresenterImp,CommonModuleImp> {

    @BindView(R.id.recy_data)
    XRecyclerView recyData;
    /**
     * Handle returned by ButterKnife.bind; unbinding it in onDestroyView sets recyData, imgNoData
     * and rlNoData back to null.
     */
    Unbinder unbinder;
    /**
     * Rows of the latest successful reply. The click handler indexes into this list, so it must be
     * the same list the adapter was built from.
     */
    private List<ResponseZhuantiListBean.ResponseZhuantiBean> listData;

    private ChildClessZhuantiListAdapter childClessListAdapter;
    int page = 1;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    String id;

    /**
     * The system re-creates the fragment through this constructor; id then comes back from the
     * arguments.
     */
    public ZhuantiListFragment() {
    }

    /**
     * Stores the topic id in the field and also in the arguments bundle under "id", so initView
     * can restore it when the system rebuilds the fragment with the no-argument constructor.
     */
    public ZhuantiListFragment(String id) {
        this.id=id;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        setArguments(bundle);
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
    public void initData() {
        super.initData();
        // The anonymous BaseBean supplies the request parameters through getMap. It reads the id
        // field when toMap is called, so id must already be set by then.
        BaseBean bean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("tid",ZhuantiListFragment.this.id);
                return map;
            }
        };
        // The ApiConfig.ONE tag is what onSuccess switches on to choose the parser for this reply.
        presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.ONE, "subject/getCourseList", bean.toMap());
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {

        // The presenter hands over the raw response body as a String, and it is logged before
        // parsing.
        String json=(String)result;
        e(json);
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<ResponseZhuantiListBean>>() {}.getType();
                SupperBean<ResponseZhuantiListBean> supperBean = gson.fromJson(json, type);
                // A code of 1 means success. Any other code shows the server's msg as a toast and
                // leaves the list untouched.
                if (supperBean.getCode() == 1) {
                    // The reply can arrive after onDestroyView has cleared the bound views;
                    // returning here avoids touching a null list view.
                    if (recyData == null) return;
                    //获取ListBean 的list
                    ResponseZhuantiListBean.ResponseZhuantiItemBean listBean = supperBean.getData().getList();
                    List<ResponseZhuantiListBean.ResponseZhuantiBean> list = listBean.getData();
                    listData =list;
                    // A null or empty list still goes on to build an adapter. The toast says
                    // everything has loaded, and the empty layout is shown further down.
                    if (list == null || list.size() < 1) {
                        showToast("全部加载完毕");
                    }
                    // Each reply replaces both the adapter and the row data; rows are never
                    // appended to earlier results.
                    childClessListAdapter = new ChildClessZhuantiListAdapter(getContext(), listData);
                    childClessListAdapter.setOnClick(i -> {
                        // File type "0" is video and opens ClassMenuActivity; any other value is
                        // treated as audio and opens MusicCatalogueActivity. Both receive the row
                        // id as "cid" and the type as "ftype".
                        if(listData.get(i).getFiletype().equals("0")){
                                    //视频
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cid",listData.get(i).getId());
                                    bundle.putString("ftype",listData.get(i).getFiletype());
                                    openActivity(ClassMenuActivity.class, bundle);
                                }else {
                                    //音频
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cid",listData.get(i).getId());
                                    bundle.putString("ftype",listData.get(i).getFiletype());
                                    openActivity(MusicCatalogueActivity.class, bundle);
                                }
                    });
                    recyData.setAdapter(childClessListAdapter);
                    recyData.setLayoutManager(new LinearLayoutManager(getContext()));
                    //刷新状态改变
                    recyData.refreshComplete();
                    //列表为空 显示空布局
                    if (listData == null || listData.size() == 0) rlNoData.setVisibility(View.VISIBLE);
                    else rlNoData.setVisibility(View.GONE);
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
        }
    }

    /**
     * Failures are ignored: no toast is shown, and the refresh state and empty layout stay as they
     * were.
     */
    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. Binding must run on that returned view so the
        // @BindView fields are filled before initView or onSuccess use them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView. A second unbind throws IllegalStateException from
        // the binding class.
        unbinder.unbind();
    }

    @Override
    public int createLayout() {
        return R.layout.fragment_flag_list;
    }

    @Override
    public void initView() {
        // Restores id from the bundle that the one-argument constructor wrote under "id".
        id = getArguments().getString("id");
    }
}
