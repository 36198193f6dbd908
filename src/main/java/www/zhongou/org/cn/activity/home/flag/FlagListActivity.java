/*
 * Shows the course list grouped by label, one swipeable page per label. activityCreated posts to
 * "courses/alllabel" with the request tag ONE. The ONE branch of onSuccess turns the returned
 * labels into FlagListFragment pages in a ViewPager that is linked to the TabLayout. It then
 * selects the page whose label id matches the "id" extra that initView read from the intent.
 */
package www.zhongou.org.cn.activity.home.flag;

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
import www.zhongou.org.cn.adapter.FlagTabAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;
import www.zhongou.org.cn.fragment.flag.FlagListFragment;
import www.zhongou.org.cn.frame.base.BaseFragment;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class FlagListActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vip)
    ViewPager viewPager;
    /**
     * Id of the label whose page should open first. It is compared with each label's id in
     * onSuccess; a null or unmatched value leaves the pager on its first page.
     */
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
        tvBarTitle.setText("课程列表");
        // The starting intent must carry extras, because a missing bundle throws here.
        id = getIntent().getExtras().getString("id");

    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        // The request has no fields of its own: getMap returns an empty map, and toMap turns it
        // into the parameter map that is sent.
        BaseBean base = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                return new HashMap<>();
            }
        };
        Map<String, Object> map = base.toMap();
        // Tagged ApiConfig.ONE so that the reply is handled by the ONE branch of onSuccess.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE,
                "courses/alllabel", map);
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        // The response arrives as raw JSON text, and any non-String result would fail this cast.
        String json = (String) o;
        e(json);
        switch (apiConfig) {
            case ONE:
                // A TypeToken is needed because Java erases generic types; it keeps the full
                // SupperBean<List<FtBean>> type so that Gson builds FtBean items and not plain
                // maps.
                Type type = new TypeToken<SupperBean<List<ResponseHomeBean.FtBean>>>() {
                }.getType();
                SupperBean<List<ResponseHomeBean.FtBean>> bean = gson.fromJson(json, type);
                // A code of 1 means success. Any other code shows the server's message and leaves
                // the pager without an adapter.
                if (bean.getCode() == 1) {
                    List<ResponseHomeBean.FtBean> list = bean.getData();
                    List<BaseFragment> fragments = new ArrayList<>();
                    for (ResponseHomeBean.FtBean ft : list
                    ) {
                        // Pages are built in the same order as the labels, so tab i, page i and
                        // list.get(i) all refer to the same label.
                        fragments.add(new FlagListFragment(ft.getId()));
                    }
                    FlagTabAdapter adapter = new FlagTabAdapter(getSupportFragmentManager(), list, fragments);
                    viewPager.setAdapter(adapter);
                    // Called after setAdapter so that the tabs are created from the adapter's
                    // pages.
                    tabLayout.setupWithViewPager(viewPager);
                    // The loop does not break, so if two labels share the id the last one wins.
                    // For example, matches at 1 and 3 leave page 3 selected.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId().equals(id)) {
                            viewPager.setCurrentItem(i);
                        }
                    }
                } else {
                    showToast(bean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // The error text is dropped, and every failure shows the same network-error toast.
        showToast("网络异常");
    }

    @OnClick(R.id.img_finish)
    public void onClick() {
        finish();
    }

    @Override
    public int createLayout() {
        return R.layout.activity_flag_list;
    }

}
