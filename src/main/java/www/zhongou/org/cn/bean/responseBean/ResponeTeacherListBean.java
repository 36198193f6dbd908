/*
 * Holds a flat list of lecturers, each with an id, name, duty, photo and an xgkc list whose items
 * carry only an id, a filetype and a title.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * 讲师列表（Lecturers/allTeach）：每位讲师带他的课程 xgkc
 */
public class ResponeTeacherListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String duty;
        private String photo;
        /**
         * This XgkcBean is the nested type of this class, not the richer one in
         * ResponeTeacherContentBean, so its items have no img, price or desc.
         */
        private List<XgkcBean> xgkc;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDuty() {
            return duty;
        }

        public String getPhoto() {
            return photo;
        }

        public List<XgkcBean> getXgkc() {
            return xgkc;
        }

        /**
         * 课程：filetype "0" 是视频课程，其他是音频课程
         */
        public static class XgkcBean {
            private String id;
            /**
             * Compare it with equals("0"), not ==.
             */
            private String filetype;
            private String title;

            public String getId() {
                return id;
            }

            public String getFiletype() {
                return filetype;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
