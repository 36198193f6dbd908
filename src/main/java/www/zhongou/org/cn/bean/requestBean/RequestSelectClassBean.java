/*
 * Request for a course's details. getMap always adds uid, cid and ftype, without filtering empty
 * values. A null argument is therefore stored as a null value, which HashMap allows.
 */
package www.zhongou.org.cn.bean.requestBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程详情请求：用户 id、课程 id 和课程类型
 */
public class RequestSelectClassBean extends BaseBean {
    private String uid;
    private String cid;
    private String ftype;

    public RequestSelectClassBean(String uid, String cid, String ftype) {
        this.uid = uid;
        this.cid = cid;
        this.ftype = ftype;
    }

    @Override
    protected Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("cid", cid);
        map.put("ftype", ftype);
        return map;
    }
}
