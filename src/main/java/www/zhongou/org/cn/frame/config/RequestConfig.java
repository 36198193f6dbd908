package www.zhongou.org.cn.frame.config;

/**
 * Each constant matches the ICommonModule method of the same name.
 */
public enum RequestConfig {
    /**
     * get 请求
     */
    GET_DATA,
    /**
     * post 请求
     */
    POST_DATA,
    /**
     * form表单文件上传
     */
    FILE_COMMIT,
    /**
     * json 文件上传
     */
    JSON_COMMIT
}
