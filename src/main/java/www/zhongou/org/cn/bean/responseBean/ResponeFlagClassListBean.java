/*
 * Wraps a page of course rows in res.data and reuses the item type nested in ResponeChildListBean,
 * so both lists share one row shape.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * 标签下的课程列表 courses/CheckAllCourses
 */
public class ResponeFlagClassListBean {
    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public static class ResBean {
        private List<ResponeChildListBean.ResBean.DataBean> data;

        public List<ResponeChildListBean.ResBean.DataBean> getData() {
            return data;
        }
    }
}
