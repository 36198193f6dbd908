/*
 * One-field request for an SMS code. getMap adds "uphone" only when the number is not empty, so an
 * empty number gives an empty map.
 */
package www.zhongou.org.cn.bean.requestBean;

import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.frame.utils.TextUtil;

/**
 * 旧版验证码请求（Login/code），只带手机号；验证码以短信发出，由服务器校验。
 */
public class SendCodeRequestBean extends BaseBean {
    private String uphone;

    public SendCodeRequestBean(String uphone) {
        this.uphone = uphone;
    }

    @Override
    protected Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtil.isEmpty(uphone)) {
            map.put("uphone", uphone);
        }
        return map;
    }
}
