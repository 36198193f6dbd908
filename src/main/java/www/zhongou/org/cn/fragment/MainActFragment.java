/*
 * Home tab for activities: it requests the activity listing for the stored city, or a fixed
 * default city, then shows a banner of promoted items and a list split into "hot" and "nearby"
 * sections. The fragment owns list and hands it to ActListAdapter; each successful reply clears
 * and refills it, then tells the adapter. Pulling down to refresh runs initData again, and both
 * onSuccess and onError stop the spinner. onResume updates the city label, and taps on list rows
 * and banner slides open the matching detail screens.
 */
package www.zhongou.org.cn.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.act.ActContentActivity;
import www.zhongou.org.cn.activity.home.MessageActivity;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.search.SearchHistoryActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.adapter.act.ActListAdapter;
import www.zhongou.org.cn.bean.ActTitleListBean;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeActListBean;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.utils.SpUtils;

public class MainActFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> implements ActListAdapter.OnClick {
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.img_gps)
    ImageView imgGps;
    @BindView(R.id.tv_gps_name)
    TextView tvGpsName;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recy_data)
    RecyclerView recyData;
    @BindView(R.id.tv_btn_search)
    TextView tvBtnSearch;
    @BindView(R.id.img_no_data)
    ImageView imgNodata;
    Unbinder unbinder;

    @Override
    public CommonPresenterImp createPresenter() {
        return new CommonPresenterImp();
    }

    @Override

    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    /**
     * The same instance is handed to actListAdapter, so it must be refilled in place and never
     * replaced; each entry is a section title with its items.
     */
    List<ActTitleListBean> list = new ArrayList<>();
    private ActListAdapter actListAdapter;

    @Override
    public void initView() {
        // The spinner shows from the start because a request is expected; a swipe calls initData
        // again, which sends the request again.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(() -> initData());
        actListAdapter = new ActListAdapter(getContext(), list);
        recyData.setLayoutManager(new LinearLayoutManager(getContext()));
        recyData.setNestedScrollingEnabled(false);
        recyData.setAdapter(actListAdapter);
        // Row taps come back to this fragment's onClick(parentPosition, childPosition).
        actListAdapter.setOnClick(this);

    }

    @Override
    public void initData() {
        super.initData();
        // With no stored city, the else branch asks for the fixed default city 石家庄 instead.
        if (!TextUtils.isEmpty(SpUtils.decodeString("city"))) {
            Log.d("Tag", "city1--->" + SpUtils.decodeString("city"));
            BaseBean baseBean = new BaseBean() {
                @Override
                protected Map<String, Object> getMap() {
                    // The city is read again when the map is built, and every "市" is removed, so
                    // "石家庄市" is sent as "石家庄".
                    String city = SpUtils.decodeString("city");
                    if (city.contains("市")) {
                        city = city.replace("市", "");
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("city", city);
                    return map;
                }
            };

            // Both branches post to the same endpoint with the same tag and differ only in the
            // city value.
            presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.ONE, "Activitys/selHn", baseBean.toMap());
        } else {
            BaseBean baseBean = new BaseBean() {
                @Override
                protected Map<String, Object> getMap() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("city", "石家庄");
                    return map;
                }
            };
            presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.ONE, "Activitys/selHn", baseBean.toMap());
        }

    }



    @Override
    public void onResume() {
        super.onResume();
        // The label is refreshed each time the fragment comes back to the front, which picks up a
        // city saved while it was away.
        updateGpsView();
    }


    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object t) {
        String data = (String) t;
        e(data);
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<ResponeActListBean>>() {
                }.getType();
                SupperBean<ResponeActListBean> supperBean = gson.fromJson(data, type);
                // Code 1 means success; on any other code the list and banner stay as they were,
                // no message is shown, and the spinner is still stopped below.
                if (supperBean.getCode() == 1) {
                    // Cleared before refilling so that a refresh does not stack duplicate
                    // sections.
                    list.clear();
                    ResponeActListBean responeActListBean = supperBean.getData();
                    List<ResponeActListBean.CaBean> ca = responeActListBean.getCa();
                    // The banner is hidden when ca is null or empty.
                    if (ca != null && ca.size() > 0) {
                        banner.setVisibility(View.VISIBLE);
                        setBanner(ca);
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                    List<ResponeActListBean.ListaBean> lista = responeActListBean.getLista();
                    // Both lists are parsed as ListaBean, so either one can fill an
                    // ActTitleListBean.
                    List<ResponeActListBean.ListaBean> listb = responeActListBean.getListb();
                    // The no-data image shows only when both lists are null or empty, and then
                    // list stays empty; otherwise up to two sections are added, hot before nearby,
                    // so a lista of 3 items and an empty listb give one section.
                    if ((lista != null && lista.size() != 0) || (listb != null && listb.size() != 0)) {
                        imgNodata.setVisibility(View.GONE);
                        if (lista != null && lista.size() > 0) {
                            list.add(new ActTitleListBean("热门活动", lista));
                        }
                        if (listb != null && listb.size() > 0) {
                            list.add(new ActTitleListBean("附近活动", listb));
                        }

                    } else {
                        imgNodata.setVisibility(View.VISIBLE);
                    }

                    actListAdapter.notifyDataSetChanged();

                }
                // Sits outside the code check, so the spinner stops whatever code comes back.
                refreshLayout.setRefreshing(false);

                break;
        }
    }

    @OnClick(R.id.tv_btn_search)
    public void onViewClicked() {


        openActivity(SearchHistoryActivity.class);


    }


    /**
     * The banner passes each element of its image list as path; the cast works because setBanner
     * supplies a list of CaBean, whose url Glide then loads.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ResponeActListBean.CaBean caBean = (ResponeActListBean.CaBean) path;
            Glide.with(context).load(caBean.getUrl()).into(imageView);
        }
    }

    /**
     * Runs on every successful reply with a non-empty ca, each time setting the loader, animation,
     * timing and images again before start.
     */
    private void setBanner(List<ResponeActListBean.CaBean> ca) {
        banner.setImageLoader(new MyImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        //设置自动轮播
        banner.setDelayTime(3000);

        // Slides change automatically every 3000 ms.
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片集合
        banner.setImages(ca);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // The listener indexes the ca passed to this call, so a slide position maps to the item it
        // shows.
        banner.setOnBannerListener(position -> {
            ResponeActListBean.CaBean caBean = ca.get(position);
            Bundle bundle = new Bundle();

            // jump_type is turned into text for the switch: "0" opens the course menu with ftype
            // "1", "2" opens activity details, "3" opens the music catalogue with ftype "0", and
            // any other value, for example 1, does nothing.
            switch (caBean.getJump_type() + "") {
                case "0":
                    Bundle bundleDetails = new Bundle();
                    bundleDetails.putString("cid",""+caBean.getJump_id());
                    bundleDetails.putString("ftype","1");
                    openActivity(ClassMenuActivity.class,bundleDetails);
                    break;
                case "2":
                    //活动详情
                    bundle.putString("id", "" + caBean.getJump_id());
                    openActivity(ActContentActivity.class, bundle);
                    break;
                case "3":
                    Bundle bundleBook = new Bundle();
                    bundleBook.putString("cid",""+caBean.getJump_id());
                    bundleBook.putString("ftype","0");
                    openActivity(MusicCatalogueActivity.class,bundleBook);
                    break;
            }
        });
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String error) {
        // Concatenation turns a null error into the text "null"; the spinner is stopped so the
        // user can swipe again.
        showToast("" + error);
        refreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.img_gps)
    public void onViewGpsClicked() {
    }

    @Override
    public void onClick(int parentPosition, int childPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("id", "" + list.get(parentPosition).getListaBeans().get(childPosition).getId());
        openActivity(ActContentActivity.class, bundle);
    }

    @OnClick(R.id.img_message)
    public void onClick() {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        // Opens the message screen with request code 17.
        startActivityForResult(intent, 17);
    }

    @Override
    public int createLayout() {
        return R.layout.fragment_main_act;
    }


    /**
     * A null or empty stored city leaves the label as it was; otherwise the label shows the stored
     * value as is, keeping any "市" that initData removes for the request.
     */
    public void updateGpsView() {
        String city = SpUtils.decodeString("city");
        if (city != null && !city.isEmpty()) {
            tvGpsName.setText(SpUtils.decodeString("city"));
        }
    }
}
