/*
 * Opens a web page for the item passed as the "bean" extra, in a WebView under the title bar.
 * initView titles the screen from the bean and configures the WebView. It then builds the page URL
 * from the bean's jump link plus the stored user's id and token, and loads it. A WebViewClient
 * turns two custom-scheme URLs from the page into showing or hiding the title bar, and a
 * WebChromeClient drives the progress bar.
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

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

public class ClassWenViewActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.finish)
    ImageView finish;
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
    /**
     * Entry from the launching intent; it supplies the title, the base link, the cid and the live
     * id.
     */
    private ResponseHomeBean.IconBean iconBean;
    @Override
    public void initView() {

        // User saved under "user" in shared preferences; it supplies the uid and token for the
        // page URL.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        Bundle extras = getIntent().getExtras();
        iconBean = (ResponseHomeBean.IconBean) extras.getSerializable("bean");
        tvBarTitle.setText(iconBean.getTitle());
        // JavaScript and DOM storage are switched on so the page's scripts can run and keep local
        // data.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); //支持JS
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(false);//不显示缩放按钮
        settings.setUseWideViewPort(true);//自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //不使用缓存，只从网络获取数据。
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);              //开启本地DOM存储


        //开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("UTF-8");

        //开启 database storage API 功能
        settings.setDatabaseEnabled(true);

        // For a link L, user 5 and an item with id 9 and cid 3, the URL reads
        // L/liveq.html?uid=5&token=…&cid=3&live_id=9.
        String path = iconBean.getJump_link() + "/liveq.html?uid="+userBean.getId()+"&token="+userBean.getToken()+"&cid="+iconBean.getCid()+"&live_id="+iconBean.getId();
        // the token is left out of the log
        e(iconBean.getJump_link() + "/liveq.html?uid="+userBean.getId()+"&cid="+iconBean.getCid()+"&live_id="+iconBean.getId());
        webView.loadUrl(path);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The page signals fullscreen changes by navigating to these custom-scheme URLs.
                // They only toggle the title bar and are never loaded.
                if (url.equals("jxaction://endfullscreen")) {
                    rlTitleBar.setVisibility(View.VISIBLE);
                } else if (url.equals("jxaction://fullscreen")) {
                    rlTitleBar.setVisibility(View.GONE);
                } else {
                    // Every other URL is loaded in this same WebView. Returning true tells the
                    // WebView that the client has handled the navigation itself.
                    view.loadUrl(url);
                }

                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once loading reaches 100 and shown again with the current
                // value whenever a new load reports less.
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
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        showToast("网络异常");
    }

    @Override
    public int createLayout() {
        return R.layout.activity_class_wen_view;
    }

    /**
     * The finish view closes the screen. The title bar's back arrow only goes back one page in the
     * WebView's history and keeps the screen open.
     */
    @OnClick({R.id.finish, R.id.img_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.img_finish:
               webView.goBack();
                break;
        }
    }
}
