/*
 * Models the video-course detail reply in five parts: det for the course itself, list for its
 * chapters, cc for related courses, tdet for the teacher and his for the user's last viewing
 * position. The nested classes are static and independent of each other. Most fields keep the
 * reply's string form, so callers parse numbers themselves. ListBean also has a public isClicked
 * flag that is screen state, not reply data, and can be set freely.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频课程详情（Courses/courDet）：课程信息、章节、相关课程、讲师和学习记录
 */
public class ResponeClassContentBean {
    private DetBean det;
    /**
     * Chapters and related courses are lists that stay null when the reply leaves them out, so
     * check them before calling size() or get().
     */
    private List<ListBean> list;
    private List<CcBean> cc;
    /**
     * The teacher is a single object, not a list; a missing teacher leaves tdet null.
     */
    private TdetBean tdet;
    //没有学习记录时为 null
    private HisBean his;

    public DetBean getDet() {
        return det;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<CcBean> getCc() {
        return cc;
    }

    public TdetBean getTdet() {
        return tdet;
    }

    public HisBean getHis() {
        return his;
    }

    /**
     * 课程信息，作为 "bean" 传给 AddClassSelectTimesActivity，所以要能序列化
     */
    public static class DetBean implements Serializable {
        private String id;
        private String title;
        private String img;
        private String price;
        private String viewcounts;
        private String create_time;
        //"1" 已收藏
        private String isCol;
        //"1" 已购买，"0" 未购买
        private String isBuy;
        //学习进度，整数文本如 "45"
        private String rate;
        //课件 pdf 地址
        private String pdf;
        //课程简介 html
        private String details;
        /**
         * This filetype is text, while HospitalBean keeps its filetype as an int.
         */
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

        public String getPrice() {
            return price;
        }

        public String getViewcounts() {
            return viewcounts;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIsCol() {
            return isCol;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public String getRate() {
            return rate;
        }

        public String getPdf() {
            return pdf;
        }

        public String getDetails() {
            return details;
        }

        public String getFiletype() {
            return filetype;
        }
    }

    /**
     * 章节
     */
    public static class ListBean {
        private String title;
        private String url;
        private String img_url;
        private String create_time;
        private String update_time;
        //时长，如 "12:30"
        private String timel;
        //列表中当前选中的章节
        public boolean isClicked;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getTimel() {
            return timel;
        }
    }

    /**
     * 相关课程
     */
    public static class CcBean {
        private String id;
        /**
         * The id and ftype of a related course match the cid and ftype fields that
         * RequestSelectClassBean sends.
         */
        private String ftype;
        private String title;
        private String img;
        private String price;
        private String viewcounts;

        public String getId() {
            return id;
        }

        public String getFtype() {
            return ftype;
        }

        public String getTitle() {
            return title;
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

    /**
     * 讲师
     */
    public static class TdetBean {
        private String id;
        private String name;
        //逗号分隔的标签
        private String tags;
        private String duty;
        private String photo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTags() {
            return tags;
        }

        public String getDuty() {
            return duty;
        }

        public String getPhoto() {
            return photo;
        }
    }

    /**
     * 学习记录：上次看到的章节和秒数
     */
    public static class HisBean {
        /**
         * chapter and watched are ints, so unlike most fields here they need no parsing. If the
         * reply leaves them out they stay 0, the Java default, not null.
         */
        private int chapter;
        //已看秒数
        private int watched;
        private String create_time;
        private String status;

        public int getChapter() {
            return chapter;
        }

        public int getWatched() {
            return watched;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStatus() {
            return status;
        }
    }
}
