/*
 * Holds one page of the user's saved courses as res.data. Each item is an id, title, cover, type
 * and play count, all kept as Strings.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * Users/myColl 返回：我的收藏分页 res.data
 */
public class ResponeMineLikeListBean {
    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public static class ResBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一条收藏：课程 id、标题、封面、类型（"0" 视频 / "1" 音频）、播放量
         */
        public static class DataBean {
            private String id;
            private String title;
            private String img;
            /**
             * This is a String, so checks against "0" or "1" need equals rather than ==, because
             * == compares references.
             */
            private String filetype;
            /**
             * Kept as text; parse it before doing any arithmetic.
             */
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
}
