/*
 * Lists hospital courses grouped by type, with one HospitalFragment per type in a tabbed
 * ViewPager, using the category screen's layout. initView sets the bar title from the "iconBean"
 * extra and shows the empty-state view. initData posts the stored user's id to
 * "Courses/hospitalCourses". A reply with code 1 builds one tab and one fragment per returned
 * type, and it hides the empty-state view only when at least one type came back; a request error
 * shows that view again.
 */
package www.zhongou.org.cn.activity.home.type;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.FlagTabAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.HospitalBean;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;
import www.zhongou.org.cn.fragment.flag.HospitalFragment;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

public class HospitalActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.tab)
    public TabLayout mTab;
    @BindView(R.id.vp)
    public ViewPager mVp;
    @BindView(R.id.tv_bar_title)
    public TextView mTvBarTitle;
    @BindView(R.id.img_finish)
    public ImageView mImgFinish;
    @BindView(R.id.rl_no_data)
    public RelativeLayout rlNoData;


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
        return R.layout.activity_act_sort;
    }

    @Override
    public void initView() {
        // The empty-state view starts visible and stays so until a reply with at least one type
        // arrives.
        rlNoData.setVisibility(View.VISIBLE);
        mImgFinish.setOnClickListener(v -> {
            finish();
        });
        // The activity must be started with a serializable "iconBean" extra; without one, getTitle
        // is called on null and throws.
        ResponseHomeBean.IconBean iconBean = (ResponseHomeBean.IconBean) getIntent().getSerializableExtra("iconBean");
        mTvBarTitle.setText(iconBean.getTitle());
    }

    @Override
    public void initData() {
        super.initData();
        // A user object must already be stored under "user", because getMap reads its id and
        // throws if the object is absent.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userBean.getId() + "");
                return map;
            }
        };
        // The request goes out from initData, while activityCreated is left empty.
        presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/hospitalCourses", baseBean.toMap());
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {
        String json = (String) result;
        e(json);
        switch (apiConfig) {
            case ONE: {
                Type type = new TypeToken<SupperBean<HospitalBean>>() {
                }.getType();
                SupperBean<HospitalBean> bean = gson.fromJson(json, type);
                // A code other than 1 leaves the screen as it was, which after initView means the
                // empty-state view is showing.
                if (bean.getCode() == 1) {
                    HospitalBean hospitalBean = bean.getData();
                    // Types may be null; the loop is then skipped and the adapter receives empty
                    // lists.
                    ArrayList<HospitalBean.Types> types = hospitalBean.getTypes();
                    List<Fragment> fragmentList = new ArrayList<>();
                    List<ResponseHomeBean.FtBean> titles = new ArrayList<>();
                    if (types != null) {
                        for (HospitalBean.Types t : types) {
                            // Each type title is wrapped in a FtBean because FlagTabAdapter takes
                            // its titles in that form. Titles and fragments are added in the same
                            // order, so tab i shows fragment i.
                            ResponseHomeBean.FtBean ftBean = new ResponseHomeBean.FtBean();
                            ftBean.setName(t.getTitle());
                            titles.add(ftBean);
                            // The type id reaches the fragment as a string, for example 7 becomes
                            // "7".
                            fragmentList.add(new HospitalFragment(t.getId() + ""));
                        }
                    }
                    FlagTabAdapter adapter = new FlagTabAdapter(getSupportFragmentManager(), titles, fragmentList);
                    mVp.setAdapter(adapter);
                    mTab.setupWithViewPager(mVp);

                    // Example: two types give two tabs and hide the empty-state view, while null
                    // or zero types leave an empty pager with the view shown.
                    if (types == null || types.size() == 0) {
                        rlNoData.setVisibility(View.VISIBLE);
                    } else {
                        rlNoData.setVisibility(View.GONE);

                    }
                }
            }
            break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String ex) {
        // Any request error shows the empty-state view without a message.
        rlNoData.setVisibility(View.VISIBLE);

    }
}
