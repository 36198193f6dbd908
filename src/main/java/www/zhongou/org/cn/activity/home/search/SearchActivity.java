/*
 * Shows search results for a word passed in under the "content" extra, split across four tabs. The
 * first tab is an all-results fragment and the other three are HomeSearchFragment instances built
 * with 0, 1 and 2. initView puts the word in the edit box, activityCreated builds the fragments
 * with it and links the pager to the tab bar, and the search button later pushes a new word into
 * every fragment. No request is started in this class.
 */
package www.zhongou.org.cn.activity.home.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.SearchTabAdapter;
import www.zhongou.org.cn.fragment.HomeSearchFragment;
import www.zhongou.org.cn.fragment.SearchAllFragment;
import www.zhongou.org.cn.frame.base.BaseFragment;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class SearchActivity extends BaseNetActivity<CommonPresenterImp,CommonModuleImp>  {


    @BindView(R.id.tv_btn_search)
    TextView tvBtnSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.edit_content)
    EditText editContent;
    /**
     * These are kept as fields so the search button can reach every tab after the pager is set up.
     */
    private SearchAllFragment allFragment;
    private HomeSearchFragment videoFragment;
    private HomeSearchFragment audioFragment;
    private HomeSearchFragment activityFragment;
    private String content;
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

        Bundle extras = getIntent().getExtras();
        // activityCreated passes this field to each fragment's constructor, so it has to be read
        // before that method runs.
        content = extras.getString("content");
        editContent.setText(content);

    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

        // Titles and fragments are matched by index, so a new tab must be added to both in the
        // same place.
        String[] titles = new String[]{"全部", "视频", "音频", "活动"};
        List<BaseFragment> fragments = new ArrayList<>();
        allFragment = new SearchAllFragment(content);
        fragments.add(allFragment);
        videoFragment = new HomeSearchFragment(0, content);
        fragments.add(videoFragment);
        audioFragment = new HomeSearchFragment(1, content);
        fragments.add(audioFragment);
        activityFragment = new HomeSearchFragment(2, content);
        fragments.add(activityFragment);
        // With four pages, a limit of 4 keeps every page retained when it is off screen instead of
        // destroyed.
        viewPage.setOffscreenPageLimit(4);
        SearchTabAdapter adapter = new SearchTabAdapter(getSupportFragmentManager(), titles, fragments);
        viewPage.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPage);

    }


    @Override
    public int createLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void onSuccess(RequestConfig config, ApiConfig apiConfig, Object response) {

    }

    @Override
    public void onError(RequestConfig config, ApiConfig apiConfig, String error) {
        showToast("网络异常");
    }


    @Override
    public int getRootId() {
        return R.id.root;
    }


    @OnClick({R.id.img_finish, R.id.tv_btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.tv_btn_search:
                // The word is trimmed, so input made only of spaces counts as empty and shows the
                // prompt.
                String word = editContent.getText().toString().trim();
                if (TextUtils.isEmpty(word)) {
                    Toast.makeText(this, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every tab gets the new word, including tabs not on screen; the pager and its
                // tabs are not rebuilt.
                allFragment.setContent(word);
                videoFragment.setContent(word);
                audioFragment.setContent(word);
                activityFragment.setContent(word);

                break;
        }
    }
}
