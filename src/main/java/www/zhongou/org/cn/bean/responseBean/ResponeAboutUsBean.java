/*
 * Read-only contact details (phone, address and email), all strings. There are no setters, so the
 * values are set only by reflection when the reply is parsed.
 */
package www.zhongou.org.cn.bean.responseBean;

/**
 * index/getcontact 返回的联系方式：电话、地址、邮箱
 */
public class ResponeAboutUsBean {
    private String contactphone;
    private String contactaddress;
    private String contactemail;

    public String getContactphone() {
        return contactphone;
    }

    public String getContactaddress() {
        return contactaddress;
    }

    public String getContactemail() {
        return contactemail;
    }
}
