/*
 * Shows an about page. initView sets the title bar text and the installed version name, then
 * activityCreated posts an empty parameter map to "index/getcontact" under the tag ApiConfig.ONE.
 * The reply reaches onSuccess as a JSON string and is parsed into SupperBean<ResponeAboutUsBean>.
 * When its code is 1, the phone, address and email text views are filled from it; any other code
 * shows the server's message. Failures of any request land in onError, which shows one generic
 * toast.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeAboutUsBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class AboutUsActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_youxiang)
    TextView tvYouxiang;

    /**
     * The presenter built here is the one activityCreated uses to send the contact request.
     */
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
        // The label shows versionName exactly as returned, with no prefix added.
        String versionName = getEclipseVersionInfo().versionName;

        tvBarTitle.setText("关于我们");
        tvVersionName.setText(versionName);
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        // getMap returns a fresh empty HashMap because the contact endpoint needs no fields of its
        // own, so the request carries only what toMap produces from that empty map.
        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                return map;
            }
        };
        Map<String, Object> stringObjectMap = baseBean.toMap();

        // The ONE tag comes back to onSuccess, whose switch uses it to pick the ResponeAboutUsBean
        // parser.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "index/getcontact", stringObjectMap);
    }

    @OnClick({R.id.img_finish})
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        // The payload is cast straight to String, so the success callback is expected to deliver
        // raw JSON text.
        String json = (String) o;
        e(json);
        switch (apiConfig) {
            case ONE:
                // The anonymous TypeToken subclass keeps the generic argument at run time, letting
                // Gson build a ResponeAboutUsBean inside SupperBean instead of a plain map.
                Type type = new TypeToken<SupperBean<ResponeAboutUsBean>>() {
                }.getType();
                SupperBean<ResponeAboutUsBean> bean = gson.fromJson(json, type);
                int code = bean.getCode();
                // Code 1 marks success. A reply with code 0, for example, skips the views and
                // toasts getMsg, leaving the three contact fields as the layout set them.
                if (code == 1) {
                    ResponeAboutUsBean data = bean.getData();
                    tvPhone.setText("联系电话:" + data.getContactphone());
                    tvAddress.setText("地址：" + data.getContactaddress());
                    tvYouxiang.setText("邮箱：" + data.getContactemail());
                } else {
                    showToast(bean.getMsg());
                }

                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String s) {
        // The error text s and the request tag are ignored, so every failure shows the same
        // message.
        showToast("网络异常");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from the current content view and attaches
        // the img_finish click to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int createLayout() {
        // These two values go to the base class: the layout resource for this screen and the id of
        // the root view inside it.
        return R.layout.activity_about_us;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }
}
