/*
 * Gathers every home page section into one object: a new-message flag, a VIP int, and ten lists,
 * each with its own small item type. Several sections share course-like fields (id, title, img,
 * filetype, viewcounts) but use separate types, so an adapter written for one cannot take another
 * without conversion. MenuBean.CoursesBean is also reused by ResponeHomeUnknownListBean, so
 * changing its fields changes that list too. Only FtBean and IconBean have setters, and IconBean
 * alone is Serializable, which lets it go into an Intent or Bundle extra.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据 Courses/index
 */
public class ResponseHomeBean {
    /**
     * Compare with "1" using equals; null reads as no new message.
     */
    private String ismsg;//是否有新消息 "1"有
    /**
     * This is an int here, while the isvip flag on the VIP page is a String, so the two checks
     * differ in form.
     */
    private int is_vip;
    /**
     * Each list is null when absent, so every section needs its own guard before it is rendered.
     */
    private List<AzBean> az;//音频
    private List<BaBean> ba;//讲书
    private List<CaBean> ca;//轮播图
    private List<FtBean> ft;//讲师
    private List<HtBean> ht;//热门标签
    private List<IconBean> icon;//功能栏
    private List<NfBean> nf;//限时免费
    private List<NuBean> nu;//最新
    private List<OpBean> op;//线下课
    private List<MenuBean> menu;//未标题新闻

    public String getIsmsg() {
        return ismsg;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public List<AzBean> getAz() {
        return az;
    }

    public List<BaBean> getBa() {
        return ba;
    }

    public List<CaBean> getCa() {
        return ca;
    }

    public List<FtBean> getFt() {
        return ft;
    }

    public List<HtBean> getHt() {
        return ht;
    }

    public List<IconBean> getIcon() {
        return icon;
    }

    public List<NfBean> getNf() {
        return nf;
    }

    public List<NuBean> getNu() {
        return nu;
    }

    public List<OpBean> getOp() {
        return op;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    /**
     * 音频
     */
    public static class AzBean {
        private String id;
        private String title;
        /**
         * Kept as text as received, with no numeric formatting applied.
         */
        private String viewcounts;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getViewcounts() {
            return viewcounts;
        }
    }

    /**
     * 讲书
     */
    public static class BaBean {
        private String id;
        private String title;
        private String img;
        /**
         * A String type tag, compared with equals.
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

        public String getFiletype() {
            return filetype;
        }
    }

    /**
     * 轮播图 jump_type: 0课程 1证书 2活动 3音频
     */
    public static class CaBean {
        /**
         * Both fields are Strings: dispatch on jump_type with equals, then use jump_id as the
         * target id; a type outside the four listed values matches none of the cases.
         */
        private String jump_type;
        private String jump_id;
        private String url;

        public String getJump_type() {
            return jump_type;
        }

        public String getJump_id() {
            return jump_id;
        }

        /**
         * The url for this slide.
         */
        public String getUrl() {
            return url;
        }
    }

    /**
     * 讲师（也作标签、分类标题用）
     */
    public static class FtBean {
        private String id;
        private String name;
        private String photo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The setter lets a caller relabel the item in place, which matters because the type also
         * serves as a tag or category title.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }
    }

    /**
     * 热门标签
     */
    public static class HtBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 功能栏图标 / 专题 jump_to: 0分类 3医院 其他直播
     */
    public static class IconBean implements Serializable {
        private String id;
        private String title;
        private String icon;
        /**
         * Dispatch with equals: "0" and "3" have their own cases, and anything else, including
         * null, takes the live branch under the rule above.
         */
        private String jump_to;
        private String jump_link;
        private String cid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public String getJump_to() {
            return jump_to;
        }

        public String getJump_link() {
            return jump_link;
        }

        public void setJump_link(String jump_link) {
            this.jump_link = jump_link;
        }

        public String getCid() {
            return cid;
        }

        /**
         * The setters on id, title, jump_link and cid let an instance be built or altered in code,
         * not only filled from a response.
         */
        public void setCid(String cid) {
            this.cid = cid;
        }
    }

    /**
     * 限时免费
     */
    public static class NfBean {
        /**
         * Kept as text; no parsing is done here.
         */
        private String free_date;
        /**
         * Each NfBean holds its own courses, so this section is a list of dated groups rather than
         * a flat list.
         */
        private List<CourseBean> course;

        public String getFree_date() {
            return free_date;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public static class CourseBean {
            private String id;
            private String title;
            private String img;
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

            public String getFiletype() {
                return filetype;
            }
        }
    }

    /**
     * 最新
     */
    public static class NuBean {
        private String id;
        private String title;
        private String img;
        private String viewcounts;
        /**
         * Has the same fields as MenuBean.CoursesBean but is a separate type.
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

        public String getViewcounts() {
            return viewcounts;
        }

        public String getFiletype() {
            return filetype;
        }
    }

    /**
     * 线下课
     */
    public static class OpBean {
        private String id;
        private String title;
        /**
         * Named image, not img as in the course types.
         */
        private String image;
        private String address;
        /**
         * The time is kept as text.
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

    /**
     * 首页菜单分组（标题 + 课程）
     */
    public static class MenuBean {
        private String id;
        private String title;
        /**
         * Each menu group holds its own course list, which is null when the field is absent.
         */
        private List<CoursesBean> courses;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        /**
         * ResponeHomeUnknownListBean shares this type, so its fields must stay in step with both
         * payloads.
         */
        public static class CoursesBean {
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
    }
}
