/*
 * Shows a paged feed of discover posts for the category given to the constructor, and handles
 * deleting, liking, following, replying and opening images or video from that feed. Every request
 * goes through the presenter's universalNode with an ApiConfig tag, and onSuccess and onError
 * branch on that tag, so the tag chosen when sending decides how the reply is read. The paging
 * fields page and refreshType are shared by the loading listener, the visibility hook and both
 * response handlers. Like and follow clicks store their view holder and intent flag in fields so a
 * failed reply can put the checkbox back.
 */
package www.zhongou.org.cn.fragment.discover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Type;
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
import www.zhongou.org.cn.frame.base.BaseActivity;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.utils.ShearDialog;

public class DiscoverFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp>
        implements DiscoverListAdapter.OnClick {
    @BindView(R.id.recy_data)
    XRecyclerView recyData;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;


    private DiscoverListAdapter discoverListAdapter;
    private List<ResponeDiscoverListBean.ResBean.DataBean> list;
    private boolean isVisiblity;
    /**
     * Set at the end of initView; setUserVisibleHint checks it so a visibility change that arrives
     * before the views are bound does not touch recyData.
     */
    private boolean isCreateView;
    /**
     * One-based page sent to the server: load-more raises it, refresh resets it to 1, and a failed
     * load-more lowers it again.
     */
    int page = 1;
    final int REFRESH = 1;
    final int LOAD = 2;
    /**
     * Mode of the most recent list request; onSuccess uses it to either replace the list and
     * adapter (REFRESH) or append to them (LOAD).
     */
    int refreshType = REFRESH;
    /**
     * Intent of the last like click, 1 for like and 0 for unlike; the THREE handlers read it to
     * pick which checked state to restore when the call fails.
     */
    int isLike = 1;
    /**
     * Set by onGuanZhuClick to 0 when the follow box was checked at click time and 1 otherwise;
     * the FOUR handlers read it to pick the checked state to put back on failure.
     */
    int isGuanzhu = 1;
    /**
     * Index in list of the post whose delete request is pending; onSuccess removes this index when
     * the server answers with code 1.
     */
    int delPosition = -1;
    /**
     * Category of the feed, sent unchanged as the type parameter of every list request.
     */
    int type;
    public DiscoverFragment(int type) {
        this.type=type;
    }
    @Override
    public CommonPresenterImp createPresenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void initView() {
        // The outer SwipeRefreshLayout only shows the first-load spinner; its own pull gesture is
        // off because pull-to-refresh and load-more come from XRecyclerView's listener below.
        refreshLayout.setEnabled(false);
        recyData.setLoadingMoreProgressStyle(2);
        recyData.setRefreshProgressStyle(3);
        refreshLayout.setRefreshing(true);
        recyData.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more is turned back on here because the adapter's end listener turns it off
                // once the last page has been reached.
                recyData.setLoadingMoreEnabled(true);
                refreshType = REFRESH;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Example: with page at 2, load-more asks for page 3; if that call fails,
                // onSuccess or onError moves page back to 2 so the next attempt asks for 3 again.
                page++;
                refreshType = LOAD;
                initData();
            }

        });
        isCreateView = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiblity = isVisibleToUser;
        // Data is requested only when the page is both visible and created. initView does not load
        // anything itself. Coming back to the page reloads it from page 1, as a refresh does.
        if (isVisibleToUser && isCreateView) {
            page = 1;
            recyData.setLoadingMoreEnabled(true);
            refreshType = REFRESH;
            initData();
        }
    }

    @Override
    public void initData() {
        super.initData();

        // getId is called inside getMap, so a user object must already be stored under the "user"
        // key.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(getContext(), "user");
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> param = new HashMap<>();
                param.put("uid", userBean.getId());
                param.put("page", "" + page);
                param.put("type",""+type);
                return param;
            }
        }.toMap();
        // Tagged ONE so onSuccess parses the reply as the discover list.
        presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.ONE, "Finds/allFind", map);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {
        String response = (String) result;
        e(response);
        switch (apiConfig) {
            case ONE:
                // A TypeToken keeps the generic argument, which a plain class literal would lose,
                // so Gson can build the nested ResponeDiscoverListBean.
                Type type = new TypeToken<SupperBean<ResponeDiscoverListBean>>() {
                }.getType();
                SupperBean<ResponeDiscoverListBean> bean = gson.fromJson(response, type);
                // Code 1 means success; any other code shows the server message and falls to the
                // else branch.
                if (bean.getCode() == 1) {
                    ResponeDiscoverListBean.ResBean res = bean.getData().getRes();
                    String last_page = res.getLast_page();
                    if (refreshType == REFRESH) {
                        // A refresh replaces the whole list and builds a new adapter on it; later
                        // appends, deletions and local replies change this list and then notify
                        // the adapter.
                        list = res.getData();
                        discoverListAdapter = new DiscoverListAdapter(getContext(), list);
                        discoverListAdapter.setOnClick(this);
                        // The delete callback first asks for confirmation in a popup; only clickOk
                        // sends the delete request for that position.
                        discoverListAdapter.setOnDelClick(i->{//删除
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
                            });
                        });
                        recyData.setAdapter(discoverListAdapter);
                        recyData.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyData.refreshComplete();
                        // Registered on each refresh; when the adapter reports the end, load-more
                        // is disabled until the next refresh turns it back on.
                        discoverListAdapter.setLoadMoveEndListener(() -> {
                            recyData.setLoadingMoreEnabled(false);
                        });
                    } else if (refreshType == LOAD) {
                        list.addAll(res.getData());
                        discoverListAdapter.notifyDataSetChanged();
                        recyData.loadMoreComplete();
                        // last_page arrives as a string and is parsed here, so a value that is not
                        // a number throws NumberFormatException.
                        discoverListAdapter.loadMoaveEnd(page, Integer.parseInt(last_page));

                    }
                    // The empty placeholder is shown when the server returns no posts or a null
                    // data list, and hidden otherwise.
                    if (list == null || list.size() == 0) {
                        rlNoData.setVisibility(View.VISIBLE);
                    } else {
                        rlNoData.setVisibility(View.GONE);
                    }
                } else {
                    showToast(bean.getMsg());
                    // Both XRecyclerView spinners are stopped because the failed request may have
                    // been either a refresh or a load-more.
                    recyData.refreshComplete();
                    recyData.loadMoreComplete();
                    if (refreshType == LOAD) {
                        page--;
                    }
                }
                // The outer first-load spinner is stopped for both outcomes of a list reply.
                refreshLayout.setRefreshing(false);
                break;
            case SIX://删除帖子
                // Parsed with the raw SupperBean class; only the code and message are read.
                SupperBean<String> delBean = gson.fromJson(response, SupperBean.class);
                if (delBean.getCode() == 1) {
                    showToast("删除成功，刷新试试");
                    // Removes the entry saved by delDiscover, so a delete reply has to arrive
                    // before the list is rebuilt by a refresh.
                    list.remove(delPosition);
                    discoverListAdapter.notifyDataSetChanged();
                } else {
                    showToast("删除失败:" + delBean.getMsg());
                }
                break;
            case THREE:
                SupperBean<String> loveBean = gson.fromJson(response, SupperBean.class);
                // On failure the user's toggle is undone: a failed like unchecks the box and a
                // failed unlike checks it again, on the holder of the most recent click.
                if (isLike == 1) {//点击的喜欢
                    showToast(loveBean.getMsg());
                    if (loveBean.getCode() != 1) {
                        likeHolder.chShoucang.setChecked(false);
                    }
                } else {
                    showToast(loveBean.getMsg());
                    if (loveBean.getCode() != 1) {
                        likeHolder.chShoucang.setChecked(true);
                    }

                }
                break;
            case FOUR:
                SupperBean<String> followBean = gson.fromJson(response, SupperBean.class);
                // The follow rollback follows isGuanzhu as set in onGuanZhuClick: value 1 restores
                // checked and value 0 restores unchecked.
                if (isGuanzhu == 1) {
                    showToast(followBean.getMsg());
                    if (followBean.getCode() != 1) {
                        guanzhuHolder.chGuanzhu.setChecked(true);
                    }
                } else {
                    showToast(followBean.getMsg());
                    if (followBean.getCode() != 1) {
                        guanzhuHolder.chGuanzhu.setChecked(false);
                    }
                }
                break;
        }

    }

    /**
     * 获取删除位置的id的网络请求
     *
     * @param position
     */
    public void delDiscover(int position) {
        // The position is saved before the request is sent, because the SIX reply in onSuccess
        // carries no position of its own.
        delPosition = position;
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> param = new HashMap<>();
                param.put("fid", list.get(position).getId());
                return param;
            }
        }.toMap();
        // Tagged SIX, which onSuccess handles as the delete reply.
        presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.SIX, "Finds/delMyFind", map);

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String s) {
        showToast("网络异常");
        // Network failures use the same rollback as the failure codes in onSuccess, read from the
        // same isLike and isGuanzhu flags.
        if(apiConfig==ApiConfig.THREE){
            if(isLike==1){
                likeHolder.chShoucang.setChecked(false);
            }else {
                //点击的是取消，网络异常，重新赋值为选中
                likeHolder.chShoucang.setChecked(true);
            }
        }else if(apiConfig==ApiConfig.FOUR){
            if(isGuanzhu==1){
                guanzhuHolder.chGuanzhu.setChecked(true);
            }else {
                guanzhuHolder.chGuanzhu.setChecked(false);
            }
        }else if(apiConfig==ApiConfig.ONE && recyData != null){
            // The list request stops its spinners, and a failed load-more gives its page back.
            refreshLayout.setRefreshing(false);
            recyData.refreshComplete();
            recyData.loadMoreComplete();
            if (refreshType == LOAD) {
                page--;
            }
        }
    }

    @Override
    public void onItemClick(DiscoverListAdapter.BaseViewHolder holder, int position) {

    }

    /**
     * Each like or follow click overwrites these holders, so a reply that arrives late rolls back
     * the checkbox of the newest click.
     */
    DiscoverListAdapter.BaseViewHolder likeHolder;
    DiscoverListAdapter.BaseViewHolder guanzhuHolder;

    @Override
    public void onReplyClick(DiscoverListAdapter.BaseViewHolder holder, int position, ReplyListAdapter adapter,String cid,String rep_username) {

        // The post is looked up once when the dialog opens; the send handler uses this bean for
        // its fid.
        ResponeDiscoverListBean.ResBean.DataBean bean = list.get(position);
        ShearDialog shearDialog = new ShearDialog(getContext());
        View view = shearDialog.showDialog(R.layout.layout_reply_send_dialog, 0, 0);
        EditText editText = view.findViewById(R.id.edit_content);
        ImageView imgbtnSend = view.findViewById(R.id.img_btn_send);
        imgbtnSend.setOnClickListener(v -> {
            String content = editText.getText().toString();
            // Empty content only shows a toast and leaves the dialog open so the user can type
            // again.
            if (TextUtil.isEmpty(content)) {
                showToast("评论内容不能为空");
                return;
            }
            //往后台请求数据
            UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(getContext(), "user");
            Map<String, Object> map = new BaseBean() {

                @Override
                protected Map<String, Object> getMap() {
                    Map<String, Object> param = new HashMap<>();
                    param.put("uid", userBean.getId());
                    param.put("con", content);
                    param.put("fid", bean.getId());
                    // A null cid is sent as an empty string, which makes the request a top-level
                    // comment instead of a reply to comment cid.
                    param.put("cid",cid==null?"":cid);
                    return param;
                }
            }.toMap();
            e(map.toString());

            // The reply is added to the post's reply list and shown before the request is sent;
            // onSuccess has no TWO branch, so this local entry stays whatever the server answers.
            ResponeDiscoverListBean.ResBean.ReplyBean replyBean = new ResponeDiscoverListBean.ResBean.ReplyBean();
            //判断是评论还是评论的评论
            if(!TextUtil.isEmpty(cid)){
                replyBean.setRep_username(rep_username);
            }
            replyBean.setUsername(userBean.getUsername());
            replyBean.setContent(content);
            list.get(position).getReply().add(replyBean);
            adapter.notifyDataSetChanged();
             presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.TWO, "Finds/addCom", map);
            shearDialog.dismiss();
        });
    }

    /**
     * Despite its name this only asks the input method to show the keyboard for the given view.
     */
    public void showOrHide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.RESULT_SHOWN);
    }

    @Override
    public void onUserIconClick(DiscoverListAdapter.BaseViewHolder holder, int position) {

    }

    @Override
    public void onLikeClick(DiscoverListAdapter.BaseViewHolder holder, int position, boolean isChecked) {
        //喜欢
        ResponeDiscoverListBean.ResBean.DataBean dataBean = list.get(position);
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(getContext(), "user");
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> param = new HashMap<>();
                param.put("uid", userBean.getId());
                param.put("fid", dataBean.getId());
                return param;
            }
        }.toMap();
        // The holder is stored before sending so the THREE reply or error can reach its checkbox.
        likeHolder = holder;
        if (isChecked) {
            isLike = 1;
            presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.THREE, "Finds/addLike", map);
        } else {
            isLike = 0;
            presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.THREE, "Finds/delLike", map);
        }
    }

    @Override
    public void onShearClick(DiscoverListAdapter.BaseViewHolder holder, int position) {
        showToast(" 该功能开发中");
    }

    @Override
    public void onGuanZhuClick(DiscoverListAdapter.BaseViewHolder holder, int position) {
        //关注
        ResponeDiscoverListBean.ResBean.DataBean dataBean = list.get(position);
        // The follow box state is read at click time; checked sends addFind and unchecked sends
        // delFind.
        boolean checked = holder.chGuanzhu.isChecked();
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(getContext(), "user");
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> param = new HashMap<>();
                // The current user's id goes in fid and the post author's uid in uid, as the
                // follow endpoints expect in this code.
                param.put("fid", userBean.getId());
                param.put("uid", dataBean.getUid());
                return param;
            }
        }.toMap();
        guanzhuHolder = holder;
        if (checked) {
            isGuanzhu = 0;
            presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.FOUR, "Finds/addFind", map);
        } else {
            isGuanzhu = 1;
            presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.FOUR, "Finds/delFind", map);
        }
    }

    @Override
    public void onImageClick(DiscoverListAdapter.BaseViewHolder holder, int position, int childPosition) {
        //图片预览
        List<String> urls = list.get(position).getUrls();
        // putStringArrayList needs an ArrayList, so the post's URLs are copied into one;
        // childPosition tells the viewer which image to show first.
        ArrayList<String> urlList = new ArrayList<>();
        for (String url : urls) {
            urlList.add(url);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urls", urlList);
        bundle.putInt("position", childPosition);
        openActivity(DiscoverImageShowActivity.class, bundle);
        // The enter animation is set right after the activity starts and uses no exit animation
        // for this screen.
        getActivity().overridePendingTransition(R.anim.activity_xiao_to_da, 0);

    }

    @Override
    public void onVideoClick(DiscoverListAdapter.BaseViewHolder holder, int position) {
        //视频播放
        ResponeDiscoverListBean.ResBean.DataBean bean = list.get(position);
        String firstimg = bean.getFirstimg();
        String content = bean.getContent();
        List<String> urls = bean.getUrls();
        String username = bean.getUsername();
        String photo = bean.getPhoto();
        String uid = bean.getUid();
        Bundle bundle = new Bundle();
        bundle.putString("icon", photo);
        bundle.putString("firstimg", firstimg);
        bundle.putString("content", content);
        // Only the first URL is passed as the video source, so a video post needs at least one
        // URL.
        bundle.putString("urls", urls.get(0));
        bundle.putString("username", username);
        bundle.putString("uid", uid);
        openActivity(VideoContentActivity.class, bundle);
        getActivity().overridePendingTransition(R.anim.activity_xiao_to_da, 0);
    }

    private void showDialog() {
        ShearDialog shearDialog = new ShearDialog(getContext());
        View view = shearDialog.showDialog(R.layout.layout_share, 0, 0);

    }

    @Override
    public int createLayout() {
        // Layout that contains the recy_data, refresh_layout and rl_no_data views bound above.
        return R.layout.fragment_discover;
    }
}
