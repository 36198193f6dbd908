/*
 * Collects payment details for one purchase and launches WeChat Pay. initView() copies the intent
 * extras into fields and into the static payType that the success screen reads later. When the
 * extras already carry a WxPayBean with an app id, confirm sends it to WeChat directly. Otherwise
 * confirm posts a course order with the user id, cid and price. The server's reply, handled in
 * onSuccess under ApiConfig.ONE, supplies the WxPayBean for the same launch. Both paths first
 * check that WeChat is installed.
 */
package www.zhongou.org.cn.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.WxPayBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;

public class PaymentActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_commodity)
    RelativeLayout rlCommodity;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    private String price;
    private WxPayBean wxPayBean;
    private String title;
    private String cid;
    /**
     * Static and volatile because PaySuccessActivity reads it after this screen is gone. Each new
     * PaymentActivity overwrites it.
     */
    public static volatile int payType;
    @BindView(R.id.img_finish)
    ImageView imgFinish;

    @Override
    public int createLayout() {
        return R.layout.activity_payment;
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
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt yields 0 when the key is absent, which the success screen treats as the
        // plain "payment succeeded" case.
        payType = bundle.getInt("payType");
        price = bundle.getString("price");
        title = bundle.getString("title");
        wxPayBean = (WxPayBean) bundle.getSerializable("bean");
        tvTitle.setText(title);
        // The price string is displayed exactly as passed; it is never parsed or formatted.
        tvPrice.setText("￥" + price);
        tvBtnOk.setText("确认支付￥" + price);
        // cid is read only for the order path. That path runs under the same condition in
        // onViewClicked(), so cid is left null only where it is never sent.
        if (wxPayBean == null || TextUtil.isEmpty(wxPayBean.getAppid())) {
            cid = bundle.getString("cid");
        }


    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        // The presenter delivers the raw response body as a String, which is logged before
        // parsing.
        String result = (String) o;
        e(result);
        switch (apiConfig) {
            case ONE:
                Type type1 = new TypeToken<SupperBean<WxPayBean>>() {
                }.getType();
                SupperBean<WxPayBean> payBeanSupperBean = gson.fromJson(result, type1);
                // Code 1 means the order was created and data holds the signed payment fields; any
                // other code shows the server's message.
                if (payBeanSupperBean.getCode() == 1) {
                    // This local shadows the field, so the stored wxPayBean stays as it was and
                    // the next confirm tap posts another order.
                    WxPayBean wxPayBean = payBeanSupperBean.getData();
                    if (isWxAppInstalled(this)) {
                        startWechatPay(wxPayBean);
                    } else {
                        showToast("没有检测到微信");
                    }
                } else {
                    showToast(payBeanSupperBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        showToast("网络异常");

    }

    @Override
    public int getRootId() {
        return R.id.root;
    }


    /**
     * Confirm either pays at once with the prepared bean or requests one from the server; the
     * close icon just finishes.
     */
    @OnClick({R.id.tv_btn_ok, R.id.img_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_ok:
                if (wxPayBean != null && !TextUtil.isEmpty(wxPayBean.getAppid())) {
                    if (isWxAppInstalled(this)) {
                        startWechatPay(wxPayBean);
                    } else {
                        showToast("没有检测到微信");
                    }
                    return;
                }
                // The logged-in user is read from shared preferences under "user" to supply the
                // uid for the order.
                final UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
                Map<String, Object> map = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", userBean.getId());
                        map.put("cid", cid);
                        map.put("price", price);
                        return map;
                    }
                }.toMap();
                // Tagged ApiConfig.ONE so the reply is routed to the ONE case of onSuccess(),
                // which starts the payment.
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Pay/courseOrder", map);
                break;
            case R.id.img_finish:
                finish();
                break;
        }
    }

    /**
     * Creates a throwaway WeChat API object with a fixed app id only to ask whether the WeChat app
     * is on the device.
     */
    public static boolean isWxAppInstalled(Context context) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null); //初始化微信api
        wxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
        return wxapi.isWXAppInstalled();

    }

    /*启动*/
    private void startWechatPay(WxPayBean data) {
        // A fresh API object is registered with the server-provided app id on each payment, so
        // that id must match the request's appId.
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(this, data.getAppid());
        api.registerApp(data.getAppid());
        //启动微信支付
        final PayReq req = new PayReq();
        // 微信支付的appid
        req.appId = data.getAppid();
        // 商户号
        req.partnerId = data.getPartnerid();
        // 预支付订单
        req.prepayId = data.getPrepayid();
        //  参数之一，固定为Sign=WXPay
        req.packageValue = "Sign=WXPay";
        // 随机串，防重发
        req.nonceStr = data.getNoncestr();
        // 时间戳，防重发
        req.timeStamp = "" + data.getTimestamp();
        // The signature comes from the server bean and is passed through unchanged; any field
        // altered here would no longer match it.
        req.sign = data.getSign();
        e(req.toString());
        //拉起微信支付
        api.sendReq(req);
    }
}
