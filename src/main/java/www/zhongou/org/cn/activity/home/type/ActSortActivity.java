/*
 * Shows course categories as tabs over a ViewPager, with one SortCommonFragment per top-level
 * category. activityCreated posts an empty map to "courses/alltype", and a reply with code 1 goes
 * to setTabData. setTabData builds the fragments and adapter, replaces the pager's tabs with
 * custom text views, selects the tab whose id matches the "id" intent extra, and starts listening
 * for page changes. refreshTabSelect keeps the tab colours in step with the selection through
 * setTabSelect. The soft keyboard closes through CloseKeyBoard on taps on the tabs, the
 * empty-state view, the root layout or unhandled space, and on every page change.
 */
package www.zhongou.org.cn.activity.home.type;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import www.zhongou.org.cn.adapter.act.ActSortVpAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeClassTabBean;
import www.zhongou.org.cn.fragment.type.SortCommonFragment;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class ActSortActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_finish)
    ImageView mImgFinish;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.root)
    LinearLayout root;
    private ActSortVpAdapter vpAdapter;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public int createLayout() {
        return R.layout.activity_act_sort;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void initView() {
        // Hides the keyboard on any editor action and consumes the event by returning true. An
        // empty or whitespace-only query only shows a prompt toast.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            if (TextUtils.isEmpty(v.getText().toString().trim())) {
                showToast("请输入要搜索的课程");
            } else {
                v.getText().toString().trim();
                mVp.getCurrentItem();
            }
            return true;
        });
        mTab.setOnClickListener(v -> {
            CloseKeyBoard();
        });
        rlNoData.setOnClickListener(v -> {
            CloseKeyBoard();
        });
        root.setOnClickListener(v -> {
            CloseKeyBoard();
        });
        mTvBarTitle.setText("分类");

        // The activity must be started with extras; getExtras() returns null when there are none,
        // and this line then throws. The value is used only in setTabData to pick the starting
        // tab.
        id = getIntent().getExtras().getString("id");
    }

    /**
     * Category id from the intent, compared as a string with each category's id.
     */
    private String id;

    @OnClick(R.id.img_finish)
    public void onClick() {
        finish();
    }

    public void setTabData(List<ResponeClassTabBean> data) {
        List<SortCommonFragment> list = new ArrayList<>();
        // Each category id must be a numeric string, because it is parsed to an int for the
        // fragment; a non-numeric id throws NumberFormatException. The category's children go to
        // its fragment along with the same id.
        for (int i = 0; i < data.size(); i++) {
            ResponeClassTabBean bean = data.get(i);
            List<ResponeClassTabBean> son = bean.getSon();
            SortCommonFragment fragment = new SortCommonFragment(Integer.parseInt(bean.getId()));
            fragment.setSon(son, Integer.parseInt(bean.getId()));
            list.add(fragment);
        }
        vpAdapter = new ActSortVpAdapter(getSupportFragmentManager(), data, list);
        mVp.setAdapter(vpAdapter);
        // setupWithViewPager fills the tab row from the adapter. Those tabs are removed at once
        // and rebuilt with custom TextViews, so the tab count follows data.size().
        mTab.setupWithViewPager(mVp);
        mTab.removeAllTabs();
        for (int i = 0; i < data.size(); i++) {
            TabLayout.Tab tab = mTab.newTab();
            TextView textView = new TextView(this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            // This colour reflects the tab before it is added to the layout; refreshTabSelect
            // recolours every tab once a selection is made below.
            boolean selected = tab.isSelected();
            textView.setTextColor(getResources().getColor(R.color.select_tab_text));
            setTabSelect(textView, selected);
            textView.setText(data.get(i).getTitle());
            tab.setCustomView(textView);
            mTab.addTab(tab);
        }
        // Preselect the tab whose id was passed in
        for (int i = 0; i < data.size(); i++) {
            // Example: with ids "5", "8" and "12" and an extra of "8", the pager moves to index 1
            // and the colours are refreshed. If no id matches, the pager stays on its first page.
            if (data.get(i).getId().equals(id)) {
                mVp.setCurrentItem(i);
                refreshTabSelect();
                break;
            }
        }
        // Registered after the preselection above, so that move does not reach this listener;
        // refreshTabSelect is called directly there instead.
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshTabSelect();
                CloseKeyBoard();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void refreshTabSelect() {
        for (int i = 0; i < mTab.getTabCount(); i++) {
            // Each tab must carry a TextView custom view, which holds because setTabData builds
            // every tab that way.
            TextView v = (TextView) mTab.getTabAt(i).getCustomView();
            setTabSelect(v, mTab.getTabAt(i).isSelected());
        }
    }

    private void setTabSelect(TextView textView, boolean select) {
        // Selected tabs get white text on the red tab drawable; the others get gray text on white.
        if (!select) {
            textView.setTextColor(getResources().getColor(R.color.gray_999));
            textView.setBackground(getResources().getDrawable(R.color.white));
        } else {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackground(getResources().getDrawable(R.drawable.tab_red_bac));
        }
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        BaseBean bean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                return new HashMap<>();
            }
        };
        // The request carries no parameters, so the reply alone decides the category list.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "courses/alltype", bean.toMap());
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {
        String json = (String) result;
        e(json);
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<List<ResponeClassTabBean>>>() {
                }.getType();
                SupperBean<List<ResponeClassTabBean>> bean = gson.fromJson(json, type);
                if (bean.getCode() == 1) {
                    List<ResponeClassTabBean> list = bean.getData();
                    setTabData(list);
                    // Code 1 hides the empty-state view; any other code shows it together with the
                    // server's message.
                    rlNoData.setVisibility(View.GONE);
                } else {
                    rlNoData.setVisibility(View.VISIBLE);
                    showToast(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String ex) {
        // A network failure only shows a toast; the tabs and the empty-state view keep whatever
        // state they had.
        showToast("网络异常");
    }

    public void CloseKeyBoard() {
        // Clears focus from the search field as well as hiding the keyboard, and uses that field's
        // window token for the hide request.
        etSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view handles land here, so tapping empty space closes the keyboard
        // before normal handling continues.
        CloseKeyBoard();
        return super.onTouchEvent(event);
    }

}
