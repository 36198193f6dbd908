/*
 * Shows a question-bank screen whose header gets a fixed title, a visible red action label and a
 * score board set to a constant value. No request is issued from this screen, and both network
 * callbacks are left empty. The back image closes the activity.
 */
package www.zhongou.org.cn.activity.home.teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.view.ScoreBoardView;

public class QuestionActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recy_data)
    RecyclerView recyData;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.scre_view)
    ScoreBoardView screView;

    /**
     * Left empty, so nothing is requested when the screen opens, and onSuccess and onError get
     * nothing to handle from here.
     */
    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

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
        return R.layout.activity_question;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void initView() {
        tvBarTitle.setText("题库");
        tvBarMove.setText("重新答题");
        tvBarMove.setVisibility(View.VISIBLE);
        // Resources.getColor(int) without a theme is the older overload; it reads text_red from
        // the app's resources.
        tvBarMove.setTextColor(getResources().getColor(R.color.text_red));
        // The score board shows a hard-coded value here rather than one taken from any response.
        screView.setProgress(95);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object response) {

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {

    }

    /**
     * Bound only to img_finish, so this handler takes no view argument and only finishes the
     * activity.
     */
    @OnClick(R.id.img_finish)
    public void onViewClicked() {
        finish();
    }
}
