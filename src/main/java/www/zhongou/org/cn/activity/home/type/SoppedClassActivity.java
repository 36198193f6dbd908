/*
 * Shows the purchased-courses screen: a title bar over a tab strip and a ViewPager with two pages,
 * a video list and an audio list. activityCreated builds both fragments at once and hands them,
 * with their tab labels, to SoppedTabAdapter. The TabLayout is then tied to the pager, so tabs and
 * pages move together. The screen sends no requests of its own: onSuccess ignores any result, and
 * onError shows a generic network-error toast.
 */
package www.zhongou.org.cn.activity.home.type;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.study.SoppedTabAdapter;
import www.zhongou.org.cn.fragment.study.SoppedMusicListFragment;
import www.zhongou.org.cn.fragment.study.SoppedVideoListFragment;
import www.zhongou.org.cn.frame.base.BaseFragment;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

/**
 * 已购课程页面
 */
public class SoppedClassActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    /**
     * Title-bar views bound from the layout; only the title text and the back icon are used here.
     */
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
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.root)
    LinearLayout root;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void initView() {
        tvBarTitle.setText("已购课程");
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        // tabs and baseFragments are parallel arrays, so index 0 pairs the video label with
        // SoppedVideoListFragment and index 1 pairs the audio label with SoppedMusicListFragment;
        // keep their order and length the same when adding a page.
        String[] tabs = new String[]{"视频","音频"};
        BaseFragment[] baseFragments = new BaseFragment[]{new SoppedVideoListFragment(),new SoppedMusicListFragment()};

        // Both fragments are created here, and the adapter gets the activity's own fragment
        // manager.
        SoppedTabAdapter soppedTabAdapter = new SoppedTabAdapter(getSupportFragmentManager(),tabs,baseFragments);
        vp.setAdapter(soppedTabAdapter);
        // Links strip and pager, so picking a tab switches the page and swiping a page moves the
        // tab selection.
        tab.setupWithViewPager(vp);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object t) {

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // Ignores the error text and always shows the same fixed message.
        showToast("网络异常");
    }

    @Override
    public int createLayout() {
        return R.layout.activity_sopped_class;
    }

    @OnClick(R.id.img_finish)
    public void onClick() {
        finish();
    }

}
