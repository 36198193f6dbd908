package www.zhongou.org.cn.frame.interfaces;

import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

/**
 * Each method takes the ICommonView to call back with the result, the request type and the
 * interface; obj carries the request values, and json_commit adds a key naming the data.
 */
public interface ICommonModule<T> {
  /**
   * get 请求
   *
   * @param iCommonView   回调到 pre
   * @param requestConfig 请求类型
   * @param api           接口
   */
  void get_data(ICommonView iCommonView, RequestConfig requestConfig,
                ApiConfig api, T... obj);

  /**
   * post 请求
   *
   * @param iCommonView   回调到 pre
   * @param requestConfig 请求类型
   * @param api           接口
   */
  void post_data(ICommonView iCommonView, RequestConfig requestConfig,
                 ApiConfig api, T... obj);

  /**
   * 文件上传
   *
   * @param iCommonView   回调到 pre
   * @param requestConfig 请求类型
   * @param api           接口
   */
  void file_commit(ICommonView iCommonView, RequestConfig requestConfig,
                   ApiConfig api, T... obj);

  /**
   * json 请求
   *
   * @param iCommonView   固定传 this
   * @param key           数据名字 key
   * @param requestConfig 请求类型
   * @param api           接口
   */
  void json_commit(ICommonView iCommonView, String key,
                   RequestConfig requestConfig,
                   ApiConfig api, T... obj);
}
