/*
 * Shows the courses for one label id, fetched from "courses/CheckAllCourses". The id comes in
 * through the constructor and is kept in the arguments, and initView reads it back from there.
 * initData posts page and label under ApiConfig.ONE, and onSuccess turns the JSON reply into a new
 * adapter over the returned list, showing the no-data layout when the list is empty. Clicking a
 * row opens ClassMenuActivity when its filetype is "0" and MusicCatalogueActivity otherwise,
 * passing "cid" and "ftype" each time. Nothing in this class changes page, so each request asks
 * for page 1.
 */
package www.zhongou.org.cn.fragment.flag;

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
import www.zhongou.org.cn.adapter.ChildClessListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeChildListBean;
import www.zhongou.org.cn.bean.responseBean.ResponeFlagClassListBean;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class FlagListFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.recy_data)
    XRecyclerView recyData;
    /**
     * Assigned in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private ChildClessListAdapter childClessListAdapter;
    /**
     * Replaced on every successful reply. The click lambda reads this field when the click
     * happens, so it indexes whichever list was loaded last.
     */
    private List<ResponeChildListBean.ResBean.DataBean> listData;
    int page = 1;
    String id;

    /**
     * The system re-creates the fragment through this constructor; id then comes back from the
     * arguments.
     */
    public FlagListFragment() {
    }

    /**
     * Putting id into the arguments under "id" lets initView recover it after the system
     * re-creates the fragment through the no-argument constructor, which leaves the field unset.
     */
    public FlagListFragment(String id) {
        this.id = id;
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
    public int createLayout() {
        return R.layout.fragment_flag_list;
    }

    @Override
    public void initView() {
        // Reads id from the arguments, so both construction paths end with the same value.
        id = getArguments().getString("id");
    }

    @Override
    public void initData() {
        super.initData();
        // The anonymous BaseBean supplies the request fields through getMap, and toMap builds the
        // map that is sent. page goes as text, so page 1 is sent as "1".
        Map map = new BaseBean() {
            @Override
            protected Map getMap() {
                Map map = new HashMap();
                map.put("page", "" + page);
                map.put("label", id);
                return map;
            }
        }.toMap();
        // The ONE tag is handed back with the reply, which routes it to case ONE in onSuccess.
        presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.ONE, "courses/CheckAllCourses", map);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {
        // The presenter returns the raw reply as a JSON string, and it is logged before parsing.
        String resultJson = (String) result;
        e(resultJson);
        switch (apiConfig) {
            case ONE:
                // TypeToken keeps the generic argument, so Gson builds data as a
                // ResponeFlagClassListBean rather than a plain map.
                Type type = new TypeToken<SupperBean<ResponeFlagClassListBean>>() {
                }.getType();
                SupperBean classListBean = gson.fromJson(resultJson, type);
                // Code 1 is the only code treated as success. Any other code just toasts the
                // server message.
                if (classListBean.getCode() == 1) {
                    // unbind sets recyData to null when the view is destroyed. A reply that
                    // arrives after that returns here without touching the views.
                    if (recyData == null) {
                        return;
                    }
                    ResponeFlagClassListBean.ResBean resBean = ((ResponeFlagClassListBean) classListBean.getData()).getRes();
                    listData = resBean.getData();
                    // A null or empty list still goes on to build an adapter. The toast only tells
                    // the user that nothing more came back.
                    if (listData == null || listData.size() < 1) {
                        showToast("全部加载完毕");
                    }
                    childClessListAdapter = new ChildClessListAdapter(getContext(), listData);
                    childClessListAdapter.setOnClick(position -> {
                        // filetype is compared as the string "0". Any other value goes to the
                        // music catalogue.
                        if (listData.get(position).getFiletype().equals("0")) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("cid", listData.get(position).getId());
                            bundle1.putString("ftype", listData.get(position).getFiletype());
                            openActivity(ClassMenuActivity.class, bundle1);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", listData.get(position).getId());
                            bundle.putString("ftype", listData.get(position).getFiletype());
                            openActivity(MusicCatalogueActivity.class, bundle);
                        }
                    });
                    // A new adapter and layout manager are set on every reply, so the list shows
                    // only the items from this reply.
                    recyData.setAdapter(childClessListAdapter);
                    recyData.setLayoutManager(new LinearLayoutManager(getContext()));
                    // Ends any pull-to-refresh indicator that the list is showing.
                    recyData.refreshComplete();
                    // The no-data layout is toggled on the same null-or-empty test used for the
                    // toast.
                    if (listData == null || listData.size() == 0) {
                        rlNoData.setVisibility(View.VISIBLE);
                    } else {
                        rlNoData.setVisibility(View.GONE);
                    }
                } else {
                    showToast(classListBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String error) {

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the view built by the superclass. The fields are null
        // until this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyData and the other bound fields to null. onSuccess relies on this through its
        // recyData null check.
        unbinder.unbind();
    }
}
