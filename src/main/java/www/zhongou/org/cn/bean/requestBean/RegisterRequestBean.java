/*
 * Supplies registration parameters to BaseBean.toMap, which adds token, uid and sign on top of
 * them.
 */
package www.zhongou.org.cn.bean.requestBean;

import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.frame.utils.TextUtil;

/**
 * Registration request that sends upwd, uphone and the SMS code.
 */
public class RegisterRequestBean extends BaseBean {
    private String upwd;
    private String uphone;
    private String code;

    @Override
    protected Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        // Fields flagged by TextUtil.isEmpty are left out of the map instead of being sent blank.
        if (!TextUtil.isEmpty(upwd)) {
            map.put("upwd", upwd);
        }
        if (!TextUtil.isEmpty(uphone)) {
            map.put("uphone", uphone);
        }
        if (!TextUtil.isEmpty(code)) {
            map.put("code", code);
        }
        return map;
    }

    /**
     * The order is uname, upwd, uphone, unid, openid, code; because these are adjacent Strings,
     * swapping two still compiles.
     */
    public RegisterRequestBean(String uname, String upwd, String uphone, String unid, String openid, String code) {
        this.upwd = upwd;
        this.uphone = uphone;
        this.code = code;
    }
}
