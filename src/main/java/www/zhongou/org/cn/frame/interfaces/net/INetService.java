/*
 * Retrofit service whose methods take their target address through @Url at call time, so one
 * interface can reach every endpoint; each call yields the raw response body as an RxJava
 * Observable of String, sent as a query string, a form body or a single multipart part.
 */
package www.zhongou.org.cn.frame.interfaces.net;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface INetService {
  /**
   * get 请求
   */
  @GET
  Observable<String> get_data(@Url String url, @QueryMap Map<String, Object> params);

  /**
   * post 表单请求
   */
  @FormUrlEncoded
  @POST
  Observable<String> post_data(@Url String url, @FieldMap Map<String, Object> params);

  /**
   * 文件上传
   */
  @Multipart
  @POST
  Observable<String> file_connit(@Url String url, @Part MultipartBody.Part file);
}
