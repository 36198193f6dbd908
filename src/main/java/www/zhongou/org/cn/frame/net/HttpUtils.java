package www.zhongou.org.cn.frame.net;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.interfaces.ICommonView;

/**
 * 发起请求：io 线程请求，主线程回调；成功把原始 json 字符串交给 onSuccess，失败只回调一次 onError
 */
public class HttpUtils {

    public static void getRespone(Observable<String> observable, final ICommonView view,
                                  final RequestConfig requestConfig, final ApiConfig apiConfig, Object... t) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        view.onSuccess(requestConfig, apiConfig, s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        if (msg == null) {
                            msg = e.getClass().getSimpleName();
                        }
                        view.onError(requestConfig, apiConfig, msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
