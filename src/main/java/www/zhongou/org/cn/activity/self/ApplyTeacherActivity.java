/*
 * Hosts an application form in a tabbed pager. initView titles the bar, builds a one-entry tab
 * title list and a one-entry fragment list, and hands both to ShenqingTabAdapter before linking
 * the TabLayout to the ViewPager. The single page is an ApplyCommonFragment created with "0". No
 * network request is made here, so the network callbacks have nothing to handle. The only user
 * action handled is closing the screen through img_finish.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.self.ShenqingTabAdapter;
import www.zhongou.org.cn.fragment.self.ApplyCommonFragment;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

/**
 * 申请讲师，机构
 */

public class ApplyTeacherActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.img_finish)
    ImageView mImgFinish;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.view_page)
    ViewPager viewPager;

    /**
     * TYPE_TEACHER = 0 讲师
     * TYPE_AGENCY = 1 机构
     */
    private static final int TYPE_TEACHER = 0;
    private static final int TYPE_AGENCY = 1;
    private int type_last = TYPE_TEACHER;

    private List<Fragment> mFragments;
    private FragmentManager mManager;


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
        mTvBarTitle.setText("申请");
        List<String> list = new ArrayList<>();
        list.add("讲师");
        // initFragment must run before the adapter is built, since mFragments stays null until it
        // is called.
        initFragment();

        // The title list and mFragments are passed side by side with one item each, so the pager
        // has exactly one page and the strip shows one tab, "讲师".
        ShenqingTabAdapter adapter = new ShenqingTabAdapter(getSupportFragmentManager(), list, mFragments);
        viewPager.setAdapter(adapter);
        // setupWithViewPager takes its tab titles from the pager's adapter, so it has to follow
        // setAdapter.
        mTab.setupWithViewPager(viewPager);
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        // The first argument "0" is the value of TYPE_TEACHER written as text.
        Fragment fragment0 = ApplyCommonFragment.newInstance("0", "");
        mFragments.add(fragment0);
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {


    }


    @OnClick({
            R.id.img_finish
    })
    public void onClick(View v) {
        // Only img_finish is registered for this handler, and the empty default branch ignores any
        // other id.
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            default:
        }

    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String s) {

    }

    @Override
    public int createLayout() {
        return R.layout.activity_apply_teacher;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }
}
