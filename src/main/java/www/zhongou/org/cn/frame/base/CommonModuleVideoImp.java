/*
 * Sends POST form requests and multipart file uploads against NetConfig.BASE_URL the same way
 * CommonModuleImp does, handing each Retrofit call, the callback view, both configs and the
 * argument array to HttpUtils.getRespone. post_data expects t[0] as the url path and t[1] as a Map
 * of parameters; file_commit expects t[0] as the path and t[1] as the File.
 */
package www.zhongou.org.cn.frame.base;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.NetConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.error.FrameNetException;
import www.zhongou.org.cn.frame.interfaces.ICommonModule;
import www.zhongou.org.cn.frame.interfaces.ICommonView;
import www.zhongou.org.cn.frame.net.HttpUtils;
import www.zhongou.org.cn.frame.net.RetrofitManager;

public class CommonModuleVideoImp implements ICommonModule {

    @Override
    public void post_data(ICommonView view, RequestConfig requestConfig, ApiConfig apiConfig, Object... t) {

        // Throws FrameNetException unless t[0] is a String and t[1] a Map, so bad arguments stop
        // before any request is built.
        if (!(t[0] instanceof String)) {
            throw new FrameNetException("确认传入的t[0]为url或者实体类Class？确认传入的t[1]为Map<String,Object>参数？");
        } else if (!(t[1] instanceof Map)) {
            throw new FrameNetException("确认传入的t[0]为url或者实体类Class？确认传入的t[1]为Map<String,Object>参数？");
        }
        if (t[0] instanceof Class) {
            Map<String,Object> map= (Map<String, Object>) t[2];
            RetrofitManager.getInstance().getINetService(NetConfig.BASE_URL).post_data(String.valueOf(t[1]),map);
        }
        Map<String,Object> map= (Map<String, Object>) t[1];


        HttpUtils.getRespone(RetrofitManager.getInstance().getINetService(NetConfig.BASE_URL).post_data(String.valueOf(t[0]), map), view,requestConfig,apiConfig,t);
    }

    @Override
    public void get_data(ICommonView view, RequestConfig requestConfig, ApiConfig apiConfig, Object... t) {

    }

    @Override
    public void json_commit(ICommonView presenter, String json, RequestConfig requestConfig, ApiConfig apiConfig, Object... t) {
    }

    @Override
    public void file_commit(ICommonView view, RequestConfig requestConfig, ApiConfig apiConfig, Object... t) {
        String path= (String) t[0];
        // Casts without checking, so a non-String path or a non-File second argument throws
        // ClassCastException.
        File file = (File) t[1];
        RequestBody requestBody = RequestBody.create(MediaType.parse("file"),file);
        // The form field name is file, and the filename is taken from the File itself.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        HttpUtils.getRespone(RetrofitManager.getInstance().getINetService(NetConfig.BASE_URL).file_connit(path,body),view,requestConfig,apiConfig,t);
    }
}
