/*
 * Full-screen image viewer: it reads a list of image URLs and a start index from the launching
 * intent, pages through them in a ViewPager, and keeps a "current/total" counter in step with the
 * selected page. Tapping an image closes the screen with a custom exit animation. The network
 * callbacks from the base class are left empty, and no request is made here.
 */
package www.zhongou.org.cn.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.DisCoverImageViewPageAdapter;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class DiscoverImageShowActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_position)
    TextView tvPosition;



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
        // Precondition: the intent must carry extras holding a "urls" string list and a "position"
        // int; a missing "position" reads as 0.
        Bundle extras = getIntent().getExtras();
        ArrayList<String> urls = extras.getStringArrayList("urls");
        int position = extras.getInt("position");
        DisCoverImageViewPageAdapter adapter = new DisCoverImageViewPageAdapter(this,urls);
        viewPage.setAdapter(adapter);
        // Must follow setAdapter, because the ViewPager can only move to a page its adapter
        // provides.
        viewPage.setCurrentItem(position);
        adapter.setOnImageClick(() -> {
            finish();
            overridePendingTransition(R.anim.activity_xiao_to_da,R.anim.activity_da_to_xiao);
        });
        // Integer addition runs before string concatenation, so position 0 with 5 urls shows
        // "1/5".
        tvPosition.setText(position+1+"/"+urls.size());
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the 1-based index of the newly selected page, so page index 2 of 5 reads
                // "3/5".
                tvPosition.setText(position+1+"/"+urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {

    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public int createLayout() {
        return R.layout.activity_discover_image_show;
    }
}
