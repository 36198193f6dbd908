/*
 * Turns generic request calls into Retrofit calls on the service that RetrofitManager builds for
 * NetConfig.BASE_URL. Each call is passed to HttpUtils.getRespone together with the callback view,
 * both configs and the original argument array. The varargs are positional: for post_data and
 * get_data, t[0] is the url path and t[1] the Map of parameters; for file_commit, t[0] is the path
 * and t[1] the File to upload.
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

public class CommonModuleImp implements ICommonModule {

    @Override
    public void post_data(ICommonView view, RequestConfig requestConfig, ApiConfig apiConfig, Object... t) {

        // t[0] must be a String and t[1] a Map, otherwise FrameNetException is thrown before any
        // request; an array shorter than two elements fails with ArrayIndexOutOfBoundsException
        // instead.
        if (!(t[0] instanceof String)) {
            throw new FrameNetException("确认传入的t[0]为url或者实体类Class？确认传入的t[1]为Map<String,Object>参数？");
        } else if (!(t[1] instanceof Map)) {
            throw new FrameNetException("确认传入的t[0]为url或者实体类Class？确认传入的t[1]为Map<String,Object>参数？");
        }
        if (t[0] instanceof Class) {
            Map<String,Object> map= (Map<String, Object>) t[2];
            RetrofitManager.getInstance().getINetService(NetConfig.BASE_URL).post_data(String.valueOf(t[1]),map);
        }
        // Unchecked cast: t[1] is only verified to be a Map, so its key and value types are
        // whatever the caller put in.
        Map<String,Object> map= (Map<String, Object>) t[1];


        // The whole t array is forwarded, so the response side receives the same arguments the
        // caller passed.
        HttpUtils.getRespone(RetrofitManager.getInstance().getINetService(NetConfig.BASE_URL).post_data(String.valueOf(t[0]), map),view,requestConfig,apiConfig,t);
    }

    @Override
    public void get_data(ICommonView view,RequestConfig requestConfig, ApiConfig apiConfig, Object... t) {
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
        // Same checks and argument layout as post_data, sent through the service's get_data.
        HttpUtils.getRespone(RetrofitManager.getInstance().getINetService(NetConfig.BASE_URL).get_data(String.valueOf(t[0]), map),view,requestConfig,apiConfig,t);
    }

    @Override
    public void json_commit(ICommonView view,String json,RequestConfig requestConfig, ApiConfig apiConfig, Object... t) {

    }

    @Override
    public void file_commit(ICommonView view,RequestConfig requestConfig, ApiConfig apiConfig, Object... t) {
        // No type check here: wrong types in t[0] or t[1] throw ClassCastException.
        String path= (String) t[0];
        File file = (File) t[1];
        RequestBody requestBody = RequestBody.create(MediaType.parse("file"),file);
        // The file goes out as a multipart part named file, with the file's own name as its
        // filename.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        HttpUtils.getRespone(RetrofitManager.getInstance().getINetService(NetConfig.BASE_URL).file_connit(path,body),view,requestConfig,apiConfig,t);
    }
}
