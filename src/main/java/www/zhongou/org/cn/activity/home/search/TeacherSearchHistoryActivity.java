/*
 * Works like the course search-history screen, but keeps its list under its own preferences key,
 * so teacher searches and course searches never mix. A search opens TeacherListActivity instead.
 * The history list is loaded in initView, shared with the FlowLayout adapter, changed by searching
 * or clearing, and written back under KEY after each change. Chips send their word back through
 * the search button.
 */
package www.zhongou.org.cn.activity.home.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.home.teacher.TeacherListActivity;
import www.zhongou.org.cn.adapter.SearchHistoryListAdapter;
import www.zhongou.org.cn.frame.base.BaseActivity;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.view.FlowLayout;

public class TeacherSearchHistoryActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.tv_btn_search)
    TextView tvBtnSearch;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.img_btn_clear)
    ImageView imgBtnClear;
    private List<String> historyList;
    private SearchHistoryListAdapter searchHistoryListAdapter;
    /**
     * Preferences key for this screen's list. The course history uses "history", so the two lists
     * never overwrite each other.
     */
    private final String KEY = "Teacherhistory";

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
        historyList = SharedPrefrenceUtils.getStringList(this, KEY);
        // A missing stored list comes back as null and is replaced by an empty one, so add and
        // clear can run.
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        searchHistoryListAdapter = new SearchHistoryListAdapter(this, historyList);
        flowLayout.setAdapter(searchHistoryListAdapter);

        searchHistoryListAdapter.setOnClick((position) -> {
            // Filling the edit box and clicking the search button sends a chip through the same
            // checks, saving and navigation as typed input. Because the word is already stored, no
            // duplicate is added.
            editContent.setText(historyList.get(position));
            tvBtnSearch.performClick();
        });
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public int createLayout() {
        // This screen uses the same layout as the course history screen, so every view bound above
        // has to exist in it.
        return R.layout.activity_search_history;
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


    @OnClick({R.id.img_finish, R.id.tv_btn_search, R.id.img_btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_btn_clear:
                // The list is cleared only when the user confirms in the popup; the other choice
                // just dismisses it.
                showPopuWindow("是否清除历史记录？"
                        ,"清除", "点错了", new BaseActivity.OnClickPopup() {
                            @Override
                            public void clickOk() {
                                historyList.clear();
                                // Writing the empty list under KEY right away keeps it cleared
                                // after the screen is reopened.
                                SharedPrefrenceUtils.putStringList(TeacherSearchHistoryActivity.this, KEY, historyList);
                                searchHistoryListAdapter.refreshAdapter();
                            }

                            @Override
                            public void clickNo() {
                                dismissPopupwindow();
                            }
                        });
                break;
            case R.id.tv_btn_search:
                // Input is not trimmed, so a word with trailing spaces becomes its own history
                // entry.
                String word = editContent.getText().toString();
                if (TextUtil.isEmpty(word)) {
                    showToast("请输入要搜索的内容");
                    return;
                }
                // A word that is already stored, matched exactly, is not appended again. History
                // [x, y] stays [x, y] for x and becomes [x, y, z] for z.
                int count = 0;
                for (String str : historyList) {
                    if (str.equals(word)) {
                        count++;
                    }
                }
                if (count == 0) {
                    historyList.add(word);
                }
                searchHistoryListAdapter.refreshAdapter();
                // The list is saved after every search, whether or not it grew.
                SharedPrefrenceUtils.putStringList(this, KEY, historyList);
                Bundle bundle = new Bundle();
                // The searched word is handed to TeacherListActivity under the "content" key.
                bundle.putString("content", word);
                openActivity(TeacherListActivity.class, bundle);
                break;
        }
    }
}
