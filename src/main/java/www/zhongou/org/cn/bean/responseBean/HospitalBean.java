/*
 * Holds hospital course data: the category tabs are in types, and the courses of the current
 * category are under list.data.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.ArrayList;

/**
 * 医院课程 Courses/hospitalCourses：types为分类标签，list为当前分类的课程分页
 */
public class HospitalBean {
    private ArrayList<Types> types;
    /**
     * This List is the nested class below, not java.util.List, which is not imported here.
     * getList().getData() therefore returns the page's ArrayList of courses.
     */
    private List list;

    public ArrayList<Types> getTypes() {
        return types;
    }

    public List getList() {
        return list;
    }

    public static class Types {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class List {
        private ArrayList<Data> data;

        public ArrayList<Data> getData() {
            return data;
        }

        public static class Data {
            private String id;
            private String title;
            private String img;
            private String viewcounts;
            /**
             * filetype is an int here, while CouseBean and ResponeChildListBean store it as a
             * string.
             */
            private int filetype;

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

            public int getFiletype() {
                return filetype;
            }
        }
    }
}
