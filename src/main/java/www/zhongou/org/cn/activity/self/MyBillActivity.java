/*
 * Shows the user's wallet balance and lets them submit a withdrawal request. activityCreated reads
 * the stored "user" object and posts its id to the balance endpoint, tagged ApiConfig.ONE.
 * onSuccess parses that reply and writes balance_fee into mTvPriceNum. Pressing the submit button
 * checks three input fields, then posts a withdrawal tagged ApiConfig.TWO; that reply is shown as
 * a toast and the balance is requested again. Both requests go through presenter.universalNode and
 * come back to onSuccess, which picks its branch by the ApiConfig tag; any failure shows the same
 * generic network toast.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;

public class MyBillActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.img_finish)
    ImageView mImgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_num)
    TextView mTvPriceNum;
    @BindView(R.id.tv_income_details)
    TextView mTvIncomeDetails;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.card_1)
    CardView card1;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_commit2)
    TextView tvCommit2;
    @BindView(R.id.card_2)
    CardView card2;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.ed_commit_price)
    EditText mEdCommitPrice;
    @BindView(R.id.ed_commit_name)
    EditText edCommitName;
    @BindView(R.id.ed_commit_zhang_hao)
    EditText edCommitZhangHao;
    @BindView(R.id.tv_btn_commit)
    TextView mTvBtnCommit;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.tv_zhang_hao)
    TextView tvZhangHao;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void initView() {
        // Makes the shared title bar transparent and switches the title text and back icon to
        // their white variants.
        rlTitleBar.setBackground(getResources().getDrawable(R.color.transparent));
        tvBarTitle.setText("我的钱包");
        tvBarTitle.setTextColor(getResources().getColor(R.color.white));
        GlideUtils.loadImg(this, R.mipmap.finish_white, mImgFinish);
    }

    @OnClick({R.id.img_finish, R.id.tv_income_details, R.id.tv_btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.tv_income_details:
                openActivity(IncomeDetailsActivity.class);
                break;
            case R.id.tv_btn_commit:
                // Only the amount is trimmed; the name and account are sent exactly as typed,
                // including any surrounding spaces.
                final String price = mEdCommitPrice.getText().toString().trim();
                final String userName = edCommitName.getText().toString();
                final String account = edCommitZhangHao.getText().toString();
                // The checks run in the order account, name, amount; the first empty field shows
                // its toast and returns, so no request is sent. Only emptiness is checked, and the
                // amount text is forwarded unparsed.
                if (TextUtil.isEmpty(account)) {
                    showToast("支付宝账号不能为空");
                    return;
                }
                if (TextUtil.isEmpty(userName)) {
                    showToast("支付宝姓名不能为空");
                    return;
                }
                if (TextUtil.isEmpty(price)) {
                    showToast("请输入提现金额");
                    return;
                }
                // The user is read at click time and captured by the anonymous getMap below, which
                // is why it is final.
                final UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");


                // The BaseBean subclass supplies the raw fields through getMap, and toMap turns
                // them into the request parameters.
                Map<String, Object> params = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> map = new HashMap<>();
                        // The uid is sent as a string here, while the balance request puts the raw
                        // id value.
                        map.put("uid", userBean.getId() + "");
                        map.put("name", userName);
                        map.put("account", account);
                        map.put("withdraw_fee", price);
                        map.put("withdraw_way", "2");
                        return map;
                    }
                }.toMap();
                // The TWO tag routes the reply to the second branch of onSuccess, which toasts the
                // message and refreshes the balance.
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.TWO, "User_Wallets/UserWithdrawCash", params);
                break;
        }
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        // Captured by the anonymous getMap below, so it must stay effectively final.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        Map<String, Object> params = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userBean.getId());
                return map;
            }
        }.toMap();
        // The ONE tag routes the reply to the balance-parsing branch of onSuccess.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "User_wallets/getWalletBalance", params);
    }


    @Override
    public int createLayout() {
        return R.layout.activity_my_bill;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig api, Object results) {
        // Both replies are expected as JSON text, so the cast assumes the presenter delivers a
        // String.
        String result = (String) results;
        switch (api) {
            case ONE:
                Type type = new TypeToken<SupperBean<Map<String, String>>>() {
                }.getType();
                SupperBean<Map<String, String>> bean = gson.fromJson(result, type);
                // Code 1 shows the balance; for example, data {"balance_fee":"12.50"} displays
                // "￥12.50". Code 103 adds a hint to log in again, and any other code shows the
                // server message alone.
                if (bean.getCode() == 1) {
                    Map<String, String> map = bean.getData();
                    String balance = map.get("balance_fee");
                    mTvPriceNum.setText("￥" + balance);
                } else if (bean.getCode() == 103) {
                    showToast(bean.getMsg() + "，重新登录试试");
                } else {
                    showToast(bean.getMsg());
                }
                break;
            case TWO:
                // This reply is parsed with the raw SupperBean class, so data stays untyped and
                // only msg is read.
                SupperBean<Object> objectSupperBean = gson.fromJson(result, SupperBean.class);
                showToast(objectSupperBean.getMsg());
                // Re-runs the balance request whatever code the withdrawal returned;
                // savedInstanceState is not read there, so null is accepted.
                activityCreated(null);
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig api, String errors) {
        // Both requests share this toast, and the error text is not shown.
        showToast("网络异常");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handler to this activity's layout.
        ButterKnife.bind(this);
    }
}
