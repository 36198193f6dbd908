/*
 * Shows a tabbed list whose tabs come from the server. initView reads "id" and "title" from the
 * launch extras. activityCreated posts that id as "pid" to subject/getTypeList, tagged
 * ApiConfig.ONE. When the reply succeeds, onSuccess makes one tab per returned entry, each page
 * being a ZhuantiListFragment for that entry's id, and wires them into the ViewPager and
 * TabLayout. The id field is shared state: initView must run before activityCreated builds the
 * request, or "pid" is sent as null.
 */
package www.zhongou.org.cn.activity.home.zhuanti;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.ZhuantiTabAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;
import www.zhongou.org.cn.fragment.zhuanti.ZhuantiListFragment;
import www.zhongou.org.cn.frame.base.BaseFragment;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class ZhuantiListActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.vip)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Both values come from the launch intent; id becomes the request's pid, and title fills the
     * bar.
     */
    private String title;
    private String id;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void initView() {
        // getExtras returns null when the intent carries no extras, so callers must always start
        // this screen with both "id" and "title" set.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        title = bundle.getString("title");
        tvBarTitle.setText(title);
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        // Anonymous BaseBean whose getMap supplies the only parameter, pid; toMap produces the map
        // that is actually posted.
        BaseBean base = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> params = new HashMap<>();
                params.put("pid", id);
                return params;
            }
        };
        Map<String, Object> params = base.toMap();
        // The ONE tag is what routes the reply to the matching case in onSuccess.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "subject/getTypeList", params);
    }

    @OnClick(R.id.img_finish)
    public void onClick() {
        finish();
    }

    @Override
    public int createLayout() {
        return R.layout.activity_flag_list;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object t) {
        // The presenter returns the raw JSON body as a String; e logs it before parsing.
        String json = (String) t;
        e(json);
        switch (apiConfig) {
            case ONE:
                // The TypeToken keeps the full generic type, so Gson builds IconBean objects in
                // the list instead of generic maps.
                Type type = new TypeToken<SupperBean<List<ResponseHomeBean.IconBean>>>() {
                }.getType();
                SupperBean supper = gson.fromJson(json, type);
                // Code 1 is success; for any other code the server's msg is shown and no tabs are
                // built.
                if (supper.getCode() == 1) {
                    List<ResponseHomeBean.IconBean> list = (List<ResponseHomeBean.IconBean>) supper.getData();
                    List<String> titles = new ArrayList<>();
                    List<BaseFragment> fragments = new ArrayList<>();
                    // Builds parallel lists: a reply with two entries gives two tabs, where tab i
                    // shows entry i's title and page i is a fragment for entry i's id. An empty
                    // list gives a pager with no pages.
                    for(ResponseHomeBean.IconBean bean:list){
                        titles.add(bean.getTitle());
                        fragments.add(new ZhuantiListFragment(bean.getId()));
                    }
                    // The adapter is created only once the data has arrived, so the pager stays
                    // empty until the request succeeds.
                    ZhuantiTabAdapter zhuantiTabAdapter = new ZhuantiTabAdapter(getSupportFragmentManager(), titles, fragments);
                    viewPager.setAdapter(zhuantiTabAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                } else {
                    showToast(supper.getMsg());
                }
                break;

        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        showToast("网络异常");
    }
}
