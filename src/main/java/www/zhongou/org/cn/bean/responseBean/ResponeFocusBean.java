/*
 * Holds one page of users, each with only a name and a photo, nested as res.data; both layers
 * expose getters only.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * Users/fanOrFocus 返回的粉丝/关注列表（MyFansActivity 使用）：data.res.data 为用户数组
 */
public class ResponeFocusBean {
    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public static class ResBean {
        /**
         * Null until filled, so a missing field and an empty page look different to callers.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String username;
            private String photo;

            public String getUsername() {
                return username;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
