/*
 * Wraps a list of course rows under res.data and reuses ResponseHomeBean.MenuBean.CoursesBean, so
 * these rows match the home menu items.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * 首页未标题新闻列表
 */
public class ResponeHomeUnknownListBean {
    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public static class ResBean {
        private List<ResponseHomeBean.MenuBean.CoursesBean> data;

        public List<ResponseHomeBean.MenuBean.CoursesBean> getData() {
            return data;
        }
    }
}
