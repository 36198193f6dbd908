/*
 * Shows the result screen after a payment, using the static PaymentActivity.payType left by the
 * payment screen to choose both the title text and where the finish button goes next. The success
 * title is set in initView(). A tap on finish may start a follow-up activity and then always
 * closes this screen. Network callbacks are empty because this screen sends no requests.
 */
package www.zhongou.org.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.act.ActContentActivity;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.activity.self.SvipActivity;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class PaySuccessActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.img_success)
    ImageView imgSuccess;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn_my_order)
    TextView tvBtnMyOrder;
    @BindView(R.id.tv_btn_finish)
    TextView tvBtnFinish;

    @Override
    public int createLayout() {
        return R.layout.activity_pay_success;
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
    public void initView() {
        // Reads a static, so the value is whatever the most recent PaymentActivity stored. 311 and
        // 213 share the purchase title, and an unknown code such as 5 matches no case and keeps
        // the layout's default title.
        switch (PaymentActivity.payType) {
            case 0:
                tvTitle.setText("支付成功");
                break;
            case 311:
            case 213:
                tvTitle.setText("购买成功");
                break;
            case 123:
                tvTitle.setText("开通vip成功");
                break;
            case 321:
                tvTitle.setText("报名成功");

        }

    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {

    }


    /**
     * Both ids are routed here, but the switch below only has a case for the finish button.
     */
    @OnClick({R.id.tv_btn_my_order, R.id.tv_btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_finish:
                // Each code maps to one follow-up screen. For example, 123 opens SvipActivity and
                // 311 opens ClassMenuActivity, while 0 and unknown codes open nothing before the
                // screen closes.
                switch (PaymentActivity.payType) {
                    case 0:
                        break;
                    case 123:
                        startActivity(new Intent(this, SvipActivity.class));
                        break;
                    case 311:
                        startActivity(new Intent(this, ClassMenuActivity.class));
                        break;
                    case 321:

                        startActivity(new Intent(this, ActContentActivity.class));
                        break;
                    case 213:
                        startActivity(new Intent(this, MusicCatalogueActivity.class));
                        break;

                }
                // The success screen itself closes.
                finish();
                break;
        }
    }
}
