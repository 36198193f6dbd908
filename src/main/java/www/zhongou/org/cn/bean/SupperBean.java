/*
 * Generic wrapper around every API reply. It has no setters or constructor, so its fields are
 * filled only by reflection, such as by a JSON parser.
 */
package www.zhongou.org.cn.bean;

/**
 * 所有接口的通用返回：code 1 成功，99 账号在别处登录；data 为各接口自己的数据
 */
public class SupperBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
