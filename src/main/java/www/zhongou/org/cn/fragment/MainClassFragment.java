/*
 * Builds a scrolling home page from two network requests and routes taps on its items to detail
 * screens. initData creates an empty list and adapter for each section, fires a "Courses/index"
 * request tagged ONE and a "subject/getTypeList" request tagged TWO, and turns on the refresh
 * spinner. onSuccess parses each reply with Gson, appends the data to the matching list, notifies
 * its adapter and hides any section that came back empty. The click callbacks read items back from
 * those same lists by position and open an activity with ids in a Bundle. Pull-to-refresh clears
 * the dynamically added views and runs initData again.
 */
package www.zhongou.org.cn.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.OverAppLocation;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.LiveActivity;
import www.zhongou.org.cn.activity.YinsiZhengciActivity;
import www.zhongou.org.cn.activity.act.ActContentActivity;
import www.zhongou.org.cn.activity.home.MessageActivity;
import www.zhongou.org.cn.activity.home.flag.FlagListActivity;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.music.MusicClassActivity;
import www.zhongou.org.cn.activity.home.newlist.NewListActivity;
import www.zhongou.org.cn.activity.home.search.SearchHistoryActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.activity.home.teacher.RecommendTeacherActivity;
import www.zhongou.org.cn.activity.home.teacher.TeacherListActivity;
import www.zhongou.org.cn.activity.home.type.ActSortActivity;
import www.zhongou.org.cn.activity.home.type.HospitalActivity;
import www.zhongou.org.cn.activity.home.zhuanti.ZhuantiListActivity;
import www.zhongou.org.cn.activity.self.ZhengshuContentActivity;
import www.zhongou.org.cn.adapter.BookListGridAdapter;
import www.zhongou.org.cn.adapter.HomeNewUnknownAdapter;
import www.zhongou.org.cn.adapter.MainHotFlagRclAdapter;
import www.zhongou.org.cn.adapter.MainMenuRclAdapter;
import www.zhongou.org.cn.adapter.MainTeacherRclAdapter;
import www.zhongou.org.cn.adapter.MainYinPinRclAdapter;
import www.zhongou.org.cn.adapter.MainZhuantiRclAdapter;
import www.zhongou.org.cn.adapter.MainZuiXinRclAdapter;
import www.zhongou.org.cn.adapter.NfListAdapter;
import www.zhongou.org.cn.adapter.OfflineClassesListAdapter;
import www.zhongou.org.cn.bean.HomeUnknownTitleListBean;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeHomeUnknownListBean;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;
import www.zhongou.org.cn.config.ConfigUrl;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.DensityUtil;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.view.GridHorizontalView;

/**
 * Serves as the click listener for three adapters: onClick(int) for the icon grid,
 * onMusicItemClick for the audio list, and onClick(int, int) for the grouped course list in
 * mUnknownRV.
 */
public class MainClassFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> implements MainMenuRclAdapter.OnClassClick, MainYinPinRclAdapter.OnMusicItemClick, HomeNewUnknownAdapter.OnClick {
    // 功能栏
    @BindView(R.id.recy_main_menu)
    RecyclerView mRecyMainMenu;
    /**
     * Filled from the ONE reply's icon list; onClick(int) indexes into it, so it must stay in the
     * same order as the adapter's items.
     */
    private List<ResponseHomeBean.IconBean> iconList;
    private MainMenuRclAdapter iconAdapter;
    // 头部轮播图
    @BindView(R.id.banner)
    Banner mBanner;
    // 广告图片
    @BindView(R.id.img_guanggao)
    ImageView imgGuanggao;
    // 热门标签
    @BindView(R.id.rl_6)
    RelativeLayout hotFlagModule;
    @BindView(R.id.recy_hot_flag)
    RecyclerView mRecyHotFlag;
    /**
     * Filled from the ONE reply's ht list; the click handler set in onSuccess reads the reply list
     * ht, which holds the same items because initData starts this list empty on each load.
     */
    private List<ResponseHomeBean.HtBean> hotFlagList;
    private MainHotFlagRclAdapter hotFlagRclAdapter;
    //限时免费
    @BindView(R.id.rl_mainfei_huodong)
    RelativeLayout timeModule;
    @BindView(R.id.tv_huodong_title)
    TextView tvHuodongTitle;
    @BindView(R.id.tv_time_h)
    TextView tvTimeH;
    @BindView(R.id.tv_time_m)
    TextView tvTimeM;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;
    @BindView(R.id.lin_nf_content)
    LinearLayout linNfContent;

    // 最新
    @BindView(R.id.rl_4)
    RelativeLayout newModule;
    @BindView(R.id.img_btn_all)
    ImageView imgBtnAll;
    @BindView(R.id.recy_zuixin_data)
    RecyclerView mRecyZuixinData;
    /**
     * Backs mRecyZuixinData; the click lambda in initData reads items from it by adapter position.
     */
    private List<ResponseHomeBean.NuBean> zuiXinList;
    private MainZuiXinRclAdapter zuiXinRclAdapter;
    // 专题
    @BindView(R.id.rl_5_1)
    RelativeLayout zhuantiModule;
    @BindView(R.id.recy_zhuanti_data)
    RecyclerView mRecyZhuantiData;
    /**
     * Filled only by the TWO reply ("subject/getTypeList"), not by the ONE reply that feeds the
     * other sections.
     */
    private List<ResponseHomeBean.IconBean> zhuantiList;
    private MainZhuantiRclAdapter zhuantiRclAdapter;
    // 讲书
    @BindView(R.id.rl_5)
    RelativeLayout bookModule;
    @BindView(R.id.grid_data)
    GridHorizontalView mGrid_Data;
    /**
     * Kept in no list of its own: onSuccess builds a new adapter over the reply's ba list each
     * time and sets it on mGrid_Data.
     */
    private BookListGridAdapter bookListGridAdapter;
    // 音频
    @BindView(R.id.rl_2)
    RelativeLayout musicModule;
    @BindView(R.id.img_btn_show_all)
    ImageView imgBtnShowAll;
    @BindView(R.id.recy_music_data)
    RecyclerView mRecyMusicData;
    /**
     * Backs mRecyMusicData; onMusicItemClick reads the id from here by position.
     */
    private List<ResponseHomeBean.AzBean> yinPinList;
    private MainYinPinRclAdapter yinPinRclAdapter;
    // 讲师
    @BindView(R.id.rl_7)
    RelativeLayout teacherModule;
    @BindView(R.id.img_btn_show_all_teacher)
    ImageView imgBtnShowAllTeacher;
    @BindView(R.id.recy_teacher)
    RecyclerView mRecyTeacher;
    /**
     * Backs mRecyTeacher; the teacher click lambda passes the id of the tapped entry as "tid".
     */
    private List<ResponseHomeBean.FtBean> teacherList;
    private MainTeacherRclAdapter teacherRclAdapter;
    // 线下课
    @BindView(R.id.rl_3)
    RelativeLayout xianxiaModule;
    @BindView(R.id.recy_xianxia_data)
    RecyclerView recyXianxiaData;
    /**
     * Backs recyXianxiaData; the click lambda sends the tapped entry's id as "id".
     */
    private List<ResponseHomeBean.OpBean> offlineList;
    private OfflineClassesListAdapter offlineClassesListAdapter;
    //未标题新闻
    @BindView(R.id.recy_home_new_unknown)
    RecyclerView mUnknownRV;
    /**
     * Holds the listUnknown groups; its setOnClick(this) routes child taps to onClick(int, int).
     */
    private HomeNewUnknownAdapter unknownListAdapter;
    @BindView(R.id.rl_8)
    RelativeLayout unknownModule;
    // 刷新控件
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    // 搜索
    @BindView(R.id.tv_btn_search)
    TextView tvBtnSeatch;
    @BindView(R.id.tv_btn_move)
    TextView tvBtnMove;
    @BindView(R.id.tv_btn_yuyue)
    TextView tvBtnYuyue;
    @BindView(R.id.img_btn_shouting)
    ImageView imgBtnShouting;
    // 消息提醒
    @BindView(R.id.view_new_message)
    View viewNewMessage;
    // 消息
    @BindView(R.id.img_message)
    ImageView imgMessage;

    @Override
    public CommonPresenterImp createPresenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    /**
     * Runs once to set up views; data loading itself happens in initData, which the refresh
     * listener calls again.
     */
    @Override
    public void initView() {
        //解决嵌套滑动冲突
        solveSlideClash();

        //下拉刷新
        refreshLayout.setOnRefreshListener(() -> {
            // setNFList adds a fresh button bar and RecyclerView to linNfContent on every
            // successful load, so the old ones are removed first; otherwise each refresh would
            // stack another copy below the last.
            linNfContent.removeAllViews();
            mGrid_Data.removeAllViews();
            // initData replaces every list and adapter with new empty ones, so a refresh drops the
            // old data instead of appending the new reply to it.
            initData();
        });
    }

    /**
     * Turns off nested scrolling on all eight RecyclerViews so each list leaves scrolling to the
     * enclosing page instead of scrolling on its own.
     */
    private void solveSlideClash() {
        recyXianxiaData.setNestedScrollingEnabled(false);
        mRecyMainMenu.setNestedScrollingEnabled(false);
        mRecyMusicData.setNestedScrollingEnabled(false);
        mRecyTeacher.setNestedScrollingEnabled(false);
        mRecyHotFlag.setNestedScrollingEnabled(false);
        mRecyZuixinData.setNestedScrollingEnabled(false);
        mRecyZhuantiData.setNestedScrollingEnabled(false);
        mUnknownRV.setNestedScrollingEnabled(false);
    }

    /**
     * Order matters here: the lists and adapters must exist before the requests go out, because
     * onSuccess appends to them and calls notifyDataSetChanged.
     */
    @Override
    public void initData() {
        super.initData();
        // The cast assumes this fragment is hosted by MainActivity; any other host throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) getActivity();
        //广告图片，地址未取到时先请求地址
        if (ConfigUrl.IMGURL == null) {
            // The callback is registered before getUlr is called so that success can load the ad
            // image once ConfigUrl.IMGURL is set; fail does nothing, which leaves imgGuanggao
            // without an image.
            activity.setMyRespons(new MainActivity.MyResponse() {
                @Override
                public void success() {
                    GlideUtils.loadImg(getContext(), ConfigUrl.IMGURL, imgGuanggao);
                }

                @Override
                public void fail(String msg) {
                }
            });
            activity.getUlr();
        } else {
            GlideUtils.loadImg(getContext(), ConfigUrl.IMGURL, imgGuanggao);
        }

        //未标题新闻RV
        mUnknownRV.setLayoutManager(new LinearLayoutManager(getContext()));
        // listUnknown must exist before the adapter is built on it and before onSuccess adds
        // groups to it.
        listUnknown = new ArrayList<>();
        unknownListAdapter = new HomeNewUnknownAdapter(getContext(), listUnknown);
        mUnknownRV.setAdapter(unknownListAdapter);
        unknownListAdapter.setOnClick(this);

        //功能栏
        mRecyMainMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        iconList = new ArrayList<>();
        iconAdapter = new MainMenuRclAdapter(iconList, getContext());
        mRecyMainMenu.setAdapter(iconAdapter);
        iconAdapter.setOnClassClick(this);
        //音频列表
        yinPinList = new ArrayList<>();
        mRecyMusicData.setLayoutManager(new LinearLayoutManager(getContext()));
        yinPinRclAdapter = new MainYinPinRclAdapter(yinPinList, getContext());
        yinPinRclAdapter.setOnMusicItemClick(this);
        mRecyMusicData.setAdapter(yinPinRclAdapter);
        //热门标签列表
        hotFlagList = new ArrayList<>();
        mRecyHotFlag.setLayoutManager(new GridLayoutManager(getContext(), 3));
        hotFlagRclAdapter = new MainHotFlagRclAdapter(hotFlagList, getContext());
        mRecyHotFlag.setAdapter(hotFlagRclAdapter);
        //最新列表
        zuiXinList = new ArrayList<>();
        mRecyZuixinData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The layout manager for the zhuanti list is set here, although its adapter is created
        // further down.
        mRecyZhuantiData.setLayoutManager(new LinearLayoutManager(getContext()));
        zuiXinRclAdapter = new MainZuiXinRclAdapter(zuiXinList, getContext());
        // Picks the screen by filetype. For example, an item with filetype "0" and id "12" opens
        // ClassMenuActivity with cid "12" and ftype "0"; any other filetype, such as "1", opens
        // MusicCatalogueActivity with the same two keys.
        zuiXinRclAdapter.setOnCLick(position -> {
            ResponseHomeBean.NuBean nuBean = zuiXinList.get(position);
            String id = nuBean.getId();
            String filetype = nuBean.getFiletype();
            if (nuBean.getFiletype().equals("0")) {
                Bundle bundle = new Bundle();
                bundle.putString("ftype", filetype);
                bundle.putString("cid", id);
                openActivity(ClassMenuActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("cid", id);
                bundle.putString("ftype", filetype);
                openActivity(MusicCatalogueActivity.class, bundle);
            }
        });
        mRecyZuixinData.setAdapter(zuiXinRclAdapter);
        //专题列表
        zhuantiList = new ArrayList<>();
        zhuantiRclAdapter = new MainZhuantiRclAdapter(zhuantiList, getContext());
        // Passes both the id and the title so that ZhuantiListActivity receives the title of the
        // tapped entry along with its id.
        zhuantiRclAdapter.setOnCLick(position -> {
            ResponseHomeBean.IconBean iconBean = zhuantiList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", iconBean.getId());
            bundle.putString("title", iconBean.getTitle());
            openActivity(ZhuantiListActivity.class, bundle);
        });
        mRecyZhuantiData.setAdapter(zhuantiRclAdapter);
        //讲师列表
        teacherList = new ArrayList<>();
        mRecyTeacher.setLayoutManager(new GridLayoutManager(getContext(), 4));
        teacherRclAdapter = new MainTeacherRclAdapter(teacherList, getContext());
        mRecyTeacher.setAdapter(teacherRclAdapter);
        // Reads from teacherList at tap time, so positions match whatever the adapter is showing
        // from the last ONE reply.
        teacherRclAdapter.setOnClick(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("tid", teacherList.get(position).getId());
            openActivity(RecommendTeacherActivity.class, bundle);
        });
        //线下课列表
        offlineList = new ArrayList<>();
        recyXianxiaData.setLayoutManager(new LinearLayoutManager(getContext()));
        offlineClassesListAdapter = new OfflineClassesListAdapter(getContext(), offlineList);
        recyXianxiaData.setAdapter(offlineClassesListAdapter);
        //開始加載
        refreshLayout.setRefreshing(true);

        offlineClassesListAdapter.setOnClick(position -> {
            Bundle bundle = new Bundle();
            // Concatenating with "" turns whatever type getId returns into a String for the
            // Bundle.
            bundle.putString("id", offlineList.get(position).getId() + "");
            openActivity(ActContentActivity.class, bundle);
        });
        //获取网络数据
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(getContext(), "user");
        // The anonymous subclass supplies the request parameters through getMap; the uid is sent
        // as a String.
        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userBean.getId() + "");
                return map;
            }
        };
        Map<String, Object> map = baseBean.toMap();
        // The ApiConfig.ONE tag given here is the value onSuccess switches on to parse this reply
        // as a ResponseHomeBean.
        presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/index", map);

        BaseBean baseBean2 = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("pid", "0");
                return map;
            }
        };
        Map<String, Object> map2 = baseBean2.toMap();
        // Sent with pid "0"; the ApiConfig.TWO tag routes the reply to the branch that fills
        // zhuantiList.
        presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.TWO, "subject/getTypeList", map2);
    }

    /**
     * The result arrives as raw JSON text and is parsed according to the request tag. A code of 1
     * counts as success; for ONE, any other code shows the server message as a toast, and for TWO
     * it shows nothing. The spinner is stopped after any tag, so with both requests in flight the
     * first reply to arrive stops it.
     */
    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {
        String json = (String) result;
        Type type;
        SupperBean supperBean;
        switch (apiConfig) {
            case ONE:
                // The anonymous TypeToken subclass keeps the generic argument ResponseHomeBean,
                // which a plain SupperBean.class would lose to erasure, so Gson can build the
                // nested data object.
                type = new TypeToken<SupperBean<ResponseHomeBean>>() {
                }.getType();
                supperBean = gson.fromJson(json, type);
                if (supperBean.getCode() == 1) {
                    ResponseHomeBean mResponseData = (ResponseHomeBean) supperBean.getData();
                    //是否有新消息
                    if (mResponseData.getIsmsg().equals("1")) {
                        viewNewMessage.setVisibility(View.VISIBLE);
                    } else {
                        viewNewMessage.setVisibility(View.GONE);
                    }

                    // 音频
                    List<ResponseHomeBean.AzBean> az = mResponseData.getAz();
                    // Each section below follows the same steps: append the reply list, notify the
                    // adapter, then hide the section's container when the list is empty and show
                    // it otherwise.
                    yinPinList.addAll(az);
                    yinPinRclAdapter.notifyDataSetChanged();
                    if (az == null || az.size() == 0) {
                        musicModule.setVisibility(View.GONE);
                    } else {
                        musicModule.setVisibility(View.VISIBLE);
                    }
                    // 讲书
                    List<ResponseHomeBean.BaBean> ba = mResponseData.getBa();
                    // The click lambda captures the reply list ba itself. Filetype "0" goes to
                    // ClassMenuActivity and any other value goes to MusicCatalogueActivity, with
                    // cid and ftype set in both cases.
                    bookListGridAdapter = new BookListGridAdapter(getContext(), ba);
                    bookListGridAdapter.setOnClick(position -> {
                        ResponseHomeBean.BaBean baBean = ba.get(position);
                        if (baBean.getFiletype().equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", baBean.getId());
                            bundle.putString("ftype", baBean.getFiletype());
                            openActivity(ClassMenuActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", baBean.getId());
                            bundle.putString("ftype", baBean.getFiletype());
                            openActivity(MusicCatalogueActivity.class, bundle);
                        }
                    });
                    mGrid_Data.setAdapter(bookListGridAdapter);
                    if (ba == null || ba.size() == 0) {
                        bookModule.setVisibility(View.GONE);
                    } else {
                        bookModule.setVisibility(View.VISIBLE);
                    }
                    //banner图
                    List<ResponseHomeBean.CaBean> ca = mResponseData.getCa();
                    // The CaBean objects are handed to the banner as its image items;
                    // MyImageLoader and the banner click handler both read them back.
                    setBanner(ca);
                    //讲师
                    List<ResponseHomeBean.FtBean> ft = mResponseData.getFt();
                    teacherList.addAll(ft);
                    teacherRclAdapter.notifyDataSetChanged();
                    if (ft == null || ft.size() == 0) {
                        teacherModule.setVisibility(View.GONE);
                    } else {
                        teacherModule.setVisibility(View.VISIBLE);
                    }
                    //热门标签列表
                    List<ResponseHomeBean.HtBean> ht = mResponseData.getHt();
                    hotFlagList.addAll(ht);
                    hotFlagRclAdapter.notifyDataSetChanged();
                    if (ht == null || ht.size() == 0) {
                        hotFlagModule.setVisibility(View.GONE);
                    } else {
                        hotFlagModule.setVisibility(View.VISIBLE);
                    }
                    // The listener is attached after the data is in place and indexes into ht, the
                    // reply list, rather than hotFlagList.
                    hotFlagRclAdapter.setOnClick(position -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", ht.get(position).getId());
                        openActivity(FlagListActivity.class, bundle);
                    });
                    //图标
                    List<ResponseHomeBean.IconBean> icon = mResponseData.getIcon();
                    // Unlike the other sections, the icon grid has no visibility toggle, so it
                    // stays visible even when the list is empty.
                    iconList.addAll(icon);
                    iconAdapter.notifyDataSetChanged();

                    //限时免费活动
                    List<ResponseHomeBean.NfBean> nf = mResponseData.getNf();
                    // setNFList is called only with a non-empty list, which it needs because it
                    // reads the first entry and the first button directly.
                    if (nf == null || nf.size() == 0) {
                        timeModule.setVisibility(View.GONE);
                    } else {
                        setNFList(nf);
                        timeModule.setVisibility(View.VISIBLE);
                    }


                    //最新
                    List<ResponseHomeBean.NuBean> nu = mResponseData.getNu();
                    zuiXinList.addAll(nu);
                    zuiXinRclAdapter.notifyDataSetChanged();
                    if (nu == null || nu.size() == 0) {
                        newModule.setVisibility(View.GONE);
                    } else {
                        newModule.setVisibility(View.VISIBLE);
                    }


                    //線下课
                    List<ResponseHomeBean.OpBean> op = mResponseData.getOp();
                    offlineList.addAll(op);
                    offlineClassesListAdapter.notifyDataSetChanged();
                    if (op == null || op.size() == 0) {
                        xianxiaModule.setVisibility(View.GONE);
                    } else {
                        xianxiaModule.setVisibility(View.VISIBLE);
                    }

                    //未标题新闻
                    List<ResponseHomeBean.MenuBean> menuBeans = mResponseData.getMenu();
                    // Each menu entry becomes one group holding its courses. onClick(group, child)
                    // later reads those children back by position.
                    if (menuBeans != null && menuBeans.size() > 0) {
                        // Each menu entry adds one HomeUnknownTitleListBean built from its title,
                        // id and courses, appended to the list created empty in initData.
                        for (int i = 0; i < menuBeans.size(); i++) {
                            listUnknown.add(new HomeUnknownTitleListBean(menuBeans.get(i).getTitle(), menuBeans.get(i).getId(), menuBeans.get(i).getCourses()));
                        }
                        // The adapter receives the same list object it was built on, now holding
                        // the new groups.
                        unknownListAdapter.setData(listUnknown);
                    }
                    //存储是否是vip
                    OverAppLocation.IS_VIP = mResponseData.getIs_vip();
                } else {
                    showLongToast(supperBean.getMsg());
                }
                break;
            case TWO:
                Type type2 = new TypeToken<SupperBean<List<ResponseHomeBean.IconBean>>>() {
                }.getType();
                supperBean = gson.fromJson(json, type2);
                if (supperBean.getCode() == 1) {
                    // The data is already a List<IconBean> because type2 described that shape to
                    // Gson; the cast only changes the static type.
                    List<ResponseHomeBean.IconBean> reponseDatas = (List<ResponseHomeBean.IconBean>) supperBean.getData();
                    zhuantiList.addAll(reponseDatas);
                    zhuantiRclAdapter.notifyDataSetChanged();
                    // Hides the zhuanti container when the reply list is empty and shows it
                    // otherwise.
                    if (reponseDatas == null || reponseDatas.size() == 0) {
                        zhuantiModule.setVisibility(View.GONE);
                    } else {
                        zhuantiModule.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case SEVEN:
                // Writes the raw reply JSON to the log through e before parsing it.
                e(json);
                //未标题新闻
                Type type7 = new TypeToken<SupperBean<ResponeHomeUnknownListBean>>() {
                }.getType();
                SupperBean<ResponeHomeUnknownListBean> homeUnknownListBeanSupperBean = gson.fromJson(json, type7);
                if (homeUnknownListBeanSupperBean.getCode() == 1) {
                    listUnknown.clear();
                    homeUnknownListBeanSupperBean.getData().getRes().getData();
                }
                break;
        }
        // Reached after every branch, including replies whose code is not 1.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Refers to the button bar from the most recent setNFList call; each call replaces it with a
     * new LinearLayout.
     */
    private LinearLayout layoutBar;

    // 设置限时免费列表
    private void setNFList(List<ResponseHomeBean.NfBean> nf) {
        List<RadioButton> buttons = new ArrayList<>();
        layoutBar = new LinearLayout(getContext());
        RadioGroup radioGroup = new RadioGroup(getContext());
        RecyclerView mRecy = new RecyclerView(getContext());
        // 10dp converted to pixels; it is used as the group's bottom margin and as each button's
        // left and right margin.
        int dp = DensityUtil.dip2px(getContext(), 10);

        // The group spans the full width at a fixed height of 40dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 40));
        layoutParams.setMargins(0, 0, 0, dp);
        radioGroup.setLayoutParams(layoutParams);
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        layoutBar.addView(radioGroup);

        for (int i = 0; i < nf.size(); i++) {
            ResponseHomeBean.NfBean nfBean = nf.get(i);
            RadioButton button = new RadioButton(getContext());
            Drawable drawable = getResources().getDrawable(R.mipmap.clock_img);
            button.setCompoundDrawables(drawable, null, null, null);
            button.setText(nfBean.getFree_date());
            button.setGravity(Gravity.CENTER);
            // Smaller text when three or more entries share the row. For example, with three
            // entries each button gets about a third of the width, minus 20dp of margins.
            if (nf.size() >= 3) {
                button.setTextSize(10);
            }
            button.setBackground(getResources().getDrawable(R.drawable.select_bg_hot_flag));
            // Removing the radio circle leaves the select_bg_hot_flag background as the only
            // visual part of the button besides its clock icon and text.
            button.setButtonDrawable(null);
            // A width of 0 with weight 1 makes the LinearLayout split the row equally among all
            // buttons.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(dp, 0, dp, 0);
            params.weight = 1;
            button.setLayoutParams(params);
            radioGroup.addView(button);
            buttons.add(button);

            // Each lambda captures its own nfBean and builds a new NfListAdapter over that entry's
            // courses, replacing the adapter on the one RecyclerView that all the buttons share.
            button.setOnClickListener(v -> {
                List<ResponseHomeBean.NfBean.CourseBean> course = nfBean.getCourse();
                NfListAdapter adapter = new NfListAdapter(getContext(), course);
                mRecy.setAdapter(adapter);
                mRecy.setNestedScrollingEnabled(false);
                mRecy.setLayoutManager(new GridLayoutManager(getContext(), 2));
                // A course tap always opens ClassMenuActivity and passes the course's filetype as
                // ftype, whatever that filetype is.
                adapter.setOnClick(position -> {
                    ResponseHomeBean.NfBean.CourseBean courseBean = course.get(position);
                    String id = courseBean.getId();
                    String filetype = courseBean.getFiletype();
                    Bundle bundle = new Bundle();
                    bundle.putString("ftype", filetype);
                    bundle.putString("cid", id);
                    openActivity(ClassMenuActivity.class, bundle);
                });
            });
        }
        // Relies on the caller's non-empty check; with an empty nf list, buttons.get(0) would
        // throw.
        RadioButton button = buttons.get(0);
        button.setChecked(true);

        // The bar goes above the course grid because the views are added to linNfContent in this
        // order.
        linNfContent.addView(layoutBar);
        linNfContent.addView(mRecy);
        // Repeats the button's click setup for the first entry, so its courses are visible as soon
        // as the section appears.
        List<ResponseHomeBean.NfBean.CourseBean> course = nf.get(0).getCourse();
        NfListAdapter adapter = new NfListAdapter(getContext(), course);
        adapter.setOnClick(position -> {
            ResponseHomeBean.NfBean.CourseBean courseBean = course.get(position);
            String id = courseBean.getId();
            String filetype = courseBean.getFiletype();
            Bundle bundle = new Bundle();
            bundle.putString("ftype", filetype);
            bundle.putString("cid", id);
            openActivity(ClassMenuActivity.class, bundle);
        });
        mRecy.setAdapter(adapter);
        mRecy.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    //轮播图
    private void setBanner(List<ResponseHomeBean.CaBean> ca) {
        //设置图片加载器
        mBanner.setImageLoader(new MyImageLoader());
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置是否自动轮播（不设置则没有轮播效果）
        mBanner.isAutoPlay(true);
        //设置指示器的位置，小点点，左中右。
        mBanner.setIndicatorGravity(6);
        //设置图片网址或地址的集合
        mBanner.setImages(ca);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
        //点击跳转
        mBanner.setOnBannerListener(position -> {
            // Maps jump_type to a screen. "0" opens ClassMenuActivity with cid and ftype "0"; "1"
            // opens ZhengshuContentActivity with certid; "2" opens ActContentActivity with id; "3"
            // opens MusicCatalogueActivity with cid and ftype "1". Any other value matches no
            // case, so the tap does nothing.
            ResponseHomeBean.CaBean caBean = ca.get(position);
            String jumpType = caBean.getJump_type();
            switch (jumpType) {
                case "0":
                    Bundle classBundle = new Bundle();
                    classBundle.putString("cid", caBean.getJump_id());
                    classBundle.putString("ftype", "0");
                    openActivity(ClassMenuActivity.class, classBundle);
                    break;
                case "1":
                    Bundle certBundle = new Bundle();
                    certBundle.putString("certid", caBean.getJump_id());
                    openActivity(ZhengshuContentActivity.class, certBundle);
                    break;
                case "2":
                    Bundle actBundle = new Bundle();
                    actBundle.putString("id", caBean.getJump_id());
                    openActivity(ActContentActivity.class, actBundle);
                    break;
                case "3":
                    Bundle musicBundle = new Bundle();
                    musicBundle.putString("cid", caBean.getJump_id());
                    musicBundle.putString("ftype", "1");
                    openActivity(MusicCatalogueActivity.class, musicBundle);
                    break;
            }
        });
    }

    /**
     * setBanner passes CaBean objects as the banner's images, so each path is a CaBean whose url
     * is loaded with Glide, falling back to the logo on error. Passing any other type would make
     * the cast throw.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ResponseHomeBean.CaBean caBean = (ResponseHomeBean.CaBean) path;
            Glide.with(context)
                    .load(caBean.getUrl())
                    .error(R.mipmap.logo)
                    .into(imageView);
        }
    }


    /**
     * Handles icon taps. jump_to "0" opens ActSortActivity with the icon id; "3" opens
     * HospitalActivity with the whole bean, which putSerializable requires to be Serializable. Any
     * other value, for example "1", opens LiveActivity with no extras.
     */
    @Override
    public void onClick(int position) {
        ResponseHomeBean.IconBean iconBean = iconList.get(position);
        if (iconBean.getJump_to().equals("0")) {
            Bundle bundle = new Bundle();
            bundle.putString("id", iconBean.getId());
            openActivity(ActSortActivity.class, bundle);
        } else if (iconBean.getJump_to().equals("3")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("iconBean", iconBean);
            openActivity(HospitalActivity.class, bundle);
        } else {
            openActivity(LiveActivity.class);
        }

    }

    /**
     * Audio items always open MusicCatalogueActivity with ftype "1", without checking the item's
     * own file type.
     */
    @Override
    public void onMusicItemClick(int position) {
        String id = yinPinList.get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putString("cid", id);
        bundle.putString("ftype", "1");
        openActivity(MusicCatalogueActivity.class, bundle);
    }

    // 未标题新闻列表
    List<HomeUnknownTitleListBean> listUnknown;

    /**
     * Looks up the tapped course as child childPosition of group groupPosition. Filetype "0" opens
     * ClassMenuActivity and anything else opens MusicCatalogueActivity, with the same cid and
     * ftype keys either way.
     */
    @Override
    public void onClick(int groupPosition, int childPosition) {
        Bundle bundle = new Bundle();
        String id = listUnknown.get(groupPosition).getListBeans().get(childPosition).getId();
        String filetype = listUnknown.get(groupPosition).getListBeans().get(childPosition).getFiletype();
        if (filetype.equals("0")) {
            bundle.putString("ftype", filetype);
            bundle.putString("cid", id);
            openActivity(ClassMenuActivity.class, bundle);
        } else {
            bundle.putString("cid", id);
            bundle.putString("ftype", filetype);
            openActivity(MusicCatalogueActivity.class, bundle);
        }
    }


    /**
     * The "" + err concatenation turns a null message into the text "null" instead of passing null
     * to showToast. The spinner is stopped here as well as in onSuccess, so a failed request does
     * not leave it spinning.
     */
    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        showToast("" + err);
        refreshLayout.setRefreshing(false);

        e(err);

    }

    Unbinder unbinder;

    /**
     * One handler for several header and section buttons. Both img_btn_all and img_btn_show_all
     * open MusicClassActivity.
     */
    @OnClick({R.id.img_message, R.id.tv_btn_search, R.id.img_btn_show_all_zuixin, R.id.img_btn_show_all_teacher,
            R.id.img_guanggao, R.id.tv_btn_yuyue, R.id.img_btn_shouting, R.id.img_btn_show_all,
            R.id.tv_btn_move, R.id.img_btn_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_btn_all://讲书全部
                openActivity(MusicClassActivity.class);
                break;
            case R.id.img_btn_show_all: //听音频全部
                openActivity(MusicClassActivity.class);
                break;
            case R.id.img_btn_show_all_zuixin://最新全部
                openActivity(NewListActivity.class);
                break;
            case R.id.img_btn_show_all_teacher://老师全部
                openActivity(TeacherListActivity.class);
                break;
            case R.id.img_guanggao:
                // Opens YinsiZhengciActivity with a fixed title and the flag "MemberIntroduction",
                // which tells that screen which page to show.
                Bundle bundle = new Bundle();
                bundle.putString("title", "vip介绍");
                bundle.putString("flag", "MemberIntroduction");
                openActivity(YinsiZhengciActivity.class, bundle);
                break;
            case R.id.img_message://消息
                // Started for a result with request code 17, which onActivityResult checks before
                // hiding the new-message dot.
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivityForResult(intent, 17);
                break;
            case R.id.tv_btn_search://搜索
                openActivity(SearchHistoryActivity.class);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dot is hidden only when both the request code and the result code are 17; any other
        // result leaves it as it was.
        if (resultCode == 17 && requestCode == 17) {
            viewNewMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public int createLayout() {
        // Layout inflated by the base fragment, holding every view bound above with @BindView.
        return R.layout.fragment_main_class;
    }
}
