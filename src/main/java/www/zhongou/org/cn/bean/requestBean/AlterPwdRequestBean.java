/*
 * Builds the parameter map for a password change from phone, new password and code; BaseBean.toMap
 * adds token, uid and sign afterwards.
 */
package www.zhongou.org.cn.bean.requestBean;

import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.frame.utils.TextUtil;

public class AlterPwdRequestBean extends BaseBean {
    private String uphone;
    private String upwd;
    private String code;

    public AlterPwdRequestBean(String uphone, String upwd, String code) {
        this.uphone = uphone;
        this.upwd = upwd;
        this.code = code;
    }

    @Override
    protected Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        // Values that TextUtil.isEmpty reports as empty are left out of the map instead of being
        // sent as blank keys.
        if (!TextUtil.isEmpty(uphone)) {
            map.put("uphone", uphone);
        }
        if (!TextUtil.isEmpty(upwd)) {
            map.put("upwd", upwd);
        }
        if (!TextUtil.isEmpty(code)) {
            map.put("code", code);
        }
        return map;
    }
}
