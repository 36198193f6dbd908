/*
 * Shows one agreement text chosen by the "flag" extra. It requests "login/selAgreements" with that
 * value, puts the reply's "name" in the title bar and renders its HTML "content" into tvContent.
 * The HTML is parsed on a worker thread because each img tag is fetched over HTTP by
 * getImageNetwork. That method leaves the bitmap size in shared fields, which the image getter
 * reads right after it returns. The finished Spanned is posted to the handler, which sets the text
 * on the main thread; the WebView also gets the HTML but is hidden.
 */
package www.zhongou.org.cn.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class YinsiZhengciActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Holds the raw JSON reply at first, then only the agreement's HTML content; the parsing
     * thread reads it after it has been replaced.
     */
    private String data;
    /**
     * Screen width in pixels, set in initView; every inline image is stretched to this width.
     */
    private int pWidth;
    private int pHeight;
    /**
     * drawHeight, scale and drawWidth are written by getImageNetwork for the image it just fetched
     * and read at once by the image getter, so they only ever describe the latest image.
     */
    private double drawHeight;
    private double scale;
    private double drawWidth;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.img_finish)
    ImageView imgFinish;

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
        return R.layout.activity_yinsi_zhengci;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void initView() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        pWidth = defaultDisplay.getWidth();
        pHeight = defaultDisplay.getHeight();
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        // Requires the launching intent to carry extras with a "flag" string; its value is sent as
        // the "keyname" parameter.
        Bundle extras = getIntent().getExtras();
        String flag = extras.getString("flag");
        BaseBean bean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("keyname", flag);
                return map;
            }
        };

        Map<String, Object> map = bean.toMap();

        presenter.universalNode(this, RequestConfig.GET_DATA, ApiConfig.ONE, "login/selAgreements",
               map);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object data) {
        this.data = (String) data;
        Type beanType = new TypeToken<SupperBean<Bean>>() {
        }.getType();
        SupperBean<Bean> bean = new Gson().fromJson(this.data, beanType);
        // Code 1 means success; any other code shows the server message and stops, leaving the
        // title and content unset.
        if (bean.getCode() == 1) {
            Bean agreement = bean.getData();
            this.data = agreement.content;
            tvBarTitle.setText(agreement.name);
        } else {
            showToast(bean.getMsg());
            return;
        }

        e(this.data);

        // The page is loaded into the WebView and hidden at once; the visible copy is the one
        // built below for tvContent.
        webView.loadData(this.data, "text/html;charset=utf-8", "UTF-8");
        webView.setVisibility(View.GONE);
        new Thread(() -> {
            Html.ImageGetter imageGetter = source -> {
                Drawable drawable = getImageNetwork(source);
                if (drawable != null) {
                    // Keeps the aspect ratio at full screen width: a 540x300 bitmap on a
                    // 1080-pixel screen gives scale 2.0 and a height of 600.
                    double height = drawHeight * scale;
                    drawable.setBounds(0, 0, pWidth, (int) height);
                } else if (drawable == null) {
                    drawable = null;
                }
                return drawable;
            };

            Spanned spanned = Html.fromHtml(YinsiZhengciActivity.this.data, imageGetter, null);
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = spanned;
            // Hands the result to the main thread, since views must not be changed from this
            // worker.
            handler.sendMessage(msg);
        }).start();
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there;
     * what 1 carries the parsed Spanned.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                CharSequence spanned = (CharSequence) msg.obj;
                if (spanned != null) {
                    tvContent.setText(spanned);
                    // Makes links in the rendered HTML clickable.
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    };

    /**
     * Downloads and decodes one image synchronously, so it must run off the main thread. Any
     * exception, including a stream that decodes to no bitmap, is printed and null is returned.
     */
    public Drawable getImageNetwork(String url) {
        InputStream inputStream;
        BitmapDrawable drawable = null;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            inputStream = httpURLConnection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            drawHeight = bitmap.getHeight();
            drawWidth = bitmap.getWidth();
            // pWidth is an int and drawWidth a double, so this is floating-point division: 1080 /
            // 540.0 gives 2.0.
            scale = pWidth / drawWidth;
            drawable = new BitmapDrawable(bitmap);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 读图失败时也断开连接
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return drawable;
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String error) {
        showToast("网络异常");
    }

    /**
     * Gson fills these two fields by name from the reply's data object.
     */
    class Bean {
        public String content;
        public String name;
    }

    @OnClick(R.id.img_finish)
    public void onCLick() {
        finish();
    }
}
