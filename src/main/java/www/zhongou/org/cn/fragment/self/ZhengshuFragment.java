/*
 * Lists the signed-in user's certificates of one type from the "Courses/myCerts" endpoint and
 * opens a detail screen for a tapped one. The type is given to the constructor, read back from the
 * arguments in initView, and sent with the uid by initData. onSuccess either shows the no-data
 * view or builds a fresh adapter over the returned list. Request errors only show a toast.
 */
package www.zhongou.org.cn.fragment.self;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.self.ZhengshuContentActivity;
import www.zhongou.org.cn.adapter.self.ZhengshuListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeZhengshuListBean;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

/**
 * Type is given to the constructor, kept in the arguments for a fragment the system re-creates
 * through the no-argument constructor, and selects which certificates load.
 */
@SuppressLint("ValidFragment")
//1.进入证书fragment，获取传递的参数type
//2.根据type值获取相应type的证书
public class ZhengshuFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.recy_data)
    RecyclerView recyclerView;
    /**
     * Stays -1 when the no-argument constructor runs and no arguments hold a type.
     */
    int type = -1; //默认为-1

    public ZhengshuFragment() {
    }

    public ZhengshuFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNodata;

    @Override
    public int createLayout() {
        return R.layout.fragment_zhengshu;
    }

    @Override
    public void initView() {
        // The current field value is the default, so a missing "type" key keeps -1 or the
        // constructor's value.
        if (getArguments() != null) type = getArguments().getInt("type", type);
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
        // The uid comes from the stored "user" object, and type is sent as a string, so type 2
        // posts "2".
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(getActivity(), "user");
        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> params = new HashMap<>();
                params.put("uid", userBean.getId());
                params.put("type", type + "");
                return params;
            }
        };
        Map<String, Object> params = baseBean.toMap();
        presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/myCerts", params);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        String json = (String) o;
        e(json);
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<ResponeZhengshuListBean>>() {
                }.getType();
                SupperBean<ResponeZhengshuListBean> supperBean = gson.fromJson(json, type);
                if (supperBean.getCode() == 1) {
                    ResponeZhengshuListBean bean = supperBean.getData();
                    List<ResponeZhengshuListBean.ListBean> list = bean.getList();
                    // A null or empty list shows the no-data view and leaves any adapter from an
                    // earlier load on the RecyclerView.
                    if (list == null || list.size() == 0) {
                        rlNodata.setVisibility(View.VISIBLE);


                    } else {
                        rlNodata.setVisibility(View.GONE);
                        ZhengshuListAdapter zhengshuListAdapter = new ZhengshuListAdapter(getActivity(), list);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerView.setAdapter(zhengshuListAdapter);

                        // The click handler captures this reply's list, so position indexes into
                        // it, and only the certificate id is passed on as "certid".
                        zhengshuListAdapter.setOnClick(position -> {
                            ResponeZhengshuListBean.ListBean listBean = list.get(position);
                            String certid = listBean.getId();

                            Bundle bundle = new Bundle();
                            bundle.putString("certid", certid);
                            openActivity(ZhengshuContentActivity.class, bundle);
                        });
                        break;
                    }
                } else {
                    // A non-success code shows the server message and leaves the list and no-data
                    // view as they were.
                    showToast(supperBean.getMsg());
                }
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String msg) {
        // Nothing else changes here: the no-data view and the list keep their earlier state.
        showToast("网络异常");

    }

}
