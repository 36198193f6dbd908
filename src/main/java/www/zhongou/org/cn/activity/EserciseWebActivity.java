/*
 * Opens a course quiz page inside a WebView. initView takes the course id from the intent and the
 * cached user from shared preferences, and appends both as query parameters to a configured base
 * address. It then enables JavaScript and storage and loads the page; links open in the same view
 * and a progress bar follows loading. When the base address is not set, it calls getUlr on a new
 * MainActivity, shows a toast and loads nothing.
 */
package www.zhongou.org.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.config.ConfigUrl;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

public class EserciseWebActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.root)
    RelativeLayout root;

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
        tvBarTitle.setText("题库");
        Bundle extras = getIntent().getExtras();
        // The "cid" extra is passed through as is; a null value would appear as the text "null" in
        // the query string.
        String cid = extras.getString("cid");
        // Reads the cached "user" object, whose id becomes the uid parameter, so a user must be
        // stored before this screen opens.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        String paramUrl;
        if (ConfigUrl.QUESTIONH5 == null) {
            new MainActivity().getUlr();
            showToast("链接有误，请重试");
        } else {
            // For a user id 7 and cid "3" the address becomes QUESTIONH5 + "?uid=7&cid=3", so the
            // base address must not already carry a query string.
            paramUrl = ConfigUrl.QUESTIONH5 + "?uid=" + userBean.getId() + "&cid=" + cid;
            WebSettings webSettings = webView.getSettings();
            // 设置WebView属性，能够执行Javascript脚本
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setBuiltInZoomControls(false);
            // 自适应屏幕
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // Wide viewport with overview mode fits the page to the screen width, and
            // SINGLE_COLUMN reflows text into one column.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // 开启 DOM storage API 功能
            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setDatabaseEnabled(true);
            // 加载需要显示的网页
            webView.loadUrl(paramUrl);
            // 设置Web视图
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is loaded in this same WebView and true is returned, so
                    // navigation stays in the app instead of going to an external browser.
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the page has finished loading and the bar is removed from layout; any
                    // lower value shows it again with that percentage, so a new navigation brings
                    // it back.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });
        }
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
        return R.layout.activity_esercise_web;
    }


    @OnClick(R.id.img_finish)
    public void onViewClicked() {
        finish();
    }
}
