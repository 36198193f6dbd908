/*
 * One province entry: a display name and a code, both strings that are only read after parsing.
 */
package www.zhongou.org.cn.bean.responseBean;

/**
 * Agencys/allPro 返回列表中的一个省份：名称和编码
 */
public class ResponeAddressListBean {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
