/*
 * Combines a total study time string with one page of history items under list.data. The two parts
 * are independent fields, so either can be set while the other is null.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * Study/allHis 返回：累计学习时长 times，学习记录分页 list.data
 */
public class ResponeStudyBean {
    /**
     * Kept as text as received, so any formatting or addition needs parsing first.
     */
    private String times;
    private ListBean list;

    public String getTimes() {
        return times;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一条学习记录：课程 id、标题、封面、类型（"0" 视频 / "1" 音频）、学习时间
         */
        public static class DataBean {
            private String id;
            private String title;
            private String img;
            private String filetype;
            /**
             * The record's time, kept as text and left to the caller to show or parse.
             */
            private String create_time;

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

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
