/*
 * Displays one event fetched by the "id" extra and lets the user register for it. The detail reply
 * (ApiConfig.ONE) fills the header views and disables the button for expired events. It also
 * renders the particulars HTML in a WebView with a JavaScript bridge and an image-resizing script.
 * The same HTML is parsed on a worker thread with downloaded images and posted through the handler
 * into tvView, which is kept hidden. The register button checks five inputs and posts an order
 * (ApiConfig.TWO) whose reply opens PaymentActivity; both read the event stored by the detail
 * reply, so that reply must come first.
 */
package www.zhongou.org.cn.activity.act;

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
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.PaymentActivity;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.WxPayBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeActContentBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;

public class ActContentActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.tv_liulan)
    TextView tvLiulan;
    @BindView(R.id.tv_shear)
    TextView tvShear;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_act_title)
    TextView tvActTitle;
    @BindView(R.id.tv_act_time)
    TextView tvActTime;
    @BindView(R.id.tv_act_address)
    TextView tvActAddress;
    @BindView(R.id.tv_act_por_num)
    TextView tvActPorNum;
    @BindView(R.id.tv_act_money)
    TextView tvActMoney;
    @BindView(R.id.tv_act_registered_num)
    TextView tvActRegisteredNum;
    @BindView(R.id.tv_act_flag)
    TextView tvActFlag;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_identity)
    EditText editIdentity;
    @BindView(R.id.edit_duty)
    EditText editDuty;
    @BindView(R.id.edit_unit)
    EditText editUnit;
    @BindView(R.id.tv_btn_baoming)
    TextView tvBtnBaoming;
    private String id;
    /**
     * Parameters of the detail request; the order request builds its own local map instead.
     */
    private Map<String, Object> map;

    /**
     * Event from the detail reply; null until that reply arrives, and read again for the title and
     * price when registering and paying.
     */
    private ResponeActContentBean data;
    @BindView(R.id.tv_shiherenqun)
    TextView tvShiherenqun;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    ImageView imgBarImg;
    /**
     * Screen width in pixels, set in initView; the target width of every inline image in tvView.
     */
    private int pWidth;
    private int pHeight;
    /**
     * drawHeight, drawWidth and scale are written by getImageNetwork for the image it just fetched
     * and read right after by the image getter, so they only describe the latest image.
     */
    private double drawHeight;
    private double drawWidth;
    private double scale;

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
        return R.layout.activity_act_content;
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
        rlTitleBar.setBackground(getResources().getDrawable(R.color.lucency));
        tvBarTitle.setVisibility(View.GONE);
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

        // Requires the launching intent to carry extras with an "id" string; it is kept for the
        // order request and sent here as "aid".
        id = getIntent().getExtras().getString("id");

        BaseBean bean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("aid", ActContentActivity.this.id);
                return map;
            }
        };
        map = bean.toMap();

        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Activitys/actDet",
                map);


    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object data) {
        String json = (String) data;
        e(json);
        // ONE is the event detail reply and TWO the order reply; both arrive as JSON strings and
        // are parsed into SupperBean wrappers.
        switch (apiConfig) {
            case ONE:
                Type beanType = new TypeToken<SupperBean<ResponeActContentBean>>() {
                }.getType();
                SupperBean<ResponeActContentBean> bean = gson.fromJson(json, beanType);
                // Code 1 means success; any other code only shows the server message, leaving the
                // views and data unset.
                if (bean.getCode() == 1) {
                    this.data = bean.getData();

                    tvActTitle.setText(this.data.getTitle());
                    tvActTime.setText("时间：" + this.data.getCreate_time() + "至" + this.data.getEnd_time());
                    tvActAddress.setText("地址：" + this.data.getAddress());
                    tvActPorNum.setText("人数：" + this.data.getNumber());
                    tvActMoney.setText("报名费用：" + this.data.getPrice());
                    tvShiherenqun.setText(this.data.getAppropriate_crowd());
                    tvActRegisteredNum.setText("已报名：" + this.data.getRegistered());
                    tvLiulan.setText("浏览：" + this.data.getPage_view());
                    tvShear.setText("分享：" + this.data.getShare());

                    // Only the string "1" marks the event as expired and disables registration;
                    // null or any other value leaves the button enabled.
                    if (this.data.getExpire() != null && this.data.getExpire().equals("1")) {
                        tvBtnBaoming.setEnabled(false);
                        tvBtnBaoming.setText("已过期");
                        tvBtnBaoming.setBackground(getResources().getDrawable(R.drawable.main_gray_act_bac));
                    } else {
                        tvBtnBaoming.setEnabled(true);
                        tvBtnBaoming.setText("立即报名");
                        tvBtnBaoming.setBackground(getResources().getDrawable(R.drawable.main_red_act_bac));
                    }


                    GlideUtils.loadImg(this, this.data.getImage(), R.mipmap.logo, imgHead);

                    // Tapping the header opens a full-screen viewer for the same image URL, with
                    // the save button turned off.
                    imgHead.setOnClickListener(v -> {
                        new XPopup.Builder(this)
                                .asImageViewer(imgHead, this.data.getImage(), new SmartGlideImageLoader())
                                .isShowSaveButton(false)
                                .show();
                    });

                    String particulars_info = this.data.getParticulars_info();

                    webView.getSettings().setJavaScriptEnabled(true);//设置webview支持javascript脚本
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webView.getSettings().setUserAgentString(System.getProperty("http.agent"));
                    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.setWebViewClient(new MyWebViewClient());//此处的作用为避免在WebView中打开网页时调用系统浏览器
                    // Exposes this activity to page scripts under the name "android"; only methods
                    // marked @JavascriptInterface, here showToast, can be called from them.
                    webView.addJavascriptInterface(this, "android");//第一个参数为Java对象，第二个参数为Java对象映射到JS上的名称，之后在JS代码中那么就可以通过该名称来访问Java对象了
                    webView.loadDataWithBaseURL(null, particulars_info, "text/html", "utf-8", null);
                    // Reads the bundled web.html only to write it to the log; nothing else uses
                    // it.
                    Log.e("html",getFromAssets("web.html"));

                    // The text view is hidden, so the copy that the handler sets later stays out
                    // of sight unless it is shown again.
                    tvView.setVisibility(View.GONE);
                    new Thread(() -> {

                        Html.ImageGetter imageGetter = source -> {
                            Drawable drawable = getImageNetwork(source);
                            if (drawable != null) {
                                // Scales to screen width with the aspect ratio kept: an 800x600
                                // bitmap on a 1080-pixel screen gives scale 1.35 and a height of
                                // 810.
                                double height = drawHeight * scale;
                                drawable.setBounds(0, 0, pWidth, (int) height);
                            } else if (drawable == null) {
                                drawable = null;
                            }
                            return drawable;
                        };

                        // fromHtml calls the image getter once per img tag, synchronously on this
                        // worker thread, so each network fetch blocks only here.
                        Spanned spanned = Html.fromHtml(particulars_info, imageGetter, null);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = spanned;
                        // Sends the parsed text to the handler, which applies it on the main
                        // thread.
                        handler.sendMessage(msg);
                    }).start();
                } else {
                    showToast(bean.getMsg());
                }
                break;
            case TWO:
                beanType = new TypeToken<SupperBean<WxPayBean>>() {
                }.getType();
                SupperBean<WxPayBean> googleBean = gson.fromJson(json, beanType);
                // On success the payment data goes to PaymentActivity, with the event title and
                // price taken from the earlier detail reply and a fixed payType of 321.
                if (googleBean.getCode() == 1) {
                    showToast(googleBean.getMsg());
                    WxPayBean data1 = googleBean.getData();
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("bean", data1);
                    bundle1.putString("title", this.data.getTitle());
                    bundle1.putString("price", this.data.getPrice());
                    bundle1.putInt("payType", 321);
                    openActivity(PaymentActivity.class, bundle1);
                } else {
                    showToast(googleBean.getMsg());
                }
                break;
        }
    }

    /**
     * Marked for the JavaScript bridge, so page scripts can call android.showToast(text); onError
     * and the input checks also use it.
     */
    @Override
    @JavascriptInterface
    public void showToast(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    /**
     * Reads a whole asset file into one string. readLine strips line breaks and none are added
     * back, so the lines run together. Returns null if the file can't be opened or read.
     */
    public String getFromAssets(String fileName) {
        try {
            InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String result = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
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
                    tvView.setText(spanned);
                    // Makes links in the rendered HTML clickable.
                    tvView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    };


    /**
     * Fetches and decodes one image synchronously, so it must only run off the main thread. Any
     * exception, including a stream that decodes to no bitmap, is printed and null is returned.
     */
    public Drawable getImageNetwork(String url) {
        InputStream inputStream;
        BitmapDrawable drawable = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            inputStream = httpURLConnection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            drawHeight = bitmap.getHeight();
            drawWidth = bitmap.getWidth();
            // pWidth is an int and drawWidth a double, so this is floating-point division: 1080 /
            // 800.0 gives 1.35.
            scale = pWidth / drawWidth;
            drawable = new BitmapDrawable(bitmap);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String error) {
        showToast("网络异常");
    }

    @OnClick({R.id.img_finish, R.id.tv_btn_baoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.tv_btn_baoming:
                // Each field must pass TextUtil.isEmpty in this order; the first empty one shows
                // its own prompt and stops the registration.
                String name = editName.getText().toString();
                String phone = editPhone.getText().toString();
                String Idcard = editIdentity.getText().toString();
                String duty = editDuty.getText().toString();
                String unit = editUnit.getText().toString();
                // Needs the detail reply to have arrived, since data is null before it.
                String price = data.getPrice();


                if (TextUtil.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }

                if (TextUtil.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }

                if (TextUtil.isEmpty(Idcard)) {
                    showToast("请输入身份证号");
                    return;
                }

                if (TextUtil.isEmpty(duty)) {
                    showToast("请输入职务");
                    return;
                }

                if (TextUtil.isEmpty(unit)) {
                    showToast("请输入单位信息");
                    return;
                }

                // Reads the user saved under "user"; its id is sent as uid when the order map is
                // built.
                UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
                BaseBean bean = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> map = new HashMap<>();
                        // The order carries the event id, the user id, the five inputs and the
                        // event's price as given by the detail reply.
                        map.put("activityid", ActContentActivity.this.id);
                        map.put("uid", userBean.getId());
                        map.put("real_name", name);
                        map.put("phone", phone);
                        map.put("idcard", Idcard);
                        map.put("duty", duty);
                        map.put("unit", unit);
                        map.put("price", price);
                        return map;
                    }
                };

                Map<String, Object> map = bean.toMap();

                // The server's reply returns to onSuccess under ApiConfig.TWO.
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.TWO, "Pay/activityOrder",
                        map);
                break;
        }
    }

    /**
     * 继承WebViewClient，页面加载完成后重置图片大小
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * Runs after each page load and injects the image-resize script.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();//重置webview中img标签的图片大小
        }

        /**
         * 动态设置图片宽度，解析html中没有宽度的图片
         */
        private void imgReset() {
            // Caps every img at the page width and lets its height follow, so wide images fit the
            // single-column layout without distortion.
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];       " +
                    "   img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every clicked link in this same WebView; returning true tells the WebView that
            // the load was handled here.
            view.loadUrl(url);
            return true;
        }
    }

}
