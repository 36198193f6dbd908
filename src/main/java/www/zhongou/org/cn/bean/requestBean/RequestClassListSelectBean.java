/*
 * Builds a paged list query that sends page, type and subtype in every request.
 */
package www.zhongou.org.cn.bean.requestBean;

import java.util.HashMap;
import java.util.Map;

public class RequestClassListSelectBean extends BaseBean {
    private int page;//页码
    private int type;
    private int subtype;

    public RequestClassListSelectBean(int page, int type, int subtype) {

        this.page = page;
        this.type = type;
        this.subtype = subtype;
    }

    @Override
    protected Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        // Numbers are sent as strings, so a zero value becomes "0" and is still sent, never left
        // out.
        map.put("page", page + "");
        map.put("type", type + "");
        map.put("subtype", subtype + "");
        return map;
    }
}
