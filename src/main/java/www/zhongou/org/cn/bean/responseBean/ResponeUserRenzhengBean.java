/*
 * Holds a user's profile and identification details: name, sex, a nested province, hospital and
 * department ids, duty, photo, an identification image url and a status int.
 */
package www.zhongou.org.cn.bean.responseBean;

/**
 * Users/selMyMsg、selMyMsgV2、selMyMsgAuth 返回的个人信息/认证信息
 */
public class ResponeUserRenzhengBean {
    private String id;
    private String username;
    private String sex;
    /**
     * This is a nested object rather than a plain string, so callers need a null check before
     * calling getName or getCode.
     */
    private ProvinceBean province;
    private String hospital_id;
    private String department_id;
    private String duty;
    private String photo;
    private String identificationUrl;
    /**
     * 认证状态：0 未认证，1 认证中，2 认证成功，3 认证失败
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getSex() {
        return sex;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public String getDuty() {
        return duty;
    }

    public String getPhoto() {
        return photo;
    }

    public String getIdentificationUrl() {
        return identificationUrl;
    }

    /**
     * Defaults to 0 when the field is absent, which the documented codes read as not yet
     * identified.
     */
    public int getStatus() {
        return status;
    }

    /**
     * 所在省份：名称和编码
     */
    public static class ProvinceBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
