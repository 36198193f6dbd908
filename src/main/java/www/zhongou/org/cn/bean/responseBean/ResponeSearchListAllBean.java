/*
 * Groups search results into three separate lists. ListaBean and ListbBean share the same five
 * course fields, while ListcBean carries an image, an address and create_time instead. Each list
 * is independent, so any one of them may be empty or null while the others hold rows.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * 搜索结果 Courses/selWord、Courses/selByType  lista视频 listb音频 listc活动
 */
public class ResponeSearchListAllBean {
    /**
     * Null when absent rather than empty, so a size check needs a null guard first.
     */
    private List<ListaBean> lista;
    private List<ListbBean> listb;
    private List<ListcBean> listc;

    public List<ListaBean> getLista() {
        return lista;
    }

    public List<ListbBean> getListb() {
        return listb;
    }

    public List<ListcBean> getListc() {
        return listc;
    }

    /**
     * Has the same shape as ListbBean, but they are separate types, so a list of one cannot be
     * passed where the other is expected.
     */
    public static class ListaBean {
        private String id;
        private String title;
        private String img;
        private String viewcounts;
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

        public String getViewcounts() {
            return viewcounts;
        }

        public String getFiletype() {
            return filetype;
        }
    }

    public static class ListbBean {
        private String id;
        private String title;
        private String img;
        private String viewcounts;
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

        public String getViewcounts() {
            return viewcounts;
        }

        public String getFiletype() {
            return filetype;
        }
    }

    public static class ListcBean {
        private String id;
        private String title;
        /**
         * Named image here, not img as in the other two item types.
         */
        private String image;
        private String address;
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
