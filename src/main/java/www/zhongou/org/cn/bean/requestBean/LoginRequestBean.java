/*
 * Builds login parameters from password, phone, mode and code, adding only the values that
 * TextUtil.isEmpty does not flag, so the map carries whichever fields the caller filled in.
 */
package www.zhongou.org.cn.bean.requestBean;

import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.frame.utils.TextUtil;

public class LoginRequestBean extends BaseBean {
    private String upwd;
    private String uphone;
    private String mode;
    private String code;


    /**
     * The order is password first and phone second, which is the reverse of AlterPwdRequestBean,
     * so check argument order at call sites.
     */
    public LoginRequestBean(String upwd, String uphone, String mode, String code) {
        this.upwd = upwd;
        this.uphone = uphone;
        this.mode = mode;
        this.code = code;
    }

    @Override
    protected Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtil.isEmpty(upwd)) {
            map.put("upwd", upwd);
        }
        if (!TextUtil.isEmpty(uphone)) {
            map.put("uphone", uphone);
        }
        if (!TextUtil.isEmpty(mode)) {
            map.put("mode", mode);
        }
        if (!TextUtil.isEmpty(code)) {
            map.put("code", code);
        }
        return map;
    }
}
