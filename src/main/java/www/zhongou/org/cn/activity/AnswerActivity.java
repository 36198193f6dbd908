/*
 * Shows a pager of answer pages with a "current/total" counter. initView builds the page list,
 * hands it to AnswerAdapter and keeps the counter in step through a page-change listener. It also
 * tries to read the pager's two edge-glow effects by reflection. No request is made here, so the
 * success and error callbacks do nothing.
 */
package www.zhongou.org.cn.activity;

import android.os.Bundle;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.AnswerAdapter;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class AnswerActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;
    @BindView(R.id.tv_btn_success)
    TextView tvBtnSuccess;


    /**
     * Filled by reflection in initView; they stay null if the lookup fails.
     */
    private EdgeEffect leftEdge;
    private EdgeEffect rightEdge;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        Field leftEdgeField;
        Field rightEdgeField;
        try {
            //这里是反射ViewPager中的两个字段
            leftEdgeField = viewPage.getClass().getDeclaredField("mLeftEdge");
            rightEdgeField = viewPage.getClass().getDeclaredField("mRightEdge");

            if (leftEdgeField != null && rightEdgeField != null) {
                leftEdgeField.setAccessible(true);
                rightEdgeField.setAccessible(true);
                leftEdge = (EdgeEffect) leftEdgeField.get(viewPage);
                rightEdge = (EdgeEffect) rightEdgeField.get(viewPage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Three empty entries give three pages; the adapter decides what each page shows.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        // The counter starts at "1/3" because the pager opens on position 0.
        tvPageNum.setText("1/"+list.size());
        AnswerAdapter answerAdapter = new AnswerAdapter(getSupportFragmentManager(), list);
        viewPage.setAdapter(answerAdapter);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions count from 0, so selecting position 2 of three shows "3/3".
                tvPageNum.setText((position+1)+"/"+list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {

    }

    @Override
    public int createLayout() {
        return R.layout.activity_answer;
    }

    @OnClick(R.id.img_finish)
    public void onViewClicked() {
        finish();
    }
}
