/*
 * Screen with a title bar and a web view, built on BaseNetActivity. The presenter and module
 * factories return the common types, while activityCreated and both network callbacks are empty.
 */
package www.zhongou.org.cn.activity.home;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.config.ConfigUrl;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

/**
 * VIP introduction page. It sets the title and the back button, shows ConfigUrl.VIPH5 and sends no
 * request of its own.
 */
public class VipJieshaoActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * Binds the same R.id.root view that other screens return from getRootId; this class does not
     * override getRootId.
     */
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.web_view)
    WebView webView;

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
        tvBarTitle.setText("vip介绍");
        webView.loadUrl(ConfigUrl.VIPH5);

        // The back button only finishes the screen and sets no result.
        imgFinish.setOnClickListener(view -> this.finish());
    }

    @Override
    public int createLayout() {
        return R.layout.activity_vip_jieshao;
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    /**
     * Nothing in this class sends a request, so these callbacks have nothing to handle.
     */
    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {

    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {

    }
}
