package www.zhongou.org.cn.frame.interfaces;

import android.app.Activity;

import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

/**
 * Two overloads: one takes the calling Activity, the other none; both take type, interface and
 * values.
 */
public interface ICommonPresenter<T> {
    /**
     * 自定义传值
     *
     * @param act           导入 Activity.this
     * @param requestConfig 请求类型
     * @param api           接口
     */
    void universalNode(Activity act, RequestConfig requestConfig, ApiConfig api, T... obj);

    /**
     * 自定义传值
     *
     * @param requestConfig 请求类型
     * @param api           接口
     */
    void universalNode(RequestConfig requestConfig, ApiConfig api, T... obj);
}
