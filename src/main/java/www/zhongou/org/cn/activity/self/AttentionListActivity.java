/*
 * Lists users tied to the user stored under "user" in shared preferences: either their fans or the
 * users they follow, chosen by the "type" extra, which also becomes the page title.
 * activityCreated posts page 1 of "Users/fanOrFocus" tagged ONE, and onSuccess either fills the
 * RecyclerView or shows the empty view. Row callbacks from AttentionListAdapter post to
 * "Finds/addFind" or "Finds/delFind" tagged TWO, and that reply only raises a toast with the
 * server message. The list field is shared between the load reply and those row callbacks.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import www.zhongou.org.cn.adapter.self.AttentionListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeAttentionListBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

public class AttentionListActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> implements AttentionListAdapter.OnClick {


    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rcl)
    RecyclerView rcl;
    /**
     * Holds the rows from the last successful load. onLikeClick and onUnLikeClick index into it
     * with an adapter position, so it must stay the same list the adapter was built from.
     */
    private List<ResponeAttentionListBean.ResBean.DataBean> list;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNodata;
    /**
     * Set in initView from the intent extra and shown as the title; activityCreated reads the
     * extra again into a local of the same name.
     */
    private String type;

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void initView() {
        // getExtras() is dereferenced directly, so the starting intent must carry a "type" string
        // extra.
        type = getIntent().getExtras().getString("type");
        tvBarTitle.setText(type);
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        UserBean bean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");

        // This local copy is what the anonymous BaseBean below captures, which Java allows because
        // it is never reassigned.
        String type = getIntent().getExtras().getString("type");
        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                // Only the first page is requested; no later page is fetched here.
                map.put("page", "1");
                // "粉丝" (fans) -> 0, otherwise followed users -> 1
                map.put("type", type.equals("粉丝") ? "0" : "1");
                // The stored user's id is sent as uid, so a user must be stored under "user"
                // before this screen opens.
                map.put("uid", bean.getId());
                return map;
            }
        };
        Map<String, Object> stringObjectMap = baseBean.toMap();

        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Users/fanOrFocus", stringObjectMap);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        String json = (String) o;
        e(json);
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<ResponeAttentionListBean>>() {
                }.getType();
                SupperBean<ResponeAttentionListBean> bean = gson.fromJson(json, type);
                int code = bean.getCode();
                if (code == 1) {
                    ResponeAttentionListBean.ResBean res = bean.getData().getRes();
                    list = res.getData();
                    // A null list and an empty list both show rl_no_data. A reply whose res data
                    // is [], for example, builds no adapter and leaves the RecyclerView as it was.
                    if (list == null || list.size() == 0) {
                        rlNodata.setVisibility(View.VISIBLE);
                    } else {
                        rlNodata.setVisibility(View.GONE);
                        // The adapter gets this activity as its click target after being attached,
                        // and rows reach onLikeClick and onUnLikeClick through that callback.
                        AttentionListAdapter adapter = new AttentionListAdapter(this, list);
                        rcl.setLayoutManager(new LinearLayoutManager(this));
                        rcl.setAdapter(adapter);
                        adapter.setOnClick(this);
                    }
                } else {
                    showToast(bean.getMsg());
                }
                break;
            case TWO:
                e(json);
                // Follow and unfollow replies are read as a plain SupperBean because only the
                // message is used. The list is not reloaded afterwards.
                SupperBean supperBean = gson.fromJson(json, SupperBean.class);
                showToast(supperBean.getMsg());
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String s) {
        showToast("网络异常");
    }

    @Override
    public int createLayout() {
        return R.layout.activity_attention_list;
    }

    @OnClick(R.id.img_finish)
    public void onClick() {
        finish();
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void onLikeClick(int position) {
        // The position must lie within list, which holds as long as it comes from the adapter
        // built on this same list.
        ResponeAttentionListBean.ResBean.DataBean dataBean = list.get(position);
        UserBean user = (UserBean) SharedPrefrenceUtils.getObject(this, "user");

        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                // fid carries the stored user's id and uid carries the id of the row's user.
                // Unfollow below sends the same two keys to delFind.
                map.put("fid", user.getId());
                map.put("uid", dataBean.getId());
                return map;
            }
        };
        Map<String, Object> stringObjectMap = baseBean.toMap();

        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.TWO, "Finds/addFind", stringObjectMap);


    }

    @Override
    public void onUnLikeClick(int position) {
        ResponeAttentionListBean.ResBean.DataBean dataBean = list.get(position);
        UserBean user = (UserBean) SharedPrefrenceUtils.getObject(this, "user");

        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("fid", user.getId());
                map.put("uid", dataBean.getId());
                return map;
            }
        };
        Map<String, Object> stringObjectMap = baseBean.toMap();
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.TWO, "Finds/delFind", stringObjectMap);

    }
}
