package www.zhongou.org.cn.frame.interfaces;

import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

/**
 * Results carry the request type and interface so one view can tell several requests apart.
 */
public interface ICommonView {
  /**
   * 请求成功
   *
   * @param obj           结果
   * @param requestConfig 请求类型
   * @param api  action
   */
  void onSuccess(RequestConfig requestConfig, ApiConfig api, Object obj);

  /**
   * 请求错误
   *
   * @param requestConfig 请求类型
   * @param api  action
   * @param msg           msg
   */
  void onError(RequestConfig requestConfig, ApiConfig api, String msg);
}
