/*
 * Presenter between views and the network module: universalNode picks the module method from
 * RequestConfig and passes itself as the callback view, so every response reaches its onSuccess or
 * onError first. For a JSON object body with code 99, onSuccess clears stored preferences, shows
 * the exit-login popup and turns the reply into an error; otherwise it forwards to the attached
 * view. Both callbacks dismiss the MyPopWindow loading popup that the Activity overload of
 * universalNode shows.
 */
package www.zhongou.org.cn.frame.base;

import android.app.Activity;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.interfaces.ICommonModule;
import www.zhongou.org.cn.frame.interfaces.ICommonPresenter;
import www.zhongou.org.cn.frame.interfaces.ICommonView;
import www.zhongou.org.cn.frame.utils.ActivityManagerlist;
import www.zhongou.org.cn.frame.utils.MyPopWindow;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

public class CommonPresenterImp extends BasePresenter implements ICommonPresenter, ICommonView {

    volatile int i = 0;

    /**
     * 不展示Pw 请求网络
     * @param requestConfig  请求方式
     * @param apiConfig  请求api
     * @param t    携带参数
     */
    @Override
    public void universalNode(RequestConfig requestConfig, ApiConfig apiConfig, Object... t) {

        // getModule() is null before attach, after dettach, or once the module is collected, and
        // then no case sends anything; a null requestConfig throws NullPointerException at the
        // switch.
        ICommonModule module = getModule();
        switch (requestConfig) {
            case GET_DATA:
                if (module != null) {
                    module.get_data(this, requestConfig, apiConfig, t);
                }
                break;
            case POST_DATA:
                if (module != null) {
                    module.post_data(this, requestConfig, apiConfig, t);
                }
                break;
            case FILE_COMMIT:
                if (module != null) {
                    module.file_commit(this, requestConfig, apiConfig, t);
                }
                break;
            default:
                break;
        }


    }


    @Override
    public void universalNode(Activity activity,RequestConfig requestConfig, ApiConfig apiConfig,  Object... t) {

        if (activity==null)
            return;
        // The loading popup is shown before the request is sent; onSuccess or onError dismisses
        // it. A request that is not sent (no module, or JSON_COMMIT) gets no popup, since no
        // callback would dismiss it.
        if (getModule() != null && requestConfig != RequestConfig.JSON_COMMIT)
            MyPopWindow.showChoose(activity);
        universalNode(requestConfig,apiConfig,t);

    }

    private volatile PopupWindow pw;




    /**
     * 响应码为99时清除登录信息并提示重新登录
     */
    @Override
    public void onSuccess(RequestConfig requestConfig,ApiConfig apiConfig, Object t) {

        ICommonView view = getView();
        // The response is taken to be a String; any other type throws ClassCastException here.
        String jsonStr = (String) t;
        if(validate(jsonStr)){
            Gson gson = new Gson();
            SupperBean supperBean = gson.fromJson(jsonStr, SupperBean.class);
            // Example: for a body {"code":99,"msg":...}, SharedPrefrenceUtils is cleared, the
            // exit-login popup appears on the current activity, and the view receives onError with
            // msg instead of onSuccess.
            if (supperBean.getCode() == 99) {
                SharedPrefrenceUtils.clear();
               MyPopWindow.showExitLogin(ActivityManagerlist.getInstance().currentActivity());
                onError(requestConfig,apiConfig,supperBean.getMsg());
                return;
            }
        }
        // With no view, the result is dropped, but the loading popup is still dismissed.
        if (view!=null){
            view.onSuccess(requestConfig,apiConfig,t);
        }
        MyPopWindow.dismiss();
    }

    /**
     * 校验json的合法性
     *
     * @param json 源字符串
     * @return 合法 true
     */
    public boolean validate(String json) {
        JsonElement el;
        try {
            // Malformed text makes the parser throw, which counts as invalid; a body like [1,2]
            // parses but is not an object, so only object bodies are checked for code 99.
            el = new JsonParser().parse(json);
        } catch (Exception e) {
            return false;
        }
        if(el == null) {
            return false;
        }
        if (!el.isJsonObject()) {
            return false;
        }
        return true;
    }

    @Override
    public void onError(RequestConfig requestConfig ,ApiConfig apiConfig, String t) {
        ICommonView view = getView();
        if(view!=null){
            view.onError(requestConfig,apiConfig,t);
        }
        MyPopWindow.dismiss();
    }
}
