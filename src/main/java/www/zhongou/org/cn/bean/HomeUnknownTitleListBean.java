/*
 * Pairs a home-page section title with the courses listed under it. Both values are set once in
 * the constructor and after that only read. The list is kept as the caller's own reference, not
 * copied.
 */
package www.zhongou.org.cn.bean;

import java.util.List;

import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;

/**
 * 首页未标题新闻的一组：标题 + 该组课程
 */
public class HomeUnknownTitleListBean {
    private String title;
    private List<ResponseHomeBean.MenuBean.CoursesBean> listBeans;

    public HomeUnknownTitleListBean(String title, String id, List<ResponseHomeBean.MenuBean.CoursesBean> listBeans) {
        this.title = title;
        this.listBeans = listBeans;
    }

    public String getTitle() {
        return title;
    }

    public List<ResponseHomeBean.MenuBean.CoursesBean> getListBeans() {
        return listBeans;
    }
}
