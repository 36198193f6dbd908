/*
 * Shows one teacher's profile and course list, loaded from a single POST request whose parameters
 * come from the "tid" intent extra. activityCreated sends the request tagged ApiConfig.ONE, and
 * onSuccess parses the JSON reply into name, duty, HTML introduction, course count, photo and a
 * course list. Tapping a course opens one of two detail screens, chosen by the course's file type.
 * Any request error shows the same network-failure toast.
 */
package www.zhongou.org.cn.activity.home.teacher;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.adapter.teacher.TeacherContentClassListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeTeacherContentBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.utils.HtmlImageGetter;

public class RecommendTeacherActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_origin)
    TextView tvTeacherOrigin;
    @BindView(R.id.img_teacher_icon)
    CircleImageView imgTeacherIcon;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_class_readnum)
    TextView tvClassReadNum;
    @BindView(R.id.tv_diankaiquanbu)
    TextView tvDiankaiquanbu;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.recy_data)
    RecyclerView recyData;
    @BindView(R.id.tv_class_price)
    TextView tvClassPrice;
    @BindView(R.id.tv_btn_buy)
    TextView tvBtnBuy;

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        // getExtras() must return non-null or this line throws; a missing "tid" key yields null,
        // which is then sent as the parameter value.
        final String tid = getIntent().getExtras().getString("tid");
        // The anonymous BaseBean supplies only the tid entry through getMap; toMap turns it into
        // the request's parameter map.
        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("tid", tid);
                return map;
            }
        };
        Map<String, Object> map = baseBean.toMap();
        // The ApiConfig.ONE tag comes back in onSuccess, which uses it to choose how to parse the
        // reply.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Lecturers/teachDet", map);
    }

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public int createLayout() {
        return R.layout.activity_recommend_teacher;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void initView() {
        tvBarTitle.setText("名师推荐");
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {
        // The presenter's result is taken to be the raw response text; it is logged with e()
        // before parsing.
        String response = (String) result;
        e(response);
        switch (apiConfig) {
            case ONE: {
                // The anonymous TypeToken keeps the generic argument, so Gson builds a SupperBean
                // holding a ResponeTeacherContentBean rather than a raw map.
                Type type = new TypeToken<SupperBean<ResponeTeacherContentBean>>() {
                }.getType();
                SupperBean<ResponeTeacherContentBean> bean = gson.fromJson(response, type);
                // Only code 1 is treated as success; any other code shows the server's msg text as
                // a toast and leaves the views untouched.
                if (bean.getCode() == 1) {
                    final ResponeTeacherContentBean data = bean.getData();
                    tvTeacherName.setText(data.getName());
                    tvTeacherOrigin.setText(data.getDuty());
                    // The HtmlImageGetter is given tvIntroduce so that images inside the
                    // introduction HTML load into that view; no tag handler is passed.
                    tvIntroduce.setText(Html.fromHtml(data.getIntroduction(), new HtmlImageGetter(this, tvIntroduce),null));
                    tvClassReadNum.setText("所有课程："+data.getCount());
                    String photo = data.getPhoto();
                    // Hidden on every successful load, whatever the length of the introduction.
                    tvDiankaiquanbu.setVisibility(View.GONE);
                    GlideUtils.loadImg(this, photo, imgTeacherIcon);
                    final List<ResponeTeacherContentBean.XgkcBean> xgkc = data.getXgkc();
                    // The adapter and the click lambda below share the same xgkc list, so a
                    // position from the adapter indexes it directly.
                    TeacherContentClassListAdapter adapter = new TeacherContentClassListAdapter(this, xgkc);
                    // position indexes xgkc. filetype "0" opens ClassMenuActivity and any other
                    // value opens MusicCatalogueActivity. Both receive the same "ftype" and "cid"
                    // extras.
                    adapter.setOnClick(position -> {
                        String filetype = xgkc.get(position).getFiletype();
                        String id=xgkc.get(position).getId();
                        Bundle bundle = new Bundle();
                        if (filetype.equals("0")) {
                            bundle.putString("ftype", filetype);
                            bundle.putString("cid",id);
                            openActivity(ClassMenuActivity.class,bundle);
                        } else {
                            bundle.putString("ftype", filetype);
                            bundle.putString("cid",id);
                            openActivity(MusicCatalogueActivity.class,bundle);
                        }
                    });
                    // With nested scrolling off, the list does not scroll on its own and the
                    // enclosing layout handles the scrolling.
                    recyData.setNestedScrollingEnabled(false);
                    recyData.setLayoutManager(new LinearLayoutManager(this));
                    recyData.setAdapter(adapter);
                } else {
                    showToast(bean.getMsg());
                }
            }
            // Only the ONE tag is handled; replies for any other tag are ignored.
            break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // The same toast appears for every failure, and the err text is not shown.
        showToast("网络异常");
    }

    @OnClick({R.id.img_finish, R.id.tv_btn_buy, R.id.tv_diankaiquanbu})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; img_finish closes the screen.
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
        }
    }
}
