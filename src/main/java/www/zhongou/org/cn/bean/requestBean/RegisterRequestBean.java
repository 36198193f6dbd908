package www.zhongou.org.cn.bean.requestBean;

import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.frame.utils.TextUtil;

/**
 * Registration request that sends only upwd and uphone.
 */
public class RegisterRequestBean extends BaseBean {
    private String upwd;
    private String uphone;

    /**
     * Empty values are dropped from the map and so from the sign.
     */
    @Override
    protected Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtil.isEmpty(upwd)) {
            map.put("upwd", upwd);
        }
        if (!TextUtil.isEmpty(uphone)) {
            map.put("uphone", uphone);
        }
        return map;
    }

    public RegisterRequestBean(String uname, String upwd, String uphone, String unid, String openid) {
        this.upwd = upwd;
        this.uphone = uphone;
    }
}
