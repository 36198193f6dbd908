/*
 * Holds a list of records under the key list; each has an id, title, image, time and description.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * Courses/myCerts 返回：证书列表 list
 */
public class ResponeZhengshuListBean {
    /**
     * Null when absent, so guard it before checking its size.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一张证书：id、名称、图片、获取时间、说明（详情页 Courses/certInfo 也返回这一结构）
     */
    public static class ListBean {
        private String id;
        private String title;
        private String img;
        /**
         * Kept as text; format or parse it where it is displayed.
         */
        private String create_time;
        private String con;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCon() {
            return con;
        }
    }
}
