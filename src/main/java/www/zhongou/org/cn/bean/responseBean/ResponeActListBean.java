/*
 * Splits one activity home-page reply into three lists: banners in ca, plus lista and listb. lista
 * and listb share the ListaBean type, so the same row code can show either one. Any of the lists
 * is null when the reply leaves it out.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * Activitys/selHn 返回：ca 为轮播图，lista 为热门活动，listb 为附近活动
 */
public class ResponeActListBean {
    private List<CaBean> ca;
    private List<ListaBean> lista;
    private List<ListaBean> listb;

    public List<CaBean> getCa() {
        return ca;
    }

    public List<ListaBean> getLista() {
        return lista;
    }

    public List<ListaBean> getListb() {
        return listb;
    }

    /**
     * 轮播图：jump_type 0 课程，2 活动详情，3 音频目录；jump_id 为跳转目标的 id
     */
    public static class CaBean {
        private String url;
        /**
         * Both jump fields are strings: a banner's target is chosen by comparing jump_type with
         * the text codes, and jump_id is then used as the target's id.
         */
        private String jump_type;
        private String jump_id;

        public String getUrl() {
            return url;
        }

        public String getJump_type() {
            return jump_type;
        }

        public String getJump_id() {
            return jump_id;
        }
    }

    /**
     * 一个活动
     */
    public static class ListaBean {
        private String id;
        private String title;
        private String image;
        private String address;
        /**
         * create_time is the string as received; no date parsing happens here.
         */
        private String create_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getAddress() {
            return address;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
