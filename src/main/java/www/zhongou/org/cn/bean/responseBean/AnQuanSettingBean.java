/*
 * Read-only holder for the account's bound phone number and the unid field that shows the WeChat
 * binding.
 */
package www.zhongou.org.cn.bean.responseBean;

/**
 * Users/selSave 返回的安全设置：绑定的手机号，微信绑定状态（未绑定时为 "未绑定"）
 */
public class AnQuanSettingBean {
    private String phone;
    private String unid;

    public String getPhone() {
        return phone;
    }

    public String getUnid() {
        return unid;
    }
}
