/*
 * Keeps past search words in shared preferences under "history", shows them as chips in a
 * FlowLayout, and opens SearchActivity for the chosen word. The same historyList object is loaded
 * in initView, handed to the adapter, changed by search and by clear, and saved back after each
 * change, so the screen and the stored copy stay in step. Tapping a chip goes through the same
 * path as the search button.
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

public class SearchHistoryActivity extends BaseNetActivity<CommonPresenterImp,CommonModuleImp> {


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
    /**
     * Loaded once in initView and shared with the adapter; refreshAdapter is called after every
     * change to it.
     */
    private List<String> historyList;
    private SearchHistoryListAdapter searchHistoryListAdapter;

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
        historyList = SharedPrefrenceUtils.getStringList(this, "history");
        // When nothing has been stored yet this is null, so it becomes an empty list and later add
        // and clear calls still work.
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        searchHistoryListAdapter = new SearchHistoryListAdapter(this, historyList);
        flowLayout.setAdapter(searchHistoryListAdapter);

        searchHistoryListAdapter.setOnClick((position) -> {
            // The chip's word goes into the edit box and the search button is clicked, so a chip
            // search runs the same checks, saving and navigation. The word is already in the list,
            // so it is not added a second time.
            editContent.setText(historyList.get(position));
            tvBtnSearch.performClick();
        });
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public int createLayout() {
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
                // Clearing happens only after the user confirms in the popup; the other choice
                // just closes it.
                showPopuWindow("是否清除历史记录？"
                        ,"清除", "点错了", new BaseActivity.OnClickPopup() {
                            @Override
                            public void clickOk() {
                                historyList.clear();
                                // The emptied list is saved at once, so the history is still empty
                                // the next time this screen opens.
                                SharedPrefrenceUtils.putStringList(SearchHistoryActivity.this, "history", historyList);
                                searchHistoryListAdapter.refreshAdapter();
                            }

                            @Override
                            public void clickNo() {
                                dismissPopupwindow();
                            }
                        });
                break;
            case R.id.tv_btn_search:
                // Unlike SearchActivity, this word is not trimmed, so "abc " and "abc" are stored
                // as two separate entries.
                String word = editContent.getText().toString();
                if (TextUtil.isEmpty(word)) {
                    showToast("请输入要搜索的内容");
                    return;
                }
                // Each stored word is compared by exact string match. A new word is appended at
                // the end and a repeat changes nothing, so history [a, b] searched with b stays
                // [a, b].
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
                // The list is saved on every search, even when nothing was added.
                SharedPrefrenceUtils.putStringList(this, "history", historyList);
                Bundle bundle = new Bundle();
                // SearchActivity reads the word back from this same "content" key.
                bundle.putString("content", word);
                openActivity(SearchActivity.class, bundle);
                break;
        }
    }
}
