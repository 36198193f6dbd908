/*
 * Mirrors a nested reply: the course list sits at res.data, so callers reach it through
 * getRes().getData(). Each DataBean holds an id, title, cover image, view count and filetype, all
 * kept as strings as received. A level the reply leaves out stays null, so res must be checked
 * before data is read.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * 菜单下的课程列表 Courses/menuAllCour
 */
public class CouseBean {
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

            public String getFiletype() {
                return filetype;
            }
        }
    }
}
