/*
 * Shows a web page in a WebView under a title bar. initView reads the "url" and "title" extras
 * from the launching intent, configures the WebView, loads the page and keeps link navigation
 * inside the same WebView. A WebChromeClient drives the progress bar until loading reaches 100.
 * The presenter and module pair is created for the base network activity, but onSuccess does
 * nothing and onError only shows a network-error toast. The close icon finishes the activity.
 */
package www.zhongou.org.cn.activity.study;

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

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class DatiActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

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
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        showToast("网络异常");
    }

    @Override
    public void initView() {

        // getExtras() and both strings are used without checks, so the intent must carry a Bundle
        // with a non-null "title". Without it, the equals call below throws a
        // NullPointerException.
        String url = getIntent().getExtras().getString("url");
        String title = getIntent().getExtras().getString("title");
        // The title "邀请" hides the whole title bar. The title text is still set afterwards but
        // cannot be seen.
        if (title.equals("邀请")) {
            rlTitleBar.setVisibility(View.GONE);
        }
        tvBarTitle.setText(title);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置支持JavaScript

        settings.setAllowContentAccess(true);
        settings.setBuiltInZoomControls(false);

        // Wide viewport together with overview mode scales pages that declare a wide layout down
        // to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持自适应屏幕
        settings.setAppCacheEnabled(false);//不使用缓存:
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDatabaseEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps links that the WebView reports
                // through this callback inside this WebView, instead of passing them to another
                // app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at exactly 100. Any lower value shows it again, so a
                // later navigation brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    public int createLayout() {
        return R.layout.activity_dati;
    }


    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {

    }


    @OnClick(R.id.img_finish)
    public void onViewClicked() {
        finish();
    }


}
