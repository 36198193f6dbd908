/*
 * Request for binding a WeChat account to a phone number. The constructor takes eight strings, and
 * getMap, overriding BaseBean, turns them into a parameter map. Each field goes in under its own
 * name. The map therefore holds anywhere from zero to eight entries, depending on which values are
 * present.
 */
package www.zhongou.org.cn.bean.requestBean;

import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.frame.utils.TextUtil;

/**
 * 微信账号绑定手机号（Login/WeChatBind）：手机号、验证码和微信用户信息。
 */
public class BindWeChatRequestBean extends BaseBean {
    private String phone;
    private String unionid;
    private String headimgurl;
    private String openid;
    private String nickname;
    private String sex;
    private String uid;
    private String code;

    public BindWeChatRequestBean(String phone, String unionid, String headimgurl, String openid, String nickname, String sex, String uid, String code) {
        this.phone = phone;
        this.unionid = unionid;
        this.headimgurl = headimgurl;
        this.openid = openid;
        this.nickname = nickname;
        this.sex = sex;
        this.uid = uid;
        this.code = code;
    }

    @Override
    protected Map<String, Object> getMap() {
        // For example, if phone, code and the WeChat fields are filled but uid is empty, the map
        // has no "uid" key at all, rather than a blank value.
        Map<String, Object> map = new HashMap<>();
        // 空值不放进 map，也就不参与签名
        if (!TextUtil.isEmpty(phone)) {
            map.put("phone", phone);
        }
        if (!TextUtil.isEmpty(unionid)) {
            map.put("unionid", unionid);
        }
        if (!TextUtil.isEmpty(headimgurl)) {
            map.put("headimgurl", headimgurl);
        }
        if (!TextUtil.isEmpty(openid)) {
            map.put("openid", openid);
        }
        if (!TextUtil.isEmpty(nickname)) {
            map.put("nickname", nickname);
        }
        if (!TextUtil.isEmpty(sex)) {
            map.put("sex", sex);
        }
        if (!TextUtil.isEmpty(uid)) {
            map.put("uid", uid);
        }
        if (!TextUtil.isEmpty(code)) {
            map.put("code", code);
        }
        return map;
    }
}
