/*
 * Loads one record chosen by the "certid" extra and shows its image, title, time and text.
 * initView binds the four views, and initData posts uid and certid to Courses/certInfo under
 * ApiConfig.ONE. onSuccess then parses the reply as a SupperBean wrapping a single
 * ResponeZhengshuListBean.ListBean and fills those views. The views must be bound before the reply
 * arrives, because onSuccess writes straight into the fields set in initView. Every failed request
 * ends in the same generic toast.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeZhengshuListBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

/**
 * 证书详情：按 extra "certid" 向 Courses/certInfo 查询，显示证书图片、名称、获取时间和说明
 */
public class ZhengshuContentActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    /**
     * Set once in initView; written only in onSuccess, and only when the reply code is 1.
     */
    private ImageView imgCert;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvCon;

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
        TextView tvBarTitle = findViewById(R.id.tv_bar_title);
        tvBarTitle.setText("证书详情");
        findViewById(R.id.img_finish).setOnClickListener(v -> finish());
        imgCert = findViewById(R.id.img_cert);
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        tvCon = findViewById(R.id.tv_con);
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the id from the launching intent's extras, so the caller must put a "certid"
        // string there; getExtras() is dereferenced directly.
        String certid = getIntent().getExtras().getString("certid");
        // The uid comes from the user object stored under the "user" key, which must already be
        // saved when this screen opens.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        // The anonymous BaseBean captures userBean and certid; getMap() supplies the two
        // parameters and toMap() yields the map that is actually sent.
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userBean.getId());
                map.put("certid", certid);
                return map;
            }
        }.toMap();
        // ApiConfig.ONE tags the request so onSuccess can route the reply to the matching branch.
        presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/certInfo", map);
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        // The reply is received as a raw String, logged, and then parsed.
        String json = (String) o;
        e(json);
        switch (apiConfig) {
            case ONE:
                // A TypeToken keeps the generic arguments at runtime, so Gson builds
                // SupperBean<ListBean> rather than an untyped map.
                Type type = new TypeToken<SupperBean<ResponeZhengshuListBean.ListBean>>() {
                }.getType();
                SupperBean<ResponeZhengshuListBean.ListBean> supperBean = gson.fromJson(json, type);
                // Code 1 means success; any other code shows the server's msg and leaves the views
                // empty.
                if (supperBean.getCode() == 1) {
                    ResponeZhengshuListBean.ListBean bean = supperBean.getData();
                    tvTitle.setText(bean.getTitle());
                    tvTime.setText(bean.getCreate_time());
                    tvCon.setText(bean.getCon());
                    GlideUtils.loadImg(this, bean.getImg(), imgCert);
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // Every request error gets the same toast; the err text is never shown.
        showToast("网络异常");
    }

    @Override
    public int createLayout() {
        return R.layout.activity_zhengshu_content;
    }
}
