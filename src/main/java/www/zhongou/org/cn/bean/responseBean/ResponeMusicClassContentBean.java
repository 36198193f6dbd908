/*
 * Pairs one course's header in DetBean, which holds the price, progress and purchase flag, with
 * its ordered tracks in ListBean. Each track gives a title, a url, an image and a duration.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * 音频课程详情（Courses/courDet）：det 是课程信息，list 是音频目录
 */
public class ResponeMusicClassContentBean {
    private DetBean det;
    private List<ListBean> list;

    public DetBean getDet() {
        return det;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class DetBean {
        private String id;
        private String title;
        private String price;
        private String img;
        //学习进度 0-100
        private int rate;
        //1是已购买
        private int isBuy;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getImg() {
            return img;
        }

        /**
         * Not clamped here, so a value outside 0-100 passes straight through to whatever displays
         * it.
         */
        public int getRate() {
            return rate;
        }

        /**
         * Any value other than 1, including the default 0 when the field is absent, means not
         * bought.
         */
        public int getIsBuy() {
            return isBuy;
        }
    }

    public static class ListBean {
        private String id;
        private String title;
        private String url;
        private String img_url;
        //时长，如 "05:20"
        private String timel;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTimel() {
            return timel;
        }
    }
}
