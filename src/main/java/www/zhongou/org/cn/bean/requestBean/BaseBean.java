/*
 * Base for request beans: each subclass supplies its own parameters through getMap, and toMap then
 * adds the stored user's token and id and signs the result.
 */
package www.zhongou.org.cn.bean.requestBean;

import java.util.Map;

import www.zhongou.org.cn.OverAppLocation;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.utils.Md5Encrypt;

public abstract class BaseBean {
    private String sign;

    public Map<String, Object> toMap() {
        Map<String, Object> map = getMap();
        UserBean user = (UserBean) SharedPrefrenceUtils.getObject(OverAppLocation.getOverAppLocation(), "user");
        if (user != null && !TextUtil.isEmpty(user.getToken())) {
            map.put("token", user.getToken());
        }
        // uid is added only when the subclass map has none, so a uid the subclass sets takes
        // priority.
        if (user != null && !TextUtil.isEmpty(user.getId()) && map.get("uid") == null) {
            map.put("uid", user.getId());
        }
        // The sign is computed last, over every key already in the map.
        map.put("sign", Md5Encrypt.createSign(map));
        return map;
    }

    protected abstract Map<String, Object> getMap();
}
