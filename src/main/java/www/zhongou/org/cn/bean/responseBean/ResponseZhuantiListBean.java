/*
 * Models a nested response: the outer object holds list, and its data field holds the
 * ResponseZhuantiBean items, so callers reach the items through getList().getData(). Both levels
 * are null until set, so check each one before iterating. Every item field is a String, including
 * viewcounts and filetype, so any numeric use needs parsing first.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

public class ResponseZhuantiListBean {
    private ResponseZhuantiItemBean list;

    public ResponseZhuantiItemBean getList() {
        return list;
    }

    public void setList(ResponseZhuantiItemBean list) {
        this.list = list;
    }

    /**
     * Middle wrapper whose only content is the data list; being static, it can be created without
     * an outer instance.
     */
    public static class ResponseZhuantiItemBean {
        private List<ResponseZhuantiBean> data;

        public List<ResponseZhuantiBean> getData() {
            return data;
        }

        public void setData(List<ResponseZhuantiBean> data) {
            this.data = data;
        }
    }

    /**
     * One item. Every field is kept as given, with no conversion or validation.
     */
    public static class ResponseZhuantiBean {
        private String id;
        private String title;
        private String img;
        /**
         * Held as text, so convert it with Integer.parseInt or similar before doing arithmetic or
         * comparing sizes.
         */
        private String viewcounts;
        private String lecturerid;
        private String lecturer_name;
        private String lecturer_duty;
        private String filetype;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getViewcounts() {
            return viewcounts;
        }

        public void setViewcounts(String viewcounts) {
            this.viewcounts = viewcounts;
        }

        public String getLecturerid() {
            return lecturerid;
        }

        public void setLecturerid(String lecturerid) {
            this.lecturerid = lecturerid;
        }

        public String getLecturer_name() {
            return lecturer_name;
        }

        public void setLecturer_name(String lecturer_name) {
            this.lecturer_name = lecturer_name;
        }

        public String getLecturer_duty() {
            return lecturer_duty;
        }

        public void setLecturer_duty(String lecturer_duty) {
            this.lecturer_duty = lecturer_duty;
        }

        public String getFiletype() {
            return filetype;
        }

        public void setFiletype(String filetype) {
            this.filetype = filetype;
        }
    }
}
