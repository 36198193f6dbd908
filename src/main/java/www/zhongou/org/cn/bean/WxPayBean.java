/*
 * Carries the six WeChat Pay parameters returned when an order is placed, each readable through a
 * getter. This class never computes or checks any of them: sign arrives with the other five.
 * Because it is Serializable, the object can be passed in an Intent extra.
 */
package www.zhongou.org.cn.bean;

import java.io.Serializable;

/**
 * 下单接口返回的微信支付参数，作为 "bean" 传给 PaymentActivity
 */
public class WxPayBean implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
