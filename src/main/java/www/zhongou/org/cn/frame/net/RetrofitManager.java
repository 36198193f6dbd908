package www.zhongou.org.cn.frame.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import www.zhongou.org.cn.frame.interfaces.net.INetService;

/**
 * Retrofit 管理：每个 baseUrl 只创建一个 Retrofit，返回的数据都是 String
 */
public class RetrofitManager {
    private static volatile RetrofitManager retrofitManager;
    private final OkHttpClient okHttpClient;
    private final Map<String, INetService> services = new HashMap<>();

    private RetrofitManager() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static RetrofitManager getInstance() {
        if (retrofitManager == null) {
            synchronized (RetrofitManager.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManager();
                }
            }
        }
        return retrofitManager;
    }

    public synchronized INetService getINetService(String baseUrl) {
        INetService service = services.get(baseUrl);
        if (service == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            service = retrofit.create(INetService.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}
