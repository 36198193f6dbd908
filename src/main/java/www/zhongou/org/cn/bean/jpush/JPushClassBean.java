/*
 * Holds two strings, ftype and cid, with plain getters and setters; both are null until set.
 */
package www.zhongou.org.cn.bean.jpush;

public class JPushClassBean {
    String ftype;
    String cid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }
}
