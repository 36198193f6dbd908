/*
 * Models the fans-or-follows reply. The users sit two levels down at res.data, so getRes() must be
 * checked for null before getData() is called. Each DataBean gives one user's id, name, photo and
 * follow flag, all as strings.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * Users/fanOrFocus 返回的粉丝/关注列表：data.res.data 为用户数组
 */
public class ResponeAttentionListBean {
    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public static class ResBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 列表中的一个用户；isfocus 为 "1" 表示我已关注他
         */
        public static class DataBean {
            private String id;
            private String username;
            private String photo;
            /**
             * Kept as text, so a check compares it with "1" rather than testing a boolean.
             */
            private String isfocus;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getPhoto() {
                return photo;
            }

            public String getIsfocus() {
                return isfocus;
            }
        }
    }
}
