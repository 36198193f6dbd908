/*
 * Runs the SVIP membership screen. On every resume it asks the server for the membership page
 * (ApiConfig.ONE) for the stored user. The reply fills a three-column benefit grid, an HTML
 * description and the visibility of the pay button, and it is kept in data. Tapping pay posts an
 * order with that price (ApiConfig.TWO). A successful order reply opens PaymentActivity with the
 * price and payment bean. The title bar switches background as the page scrolls past the header
 * image.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.PaymentActivity;
import www.zhongou.org.cn.adapter.self.VipRecyAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.WxPayBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeVipContentBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

public class SvipActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.recy_data)
    RecyclerView recyData;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.img_btn_pay)
    ImageView imgBtnPay;

    /**
     * Last successful membership reply; the pay request and the order reply both read its price,
     * so they depend on a ONE reply having arrived first.
     */
    private ResponeVipContentBean data;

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
        return R.layout.activity_svip;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void initView() {
        // The scroll listener is set once in initView, and the background is chosen again on each
        // scroll event.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float f = (float) imgHead.getScrollY();
                e(f + "");
                // The test uses the previous scroll offset. For example, with a 600 px header and
                // a 150 px bar, oldScrollY 460 gives 610 > 600, so the bar gets the VIP
                // background; at 440 it gets 590 and stays transparent.
                if (oldScrollY + rlTitleBar.getHeight() > imgHead.getHeight()) {
                    rlTitleBar.setBackground(getResources().getDrawable(R.mipmap.vip_bac));
                } else {
                    rlTitleBar.setBackground(getResources().getDrawable(R.color.transparent));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the root view delays the request until the view has been laid out. Running it
        // in onResume refreshes the member state each time the screen returns, for example after
        // payment.
        findViewById(getRootId()).post(() -> {
            UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
            BaseBean baseBean = new BaseBean() {
                @Override
                protected Map<String, Object> getMap() {
                    Map<String, Object> map = new HashMap<>();
                    // The user object is read from shared preferences under "user" and only its id
                    // is sent.
                    map.put("uid", userBean.getId());
                    return map;
                }
            };
            Map<String, Object> map = baseBean.toMap();
            presenter.universalNode(SvipActivity.this, RequestConfig.POST_DATA, ApiConfig.ONE, "Users/selVips", map);
        });
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        String str = (String) o;
        e(str);
        switch (apiConfig) {
            case TWO:
                Type type = new TypeToken<SupperBean<WxPayBean>>() {
                }.getType();
                SupperBean<WxPayBean> bean = gson.fromJson(str, type);
                if (bean.getCode() == 1) {
                    WxPayBean data = bean.getData();
                    Bundle bundle = new Bundle();
                    // These extras are what PaymentActivity receives; payType carries the numeric
                    // value 123.
                    bundle.putInt("payType", 123);
                    // The price comes from the stored membership reply, not from the order reply.
                    bundle.putString("price", this.data.getMsga().getPrice());
                    bundle.putString("title", "svip购买");
                    bundle.putSerializable("bean", data);
                    openActivity(PaymentActivity.class, bundle);
                } else {
                    showToast(bean.getMsg());
                }
                break;
            case ONE:
                Type type2 = new TypeToken<SupperBean<ResponeVipContentBean>>() {
                }.getType();
                SupperBean<ResponeVipContentBean> bean2 = gson.fromJson(str, type2);
                if (bean2.getCode() == 1) {
                    data = bean2.getData();
                    ResponeVipContentBean.MsgaBean msga = data.getMsga();
                    List<ResponeVipContentBean.MsgbBean> msgb = data.getMsgb();
                    VipRecyAdapter adapter = new VipRecyAdapter(this, msgb);
                    // The benefit list from msgb is shown in a grid of three columns per row.
                    recyData.setLayoutManager(new GridLayoutManager(this, 3));
                    recyData.setAdapter(adapter);

                    String isvip = msga.getIsvip();

                    String content = msga.getContent();
                    //设置webView
                    webView.loadData(content, "text/html;charset=UTF-8", "UTF-8");

                    // Only the exact string "1" counts as already being a member and hides the pay
                    // button; any other value shows it.
                    if (isvip.equals("1")) {//已经是vip
                        imgBtnPay.setVisibility(View.GONE);
                    } else {
                        imgBtnPay.setVisibility(View.VISIBLE);
                    }

                } else {
                    showToast(bean2.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String str) {
        // Failures of both the membership load and the order request end here with the same toast.
        showToast("网络异常");
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @OnClick({R.id.img_finish, R.id.img_btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_btn_pay:
                //购买


                UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
                BaseBean baseBean = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", userBean.getId());
                        // Reads the price from the membership reply, so this needs data to be set
                        // by an earlier ONE response.
                        map.put("price", data.getMsga().getPrice());
                        return map;
                    }
                };
                Map<String, Object> map = baseBean.toMap();
                // The order reply comes back tagged ApiConfig.TWO and is handled by the first case
                // in onSuccess.
                presenter.universalNode(SvipActivity.this, RequestConfig.POST_DATA, ApiConfig.TWO, "Pay/vipOrder", map);

                break;
        }
    }

}
