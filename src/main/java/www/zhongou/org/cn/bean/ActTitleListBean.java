/*
 * Pairs a title with a list of ListaBean items and exposes both through getters and setters, with
 * no copying or checks.
 */
package www.zhongou.org.cn.bean;

import java.util.List;

import www.zhongou.org.cn.bean.responseBean.ResponeActListBean;

public class ActTitleListBean {
    String title;
    /**
     * Keeps the caller's list object itself, so any later change the caller makes to it shows
     * through here.
     */
    List<ResponeActListBean.ListaBean> listaBeans;

    public ActTitleListBean(String title, List<ResponeActListBean.ListaBean> listaBeans) {
        this.title = title;
        this.listaBeans = listaBeans;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ResponeActListBean.ListaBean> getListaBeans() {
        return listaBeans;
    }

    public void setListaBeans(List<ResponeActListBean.ListaBean> listaBeans) {
        this.listaBeans = listaBeans;
    }
}
