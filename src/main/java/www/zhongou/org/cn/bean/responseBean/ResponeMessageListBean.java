/*
 * Holds a flat list of messages; each points either at a post or at a course and carries text, an
 * image and a time.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * 消息列表 Courses/selMsgList
 */
public class ResponeMessageListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int fid;//动态id，0为课程消息
        private int ftype;//课程类型 0视频 其他音频
        private int cid;//课程id
        private String content;
        private String img;
        private String create_time;

        /**
         * Callers branch on this first: 0 means cid and ftype describe the target course; any
         * other value is the post id.
         */
        public int getFid() {
            return fid;
        }

        public int getFtype() {
            return ftype;
        }

        public int getCid() {
            return cid;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
