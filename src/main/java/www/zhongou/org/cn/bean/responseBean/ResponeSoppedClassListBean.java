/*
 * Holds one page of bought courses as a flat data list, with no res wrapper around it, unlike the
 * other paged beans in this package.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * Courses/buyCour 返回：已购课程分页 data
 */
public class ResponeSoppedClassListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一门已购课程：id、标题、封面、类型（"0" 视频 / "1" 音频）、播放量
     */
    public static class DataBean {
        private String id;
        private String title;
        private String img;
        /**
         * This is a String, so tests against "0" or "1" must use equals.
         */
        private String filetype;
        private String viewcounts;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getFiletype() {
            return filetype;
        }

        public String getViewcounts() {
            return viewcounts;
        }
    }
}
