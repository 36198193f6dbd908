/*
 * Shows an agent application form with name, province, career and phone, loads any existing
 * application when it opens, and submits the form from the bottom button. Each request goes
 * through presenter.universalNode with its own ApiConfig tag: ONE queries the existing
 * application, TWO fetches every province and THREE submits. onSuccess switches on that tag to
 * parse the JSON string. The province is chosen from a bottom popup wheel that dims the window
 * until it closes. The submit button's background, text and enabled state show the returned
 * status.
 */
package www.zhongou.org.cn.fragment.self;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeAddressListBean;
import www.zhongou.org.cn.bean.responseBean.ResponeDailiSelectBean;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.DensityUtil;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.view.WheelView;

public class DailiFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.tv_btn_commit)
    TextView tvBtnCommit;
    private PopupWindow popupWindow;
    @BindView(R.id.edit_name)
    EditText editName;
    /**
     * Declared as a TextView because the province is picked from the wheel rather than typed; its
     * text is sent as proid.
     */
    @BindView(R.id.edit_address)
    TextView editAddress;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_zhiye)
    EditText editZhiye;
    /**
     * Wheel of the latest popup, read by that popup's ok button.
     */
    private WheelView wlv;
    @Override
    public int createLayout() {
        return R.layout.fragment_daili;
    }

    @Override
    public void initView() {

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
    public void initData() {
        super.initData();
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(getContext(), "user");
        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String,Object> map = new HashMap<String,Object>();
                // uid is put as the raw id value, not the string form ApplyCommonFragment sends.
                map.put("uid",userBean.getId());
                return map;
            }
        };
        Map<String,Object> map =baseBean.toMap();
        // Tagged ONE so onSuccess reads the reply as the existing agent application.
        presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.ONE,"Agencys/findAgen",map);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object response) {
        String data = (String) response;
        switch (apiConfig){
            case ONE://代理信息查询
                Type type1 = new TypeToken<SupperBean<ResponeDailiSelectBean>>() {}.getType();
                // The TypeToken keeps the generic type so data is parsed as
                // ResponeDailiSelectBean.
                SupperBean<ResponeDailiSelectBean>  supperBean1 = gson.fromJson(data, type1);
                if (supperBean1.getCode()==1){
                    ResponeDailiSelectBean bean = supperBean1.getData();
                    String status = bean.getStatus();
                    ResponeDailiSelectBean.MsgBean msgBean = bean.getMsg();
                    // The fields are filled only when a message with a non-empty name exists; the
                    // status switch below runs either way.
                    if (msgBean!=null && !TextUtil.isEmpty(msgBean.getName())){
                        editName.setText(msgBean.getName());
                        editAddress.setText(msgBean.getProid());
                        editZhiye.setText(msgBean.getCareer());
                        editPhone.setText(msgBean.getPhone());
                    }
                    // Statuses "1" and "2" disable the button with their own backgrounds, and "3"
                    // and "0" share a third; any other string leaves the background and enabled
                    // flag unchanged, while the label is replaced by the server message in every
                    // code 1 case.
                    switch (status) {
                        case "1":
                            tvBtnCommit.setBackground(getResources().getDrawable(R.mipmap.bg_commit_n));
                            tvBtnCommit.setEnabled(false);
                            break;
                        case "2":
                            tvBtnCommit.setBackground(getResources().getDrawable(R.mipmap.bg_commit_s));
                            tvBtnCommit.setEnabled(false);
                            break;
                        case "3":
                        case "0":
                            tvBtnCommit.setBackground(getResources().getDrawable(R.mipmap.bg_commit));
                            tvBtnCommit.setEnabled(false);
                            break;
                    }
                    tvBtnCommit.setText(supperBean1.getMsg());
                }else {
                    showToast(supperBean1.getMsg());
                }
                break;
            case TWO://所有省级地址
                Type type2 = new TypeToken<SupperBean<List<ResponeAddressListBean>>>() {}.getType();
                // Parses the province list; only each entry's name is used.
                SupperBean<List<ResponeAddressListBean>>  supperBean2 = gson.fromJson(data, type2);
                if (supperBean2.getCode()==1){
                    List<ResponeAddressListBean> list = supperBean2.getData();
                    List<String> listWlv = new ArrayList<>();
                    // The names keep the server's order, and the wheel text chosen is what fills
                    // editAddress.
                    for (ResponeAddressListBean bean:list) {
                        listWlv.add(bean.getName());
                    }
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.mine_info_pop_layout, null);
                    int height = DensityUtil.dip2px(getContext(), 185);
                    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
                    popupWindow.setOutsideTouchable(true);
                    // Outside touches and focus let a tap outside the popup close it.
                    popupWindow.setFocusable(true);
                    // Dims the activity to half opacity; the dismiss listener restores alpha 1 and
                    // clears the flag whenever the popup closes.
                    final WindowManager.LayoutParams attr = getActivity().getWindow().getAttributes();
                    attr.alpha = 0.5f;// 0.0-1.0
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置背景昏暗度
                    getActivity().getWindow().setAttributes(attr);
                    popupWindow.setOnDismissListener(() -> {
                                WindowManager.LayoutParams attr1 = getActivity().getWindow().getAttributes();
                                attr1.alpha = 1f;// 0.0-1.0
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                getActivity().getWindow().setAttributes(attr1);
                            }
                    );
                    RelativeLayout rl = view.findViewById(R.id.rl);
                    EditText et_name = view.findViewById(R.id.et_name);
                    TextView tv_des = view.findViewById(R.id.tv_des);
                    wlv = view.findViewById(R.id.wlv);
                    TextView tv_ok = view.findViewById(R.id.tv_ok);
                    // Copies the selected province into the address field, then dismisses, which
                    // also restores the window.
                    tv_ok.setOnClickListener(view1 -> {
                        String select = wlv.getSelectedText();
                        editAddress.setText(select);
                        popupWindow.dismiss();
                    });
                    setShowHide(rl,et_name,tv_des,wlv,0); // show only the wheel
                    wlv.setData(listWlv);
                    // The wheel starts on the first province.
                    wlv.setDefault(0);
                    popupWindow.setAnimationStyle(R.style.AnimBottom);
                    // The submit button only supplies a window token; the popup sits at the bottom
                    // of the screen.
                    popupWindow.showAtLocation(tvBtnCommit, Gravity.BOTTOM, 0, 0);
                }else {
                    showToast(supperBean2.getMsg());
                }
                break;
            case THREE:// submit application
                // Parsed as a raw SupperBean, so only code and msg are read.
                SupperBean<String> supperBean3 = gson.fromJson(data, SupperBean.class);
                if (supperBean3.getCode()==1){
                    tvBtnCommit.setBackground(getResources().getDrawable(R.mipmap.bg_commit_n));  //已申请
                    // A successful submit disables the button with a pending label, so the form
                    // cannot be sent again here.
                    tvBtnCommit.setEnabled(false);
                    tvBtnCommit.setText("申请中");
                }else {
                    showToast(supperBean3.getMsg());
                }
                break;
        }
    }

    /**
     * Type 0 shows only the wheel and hides the row, edit text and description; type 1 does the
     * reverse; other values change nothing.
     */
    private void setShowHide(RelativeLayout relativeLayout,EditText editText,TextView textView,WheelView wv,int type){
        if (type==0){
            relativeLayout.setVisibility(View.GONE);
            wv.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }else if (type==1){
            relativeLayout.setVisibility(View.VISIBLE);
            wv.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // Every failed request shows the same network-error toast, whatever its tag.
        showToast("网络异常");
    }

    @OnClick({R.id.tv_btn_commit, R.id.edit_address})
    public void onViewClicked(View view) {
        // Declared before the switch so both cases can assign it.
        Map<String,Object> map;
        switch (view.getId()) {
            case R.id.tv_btn_commit:
                String name = editName.getText().toString();
                String address = editAddress.getText().toString();
                String phone = editPhone.getText().toString();
                String zhiye = editZhiye.getText().toString();
                // Checks run in the order name, address, career, phone and stop at the first
                // failure; the phone must pass isPhoneNum, not just be non-empty.
                if (TextUtil.isEmpty(name)){
                    showToast("请填写姓名");
                    return;
                }
                if (TextUtil.isEmpty(address)){
                    showToast("请选择地址");
                    return;
                }
                if (TextUtil.isEmpty(zhiye)){
                    showToast("请填写职业信息");
                    return;
                }
                if (!TextUtil.isPhoneNum(phone)){
                    showToast("请填写正确的手机号");
                    return;
                }
                BaseBean baseBean = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        // The stored user is read inside getMap, and uid is put as the raw id as
                        // in initData.
                        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(DailiFragment.this.getContext(), "user");
                        Map<String,Object> map = new HashMap<String,Object>();
                        map.put("name",name);
                        map.put("proid",address);
                        map.put("career",zhiye);
                        map.put("phone",phone);
                        map.put("uid",userBean.getId());
                        return map;
                    }
                };
                map =baseBean.toMap();
                // Tagged THREE; onSuccess disables the button only on reply code 1.
                presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.THREE,"Agencys/addAgen",map);
                break;
            case R.id.edit_address:
                // Reuses the baseBean declared in the first case, since all switch cases share one
                // scope.
                baseBean = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String,Object> map = new HashMap<String,Object>();
                        return map;
                    }
                };
                map =baseBean.toMap();
                // The empty map still goes through toMap; the reply, tagged TWO, opens the
                // province wheel.
                presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.TWO,"Agencys/allPro",map);
                break;
        }
    }
}
