/*
 * Read-only holder that pairs a status string with the submitted details in MsgBean. It has only
 * getters, so its values come from whatever fills the fields directly.
 */
package www.zhongou.org.cn.bean.responseBean;

/**
 * Agencys/findAgen 返回：审核状态 status（"0"-"3"）与已提交的代理申请 msg
 */
public class ResponeDailiSelectBean {
    private String status;
    /**
     * Null until filled, so callers should test it before reading the nested fields.
     */
    private MsgBean msg;

    public String getStatus() {
        return status;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String name;
        private String proid;
        private String career;
        private String phone;

        public String getName() {
            return name;
        }

        public String getProid() {
            return proid;
        }

        public String getCareer() {
            return career;
        }

        public String getPhone() {
            return phone;
        }
    }
}
