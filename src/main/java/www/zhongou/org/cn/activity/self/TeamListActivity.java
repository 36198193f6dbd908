/*
 * Shows the current user's team as two lists, fetched from "Users/selDptList" with the user's uid
 * and the selected did, and lets users of type "3" switch to another team from a popup.
 * activityCreated sends the request. onSuccess parses the reply and passes it to setIndex, which
 * fills both RecyclerViews, rebuilds the title-to-position index used by the side NavView, and
 * stores the team list that the popup shows. Picking a team in showTeamPop stores its id in did
 * and its name in selectTitle, then calls activityCreated again, so the same path reloads the page
 * for that team.
 */
package www.zhongou.org.cn.activity.self;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.study.DatiActivity;
import www.zhongou.org.cn.adapter.self.SelectTimeKeshiListAdapter;
import www.zhongou.org.cn.adapter.self.TeamKezhangAdapter;
import www.zhongou.org.cn.adapter.self.TeamListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeTuanduiBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.view.NavView;

public class TeamListActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_btn_xiala)
    ImageView imgBtnXiala;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.recy_keyuan)
    RecyclerView recyKeyuan;
    @BindView(R.id.nav)
    NavView nav;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.rec_kezhang)
    RecyclerView recKezhang;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * Maps each shown listb section title to its adapter position; null until the first successful
     * response, so NavView taps before then are ignored.
     */
    private Map<String, Integer> indexMap;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Teams from the last response, read by showTeamPop to fill the picker; null until setIndex
     * runs, and the picker then gets a null list.
     */
    private List<ResponeTuanduiBean.TeamBean> team;
    /**
     * Sent as the "did" parameter; "-1" until a team is picked in the popup.
     */
    public String did = "-1";
    /**
     * Name of the team picked in the popup; while empty, both title bars show the first team's
     * name instead.
     */
    public String selectTitle = "";
    /**
     * Holds the popup shown last; its listeners dismiss it through this field, which is set before
     * the popup is shown.
     */
    private PopupWindow popupWindow;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        // Assumes a "user" object was saved earlier; a null result would fail at getId below.
        UserBean user = (UserBean) SharedPrefrenceUtils.getObject(this, "user");

        // The anonymous BaseBean supplies uid and did; did is read when the request is built, so a
        // re-call after a team is picked sends the new id.
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("uid", user.getId());
                map1.put("did", TeamListActivity.this.did);
                return map1;
            }
        }.toMap();

        // Tagged ApiConfig.ONE, which is the only case onSuccess handles.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Users/selDptList", map);
    }

    @Override
    public void initView() {
        recyKeyuan.setNestedScrollingEnabled(false);
        // The NavView reports a section title; titles with no entry in indexMap, such as sections
        // dropped for having no items, do nothing.
        nav.setListener(s -> {
            // the index is only available once the list has been loaded
            if (indexMap == null) return;
            Integer position = indexMap.get(s);
            if (position == null) return;
            // An offset of 0 puts the section's first row at the top of the list; this uses the
            // layout manager built by the latest setIndex.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        });
        // Android delivers the click only while the title is enabled, and setIndex enables it only
        // for users of type "3".
        tvBarTitle.setOnClickListener(v -> {
            showTeamPop();
        });
    }

    @OnClick({R.id.img_btn_xiala, R.id.img_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_xiala:
                showTeamPop();
                break;
            case R.id.img_finish:
                finish();
                break;
        }
    }

    /**
     * Builds a new popup on each call, laid over the top of the screen with its own copy of the
     * title bar, and dims the activity until it is dismissed.
     */
    private void showTeamPop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_select_keyuan, null);

        ListView listView = inflate.findViewById(R.id.list_data);
        TextView tvTile = inflate.findViewById(R.id.tv_bar_title);
        View xiala = inflate.findViewById(R.id.img_btn_xiala);
        // The popup's arrow and title both only close the popup, matching the title bar it covers.
        xiala.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tvTile.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        View tvBarMove = inflate.findViewById(R.id.tv_bar_move);
        // Opens DatiActivity with a fixed page address and title; the popup stays open.
        tvBarMove.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://team-invite.example/register.html");
            bundle.putString("title", "邀请");
            openActivity(DatiActivity.class, bundle);
        });
        // Same title rule as onSuccess: the picked name, else the first team's name, else the
        // fallback text when there are no teams.
        if (team != null && team.size() > 0) {
            if (TextUtils.isEmpty(selectTitle)) {
                tvTile.setText(team.get(0).getName());
            } else {
                tvTile.setText(selectTitle);
            }
        } else {
            tvTile.setText("我的团队");
        }
        View finish = inflate.findViewById(R.id.img_finish);
        // This close button ends the whole activity, not just the popup.
        finish.setOnClickListener(v -> {
            finish();
        });
        SelectTimeKeshiListAdapter adapter = new SelectTimeKeshiListAdapter(this, team);
        listView.setAdapter(adapter);
        // Selecting a team updates both titles and did, then requests that team's data again; the
        // reply redraws the lists through onSuccess.
        adapter.setOnClick(bean -> {
            selectTitle = bean.getName();
            tvTile.setText(selectTitle);
            tvBarTitle.setText(selectTitle);
            did = bean.getId();
            activityCreated(null);
            popupWindow.dismiss();
        });

        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Matches the title bar's current width; a width of 0 is possible if the bar has not been
        // laid out yet.
        popupWindow = new PopupWindow(inflate, rlTitleBar.getWidth(), height);

        // Focusable and outside-touchable, together with a background, let a touch outside or the
        // back key dismiss the popup.
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(true);

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(colorDrawable);

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Dims the activity window to 40% while the popup shows; the dismiss listener below sets
        // it back to full opacity and clears the dim flag.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        getWindow().setAttributes(lp);
        popupWindow.setTouchable(true); // 设置popupwindow可点击

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 设置popupwindow的背景为透明色


        // Gravity.TOP with offsets 0, 0 places the popup at the top of root, so it covers the real
        // title bar.
        popupWindow.showAtLocation(root, Gravity.TOP, 0, 0);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setOnDismissListener(() -> {

            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1.0f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);
        });

    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object data) {
        String result = (String) data;
        e(result);
        switch (apiConfig) {
            case ONE:
                final Type type1 = new TypeToken<SupperBean<ResponeTuanduiBean>>() {
                }.getType();
                // Assumes the body parses as SupperBean; a null parse result would fail at
                // getCode.
                SupperBean<ResponeTuanduiBean> supperBean = gson.fromJson(result, type1);
                // Code 1 is the success case; any other code shows the server message and locks
                // the team picker.
                if (supperBean.getCode() == 1) {
                    ResponeTuanduiBean values = supperBean.getData();
                    // This local list only picks the title; the team field is updated inside
                    // setIndex.
                    List<ResponeTuanduiBean.TeamBean> team = values.getTeam();
                    if (team != null && team.size() > 0) {
                        if (TextUtils.isEmpty(selectTitle)) {
                            tvBarTitle.setText(team.get(0).getName());
                        } else
                            tvBarTitle.setText(selectTitle);
                        // Called whether or not there are teams, so both lists are refreshed
                        // either way.
                        setIndex(values);
                    } else {
                        tvBarTitle.setText("我的团队");
                        setIndex(values);
                    }
                } else {
                    // The no-data image is shown and tv1 and tv2 are hidden, while the lists keep
                    // whatever the last successful load left in them.
                    showToast(supperBean.getMsg());
                    imgNoData.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    tvBarTitle.setText("我的团队");
                    imgBtnXiala.setVisibility(View.GONE);
                    tvBarTitle.setEnabled(false);
                }
                break;
        }


    }

    /**
     * Drives the visible page from one response; lista and listb must both be readable, since
     * listb and each section's inner list are sized without a null check.
     */
    public void setIndex(ResponeTuanduiBean values) {
        List<ResponeTuanduiBean.ListBean> lista = values.getLista();
        List<ResponeTuanduiBean.ListbBean> temp = values.getListb();
        List<ResponeTuanduiBean.ListbBean> listb = new ArrayList<>();
        // Only sections with at least one item are kept, so index positions match the rows the
        // adapter shows. Example: sections A (2 items), B (0), C (1) give listb [A, C].
        for (int i = 0; i < temp.size(); i++) {
            ResponeTuanduiBean.ListbBean listbBean = temp.get(i);
            if (listbBean.getList().size() > 0) {
                listb.add(listbBean);
            }
        }
        // Both lists empty shows only the no-data image; otherwise tv1 shows when lista is empty
        // and tv2 when the filtered listb is empty, each on its own.
        if ((lista == null || lista.size() == 0) && listb.size() == 0) {
            imgNoData.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        } else {
            imgNoData.setVisibility(View.GONE);
            if (lista == null || lista.size() == 0) {
                tv1.setVisibility(View.VISIBLE);
            } else {
                tv1.setVisibility(View.GONE);
            }
            if (listb.size() == 0) {
                tv2.setVisibility(View.VISIBLE);
            } else {
                tv2.setVisibility(View.GONE);
            }
        }
        // Continuing the example, indexMap becomes {A: 0, C: 1}; B is absent, so a NavView tap on
        // B does nothing. Duplicate titles keep the later position.
        indexMap = new HashMap<>();
        for (int i = 0; i < listb.size(); i++) {
            ResponeTuanduiBean.ListbBean listbBean = listb.get(i);
            indexMap.put(listbBean.getTitle(), i);
        }
        // A new layout manager is built on every response, and the NavView listener reads this
        // field, so it always scrolls the current adapter.
        linearLayoutManager = new LinearLayoutManager(this);
        TeamListAdapter adapter = new TeamListAdapter(this, listb);
        recyKeyuan.setLayoutManager(linearLayoutManager);
        recyKeyuan.setAdapter(adapter);

        // The second list gets lista as received, unfiltered.
        List<ResponeTuanduiBean.ListBean> list = values.getLista();
        TeamKezhangAdapter teamKezhangAdapter = new TeamKezhangAdapter(this, list);
        recKezhang.setAdapter(teamKezhangAdapter);
        recKezhang.setLayoutManager(new LinearLayoutManager(this));
        recKezhang.setNestedScrollingEnabled(false);
        // Stored here so a popup opened after this response lists the new teams.
        team = values.getTeam();
        UserBean user = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        // Only type "3" can switch teams: the arrow is shown and the title made clickable; every
        // other type gets both disabled.
        if (user.getType().equals("3")) {
            imgBtnXiala.setVisibility(View.VISIBLE);
            tvBarTitle.setEnabled(true);
        } else {
            tvBarTitle.setEnabled(false);
            imgBtnXiala.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String errMessage) {

        // Only the title is reset; the lists and indexMap keep their last loaded state.
        showToast("网络异常");
        tvBarTitle.setText("我的团队");

    }

    @Override
    public int createLayout() {
        return R.layout.activity_team_list;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }
}
