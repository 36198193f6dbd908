/*
 * Course-list reply whose entries sit at res.data. The same DataBean shape is reused for tag and
 * category course lists, so one row binding can show all of them. Besides the usual id, title,
 * cover, view count and filetype, each entry has lecturer_name, all kept as strings. A level
 * missing from the reply stays null, so res must be checked before data.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * 课程列表 Courses/manageCourses（条目也用于标签、分类课程列表）
 */
public class ResponeChildListBean {
    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public static class ResBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String title;
            private String img;
            private String viewcounts;
            private String lecturer_name;
            private String filetype;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getViewcounts() {
                return viewcounts;
            }

            public String getLecturer_name() {
                return lecturer_name;
            }

            public String getFiletype() {
                return filetype;
            }
        }
    }
}
