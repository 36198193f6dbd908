/*
 * Shows and edits the signed-in user's profile. On creation it requests the stored profile
 * (ApiConfig.ONE) and fills the name, sex, region, hospital, department and duty views from the
 * reply. Edits happen in one reusable bottom popup whose content switches by a type number.
 * Hospital and department lists are fetched on demand (FIVE, SIX), and each opens that popup when
 * its reply arrives. A new avatar goes through the picker, then the crop screen, then an upload
 * (TWO), and the returned path is kept for saving. The commit button reads every field back from
 * the views and posts them (THREE), closing the screen on success.
 */
package www.zhongou.org.cn.activity.self;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.TailorImageActivity;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeAddressListBean;
import www.zhongou.org.cn.bean.responseBean.ResponeUserRenzhengBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.DensityUtil;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.utils.EditTextListen;
import www.zhongou.org.cn.utils.NetworkUtil;
import www.zhongou.org.cn.utils.PermissionsUtil;
import www.zhongou.org.cn.utils.ShearDialog;
import www.zhongou.org.cn.view.GlideImageLoader;
import www.zhongou.org.cn.view.WheelView;

public class MineInfoActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    /**
     * Request code for the image grid screen. The items branch of onActivityResult only accepts
     * picker results carrying this code.
     */
    private static final int IMAGE_PICKER = 18;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.upload)
    RelativeLayout mUpload;
    @BindView(R.id.img_user_icon)
    CircleImageView imgUserIcon;
    @BindView(R.id.change_header)
    RelativeLayout mChangeHeader;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.change_name)
    RelativeLayout mChangeName;
    @BindView(R.id.select_sex)
    RelativeLayout mSelectSex;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView mTv_name;
    /**
     * Holds the last picker result. It is replaced on each accepted result, and only its first
     * item is ever used.
     */
    ArrayList<ImageItem> images = new ArrayList<>();
    private PopupWindow popupWindow;
    private WheelView wlv;
    private EditText et_name;
    private RelativeLayout rl;
    private TextView tv_des;
    private EditText editSearch;
    /**
     * Counts accepted picker results. The commit sends the photo path only when this is above
     * zero; otherwise it sends an empty photo value.
     */
    private int selectUserIcon = 0;
    private int selectRenzheng = 0;
    private ImagePicker imagePicker;
    private List<String> titles;
    private List<ResponeAddressListBean> addressList;
    private View view;
    private List<String> sex =new ArrayList<>();
    private String url;
    private int REQUEST_CODE = 12;
    /**
     * Cleared in initView when no network is found, and set back to true after a successful
     * profile reply.
     */
    private boolean networkAvailable = true;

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
        tvBarTitle.setText("个人信息");
        // Requires a user object cached under the key "user". Its id is shown at once, before the
        // profile reply fills the other fields.
        UserBean user = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        tvUserId.setText(user.getId());
        if (!NetworkUtil.isNetWorkAvailable(this)) {
            networkAvailable = false;
        }
        initPicker();
        initPopList();
    }
    /**
     * Fills the sex choices in wheel order 未知, 男, 女. Popup type 1 looks up the current sex's
     * position in this list.
     */
    private void initPopList() {
        sex.add("未知");
        sex.add("男");
        sex.add("女");
    }

    public void initPicker() {
        // Configures the shared picker singleton for one image with cropping off. The picker
        // therefore returns the raw file, and cropping is left to TailorImageActivity.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);//选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(1000);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(1000);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @OnClick({R.id.img_finish, R.id.change_header, R.id.change_name,R.id.tv_duty,R.id.select_hospital,
            R.id.select_sex, R.id.tv_commit, R.id.tv_desk_name, R.id.tv_hospital_name,R.id.select_desk})
    public void onClick(View view) {
        // Dispatches taps by view id. The hospital and department entries each have two ids, so
        // tapping either the row or its text triggers the same request.
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.change_header:
                // The dialog opens only after all three permissions are granted. On refusal
                // nothing happens.
                String[] strings = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE};
                PermissionsUtil.getInstance().checkPermissions(this, strings, new PermissionsUtil.IPermissionsResult() {
                    @Override
                    public void permitPermissions() {
                        ShearDialog shearDialog = new ShearDialog(MineInfoActivity.this);
                        View dialogView = shearDialog.showDialog(R.layout.layout_select_image, 0, 0);
                        // Both dialog buttons open the same grid screen under IMAGE_PICKER. The
                        // take-pictures extra makes it start with the camera, and either result
                        // returns to onActivityResult.
                        dialogView.findViewById(R.id.tv_btn_camera).setOnClickListener(click -> {
                            Intent intent = new Intent(MineInfoActivity.this, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                            startActivityForResult(intent, IMAGE_PICKER);
                            shearDialog.dismiss();
                        });
                        dialogView.findViewById(R.id.tv_btn_photo).setOnClickListener(click -> {
                            Intent intent = new Intent(MineInfoActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, IMAGE_PICKER);
                            shearDialog.dismiss();
                        });
                        dialogView.findViewById(R.id.tv_btn_close).setOnClickListener(click -> shearDialog.dismiss());
                    }
                    @Override
                    public void refusePermissions() {
                    }
                });
                break;
            case R.id.change_name:
                showPop(0);
                break;
            case R.id.select_sex:
                showPop(1);
                break;
            case R.id.tv_duty:
                showPop(4);
                break;
            case R.id.select_hospital:
            case R.id.tv_hospital_name:
                // 医院只在资料里还没有医院时可选（见 ONE 对 hospitalSelect 的设置）
                if (hospitalSelect) {
                    // Sends an empty request body. The FIVE reply fills hos_list and opens the
                    // wheel popup as type 2.
                    presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.FIVE, "Users/allHos", new BaseBean() {
                        @Override
                        protected Map<String, Object> getMap() {
                            return new HashMap<>();
                        }
                    }.toMap());
                }
                break;
            case R.id.select_desk:
            case R.id.tv_desk_name:
                // The hid sent is whatever text the hospital field shows. That is either the value
                // set from the profile reply or the name picked in popup type 2. An empty field
                // stops here with a prompt.
                String hid = mTvHospitalName.getText().toString();
                if (TextUtil.isEmpty(hid)) {
                    showToast("请先选择医院");
                    return;
                }
                // The SIX reply fills keshi_list and opens popup type 3.
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.SIX, "Users/selDeparts", new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("hid", hid);
                        return map;
                    }
                }.toMap());
                break;
            case R.id.tv_commit:
                // Every value is read back from the views, so whatever the popups or the profile
                // reply last put there is what gets saved.
                String uid = tvUserId.getText().toString();
                String name = mTv_name.getText().toString();
                // This local is the shown sex text, and it hides the sex list field inside this
                // case.
                String sex = mTvSex.getText().toString();
                String address = tvAddress.getText().toString();
                String hospitalName = mTvHospitalName.getText().toString();
                String finalKeshi = mTvDeskName.getText().toString();
                String zhiwu = mTvDuty.getText().toString();
                // Copied to a field so the anonymous map builder below can read it.
                finalYiyuan = hospitalName;
                Map<String, Object> map = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("uid",""+uid);
                        stringObjectMap.put("did",finalKeshi);
                        stringObjectMap.put("username",""+name);
                        // Only the exact text 男 maps to "1". Both 女 and 未知 go out as "0".
                        stringObjectMap.put("sex",sex.equals("男")?"1":"0");
                        stringObjectMap.put("duty",""+zhiwu);
                        stringObjectMap.put("hid",finalYiyuan);
                        // Example: with no image picked, selectUserIcon is 0 and photo is sent as
                        // "". After one pick it is 1, and the uploaded path stored by the TWO
                        // reply is sent.
                        stringObjectMap.put("photo",selectUserIcon>0?""+photo:"");
                        // Matches the shown region name back to its code through addressList. If
                        // the list is not loaded, or no name matches, no province key is sent. The
                        // first match wins.
                        if (addressList!=null&&addressList.size()>0){
                            for (int i =0 ;i<addressList.size();i++){
                                ResponeAddressListBean responeAddressListBean= addressList.get(i);
                                if (responeAddressListBean.getName().equals(address)) {
                                    stringObjectMap.put("province", "" + responeAddressListBean.getCode());
                                    break;
                                }
                            }
                        }
                        // url holds the identification loaded by ONE, or the one a request-code 17
                        // result brought back.
                        stringObjectMap.put("identification",""+url);
                        return stringObjectMap;
                    }
                }.toMap();
                // Logs the outgoing map before the update request.
                e(map.toString());
                // The THREE reply shows the server message, and it closes the screen only on
                // success.
                presenter.universalNode(MineInfoActivity.this, RequestConfig.POST_DATA, ApiConfig.THREE, "Users/updMyMsg", map);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the crop screen's result: request code 69 from openTailorImageActivity, with
        // result code 84. It carries the cropped file path under "file_path", and that file is
        // uploaded (TWO).
        if (requestCode == 69 && resultCode == 84) {
            if (data != null) {
                String stringExtra = data.getStringExtra("file_path");
                File file = new File(stringExtra);
                presenter.universalNode(this, RequestConfig.FILE_COMMIT, ApiConfig.TWO, "Users/uploadImg", file);
            }

        }
        // 当从采集页进入编辑页面 编辑完选择后 显示选择完的图片到用户头像
        // extra_result_items->采集页
        // extra_image_items->系统图库

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only a result for IMAGE_PICKER is used here. Any other request code, or a null
            // intent, shows a toast instead.
            if (data != null && requestCode == IMAGE_PICKER) {
                // The counter rises before the list is checked, so even an empty item list counts
                // as a pick.
                selectUserIcon++;
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images == null||images.size()==0) return;
                // Only the first item is taken, matching the select limit of 1. It is shown at
                // once and then sent on for cropping.
                File file = new File(images.get(0).path);
                // 展示到头像控件
                GlideUtils.loadImg(this, file, imgUserIcon);
                // 传递路径到裁剪页面
                openTailorImageActivity(file.getAbsolutePath());
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // Handles returning from the picker's preview screen. It reads the image list under a
            // different extra key from the items branch, then follows the same show-and-crop path.
            if (data != null && requestCode == ImagePicker.REQUEST_CODE_PREVIEW) {
                selectUserIcon++;
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images == null||images.size()==0) return;
                File file = new File(images.get(0).path);
                // 展示到头像控件
                GlideUtils.loadImg(this, file, imgUserIcon);
                // 传递路径到裁剪页面
                openTailorImageActivity(file.getAbsolutePath());
            }
        } else if(requestCode ==17){
            // Reached only when the result code matches neither picker code. A null intent leaves
            // url unchanged.
            if(data == null){
                return;
            }
            url = data.getStringExtra("url");
        }
    }

    /**
     * Passes the picked path under "path" and starts the crop screen with request code 69. That is
     * the code onActivityResult waits for before uploading.
     */
    public void openTailorImageActivity(String path) {
        Intent intent = new Intent(MineInfoActivity.this, TailorImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        intent.putExtras(bundle);
        startActivityForResult(intent, 69);
    }


    /**
     * Opens the shared bottom popup in one of six modes. Types 0 (name) and 4 (duty) use the text
     * input. Types 1 (sex), 2 (hospital), 3 (department) and 5 (region) use the wheel, and only
     * type 2 shows the search box. Popup and view are built once and reused, so each call resets
     * visibility, data and the OK handler for its type. hos_list or keshi_list must be loaded
     * before type 2 or 3 is shown.
     */
    private void showPop(int type) {
        // Type 2 gets 220dp to fit the search box; every other type gets 190dp. The height is
        // reapplied on each call because the same popup serves all types.
        int heightPixels = DensityUtil.dip2px(this, 220);
        int heightPixels2 = DensityUtil.dip2px(this, 190);
        if (popupWindow == null) {
            view = LayoutInflater.from(this).inflate(R.layout.mine_info_pop_layout, null, false);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, heightPixels);
            if (type == 2) {
                popupWindow.setHeight(heightPixels);
            } else {
                popupWindow.setHeight(heightPixels2);
            }
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
        } else {
            if (type == 2) {
                popupWindow.setHeight(heightPixels);
            } else {
                popupWindow.setHeight(heightPixels2);
            }
        }
        // Dims the activity to half alpha while the popup is up. The dismiss listener restores
        // full alpha and clears the dim flag.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1.0f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        });
        // Child views are looked up again on each call from the one inflated view, so these fields
        // keep pointing at the same widgets.
        editSearch = view.findViewById(R.id.edit_serch);
        rl = view.findViewById(R.id.rl);
        et_name = view.findViewById(R.id.et_name);
        tv_des = view.findViewById(R.id.tv_des);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        wlv = view.findViewById(R.id.wlv);
        // Typing refills the wheel through searchKey, which reads hos_list. The search box is
        // visible only for type 2.
        editSearch.addTextChangedListener(new EditTextListen() {
            @Override
            public void onTextChanged(CharSequence arg0) {
                ArrayList<String> keys = searchKey(editSearch.getText()
                        .toString());
                wlv.refreshData(keys);
            }
        });
        switch (type) {
            case 0:
                editSearch.setVisibility(View.GONE);
                setShowHide(rl, et_name, tv_des, wlv, 1);
                et_name.setHint(mTv_name.getText().toString().trim());
                tv_des.setText("好的名字更容易让别人记住你");
                break;
            case 1:
                editSearch.setVisibility(View.GONE);
                setShowHide(rl, et_name, tv_des, wlv, 0);
                wlv.setData(sex);
                String currentSex = mTvSex.getText().toString().trim();
                // indexOf gives the wheel position of the current sex; for example, 男 gives 1.
                // Text not in the list gives -1.
                wlv.setDefault(sex.indexOf(currentSex));
                break;
            case 2:
                //医院得到数据
                editSearch.setVisibility(View.VISIBLE);
                setShowHide(rl, et_name, tv_des, wlv, 0);
                wlv.setData(hos_list);
                break;
            case 3:
                editSearch.setVisibility(View.GONE);
                setShowHide(rl, et_name, tv_des, wlv, 0);
                wlv.setData(keshi_list);
                break;
            case 4:
                editSearch.setVisibility(View.GONE);
                setShowHide(rl, et_name, tv_des, wlv, 1);
                et_name.setHint(mTvDuty.getText().toString().trim());
                tv_des.setText("例如：院长、科室长、科员");
                break;
            // Type 5 sets no wheel data here. The FOUR reply sets the region titles right after
            // opening the popup.
            case 5:
                editSearch.setVisibility(View.GONE);
                setShowHide(rl, et_name, tv_des, wlv, 0);
                break;
        }
        // setOnClickListener replaces the previous handler, so OK acts only for this call's type.
        // The captured type decides which field receives the value.
        tv_ok.setOnClickListener(v -> {
            switch (type) {
                case 0:
                    mTv_name.setText(et_name.getText().toString().trim());
                    popupWindow.dismiss();
                    break;
                case 1:
                    mTvSex.setText(wlv.getSelectedText());
                    popupWindow.dismiss();
                    break;
                case 2:
                    mTvHospitalName.setText(wlv.getSelectedText());
                    popupWindow.dismiss();
                    // Choosing a hospital clears the department, since departments are fetched per
                    // hospital id.
                    mTvDeskName.setText("");
                    break;
                case 3:
                    mTvDeskName.setText(wlv.getSelectedText());
                    popupWindow.dismiss();
                    break;
                case 4:
                    mTvDuty.setText(et_name.getText().toString().trim());
                    popupWindow.dismiss();
                    break;
                case 5:
                    tvAddress.setText(wlv.getSelectedText());
                    popupWindow.dismiss();
                    break;
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Shows the popup at the bottom of the decor view, with the slide animation set above.
        popupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM, 0,
                0);
    }

    /**
     * Filters hospital names by substring. Example: with hos_list ["甲医院", "乙医院"], "乙" gives
     * ["乙医院"], while "丙" is absent and returns a copy of the full list. An empty string matches
     * every name.
     */
    public ArrayList<String> searchKey(String str) {
        ArrayList<String> list = new ArrayList<>();
        // The check runs on the list's joined text, e.g. "[甲医院, 乙医院]". Text found only across
        // names or in the separator passes this check but then matches no single name, giving an
        // empty list.
        if (hos_list.toString().contains(str)) {
            for (String st : hos_list) {
                if (st.contains(str)) {
                    list.add(st);
                }
            }
        } else {
            list = new ArrayList<>(hos_list);
            return list;
        }
        return list;
    }

    /**
     * Mode 0 shows only the wheel. Mode 1 shows the input row, the edit box and the hint text. Any
     * other value changes nothing.
     */
    private void setShowHide(RelativeLayout rl, EditText et_name,
                             TextView tv_des, WheelView wlv, int i) {
        if (i == 0) {
            rl.setVisibility(View.GONE);
            wlv.setVisibility(View.VISIBLE);
            et_name.setVisibility(View.GONE);
            tv_des.setVisibility(View.GONE);
        } else if (i == 1) {
            rl.setVisibility(View.VISIBLE);
            wlv.setVisibility(View.GONE);
            et_name.setVisibility(View.VISIBLE);
            tv_des.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void activityCreated(Bundle savedInstanceState) {
        getUserInfo();
    }

    @BindView(R.id.tv_hospital_name)
    TextView mTvHospitalName;

    @BindView(R.id.select_hospital)
    RelativeLayout mSelectHospital;
    @BindView(R.id.tv_desk_name)
    TextView mTvDeskName;
    @BindView(R.id.select_desk)
    RelativeLayout mSelectDesk;
    @BindView(R.id.tv_duty)
    TextView mTvDuty;
    @BindView(R.id.duty)
    RelativeLayout mDuty;

    private void getUserInfo() {
        // Sends the cached user's id as uid. The ONE reply fills every profile view and decides
        // whether the hospital can be chosen.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("uid", userBean.getId());
                return stringObjectMap;
            }
        };
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Users/selMyMsg", baseBean.toMap());
    }
    /**
     * 存放医院数据
     */
    private List<Map<String, Object>> data_hos;
    /**
     * 存放科室数据
     */
    private List<Map<String, Object>> keshi_data;
    /**
     * 存放医院的名称
     */
    private List<String> hos_list;
    /**
     * 存放科室的名字
     */
    private List<String> keshi_list;
    /**
     * Hospital text captured at commit time for the update map.
     */
    private String finalYiyuan;
    /**
     * Server path of the avatar. It is set from the profile reply and replaced by the upload
     * reply's "photo" value.
     */
    private String photo;
    /**
     * Identification value from the profile reply, also copied into url so a commit without a new
     * one resends it.
     */
    private String identificationUrl;
    /**
     * True only when the profile has no hospital. It gates the hospital list request in onClick.
     */
    private boolean hospitalSelect =false;


    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object response) {
        String result = (String) response;
        e(result);
        SupperBean<ResponeUserRenzhengBean> userRenzhengBean;
        SupperBean supperBean;
        Type type;
        switch (apiConfig) {
            case ONE:
                type = new TypeToken<SupperBean<ResponeUserRenzhengBean>>() {
                }.getType();
                userRenzhengBean = gson.fromJson(result, type);
                if (userRenzhengBean.getCode() == 1) {
                    networkAvailable= true;
                    ResponeUserRenzhengBean data = userRenzhengBean.getData();
                    tvUserId.setText(data.getId());
                    mTv_name.setText(data.getUsername());
                    // "0" shows as 女, and any other value shows as 男.
                    mTvSex.setText(data.getSex().equals("0") ? "女" : "男");
                    // Expects the reply to include a province object, whose name is shown as the
                    // region.
                    tvAddress.setText(data.getProvince().getName());
                    mTvHospitalName.setText(data.getHospital_id());
                    mTvDeskName.setText(data.getDepartment_id());
                    mTvDuty.setText(data.getDuty());
                    photo = data.getPhoto();
                    identificationUrl = data.getIdentificationUrl();
                    url = identificationUrl;
                    // A profile that already has a hospital locks the hospital row. Only an empty
                    // one enables it and allows the list request.
                    if(!TextUtil.isEmpty(data.getHospital_id())){
                        hospitalSelect=false;
                        mSelectHospital.setEnabled(false);
                    }else{
                        hospitalSelect=true;
                        mSelectHospital.setEnabled(true);
                    }
                    GlideUtils.loadImg(this, data.getPhoto(), imgUserIcon);
                } else {
                    showToast(userRenzhengBean.getMsg());
                }
                break;
            case TWO:
                // "photo" is the path kept for the commit. "photob" is used only to display the
                // new avatar.
                type = new TypeToken<SupperBean<Map<String, String>>>() {
                }.getType();
                supperBean = gson.fromJson(result, type);
                if (supperBean.getCode() == 1) {
                    Map<String, String> data = (Map<String, String>) supperBean.getData();
                    photo = data.get("photo");
                    GlideUtils.loadImg(this, data.get("photob"), imgUserIcon);
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
            case THREE:
                // Needs only the code and message, so the reply is parsed without a data type.
                supperBean = gson.fromJson(result, SupperBean.class);
                if (supperBean.getCode() == 1) {
                    showToast(supperBean.getMsg());
                    finish();
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
                // 获取地址
            case FOUR:
                // Keeps the full region list so the commit can map the shown name back to its
                // code.
                type = new TypeToken<SupperBean<List<ResponeAddressListBean>>>() {
                }.getType();
                supperBean = gson.fromJson(result, type);
                if (supperBean.getCode() == 1) {
                    addressList = (List<ResponeAddressListBean>) supperBean.getData();
                    titles = new ArrayList<>();
                    for (int i = 0; i < addressList.size(); i++) {
                        titles.add(addressList.get(i).getName());
                    }
                    showPop(5);
                    // showPop creates the popup and its wheel on first use, so wlv exists by now.
                    // The titles are applied after opening because type 5 sets no data itself.
                    if (wlv != null) {
                        wlv.setData(titles);
                    }
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
            case FIVE:
                type = new TypeToken<SupperBean<List<Map<String, Object>>>>() {
                }.getType();
                supperBean = gson.fromJson(result, type);
                if (supperBean.getCode() == 1) {
                    // Collects each entry's "name"; String.valueOf turns a missing name into the
                    // text "null". The whole list then feeds popup type 2 and searchKey.
                    data_hos = (List<Map<String, Object>>) supperBean.getData();
                    hos_list = new ArrayList<>();
                    for (int i = 0; i < data_hos.size(); i++) {
                        Map<String, Object> stringObjectMap = data_hos.get(i);
                        hos_list.add(String.valueOf(stringObjectMap.get("name")));
                    }
                    showPop(2);
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
            case SIX:
                e(result);
                type = new TypeToken<SupperBean<List<Map<String, Object>>>>() {
                }.getType();
                supperBean = gson.fromJson(result, type);
                if (supperBean.getCode() == 1) {
                    // Builds the department names the same way for popup type 3. Each reply
                    // replaces the previous list.
                    keshi_data = (List<Map<String, Object>>) supperBean.getData();
                    keshi_list = new ArrayList<>();
                    for (int i = 0; i < keshi_data.size(); i++) {
                        Map<String, Object> stringObjectMap = keshi_data.get(i);
                        keshi_list.add(String.valueOf(stringObjectMap.get("name")));
                    }
                    showPop(3);
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String error) {
        showToast("网络异常");
    }

    @Override
    public int createLayout() {
        return R.layout.activity_mine_info;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

}
