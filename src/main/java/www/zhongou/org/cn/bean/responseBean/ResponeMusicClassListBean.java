/*
 * Holds one page of audio courses as res.data. Each item carries an id, type, title, description,
 * price, cover and play count, all as Strings.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * 音频课程列表（Courses/allAudio）：data.res.data 是当前页的课程
 */
public class ResponeMusicClassListBean {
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
            /**
             * Kept as a String tag, so branch on it with equals.
             */
            private String filetype;
            private String title;
            private String desc;
            /**
             * Text, not a number: it can be shown as it is, but must be parsed before comparing
             * prices or testing for zero.
             */
            private String price;
            private String img;
            /**
             * Kept as text as received; parse it before doing arithmetic.
             */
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

            public String getPrice() {
                return price;
            }

            public String getImg() {
                return img;
            }

            public String getViewcounts() {
                return viewcounts;
            }
        }
    }
}
