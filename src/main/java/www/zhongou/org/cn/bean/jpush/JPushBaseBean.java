/*
 * Generic wrapper for push message extras: type and url choose the page to open. The type T of
 * data is chosen by whoever parses the message, per message kind.
 */
package www.zhongou.org.cn.bean.jpush;

/**
 * 极光推送附加字段：type 0 打开首页，其它按 url（action）打开页面，data 为各类型自己的数据
 */
public class JPushBaseBean<T> {
    private int type;
    private String url;
    private T data;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public T getData() {
        return data;
    }
}
