/*
 * Shows the user's collection split into video and audio tabs over a ViewPager. initView sets the
 * title and calls initFragment. That method creates two MyCollectionFragment pages with
 * newInstance, gives each a type constant, and passes the pages with their labels to
 * MyLikeClassLTabAdapter before linking the TabLayout to the pager. activityCreated and the
 * network callbacks are empty, so this activity sends no requests itself. The only bound click
 * closes the screen.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.fragment.self.MyCollectionFragment;
import www.zhongou.org.cn.fragment.self.MyLikeClassLTabAdapter;
import www.zhongou.org.cn.frame.base.BaseFragment;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class MyCollectionActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView mImgFinish;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.view_page)
    ViewPager viewPager;
    /**
     * Passed to each page through setType: 0 for the video page and 1 for the audio page.
     */
    private static final int TYPE_VIDEO= 0;
    private static final int TYPE_AUDIO = 1;
    private List<BaseFragment> mFragments;
    private FragmentManager mManager;
    private int type_last;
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
        mTvBarTitle.setText("我的收藏");
        initFragment();
    }

    private void initFragment() {
        List<String> mTabList = new ArrayList<>();
        mTabList.add("视频");
        mTabList.add("音频");
        mFragments = new ArrayList<>();
        // The first argument names the content kind; both pages pass an empty second argument.
        MyCollectionFragment fragmentVideo = MyCollectionFragment.newInstance("video", "");
        fragmentVideo.setType(TYPE_VIDEO);
        MyCollectionFragment fragmentAudio = MyCollectionFragment.newInstance("audio", "");
        fragmentAudio.setType(TYPE_AUDIO);
        mFragments.add(fragmentVideo);
        mFragments.add(fragmentAudio);
        // This adapter takes the fragments before the titles, the reverse order of the certificate
        // screen's adapter; the two lists pair by index.
        MyLikeClassLTabAdapter mPagerAdapter = new MyLikeClassLTabAdapter(getSupportFragmentManager(), mFragments, mTabList);
        viewPager.setAdapter(mPagerAdapter);
        mTab.setupWithViewPager(viewPager);
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }


    @OnClick(R.id.img_finish)
    public void onClick(View v) {
        // Only img_finish is bound to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig api, Object results) {

    }


    @Override
    public void onError(RequestConfig requestConfig, ApiConfig api, String errors) {

    }

    @Override
    public int createLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }
}
