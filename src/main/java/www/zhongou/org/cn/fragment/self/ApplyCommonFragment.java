/*
 * Shows an application form with name, company, category, notes and phone, fills it from the
 * server when opened, and submits it from the bottom button. All three requests go through
 * presenter.universalNode, each with its own ApiConfig tag: THREE loads the existing application,
 * TWO fetches the category list and ONE submits the form. onSuccess switches on that tag to parse
 * the raw JSON string with Gson. The category is picked from a bottom PopupWindow with a wheel
 * built from the TWO reply, and the activity window stays dimmed while it is open. The submit
 * button's label, background and enabled state show the review status, set from the THREE reply or
 * after a successful ONE.
 */
package www.zhongou.org.cn.fragment.self;

import android.os.Bundle;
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
import butterknife.Unbinder;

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
import www.zhongou.org.cn.bean.responseBean.ResponeFlagsBean;
import www.zhongou.org.cn.bean.responseBean.ResponeTeacherShenqingBean;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.DensityUtil;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.view.WheelView;

public class ApplyCommonFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Submit button; besides sending the form, its text, background and enabled flag act as the
     * status display.
     */
    @BindView(R.id.tv_btn_commit)
    TextView tvBtnCommit;
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_gongsi_name)
    EditText editGongsiName;
    @BindView(R.id.edit_class_name)
    EditText editClassName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    /**
     * Filled only by the popup wheel's ok button or the loaded application, and sent as tags on
     * submit.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    /**
     * Rebuilt on every successful TWO reply; the ok and dismiss listeners act on whatever popup
     * this field holds.
     */
    private PopupWindow popupWindow;

    /**
     * Read from the arguments bundle in onCreate; they stay null when the fragment was made with
     * the bare constructor.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Wheel of the most recently built popup, read by its ok button to get the chosen category.
     */
    private WheelView wlv;

    public ApplyCommonFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ApplyCommonFragment.
     */
    public static ApplyCommonFragment newInstance(String param1, String param2) {
        // Passing the values through setArguments lets the framework hand them back when it
        // recreates the fragment, which plain fields would not survive.
        ApplyCommonFragment fragment = new ApplyCommonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when newInstance was not used, so the params are only read when a
        // bundle exists.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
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
        // The stored user is captured by the anonymous BaseBean, whose getMap supplies the single
        // field uid as a string (id + "").
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(getContext(), "user");
        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String,Object> map = new HashMap<>();
                map.put("uid",userBean.getId()+"");
                return map;
            }
        };
        Map<String,Object> map =baseBean.toMap();
        // Tagged THREE so onSuccess reads the reply as the user's existing application.
        presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.THREE,"Lecturers/findTeach",map);

    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object response) {
        // Every reply arrives as the raw JSON string, and each case below parses it into its own
        // target type.
        String data = (String) response;
        e(data);
        switch (apiConfig){
            case ONE:
                // Parsed against the raw SupperBean class, so only code and msg are used from this
                // reply.
                SupperBean<String> supperBean1= gson.fromJson(data, SupperBean.class);
                if (supperBean1.getCode()==1){
                    showToast(supperBean1.getMsg());
                    // After a successful submit the button is disabled with a pending label, so
                    // the form cannot be sent twice from this screen.
                    tvBtnCommit.setText("待审核");
                    tvBtnCommit.setBackground(getResources().getDrawable(R.mipmap.bg_commit_n));  //已申请
                    tvBtnCommit.setEnabled(false);
                }else {
                    showToast(supperBean1.getMsg());
                }
                break;
            case TWO:
                // The TypeToken keeps the generic element type so Gson builds ResponeFlagsBean
                // objects for the list.
                Type type2 = new TypeToken<SupperBean<ArrayList<ResponeFlagsBean>>>() {}.getType();
                SupperBean<ArrayList<ResponeFlagsBean>> supperBean2= gson.fromJson(data, type2);
                if (supperBean2.getCode()==1){
                    ArrayList<ResponeFlagsBean> list = supperBean2.getData();
                    List<String> listWlv = new ArrayList<>();
                    // Only names go to the wheel, in the server's order, so the selected text is
                    // what ends up in tvType.
                    for (ResponeFlagsBean bean:list) {
                        listWlv.add(bean.getName());
                    }
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.mine_info_pop_layout, null);
                    int height = DensityUtil.dip2px(getContext(), 185);
                    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
                    // Outside touches and focus let a tap outside the popup close it, which runs
                    // the dismiss listener.
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);
                    // Dims the activity to half opacity while the popup is up; the dismiss
                    // listener restores alpha 1 and clears the dim flag, so any way of closing the
                    // popup undoes this.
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
                    // Copies the wheel's current selection into the category field, then
                    // dismisses, which also restores the window.
                    tv_ok.setOnClickListener(view1 -> {
                        String select = wlv.getSelectedText();
                        tvType.setText(select);
                        popupWindow.dismiss();
                    });
                    setShowHide(rl,et_name,tv_des,wlv,0); // show only the wheel
                    wlv.setData(listWlv);
                    // Starts the wheel on the first category.
                    wlv.setDefault(0);
                    popupWindow.setAnimationStyle(R.style.AnimBottom);
                    // The submit button only supplies a window token; Gravity.BOTTOM with zero
                    // offsets places the popup at the bottom of the screen.
                    popupWindow.showAtLocation(tvBtnCommit, Gravity.BOTTOM, 0, 0);
                }else {
                    showToast(supperBean2.getMsg());
                }
                break;
            case THREE:
                Type type3 = new TypeToken<SupperBean<ResponeTeacherShenqingBean>>() {}.getType();
                SupperBean<ResponeTeacherShenqingBean> supperBean3= gson.fromJson(data, type3);
                if (supperBean3.getCode()==1) {// show the existing application
                    ResponeTeacherShenqingBean teacherShenqingBean =supperBean3.getData();
                    ResponeTeacherShenqingBean.MsgBean msgBean = teacherShenqingBean.getMsg();
                    // Returning here leaves the form empty and editable and the button in its
                    // layout state.
                    if(msgBean==null){//没有申请
                        return;
                    }
                    editName.setText(msgBean.getName()); //姓名
                    // Appending "" turns whatever getPhone returns into a String for the EditText.
                    editPhone.setText(msgBean.getPhone()+"");//电话号码
                    editGongsiName.setText(msgBean.getCompany());//公司
                    tvType.setText(msgBean.getTags());//分类
                    editClassName.setText(msgBean.getCon());//备注
                    // The label comes from the server message, and status only picks the
                    // background: 1, 2 and 3 each disable the button, while any other value leaves
                    // its background and enabled state unchanged.
                    int status = teacherShenqingBean.getStatus();
                    tvBtnCommit.setText(supperBean3.getMsg());
                    switch (status) {//审核状态
                        case 1:
                            tvBtnCommit.setBackground(getResources().getDrawable(R.mipmap.bg_commit_n));
                            tvBtnCommit.setEnabled(false);
                            break;
                        case 2:
                            tvBtnCommit.setBackground(getResources().getDrawable(R.mipmap.bg_commit_s));
                            tvBtnCommit.setEnabled(false);
                            break;
                        case 3:
                            tvBtnCommit.setBackground(getResources().getDrawable(R.mipmap.bg_commit));
                            tvBtnCommit.setEnabled(false);
                            break;
                    }
                }else {
                    showToast(supperBean3.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // Every failed request, whatever its tag, shows the same network-error toast and changes
        // nothing else.
        showToast("网络异常");
    }

    @OnClick({R.id.tv_btn_commit, R.id.tv_type})
    public void onViewClicked(View view) {
        // The submit button validates and sends the form; tapping the category text requests the
        // category list.
        switch (view.getId()) {
            case R.id.tv_btn_commit:
                String name = editName.getText().toString();//姓名
                String gongsi = editGongsiName.getText().toString();//公司
                String classType = tvType.getText().toString();//分类
                String className = editClassName.getText().toString();//备注
                String tel = editPhone.getText().toString();//电话
                // Checks run in the order name, company, category, phone and stop at the first
                // empty one; the notes field may be empty.
                if (TextUtil.isEmpty(name)){// non-empty checks
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtil.isEmpty(gongsi)){
                    showToast("请填写单位信息");
                    return;
                }
                if (TextUtil.isEmpty(classType)){
                    showToast("请选择课程类型");
                    return;
                }
                if (TextUtil.isEmpty(tel)){
                    showToast("请输入联系方式");
                    return;
                }
                // The field values are effectively final locals, which lets the anonymous BaseBean
                // capture them; uid is sent as a string as in initData.
                UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(getContext(), "user");
                BaseBean baseBean = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String,Object> map = new HashMap<String,Object>();
                        map.put("name",name);
                        map.put("uid",userBean.getId()+"");
                        map.put("con",className);
                        map.put("phone",tel);
                        map.put("tags",classType);
                        map.put("company",gongsi);
                        return map;
                    }
                };
                Map<String,Object> map =baseBean.toMap();
                e(map.toString());
                // Tagged ONE; onSuccess disables the button only when the reply code is 1.
                presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.ONE,"Lecturers/addTeach",map);
                break;
            case R.id.tv_type:
                 // Reuses baseBean and map declared in the first case, which is legal because all
                 // switch cases share one scope.
                 baseBean = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String,Object> map = new HashMap<String,Object>();
                        return map;
                    }
                };
                map =baseBean.toMap();
                // The empty map still goes through toMap, like the other requests; the reply is
                // tagged TWO to open the wheel.
                presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.TWO,"Finds/tags",map);
                break;
        }
    }

    /**
     * Switches the shared popup layout between wheel mode (type 0: only the wheel shown) and
     * text-entry mode (type 1: row, edit text and description shown, wheel hidden); any other type
     * changes nothing.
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
    public int createLayout() {
        return R.layout.fragment_apply_common;
    }
    @Override
    public void initView() {}
}
