/*
 * Holds one lecturer's profile (name, duty, photo, an HTML introduction and a course count)
 * together with that lecturer's courses in xgkc. The count is a separate String and is not
 * computed from xgkc, so the two can differ.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * 讲师详情（Lecturers/teachDet）：讲师信息和他的课程 xgkc
 */
public class ResponeTeacherContentBean {
    private String name;
    private String duty;
    //讲师介绍 html
    private String introduction;
    //课程数
    private String count;
    private String photo;
    private List<XgkcBean> xgkc;

    public String getName() {
        return name;
    }

    public String getDuty() {
        return duty;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCount() {
        return count;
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
         * Only the exact string "0" selects the video case; every other value, including null,
         * falls to audio under the rule above.
         */
        private String filetype;
        private String title;
        private String desc;
        private String img;
        private String price;
        private String viewcounts;

        public String getId() {
            return id;
        }

        public String getFiletype() {
            return filetype;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getViewcounts() {
            return viewcounts;
        }
    }
}
