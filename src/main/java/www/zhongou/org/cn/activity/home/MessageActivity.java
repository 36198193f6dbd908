/*
 * Shows the user's message list with refresh and paging, and opens a dynamic or a course screen
 * from a row. activityCreated and a refresh call getData with ApiConfig.ONE and pageNum 1. Load
 * more raises pageNum and calls it with ApiConfig.TWO, and onSuccess tells the two apart by that
 * tag. A ONE reply builds a new adapter around the returned list, and a TWO reply appends to that
 * same list, so the click handlers index into the rows currently shown. The back key and the
 * finish button both return result code 17 with the starting intent.
 */
package www.zhongou.org.cn.activity.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.activity.self.MyDynamicActivity;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeMessageListBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

public class MessageActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.recy_data)
    XRecyclerView recyData;
    /**
     * Page sent by getData. A refresh sets it to 1 and load more raises it; it is lowered again
     * when that page fails or comes back empty.
     */
    private int pageNum = 1;
    /**
     * The same list object the adapter shows; TWO replies add to it, and the click handlers read
     * rows from it by position.
     */
    private List<ResponeMessageListBean.DataBean> list;
    private MessageListAdapter messageListAdapter;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public int createLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {
        String res = (String) result;
        e(res);
        
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<ResponeMessageListBean>>() {
                }.getType();
                SupperBean<ResponeMessageListBean> supperBean = gson.fromJson(res, type);
                // Code 1 is success; any other code shows the server's msg and only ends the
                // refresh indicator.
                if (supperBean.getCode() == 1) {
                    list = supperBean.getData().getData();
                    // An empty or null list hides the whole list view, but the adapter is still
                    // built with it.
                    if (list != null && list.size() != 0) {
                        recyData.setVisibility(View.VISIBLE);
                    } else {
                        recyData.setVisibility(View.GONE);
                    }
                    // Each successful first-page reply creates and sets a new adapter, so rows
                    // from earlier pages are dropped rather than kept.
                    messageListAdapter = new MessageListAdapter(this, list);
                    recyData.setAdapter(messageListAdapter);
                    recyData.setLayoutManager(new LinearLayoutManager(this));
                    recyData.refreshComplete();
                    messageListAdapter.setOnClick(new MessageListAdapter.OnClick() {
                        @Override
                        public void onComment(int position) {
                            //跳转动态详情
                            Bundle bundle = new Bundle();
                            bundle.putString("PageType", "详情");
                            // The message's fid becomes PageTypeId for MyDynamicActivity, with
                            // PageType set to the fixed text "详情".
                            bundle.putInt("PageTypeId", list.get(position).getFid());
                            openActivity(MyDynamicActivity.class, bundle);
                        }

                        @Override
                        public void onTextClick(int position) {
                            //课程详情跳转
                            ResponeMessageListBean.DataBean dataBean = list.get(position);
                            int ftype = dataBean.getFtype();
                            // ftype 0 opens ClassMenuActivity and any other value opens
                            // MusicCatalogueActivity; cid and ftype are passed as strings, for
                            // example ftype 2 becomes "2".
                            if (ftype == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("cid", dataBean.getCid() + "");
                                bundle.putString("ftype", ftype + "");
                                openActivity(ClassMenuActivity.class, bundle);
                            } else {
                                //播放器页面
                                Bundle bundle = new Bundle();
                                bundle.putString("cid", dataBean.getCid() + "");
                                bundle.putString("ftype", ftype + "");
                                openActivity(MusicCatalogueActivity.class, bundle);
                            }

                        }

                        @Override
                        public void onImageClick(int position) {
                            //课程详情
                            ResponeMessageListBean.DataBean dataBean = list.get(position);

                            int ftype = dataBean.getFtype();
                            // Same routing as onTextClick, so a tap on the image and a tap on the
                            // text of one row open the same screen.
                            if (ftype == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("cid", dataBean.getCid() + "");
                                bundle.putString("ftype", ftype + "");
                                openActivity(ClassMenuActivity.class, bundle);
                            } else {
                                //播放器页面
                                Bundle bundle = new Bundle();
                                bundle.putString("cid", dataBean.getCid() + "");
                                bundle.putString("ftype", ftype + "");
                                openActivity(MusicCatalogueActivity.class, bundle);
                            }
                        }
                    });
                } else {
                    showToast(supperBean.getMsg());
                    recyData.refreshComplete();
                }
                break;
            case TWO:
                Type type1 = new TypeToken<SupperBean<ResponeMessageListBean>>() {
                }.getType();
                SupperBean<ResponeMessageListBean> supperBean1 = gson.fromJson(res, type1);
                if (supperBean1.getCode() == 1) {
                    recyData.loadMoreComplete();
                    List<ResponeMessageListBean.DataBean> nextPage = supperBean1.getData().getData();
                    // An empty next page means nothing is left. pageNum is lowered again, for
                    // example from 3 back to 2, so a later load more asks for page 3 once more,
                    // and the early return skips the append.
                    if (nextPage == null || nextPage.size() == 0) {
                        showToast("数据全部加载完毕");
                        pageNum--;
                        return;
                    }
                    // Appending to list and then notifying the adapter keeps the rows already
                    // shown and adds the new ones after them.
                    list.addAll(nextPage);
                    messageListAdapter.notifyDataSetChanged();
                } else {
                    showToast(supperBean1.getMsg());
                    recyData.loadMoreComplete();
                    pageNum--;
                }
                break;
        }
        
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        showToast("网络异常");
        // Both indicators are ended because either kind of request may be the one that failed.
        recyData.refreshComplete();
        recyData.loadMoreComplete();
        // A failed load more gives its page back, so the next one asks for it again.
        if (apiConfig == ApiConfig.TWO) {
            pageNum--;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Code 17 with the original intent is sent back on the back key, the same as from the
            // finish button. Returning true keeps the default back handling from also running.
            setResult(17, getIntent());
            this.finish();
            return true;
        }
        // Keys other than back keep their normal handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
        tvBarTitle.setText("消息");
        imgFinish.setOnClickListener(view -> {
            setResult(17, getIntent());
            this.finish();
        });

        // Refresh and load more both go through getData; only the tag and pageNum differ.
        recyData.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                pageNum = 1;
                getData(ApiConfig.ONE);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getData(ApiConfig.TWO);
            }
        });

    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        getData(ApiConfig.ONE);
    }

    public void getData(ApiConfig apiConfig) {
        // The stored user is read on each call, and only uid and page are sent, with no token.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userBean.getId() + "");
                map.put("page", pageNum + "");
                return map;
            }
        }.toMap();

        // First-page requests use the overload that also takes the activity, and load-more
        // requests use the one without it. Both post to the same endpoint, and the tag picks the
        // branch in onSuccess.
        if (apiConfig == ApiConfig.ONE) {
            presenter.universalNode(
                    this, RequestConfig.POST_DATA, apiConfig, "Courses/selMsgList", map);
        } else {
            presenter.universalNode(
                    RequestConfig.POST_DATA, apiConfig, "Courses/selMsgList", map);
        }

    }
}
