/*
 * Wraps a single ResponeDiscoverListBean.ResBean.DataBean in the field res and holds nothing else.
 */
package www.zhongou.org.cn.bean.responseBean;

public class ResponeDiscoverListBean2 {
    private ResponeDiscoverListBean.ResBean.DataBean res;

    public ResponeDiscoverListBean.ResBean.DataBean getRes() {
        return res;
    }

    public void setRes(ResponeDiscoverListBean.ResBean.DataBean res) {
        this.res = res;
    }


}
