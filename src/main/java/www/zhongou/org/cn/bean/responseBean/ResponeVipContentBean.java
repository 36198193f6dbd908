/*
 * Splits the page into a single MsgaBean, holding the status, HTML text and price, and a list of
 * MsgbBean benefit rows, each with an icon and a name.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * Users/selVips 返回的 SVIP 页内容：msga 为价格、说明和是否已是 VIP，msgb 为会员权益列表
 */
public class ResponeVipContentBean {
    private MsgaBean msga;
    private List<MsgbBean> msgb;

    public MsgaBean getMsga() {
        return msga;
    }

    public List<MsgbBean> getMsgb() {
        return msgb;
    }

    public static class MsgaBean {
        /**
         * "1" 表示已经是 VIP
         */
        private String isvip;
        /**
         * 会员说明（HTML）
         */
        private String content;
        /**
         * The price is text, so parse it before doing arithmetic.
         */
        private String price;

        /**
         * Compare with "1" using equals; null or any other value means not VIP under this flag.
         */
        public String getIsvip() {
            return isvip;
        }

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * 一项会员权益：图标和名称
     */
    public static class MsgbBean {
        private String img;
        private String title;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }
    }
}
