/*
 * Shows a certificates screen made of two tabs over a ViewPager. initView sets the title, pairs
 * two tab labels with two ZhengshuFragment pages built with 1 and 2, gives both lists to
 * ZhengshuTabAdapter, and links the TabLayout to the pager so that tab taps and swipes stay in
 * step. activityCreated and the network callbacks are empty, so this activity sends and handles no
 * requests itself. The only click handler closes the screen.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.self.ZhengshuTabAdapter;
import www.zhongou.org.cn.fragment.self.ZhengshuFragment;
import www.zhongou.org.cn.frame.base.BaseFragment;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class MyCertificateActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView mImgFinish;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
    private List<String> getList = new ArrayList<>();
    private List<String> noGetList = new ArrayList<>();
    private List<String> mDateList = new ArrayList<>();
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.view_page)
    ViewPager viewPager;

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
        mTvBarTitle.setText("证书");
        List<String> mTabList = new ArrayList<>();
        mTabList.add("已获取");
        mTabList.add("未获取");
        // Labels and fragments are matched by index: the first label goes with the page built from
        // 1, and the second with the page built from 2.
        List<BaseFragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new ZhengshuFragment(1));
        mFragmentList.add(new ZhengshuFragment(2));
        ZhengshuTabAdapter mPagerAdapter = new ZhengshuTabAdapter(getSupportFragmentManager(), mTabList, mFragmentList);
        viewPager.setAdapter(mPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set on the pager first.
        mTab.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.img_finish)
    public void OnClick() {
        finish();
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }


    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig api, Object results) {

    }


    @Override
    public void onError(RequestConfig requestConfig, ApiConfig api, String errors) {

    }

    @Override
    public int createLayout() {
        return R.layout.activity_my_certificate;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }
}
