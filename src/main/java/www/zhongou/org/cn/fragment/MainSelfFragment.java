/*
 * Shows the signed-in user's profile page and sends each tapped row to its own screen. initView
 * turns the refresh spinner on and wires pull-to-refresh to onResume. onResume and initData each
 * post the stored user's id to "Users/follow", tagged ApiConfig.ONE, and replies come back through
 * onSuccess or onError keyed by that tag. onSuccess parses the reply and fills in the name, phone,
 * counts, avatar, badges and role label, and both callbacks stop the spinner. Clicks reach onClick
 * through the listeners that the companion binding class attaches, and the views used here are the
 * fields that class fills in.
 */
package www.zhongou.org.cn.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.self.ApplyTeacherActivity;
import www.zhongou.org.cn.activity.self.AttentionListActivity;
import www.zhongou.org.cn.activity.self.InvitesActivity;
import www.zhongou.org.cn.activity.self.MineInfoActivity2;
import www.zhongou.org.cn.activity.self.MyBillActivity;
import www.zhongou.org.cn.activity.self.MyCollectionActivity;
import www.zhongou.org.cn.activity.self.MyDynamicActivity;
import www.zhongou.org.cn.activity.self.SafeSettingActivity;
import www.zhongou.org.cn.activity.self.SettingActivity;
import www.zhongou.org.cn.activity.self.SvipActivity;
import www.zhongou.org.cn.activity.self.TeamListActivity;
import www.zhongou.org.cn.activity.study.ClassScheduleActivity;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeRefreshSelfBean;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.view.zxing.activity.CaptureActivity;

/**
 * The type parameters choose the presenter and module that createPresenter and createModule build;
 * presenter is what onResume and initData send their request through.
 */
public class MainSelfFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> {
    /**
     * The invite row, which onSuccess shows only when the user type is "3" and hides for every
     * other type.
     */
    @BindView(R.id.ll_main_self_yaoqing)
    LinearLayout mYaoqing;
    @BindView(R.id.sao_yi_sao)
    ImageView mSaoYiSao;
    @BindView(R.id.setting)
    ImageView mSetting;
    @BindView(R.id.img_vip)
    ImageView mImgVip;
    @BindView(R.id.id_ren_zheng)
    RelativeLayout mIdRenZheng;
    @BindView(R.id.mine_info)
    RelativeLayout mMineInfo;
    @BindView(R.id.fans)
    LinearLayout mFans;
    @BindView(R.id.guanzhu)
    LinearLayout mGuZhu;
    @BindView(R.id.invites)
    RelativeLayout mInvites;
    @BindView(R.id.team_list)
    LinearLayout mTeamList;
    @BindView(R.id.my_bill)
    LinearLayout mMyBill;
    @BindView(R.id.my_collection)
    LinearLayout mMyCollection;
    @BindView(R.id.my_certificate)
    LinearLayout mMyCertificate;
    @BindView(R.id.apply_teacher)
    LinearLayout mApplyTeacher;
    @BindView(R.id.class_schedule)
    LinearLayout mClassSchedule;
    @BindView(R.id.safe_setting)
    LinearLayout mSafeSetting;
    Unbinder unbinder;
    /**
     * Spinner that initView starts and that onSuccess and onError stop; a swipe on it reruns
     * onResume.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.about)
    LinearLayout about;
    @BindView(R.id.invite)
    TextView invite;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img_ren_zheng)
    ImageView imgRenZheng;
    @BindView(R.id.tv_id_num)
    TextView tvIdNum;
    @BindView(R.id.img_diwei)
    ImageView imgDiwei;
    @BindView(R.id.tv_diwei)
    TextView tvDiwei;

    /**
     * Sixteen ids are routed here, and an id missing from this list gets no listener from the
     * binding class, so adding a case below also means adding its id to this list.
     */
    @OnClick({R.id.img_vip, R.id.tv_name, R.id.setting, R.id.ll_main_self_yaoqing, R.id.my_bill, R.id.invites, R.id.my_collection, R.id.team_list, R.id.mine_info, R.id.id_ren_zheng
            , R.id.guanzhu  //  关注
            , R.id.fans //  粉丝
            , R.id.my_certificate //    我的证书
            , R.id.safe_setting
            , R.id.class_schedule
            , R.id.apply_teacher
    })
    public void onClick(View view) {
        Bundle bundle;
        // There is no default branch, so an id without a case does nothing.
        switch (view.getId()) {
            case R.id.img_vip:
                openActivity(SvipActivity.class);
                break;
            case R.id.setting:  //    设置
                openActivity(SettingActivity.class);
                break;
            case R.id.mine_info:    // 个人动态
                openActivity(MyDynamicActivity.class);
                break;
            // Both invite entries open InvitesActivity and differ only in the "type" extra: this
            // row passes "2" and the ll_main_self_yaoqing row passes "1".
            case R.id.invites:
                bundle = new Bundle();
                bundle.putString("type", "2");
                openActivity(InvitesActivity.class, bundle);
                break;
            case R.id.ll_main_self_yaoqing: //  邀请
                bundle = new Bundle();
                bundle.putString("type", "1");
                openActivity(InvitesActivity.class, bundle);
                break;
            case R.id.class_schedule:   //    课表
                openActivity(ClassScheduleActivity.class);
                break;
            case R.id.team_list: //    团队
                openActivity(TeamListActivity.class);
                break;
            case R.id.my_collection: // 我的收藏
                openActivity(MyCollectionActivity.class);
                break;
            // Follow and fans open the same list screen, and the "type" extra, which is the label
            // text itself, is the only thing that tells the two apart.
            case R.id.guanzhu:  //  关注
                bundle = new Bundle();
                bundle.putString("type", "关注");
                openActivity(AttentionListActivity.class, bundle);
                break;
            case R.id.fans: //   粉丝
                bundle = new Bundle();
                bundle.putString("type", "粉丝");
                openActivity(AttentionListActivity.class, bundle);
                break;
            case R.id.safe_setting: //  安全(账号)设置
                openActivity(SafeSettingActivity.class);
                break;
            case R.id.my_bill:  //    我的账单
                openActivity(MyBillActivity.class);
                break;
            case R.id.my_certificate:   // 我的证书
                // Shows a fixed message instead of opening a screen.
                showToast("暂无证书");
                break;
            // The verification row and the name share one case and one target screen; PageType is
            // "2" for the verification row and "1" for the name, so MineInfoActivity2 can tell
            // which was tapped.
            case R.id.id_ren_zheng: // 账号认证
            case R.id.tv_name:
                Bundle bundle1 = new Bundle();
                if (view.getId() == R.id.id_ren_zheng) {
                    bundle1.putString("PageType", "2");
                } else {
                    bundle1.putString("PageType", "1");
                }
                openActivity(MineInfoActivity2.class, bundle1);
                break;
            case R.id.apply_teacher://    申请老师
                openActivity(ApplyTeacherActivity.class);
                break;
        }
    }

    /**
     * Camera permission is checked first. When it is missing, the permission is requested under
     * code 11003 and the method returns without scanning, so it has to be called again once
     * permission is granted. With permission, CaptureActivity starts for a result under code
     * 11002, which a result handler must match to pick out the scan.
     */
    private void startQrCode() {
        // 申请相机权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 11003);
            return;
        }
        // 二维码扫码
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, 11002);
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
        // The spinner shows before the first reply arrives, and the first call to onSuccess or
        // onError turns it off.
        refreshLayout.setRefreshing(true);
        // A swipe calls onResume, including its super.onResume() call, so a manual refresh sends
        // exactly the request a resume does.
        refreshLayout.setOnRefreshListener(this::onResume);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read from shared preferences under the key "user" on every call, so a
        // changed stored user is picked up on the next resume or swipe.
        UserBean user = (UserBean) SharedPrefrenceUtils.getObject(getActivity(), "user");
        // The anonymous BaseBean supplies only the uid through getMap, and the map that toMap
        // returns is what gets posted.
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap();
                map.put("uid", user.getId());
                return map;
            }
        }.toMap();
        // Tagged ApiConfig.ONE, which is the only case onSuccess handles.
        presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.ONE, "Users/follow", map);
    }

    @Override
    public void initData() {
        // Sends the same request as onResume, so if the base class runs both on first display, the
        // profile is fetched twice and whichever reply arrives last sets the views.
        super.initData();
        UserBean user = (UserBean) SharedPrefrenceUtils.getObject(getActivity(), "user");
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap();
                map.put("uid", user.getId());
                return map;
            }
        }.toMap();
        presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.ONE, "Users/follow", map);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object obj) {
        // The reply body arrives as a raw JSON string and is logged through e before it is parsed.
        String json = (String) obj;
        e(json);
        switch (apiConfig) {
            case ONE:
                // The TypeToken keeps the generic type, so gson builds SupperBean with a
                // ResponeRefreshSelfBean payload instead of a raw map.
                Type type = new TypeToken<SupperBean<ResponeRefreshSelfBean>>() {
                }.getType();
                SupperBean<ResponeRefreshSelfBean> bean = gson.fromJson(json, type);
                // Code 1 means success. Any other code shows the server's message, stops the
                // refresh indicator and leaves the views with their previous values.
                if (bean.getCode() == 1) {
                    ResponeRefreshSelfBean data = bean.getData();
                    // Type "3" is the only value that shows the invite row; for example, type "1"
                    // hides it.
                    if (data.getType().equals("3")) {
                        mYaoqing.setVisibility(View.VISIBLE);
                    } else {
                        mYaoqing.setVisibility(View.GONE);
                    }
                    String icon = data.getPhoto();
                    String phone = data.getPhone();
                    int ident = data.getIs_ident();
                    // Only is_ident 1 shows the ren_zheng badge; 0 or any other value shows
                    // wei_ren_zheng.
                    if (ident == 1) {
                        setBitmapImage(imgRenZheng, R.mipmap.ren_zheng);
                    } else {
                        setBitmapImage(imgRenZheng, R.mipmap.wei_ren_zheng);
                    }
                    tvIdNum.setText(phone);
                    String name = data.getUsername();
                    String userType = data.getType();
                    int follow = data.getFollow_num();
                    int fans = data.getFans_num();
                    int is_vip = data.getIs_vip();
                    // The counts are turned into strings first, because TextView.setText(int)
                    // would treat a number such as 12 as a string resource id, not as text.
                    tvFansNum.setText(fans + "");
                    tvFollowNum.setText(follow + "");
                    tvName.setText(name);
                    // When TextUtil.isEmpty reports the photo as empty, the bundled user_icon is
                    // loaded instead of a remote image.
                    if (TextUtil.isEmpty(icon)) {
                        GlideUtils.loadImg(getActivity(), R.mipmap.user_icon, imgHeader);
                    } else {
                        GlideUtils.loadImg(getActivity(), icon, imgHeader);
                    }
                    // Only 0 means not VIP; any other value, such as 2, shows y_svip.
                    if (is_vip == 0) {
                        setBitmapImage(mImgVip, R.mipmap.n_svip);
                    } else {
                        setBitmapImage(mImgVip, R.mipmap.y_svip);
                    }
                    // "0" and any unknown type, such as "5", show the plain-user label with
                    // img_four. "1", "2" and "3" step through img_three, img_two and img_one, so
                    // type "3" gets img_one and is also the type that shows the invite row.
                    if (userType.equals("0")) {
                        tvDiwei.setText("普通用户");
                        setBitmapImage(imgDiwei, R.mipmap.img_four);
                    } else if (userType.equals("1")) {
                        tvDiwei.setText("科室成员");
                        setBitmapImage(imgDiwei, R.mipmap.img_three);
                    } else if (userType.equals("2")) {
                        tvDiwei.setText("科级管理者");
                        setBitmapImage(imgDiwei, R.mipmap.img_two);
                    } else if (userType.equals("3")) {
                        tvDiwei.setText("院级管理者");
                        setBitmapImage(imgDiwei, R.mipmap.img_one);
                    } else {
                        tvDiwei.setText("普通用户");
                        setBitmapImage(imgDiwei, R.mipmap.img_four);
                    }
                    refreshLayout.setRefreshing(false);
                } else {
                    showToast(bean.getMsg());
                    refreshLayout.setRefreshing(false);
                }
                break;
        }
    }

    /**
     * Every failure shows the same network-error toast, whatever des says, and stops the refresh
     * indicator.
     */
    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String des) {
        showToast("网络异常");
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    /**
     * The layout inflated for this fragment; it must contain every id that the binding class looks
     * up.
     */
    @Override
    public int createLayout() {
        return R.layout.fragment_main_self;
    }
}
