/*
 * Shows the signed-in user's own discovery posts as a paged, pull-to-refresh list, or a single
 * post when opened with PageType "详情" and a PageTypeId. activityCreated builds the request for the
 * current mode and page, and onSuccess or onError routes each reply by its ApiConfig tag: ONE for
 * the list, THREE for likes, FOUR for follows, SIX for deletes and SEVEN for the detail. Adapter
 * callbacks start like, follow, reply, delete and media requests. They record the clicked holder
 * or position in fields first, so the later response can roll back a checkbox or remove the right
 * row.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.DiscoverImageShowActivity;
import www.zhongou.org.cn.activity.discover.VideoContentActivity;
import www.zhongou.org.cn.adapter.discover.DiscoverListAdapter;
import www.zhongou.org.cn.adapter.discover.ReplyListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeDiscoverListBean;
import www.zhongou.org.cn.bean.responseBean.ResponeDiscoverListBean2;
import www.zhongou.org.cn.frame.base.BaseActivity;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.utils.ShearDialog;

public class MyDynamicActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> implements DiscoverListAdapter.OnClick {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.no_collected)
    ImageView mNoCollected;
    @BindView(R.id.des)
    TextView mDes;
    @BindView(R.id.recy_data)
    XRecyclerView recyData;

    /**
     * REFRESH and LOAD are the two values of refreshType, which tells the ONE handler whether to
     * replace the list or append to it.
     */
    int REFRESH = 1;
    int LOAD = 2;
    int refreshType = REFRESH;

    /**
     * One-based page number sent as "page". It is incremented before a load-more request and
     * decremented again by listFailed if that request fails.
     */
    private int page = 1;
    private DiscoverListAdapter discoverListAdapter;
    private List<ResponeDiscoverListBean.ResBean.DataBean> list;
    /**
     * 1 when the pending like request is an add and 0 when it is a removal. Together with
     * isLikePosition it tells the THREE handlers which way to roll back the checkbox.
     */
    private int isLike;
    private DiscoverListAdapter.BaseViewHolder isLikePosition;
    /**
     * Set the opposite way to isLike: 0 for a follow (addFind) and 1 for an unfollow (delFind).
     * The FOUR handlers read it to restore the checkbox held in isGuanzhuPosition.
     */
    private int isGuanzhu;
    private DiscoverListAdapter.BaseViewHolder isGuanzhuPosition;
    /**
     * Row index of the pending delete, used by the SIX handler to remove that row. It holds only
     * one delete at a time, so a second delete sent before the first reply overwrites it.
     */
    int delPosition = -1;
    String pageType;
    int id;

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
        // Detail mode returns before the loading listener is set, so that screen has neither
        // pull-to-refresh nor load-more.
        if (getIntent().getExtras() != null) {
            pageType = getIntent().getExtras().getString("PageType");
            id = getIntent().getExtras().getInt("PageTypeId");
            if ("详情".equals(pageType)) {
                tvBarTitle.setText("详情");
                return;
            }
        }
        tvBarTitle.setText("我的动态");
        recyData.setLoadingMoreProgressStyle(2);
        recyData.setRefreshProgressStyle(3);
        recyData.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh turns load-more back on, because the adapter's end listener turns it off
                // once the last page has been reached.
                page = 1;
                recyData.setLoadingMoreEnabled(true);
                refreshType = REFRESH;
                // activityCreated is reused as the request trigger: it reads page and pageType and
                // sends the matching request.
                activityCreated(null);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. If the request fails, listFailed takes
                // it back, so a failed load of page 3 leaves page at 2 and the next load-more asks
                // for 3 again.
                page++;
                refreshType = LOAD;
                activityCreated(null);
            }
        });
    }

    @OnClick({R.id.img_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

        // Detail mode sends uid and the post id under SEVEN and returns. Otherwise the current
        // page of the user's own posts is requested under ONE.
        if ("详情".equals(pageType)){
            // Every request here reads the stored "user" object and calls getId on it, so it
            // expects a signed-in user to be saved under that key.
            UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
            Map<String, Object> map = new BaseBean() {
                @Override
                protected Map<String, Object> getMap() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", userBean.getId());
                    map.put("id", id+"");
                    return map;
                }
            }.toMap();
            presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.SEVEN, "Finds/detail", map);

            return;
        }

        //获取我的动态
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userBean.getId());
                map.put("page", page + "");
                return map;
            }
        }.toMap();
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Finds/myFind", map);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object res) {
        // Each response arrives as a JSON string that is parsed per ApiConfig with the activity's
        // gson.
        String result = (String) res;
        e(result);
        switch (apiConfig) {
            case ONE://请求发现列表数据
                SupperBean<ResponeDiscoverListBean> bean = gson.fromJson(result, new TypeToken<SupperBean<ResponeDiscoverListBean>>() {
                }.getType());
                if (bean.getCode() == 1) {

                    ResponeDiscoverListBean.ResBean resBean = bean.getData().getRes();
                    String lastPage = resBean.getLast_page();
                    // A refresh rebuilds the adapter and reattaches all callbacks to the new list.
                    // A load-more only appends rows to the existing list, so it relies on a
                    // refresh having created list and discoverListAdapter first.
                    if (refreshType == REFRESH) {
                        list = resBean.getData();

                        discoverListAdapter = new DiscoverListAdapter(this, list);
                        recyData.setAdapter(discoverListAdapter);
                        recyData.setLayoutManager(new LinearLayoutManager(this));
                        recyData.refreshComplete();
                        discoverListAdapter.setOnClick(this);
                        // The delete callback asks for confirmation in a popup, and only clickOk
                        // sends the delete request.
                        discoverListAdapter.setOnDelClick(i ->
                                showPopuWindow("将要删除这条发现吗？", "删除", "点错了", new BaseActivity.OnClickPopup() {
                                    @Override
                                    public void clickOk() {
                                        delDiscover(i);
                                        dismissPopupwindow();
                                    }

                                    @Override
                                    public void clickNo() {
                                        dismissPopupwindow();
                                    }
                                }));
                        discoverListAdapter.setLoadMoveEndListener(() -> recyData.setLoadingMoreEnabled(false));

                    } else if (refreshType == LOAD) {
                        list.addAll(resBean.getData());
                        discoverListAdapter.notifyDataSetChanged();
                        recyData.loadMoreComplete();
                        // Passes the current page and the server's last_page to the adapter, whose
                        // end listener, set during refresh, disables further load-more. last_page
                        // must be a numeric string, or parseInt throws.
                        discoverListAdapter.loadMoaveEnd(page, Integer.parseInt(lastPage));
                    }
                    // The list view is hidden when the result is empty and shown otherwise.
                    if (list == null || list.size() == 0) {
                        recyData.setVisibility(View.INVISIBLE);

                    } else {
                        recyData.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(bean.getMsg());
                    // When the server returns a code other than 1, the spinner is stopped and the
                    // page number is restored, just as for a network error.
                    listFailed();
                }
                break;
            case THREE://点赞
                SupperBean bean3 = gson.fromJson(result, SupperBean.class);
                // The checkbox has already toggled on the click. On a non-1 code it is set back:
                // unchecked after a failed add, checked after a failed removal.
                if (isLike == 1) {
                    showToast(bean3.getMsg());
                    if (bean3.getCode() != 1) {
                        isLikePosition.chShoucang.setChecked(false);
                    }
                } else {
                    showToast(bean3.getMsg());
                    if (bean3.getCode() != 1) {
                        isLikePosition.chShoucang.setChecked(true);
                    }
                }
                break;
            case FOUR://关注
                SupperBean bean2 = gson.fromJson(result, SupperBean.class);
                // isGuanzhu == 1 means an unfollow was sent, so a failure re-checks the box.
                // Otherwise a failed follow unchecks it.
                if (isGuanzhu == 1) {
                    showToast(bean2.getMsg());
                    if (bean2.getCode() != 1) {
                        isGuanzhuPosition.chGuanzhu.setChecked(true);
                    }
                } else {
                    showToast(bean2.getMsg());
                    if (bean2.getCode() != 1) {
                        isGuanzhuPosition.chGuanzhu.setChecked(false);
                    }
                }
                break;
            case SIX://删除我的动态
                SupperBean supperBean = gson.fromJson(result, SupperBean.class);
                if (supperBean.getCode() == 1) {
                    showToast("删除成功，刷新试试");
                    // Removes the row recorded by delDiscover. It relies on the list not having
                    // been rebuilt or reordered since the delete was sent.
                    list.remove(delPosition);
                    discoverListAdapter.notifyDataSetChanged();
                } else {
                    showToast("删除失败:" + supperBean.getMsg());
                }
                break;
            case SEVEN://获取详情
                SupperBean<ResponeDiscoverListBean2> supperBean2 = gson.fromJson(result, new TypeToken<SupperBean<ResponeDiscoverListBean2>>() {
                }.getType());
                if (supperBean2.getCode() == 1) {
                    // The single detail post is wrapped in a one-item list, so the same adapter
                    // and the same callbacks as in list mode can be used.
                    list = new ArrayList<>();
                    list.add(supperBean2.getData().getRes());
                    discoverListAdapter = new DiscoverListAdapter(this, list);
                    recyData.setAdapter(discoverListAdapter);
                    recyData.setLayoutManager(new LinearLayoutManager(this));
                    recyData.refreshComplete();
                    discoverListAdapter.setOnClick(this);
                    discoverListAdapter.setOnDelClick(i ->
                            showPopuWindow("将要删除这条发现吗？", "删除", "点错了", new BaseActivity.OnClickPopup() {
                                @Override
                                public void clickOk() {
                                    delDiscover(i);
                                    dismissPopupwindow();
                                }

                                @Override
                                public void clickNo() {
                                    dismissPopupwindow();
                                }
                            }));
                    discoverListAdapter.setLoadMoveEndListener(() -> recyData.setLoadingMoreEnabled(false));
                } else {
                    showToast(supperBean2.getMsg());
                }

                break;
            default:
                break;
        }
    }

    /**
     * 删除我的动态
     */
    public void delDiscover(int position) {
        delPosition = position;
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("fid", list.get(position).getId());
                return map;
            }
        }.toMap();
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.SIX, "Finds/delMyFind", map);
    }

    /**
     * 列表请求失败：结束刷新/加载更多，加载更多时页码退回
     */
    private void listFailed() {
        // The page is restored only after a failed load-more. A failed refresh just stops the
        // spinner, since page is already 1.
        if (refreshType == LOAD) {
            page--;
            recyData.loadMoreComplete();
        } else {
            recyData.refreshComplete();
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // Like and follow roll back their checkbox on a network error, and the list ends its
        // refresh or load-more. Other requests just show the toast.
        showToast("网络异常");
        // Like and follow use the same rollback as a non-1 server code in onSuccess. A failed
        // delete or detail request just shows the toast.
        if (apiConfig == ApiConfig.ONE) {
            listFailed();
        } else if (apiConfig == ApiConfig.THREE) {
            if (isLike == 1) {
                isLikePosition.chShoucang.setChecked(false);
            } else {
                isLikePosition.chShoucang.setChecked(true);
            }
        } else if (apiConfig == ApiConfig.FOUR) {
            if (isGuanzhu == 1) {
                isGuanzhuPosition.chGuanzhu.setChecked(true);
            } else {
                isGuanzhuPosition.chGuanzhu.setChecked(false);
            }
        }
    }

    @Override
    public int createLayout() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    public void onReplyClick(DiscoverListAdapter.BaseViewHolder holder, int position, ReplyListAdapter adapter, String cid, String rep_username) {
        // Builds the comment request from the typed text, the post id and cid. An empty cid posts
        // a top-level comment, and a non-empty cid is sent along with rep_username being shown on
        // the local reply.
        ResponeDiscoverListBean.ResBean.DataBean dataBean = list.get(position);
        //弹出评论的Dailog
        ShearDialog dialog = new ShearDialog(this);
        View view = dialog.showDialog(R.layout.layout_reply_send_dialog, 0, 0);

        EditText editText = view.findViewById(R.id.edit_content);
        ImageView imgSend = view.findViewById(R.id.img_btn_send);
        imgSend.setOnClickListener(v -> {
            //点击发送，添加评论
            String content = editText.getText().toString();
            if (TextUtil.isEmpty(content)) {
                showToast("评论内容不能为空");
                return;
            }
            UserBean user = (UserBean) SharedPrefrenceUtils.getObject(this, "user");

            Map<String, Object> map = new BaseBean() {
                @Override
                protected Map<String, Object> getMap() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", user.getId());
                    map.put("con", content);
                    map.put("fid", dataBean.getId());
                    map.put("cid", cid == null ? "" : cid);
                    return map;
                }
            }.toMap();

            // The reply is added to the post's reply list and shown before the request is sent,
            // and the dialog closes right after the request is sent.
            ResponeDiscoverListBean.ResBean.ReplyBean reply = new ResponeDiscoverListBean.ResBean.ReplyBean();
            if (!TextUtil.isEmpty(cid)) {
                reply.setRep_username(rep_username);
            }
            reply.setUsername(user.getUsername());
            reply.setContent(content);
            list.get(position).getReply().add(reply);
            adapter.notifyDataSetChanged();
            presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.TWO, "Finds/addCom", map);
            dialog.dismiss();
        });
    }

    @Override
    public void onLikeClick(DiscoverListAdapter.BaseViewHolder holder, int position, boolean isChecked) {
        UserBean user;
        ResponeDiscoverListBean.ResBean.DataBean dataBean = list.get(position);
        user = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", user.getId());
                map.put("fid", dataBean.getId());
                return map;
            }
        }.toMap();
        // The holder is stored so the THREE response can reach the same checkbox. A second like
        // sent before the first reply overwrites it.
        isLikePosition = holder;
        // isChecked is the checkbox's new state: true sends addLike, false sends delLike, both
        // with the same uid and fid.
        if (isChecked) {
            isLike = 1;
            presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.THREE, "Finds/addLike", map);
        } else {
            isLike = 0;
            presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.THREE, "Finds/delLike", map);
        }
    }

    @Override
    public void onShearClick(DiscoverListAdapter.BaseViewHolder holder, int position) {
        showToast(" 该功能开发中");
    }

    private void showDialog() {
        ShearDialog dialog = new ShearDialog(this);
        View view = dialog.showDialog(R.layout.layout_share, 0, 0);


    }

    @Override
    public void onGuanZhuClick(DiscoverListAdapter.BaseViewHolder holder, int position) {
        //关注
        ResponeDiscoverListBean.ResBean.DataBean dataBean = list.get(position);
        boolean checked = holder.chGuanzhu.isChecked();
        UserBean user = (UserBean) SharedPrefrenceUtils.getObject(this, "user");

        // Here "fid" carries the signed-in user's id and "uid" the post author's uid, unlike the
        // like and delete requests.
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("fid", user.getId());
                map.put("uid", dataBean.getUid());
                return map;
            }
        }.toMap();

        isGuanzhuPosition = holder;
        if (checked) {//关注
            isGuanzhu = 0;
            presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.FOUR, "Finds/addFind", map);

        } else {
            isGuanzhu = 1;
            presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.FOUR, "Finds/delFind", map);

        }
    }

    @Override
    public void onVideoClick(DiscoverListAdapter.BaseViewHolder holder, int position) {
        // The video screen receives only the first URL, so the post's urls must hold at least one
        // entry.
        ResponeDiscoverListBean.ResBean.DataBean dataBean = list.get(position);
        String firstimg = dataBean.getFirstimg();
        String content = dataBean.getContent();
        List<String> urls = dataBean.getUrls();
        String username = dataBean.getUsername();
        String icon = dataBean.getPhoto();
        String uid = dataBean.getUid();
        Bundle bundle = new Bundle();
        bundle.putString("icon", icon);
        bundle.putString("firstimg", firstimg);
        bundle.putString("content", content);
        bundle.putString("urls", urls.get(0));
        bundle.putString("username", username);
        bundle.putString("uid", uid);
        openActivity(VideoContentActivity.class, bundle);
        overridePendingTransition(R.anim.activity_xiao_to_da, 0);
    }

    @Override
    public void onItemClick(DiscoverListAdapter.BaseViewHolder holder, int position) {
    }

    @Override
    public void onUserIconClick(DiscoverListAdapter.BaseViewHolder holder, int position) {

    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void onImageClick(DiscoverListAdapter.BaseViewHolder holder, int position, int childPosition) {
        // The URLs are copied into an ArrayList because Bundle.putStringArrayList takes only that
        // type; childPosition selects the image shown first.
        List<String> urls = list.get(position).getUrls();
        ArrayList<String> listUrls = new ArrayList<>();
        for (String s : urls) {
            listUrls.add(s);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urls", listUrls);
        bundle.putInt("position", childPosition);
        openActivity(DiscoverImageShowActivity.class, bundle);
        overridePendingTransition(R.anim.activity_xiao_to_da, 0);
    }
}
