/*
 * Holds an int status with the submitted fields in MsgBean, read through getters only.
 */
package www.zhongou.org.cn.bean.responseBean;

/**
 * Lecturers/findTeach 返回：审核状态 status 与已提交的讲师申请 msg（未申请时为 null）
 */
public class ResponeTeacherShenqingBean {
    /**
     * This is an int, unlike the String status in ResponeDailiSelectBean, so compare it
     * numerically.
     */
    private int status;
    /**
     * Null until filled, so guard it before touching its fields.
     */
    private MsgBean msg;

    public int getStatus() {
        return status;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String name;
        private String phone;
        private String company;
        private String tags;
        private String con;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCompany() {
            return company;
        }

        public String getTags() {
            return tags;
        }

        public String getCon() {
            return con;
        }
    }
}
