/*
 * Holds a user's profile fields (openid, nickname, sex, city, avatar URL, unionid), read-only
 * through getters. There are no setters or constructor arguments, so the values only come from
 * whatever fills the fields reflectively.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.io.Serializable;

/**
 * 微信用户信息（sns/userinfo），作为 Serializable 的 "data" 传给验证码页。
 */
public class ResponseWeChatInfoBean implements Serializable {
    private String openid;
    private String nickname;
    /**
     * This is a primitive int, so an absent value reads as 0 rather than null.
     */
    private int sex;
    private String city;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
