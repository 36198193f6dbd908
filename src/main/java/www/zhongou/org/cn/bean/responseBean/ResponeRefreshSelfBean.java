/*
 * Snapshot of the user's profile: the role type, contact details, follow and fan counts, and the
 * identification and VIP flags, read through getters only.
 */
package www.zhongou.org.cn.bean.responseBean;

/**
 * Users/follow 返回的个人中心信息
 * type："0" 普通用户 / "1" 科室成员 / "2" 科级管理者 / "3" 院级管理者
 */
public class ResponeRefreshSelfBean {
    private String type;
    private String photo;
    private String phone;
    /**
     * The flags and counts are ints, so an absent value reads as 0; type and the text fields are
     * Strings, so an absent one reads as null.
     */
    private int is_ident;
    private String username;
    private int follow_num;
    private int fans_num;
    private int is_vip;

    public String getType() {
        return type;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhone() {
        return phone;
    }

    public int getIs_ident() {
        return is_ident;
    }

    public String getUsername() {
        return username;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getIs_vip() {
        return is_vip;
    }
}
