/*
 * Shows the wallet log of the user stored under "user" in shared preferences. activityCreated
 * posts that user's id to "User_Wallets/getWalletLog" tagged ONE. onSuccess parses the reply into
 * SupperBean<ResponeMoneyContentBean> and, on code 1, hands its wallet_log list to an
 * IncomeDeatalsRclAdapter shown as a vertical list. Any other code shows the server's message, and
 * any failure shows one fixed network toast.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.self.IncomeDeatalsRclAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeMoneyContentBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

/**
 * 余额收入明细
 */

public class IncomeDetailsActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.img_finish)
    ImageView mImgFinish;
    @BindView(R.id.rcl)
    RecyclerView mRcl;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    /**
     * Nothing is prepared here; the list is filled only once the reply arrives in onSuccess.
     */
    @Override
    public void initView() {

    }

    @OnClick({R.id.img_finish})
    public void onClick(View v) {
        // Only img_finish is bound to this handler, so the default branch does nothing.
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            default:
        }
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        UserBean bean= (UserBean) SharedPrefrenceUtils.getObject(this,"user");
        BaseBean baseBean=new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                // With no stored user no uid is sent, so no one else's wallet log is asked for.
                if (bean != null) map.put("uid", bean.getId());
                return map;
            }
        };
        Map<String, Object> stringObjectMap = baseBean.toMap();
        // The ONE tag comes back to onSuccess, which switches on it to choose the wallet log
        // parser.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "User_Wallets/getWalletLog", stringObjectMap);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        String json = (String) o;
        e(json);
        switch (apiConfig) {
            case ONE:
                // The TypeToken keeps the generic argument at run time, so Gson builds a
                // ResponeMoneyContentBean inside SupperBean.
                Type type=new TypeToken<SupperBean<ResponeMoneyContentBean>>(){}.getType();
                SupperBean<ResponeMoneyContentBean> bean = gson.fromJson(json, type);
                int code = bean.getCode();
                // Code 1 is success. Code 0, for example, leaves the list without an adapter and
                // toasts getMsg.
                if(code==1){
                    ResponeMoneyContentBean data = bean.getData();

                    List<ResponeMoneyContentBean.WalletLogBean> wallet_log = data.getWallet_log();
                    // A new adapter is built on every successful reply, replacing any earlier one.
                    // LinearLayoutManager with this context lays the rows out vertically.
                    IncomeDeatalsRclAdapter incomeDeatalsRclAdapter=new IncomeDeatalsRclAdapter(this,wallet_log);
                    mRcl.setAdapter(incomeDeatalsRclAdapter);
                    mRcl.setLayoutManager(new LinearLayoutManager(this));
                }else{
                    showToast(bean.getMsg());
                }

                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String s) {
        // The tag and error text are ignored, so a failed wallet request looks the same as any
        // other failure.
        showToast("网络异常");
    }

    @Override
    public int createLayout() {
        return R.layout.activity_income_details;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }
}
