/*
 * Models a paged feed of posts. ResBean carries last_page and the list of DataBean posts for the
 * current page. Each post carries author fields, media urls and its ReplyBean comments. The like
 * and focus flags and the reply text fields have setters, so a post can be changed in place after
 * a user action. Getters return the stored lists themselves rather than copies, so changes made
 * through them alter this object.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds/allFind（及 Finds/myFind）返回的发现列表：data.res 为分页信息，res.data 为帖子数组
 */
public class ResponeDiscoverListBean {
    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public static class ResBean {
        /**
         * This is a String, not a number, so paging logic has to parse it before comparing it with
         * the current page.
         */
        private String last_page;
        private List<DataBean> data;

        public String getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一条发现：type 1 为图片帖（urls 为图片地址），2 为视频帖（urls 第一个为视频地址，firstimg 为封面）
         */
        public static class DataBean {
            private String id;
            private String uid;
            private String username;
            private String photo;
            private String content;
            private String create_time;
            private String type;
            private String firstimg;
            /**
             * Null when absent, so code that reads the first entry of a video post needs at least
             * one element, or get(0) throws.
             */
            private List<String> urls;
            /**
             * 1 = 当前用户已点赞 / 已关注作者
             */
            private int is_like;
            /**
             * Uses the same 0/1 convention as is_like, and an int defaults to 0, so a missing
             * value reads as not followed.
             */
            private int is_focus;
            /**
             * Starts as an empty list, so a post with no comments can be iterated without a null
             * check; an explicit null written into the field would still replace it.
             */
            private List<ReplyBean> reply = new ArrayList<>();

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public String getPhoto() {
                return photo;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getType() {
                return type;
            }

            public String getFirstimg() {
                return firstimg;
            }

            public List<String> getUrls() {
                return urls;
            }

            public int getIs_like() {
                return is_like;
            }

            /**
             * Changes only this object and notifies nothing else, so the caller must redraw the
             * row itself after flipping, for example, 0 to 1.
             */
            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getIs_focus() {
                return is_focus;
            }

            public void setIs_focus(int is_focus) {
                this.is_focus = is_focus;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }
        }

        /**
         * 一条评论：rep_username 不为空时是对该用户评论的回复
         */
        public static class ReplyBean {
            /**
             * cid is an int while the ids elsewhere in this file are Strings, so comparing them
             * needs a conversion.
             */
            private int cid;
            private String username;
            private String rep_username;
            private String content;

            public int getCid() {
                return cid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getRep_username() {
                return rep_username;
            }

            public void setRep_username(String rep_username) {
                this.rep_username = rep_username;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
