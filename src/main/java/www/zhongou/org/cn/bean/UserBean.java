/*
 * Holds the logged-in user's id, token, push alias, push tags, type and name. The fields are only
 * read, through getters. Because the class is Serializable, the whole object can be saved or
 * passed as one value.
 */
package www.zhongou.org.cn.bean;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;
import java.util.Arrays;

/**
 * 登录用户，以 "user" 存在 SharedPrefrenceUtils 中，也通过 Intent 传递
 */
public class UserBean implements Serializable {
    private String id;
    private String token;
    private String jpush_alias;
    /**
     * 接口返回的是字符串数组
     */
    private String[] jpush_tag;
    private String type;
    private String username;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getJpush_alias() {
        return jpush_alias;
    }

    /**
     * 极光推送设置标签时需要 Set
     */
    public Set<String> getJpush_tag() {
        // Builds a new set on each call, so changing the result never affects jpush_tag. A null
        // array gives an empty set, and duplicates merge: ["a","b","a"] gives {"a","b"}.
        Set<String> tags = new HashSet<>();
        if (jpush_tag != null) {
            tags.addAll(Arrays.asList(jpush_tag));
        }
        return tags;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }
}
