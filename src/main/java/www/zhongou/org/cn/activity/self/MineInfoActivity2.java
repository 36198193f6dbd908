/*
 * Shows the signed-in user's profile, or their identity-verification form, in one screen; the
 * "PageType" extra decides which rows are visible and which pair of endpoints is used to load and
 * save. On creation it requests the stored record (ONE), and onSuccess fills the TextViews from
 * it. Tapping address, hospital or department first fetches a list (FOUR, FIVE, SIX); the reply
 * then opens a shared bottom popup with a wheel or a text box, and its OK button writes the choice
 * back into a TextView. The avatar path runs: permissions, picker, crop screen, upload (TWO),
 * which stores the server photo value. Submit (THREE) rebuilds every field from the TextViews plus
 * the photo, province and url fields, and closes the screen on success.
 */
package www.zhongou.org.cn.activity.self;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Extends the app's network base activity, which supplies presenter, gson, showToast and e. Every
 * request here is tagged with an ApiConfig value, and onSuccess/onError switch on that tag to tell
 * which reply arrived.
 */
public class MineInfoActivity2 extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.rl_id)
    RelativeLayout rl_id;
    @BindView(R.id.img_user_icon)
    CircleImageView imgUserIcon;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    /**
     * The TextViews from here to mTvDuty are the form's state: tv_commit reads their text at
     * submit time, so whatever onSuccess or a popup wrote there is exactly what gets sent.
     */
    @BindView(R.id.tv_name)
    TextView mTv_name;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_hospital_name)
    TextView mTvHospitalName;
    @BindView(R.id.tv_desk_name)
    TextView mTvDeskName;
    @BindView(R.id.tv_duty)
    TextView mTvDuty;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.change_header)
    RelativeLayout mChangeHeader;
    @BindView(R.id.change_name)
    RelativeLayout mChangeName;
    @BindView(R.id.select_sex)
    RelativeLayout mSelectSex;
    @BindView(R.id.select_hospital)
    RelativeLayout mSelectHospital;
    @BindView(R.id.select_desk)
    RelativeLayout mSelectDesk;
    @BindView(R.id.duty)
    RelativeLayout mDuty;
    @BindView(R.id.upload)
    RelativeLayout mUpload;

    /**
     * Divider views between rows; initView hides different subsets of them so the visible rows
     * stay evenly separated on each page type.
     */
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
    @BindView(R.id.line6)
    View line6;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.line8)
    View line8;

    /**
     * Row hidden on page type "1", so it only appears on the verification page.
     */
    @BindView(R.id.rl_shengfen)
    RelativeLayout rl_shengfen;
    @BindView(R.id.tv_name_id)
    TextView tv_name_id;
    /**
     * Verification status label; initView shows it only on page type "2", and onSuccess ONE sets
     * its text, colour or visibility from the record's status.
     */
    @BindView(R.id.tv_zhuangtai)
    TextView tv_zhuangtai;
    /**
     * Search box inside the popup layout, used only by the hospital wheel (type 2) to filter
     * hos_list.
     */
    private EditText editSearch;
    /**
     * Request code for ImagePicker's grid screen; onActivityResult matches it to accept the chosen
     * image.
     */
    private static final int IMAGE_PICKER = 18;
    ArrayList<ImageItem> images = new ArrayList<>();
    private List<String> titles;

    private ImagePicker imagePicker;
    /**
     * Server-side photo value: loaded by ONE, replaced by the TWO upload reply, and sent on submit
     * only after the user has picked a new image.
     */
    private String photo;
    /**
     * Counts image picks made on this screen; submit sends photo only when this is above zero, so
     * an untouched avatar is sent as an empty string.
     */
    private int selectUserIcon = 0;
    private int selectRenzheng = 0;
    private List<String> sex = new ArrayList<>();
    private PopupWindow popupWindow;
    private RelativeLayout rl;
    private EditText et_name;
    private WheelView wlv;
    private TextView tv_des;
    private List<Map<String, Object>> data_hos;
    /**
     * Hospital names from the FIVE reply, in server order; both the hospital wheel and searchKey
     * read it.
     */
    private List<String> hos_list;
    /**
     * Provinces from the FOUR reply; while non-null, submit finds the province code by matching
     * the shown address name against it.
     */
    private List<ResponeAddressListBean> addressList;
    private List<Map<String, Object>> keshi_data;
    private List<String> keshi_list;
    /**
     * Copy of the shown hospital name, set right before the submit map is built and read inside
     * its getMap.
     */
    private String finalYiyuan;
    private int REQUEST_CODE = 12;
    private boolean networkAvailable = true;
    private boolean hospitalSelect = false;


    /**
     * Load and save endpoints; initView switches both to the verification pair for page type "2",
     * and getUserInfo and the submit handler read them.
     */
    String getuserInfoUrl = "Users/selMyMsgV2";
    String sendUpdataUserInfoUrl = "Users/updMyMsgV2";
    /**
     * Popup content view, inflated once along with popupWindow and reused by every later showPop
     * call.
     */
    private View view;
    private String url;
    /**
     * Province from the last ONE reply; submit falls back to its code when no address list has
     * been fetched.
     */
    ResponeUserRenzhengBean.ProvinceBean province;
    private String identificationUrl;


    /**
     * Supplies the presenter the base activity uses for every universalNode request below.
     */
    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    /**
     * Sets up the page before any data arrives: title, stored user id, picker settings, sex
     * options, and the rows and endpoints for the page type.
     */
    @Override
    public void initView() {

        tvBarTitle.setText("个人信息");
        // The user object cached under "user" in SharedPreferences; its id is shown until the ONE
        // reply overwrites it.
        UserBean user = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        tvUserId.setText(user.getId());
        // Only records the offline state; the ONE success branch sets the flag back to true.
        if (!NetworkUtil.isNetWorkAvailable(this)) {
            networkAvailable = false;
            //断网处理
        }
        initPicker();
        initPopList();
        // "1" selects the profile page and "2" the verification page; any other value keeps the
        // default endpoints and the default visibility set below.
        String pageType = getIntent().getExtras().getString("PageType");

        // The upload row is hidden whatever the page type, including both branches below.
        mUpload.setVisibility(View.GONE);


        if ("1".equals(pageType)) {//个人信息
            rl_shengfen.setVisibility(View.GONE);
            mSelectHospital.setVisibility(View.GONE);
            mSelectDesk.setVisibility(View.GONE);
            mDuty.setVisibility(View.GONE);
            mUpload.setVisibility(View.GONE);

            line5.setVisibility(View.GONE);
            line6.setVisibility(View.GONE);
            line7.setVisibility(View.GONE);
            line8.setVisibility(View.GONE);


            UserBean user2 = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
            tv_name_id.setText(user2.getId() + "");


            tv_zhuangtai.setVisibility(View.GONE);
            // The profile page keeps the V2 profile endpoints for both loading and saving.
            getuserInfoUrl = "Users/selMyMsgV2";
            sendUpdataUserInfoUrl = "Users/updMyMsgV2";
        } else if ("2".equals(pageType)) {//身份认证
            tvBarTitle.setText("身份认证");
            mChangeHeader.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            rl_id.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            mChangeName.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            mSelectSex.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            // The verification page loads from and saves to the Auth endpoints, so the same form
            // and submit code post to a different service.
            getuserInfoUrl = "Users/selMyMsgAuth";
            sendUpdataUserInfoUrl = "Users/updMyMsgAuth";


            // Shown here; onSuccess ONE can hide it again for status 0 or an unknown status.
            tv_zhuangtai.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The wheel shows these in this order. showPop(1) starts on the one shown, else index 0 ("未知").
     */
    private void initPopList() {
        sex.add("未知");
        sex.add("男");
        sex.add("女");


    }


    /**
     * Configures the shared ImagePicker singleton before any pick: one image, a camera entry in
     * the grid, and the picker's own cropping off, since cropping is done afterwards in
     * TailorImageActivity. The 1000-pixel focus and output sizes only matter if that built-in crop
     * is turned on.
     */
    public void initPicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(1000);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(1000);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    /**
     * Single handler for every tappable row. Name, sex and duty open the popup right away;
     * address, hospital and department send a list request, and the popup opens from onSuccess
     * once the reply arrives.
     */
    @OnClick({R.id.change_header, R.id.change_name, R.id.select_sex, R.id.select_hospital, R.id.select_desk, R.id.duty, R.id.img_finish, R.id.tv_commit, R.id.tv_address, R.id.upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.change_header:// 点击用户头像
                // Storage permissions for reading and writing picked images, plus network state;
                // the selection dialog opens only after all are granted, and a refusal does
                // nothing.
                String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE};
                PermissionsUtil.getInstance().checkPermissions(MineInfoActivity2.this, mPermissionList, new PermissionsUtil.IPermissionsResult() {
                    @Override
                    public void permitPermissions() {//通过权限
                        //自定义弹出框
                        ShearDialog dialog = new ShearDialog(MineInfoActivity2.this);
                        // Dialog with camera, album and cancel buttons; both picking buttons
                        // return through onActivityResult under IMAGE_PICKER.
                        View view = dialog.showDialog(R.layout.layout_select_image, 0, 0);
                        //照相
                        view.findViewById(R.id.tv_btn_camera).setOnClickListener(view1 -> {
                            Intent intent = new Intent(MineInfoActivity2.this, ImageGridActivity.class);
                            // Makes the picker grid open the camera at once instead of showing the
                            // album.
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, IMAGE_PICKER);
                            dialog.dismiss();
                        });
                        //选取照片
                        view.findViewById(R.id.tv_btn_photo).setOnClickListener(view1 -> {
                            Intent intent = new Intent(MineInfoActivity2.this, ImageGridActivity.class);
                            startActivityForResult(intent, IMAGE_PICKER);
                            dialog.dismiss();
                        });
                        //取消
                        view.findViewById(R.id.tv_btn_close).setOnClickListener(view1 -> {
                            dialog.dismiss();
                        });
                    }

                    @Override
                    public void refusePermissions() {
                    }
                });
                break;
            case R.id.change_name:// 点击用户名称
                showPop(0);
                break;
            case R.id.select_sex:// 点击性别选择
                showPop(1);
                break;
            case R.id.duty:
                showPop(4);
                break;
            case R.id.tv_address:// 选择地址
                // The province list takes no parameters; it is fetched on every tap, and the FOUR
                // reply opens the popup with type 5.
                Map<String, Object> fourMap = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> map = new HashMap<>();
                        return map;
                    }
                }.toMap();
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.FOUR, "Agencys/allPro", fourMap);
                break;
            case R.id.select_hospital://点击医院选择
                Map<String, Object> fiveMap = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> data = new HashMap<>();
                        return data;
                    }
                }.toMap();
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.FIVE, "Users/allHos", fiveMap);
                break;
            case R.id.select_desk://点击科室选择
                // The department list depends on the hospital, so the shown hospital name is
                // required; the return leaves onClick without sending anything.
                String hospitalName = mTvHospitalName.getText().toString();
                if (TextUtil.isEmpty(hospitalName)) {
                    showToast("请先选择医院");
                    return;
                }

                BaseBean bean = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> data = new HashMap<>();
                        // After the early return above, this check always passes, so "hid" is
                        // always present.
                        if (!TextUtil.isEmpty(hospitalName)) {
                            // The hospital's displayed text is sent as "hid"; the server's
                            // hospital value is also shown as text in ONE, so the shown text and
                            // the sent value are the same string.
                            data.put("hid", hospitalName);
                        }
                        return data;
                    }
                };
                Map<String, Object> sixMap = bean.toMap();
                presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.SIX, "Users/selDeparts", sixMap);
                break;
            case R.id.tv_commit://提交数据
                // Every submitted value is read from what the TextViews show right now, not from
                // the list data behind the popups.
                String uid = tvUserId.getText().toString();
                String name = mTv_name.getText().toString();
                String sex = mTvSex.getText().toString();
                String address = tvAddress.getText().toString();
                String hospitalName2 = mTvHospitalName.getText().toString();
                String finalKeshi = mTvDeskName.getText().toString();
                String zhiwu = mTvDuty.getText().toString();


                finalYiyuan = hospitalName2;
                BaseBean baseBean = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> data = new HashMap<>();
                        data.put("uid", "" + uid);
                        data.put("did", finalKeshi);
                        data.put("username", "" + name);
                        // Only "男" becomes "1"; "女", "未知" and an empty label all become "0". So a
                        // ONE reply with sex "0" shows 女 and is resubmitted as "0", while a reply
                        // with "2" shows 男 and is submitted as "1".
                        data.put("sex", sex.equals("男") ? "1" : "0");
                        data.put("duty", "" + zhiwu);
                        data.put("hid", finalYiyuan);

                        // A pick increments selectUserIcon before the upload finishes, so if TWO
                        // has not replied yet, the older photo value is the one sent.
                        data.put("photo", selectUserIcon > 0 ? "" + photo : "");
                        // With the address list loaded, the code comes from the entry whose name
                        // equals the shown address: shown "广东" and entries [北京, 广东] give 广东's
                        // code. If no name matches, no province key is sent at all, and the ONE
                        // fallback is not used in that case.
                        if (addressList != null && addressList.size() > 0) {
                            for (int i = 0; i < addressList.size(); i++) {
                                ResponeAddressListBean responeAddressListBean = addressList.get(i);
                                if (responeAddressListBean.getName().equals(address)) {
                                    data.put("province", "" + responeAddressListBean.getCode());
                                    break;
                                }
                            }
                        } else if (province != null) {
                            data.put("province", "" + province.getCode());
                        }

                        // url holds the identification loaded by ONE, or the one a request-code 17
                        // result brought back.
                        data.put("identification", "" + url);
                        return data;
                    }
                };
                Map<String, Object> map = baseBean.toMap();
                // Logs the outgoing parameters through the base class's e.
                e(map.toString());
                // Posted to the save endpoint chosen by page type; the THREE reply closes the
                // screen on success.
                presenter.universalNode(MineInfoActivity2.this, RequestConfig.POST_DATA, ApiConfig.THREE, sendUpdataUserInfoUrl, map);
                break;
        }
    }

    /**
     * Handles three chains: crop screen (69 with result 84) leading to upload; picker results
     * leading to the crop screen; and request code 17 returning an identification url.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // TailorImageActivity answers with result 84 and the cropped file's path; that file is
        // uploaded as TWO, and the reply sets photo.
        if (requestCode == 69 && resultCode == 84 && data != null) {
            String file_path = data.getStringExtra("file_path");
            File file = new File(file_path);
            presenter.universalNode(this, RequestConfig.FILE_COMMIT, ApiConfig.TWO, "Users/uploadImg", file);
        }

        // A picker result under any other request code, or with no data, only shows a "no data"
        // toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                // Incremented before the result list is checked, so an empty result still makes
                // submit send photo.
                selectUserIcon++;
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images == null) return;
                if (images.size() == 0) return;
                // The select limit is one, so only the first item is used; it is previewed at once
                // and then passed to the crop screen.
                File file = new File(images.get(0).path);
                GlideUtils.loadImg(MineInfoActivity2.this, file, imgUserIcon);
                openTailorImageActivity(file.getAbsolutePath());
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // The picker's preview screen can also return the selection under RESULT_CODE_BACK; it
            // goes through the same preview-and-crop steps.
            if (data != null && requestCode == ImagePicker.REQUEST_CODE_PREVIEW) {
                selectUserIcon++;
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images == null) return;
                if (images.size() == 0) return;
                File file = new File(images.get(0).path);
                GlideUtils.loadImg(MineInfoActivity2.this, file, imgUserIcon);
                openTailorImageActivity(file.getAbsolutePath());
            }
        } else if (requestCode == 17) {
            if (data == null) {
                return;
            }
            url = data.getStringExtra("url");
        }
    }


    /**
     * Opens the crop screen for a local image path under request code 69; the reply is handled at
     * the top of onActivityResult.
     */
    public void openTailorImageActivity(String path) {
        Intent intent = new Intent(this, TailorImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        intent.putExtras(bundle);
        startActivityForResult(intent, 69);//从相册选择的头像进入裁剪页面，点击确认返回84表示裁剪图片向服务器请求
    }


    /**
     * 修改某些信息用到的poplayout
     *
     * @param type
     */
    private void showPop(int type) {
        // Hospital (type 2) gets the taller 220dp popup, leaving room for the search box; every
        // other type uses 190dp.
        int hei = DensityUtil.dip2px(this, 220);
        int heis = DensityUtil.dip2px(this, 190);

        // The window and its view are made once and reused, so the findViewById calls below always
        // return the same child views and only their state changes between types.
        if (popupWindow == null) {
            view = LayoutInflater.from(this).inflate(R.layout.mine_info_pop_layout, null, false);
            popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, hei);
            if (type == 2) {
                popupWindow.setHeight(hei);
            } else {
                popupWindow.setHeight(heis);
            }

            // Outside touches don't dismiss it; focusable lets the EditTexts take keyboard input.
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
        } else {
            if (type == 2) {
                popupWindow.setHeight(hei);
            } else {
                popupWindow.setHeight(heis);
            }
        }


        // Dims the activity behind the popup to half opacity; the dismiss listener puts full
        // opacity back and clears the flag.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);
        });
        editSearch = view.findViewById(R.id.edit_serch);
        rl = view.findViewById(R.id.rl);
        et_name = view.findViewById(R.id.et_name);
        tv_des = view.findViewById(R.id.tv_des);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        wlv = view.findViewById(R.id.wlv);
        // Typing in the search box replaces the wheel's items with searchKey's result for the
        // current text.
        editSearch.addTextChangedListener(new EditTextListen() {
            @Override
            public void onTextChanged(CharSequence charSequence) {
                ArrayList<String> searchKey = searchKey(editSearch.getText().toString());
                wlv.refreshData(searchKey);
            }

        });
        // Chooses the controls for the type: 1, 2, 3 and 5 show the wheel, 0 and 4 show the text
        // box with a hint, and only 2 shows the search box.
        switch (type) {
            case 0://修改姓名
                editSearch.setVisibility(View.GONE);
                setShowHide(rl, et_name, tv_des, wlv, 1);
                // The hint shows the current name, so the field itself starts without the old
                // value typed in.
                et_name.setHint(mTv_name.getText().toString().trim());
                tv_des.setText("好的名字更容易让别人记住你");
                break;
            case 1://修改性别
                editSearch.setVisibility(View.GONE);
                setShowHide(rl, et_name, tv_des, wlv, 0);
                wlv.setData(sex);
                String currentSex = mTvSex.getText().toString().trim();
                // The wheel starts on the sex currently shown ("未知" when none is shown).
                wlv.setDefault(sex.indexOf(currentSex));
                break;
            case 2://修改医院
                editSearch.setVisibility(View.VISIBLE);
                setShowHide(rl, et_name, tv_des, wlv, 0);
                // hos_list was filled by the FIVE reply just before this call.
                wlv.setData(hos_list);
                break;
            case 3://修改科室
                editSearch.setVisibility(View.GONE);
                setShowHide(rl, et_name, tv_des, wlv, 0);
                // keshi_list was filled by the SIX reply just before this call.
                wlv.setData(keshi_list);
                break;
            case 4://修改职务
                editSearch.setVisibility(View.GONE);
                setShowHide(rl, et_name, tv_des, wlv, 1);
                et_name.setHint(mTvDuty.getText().toString().trim());
                tv_des.setText("例如：院长、科室长、科员");
                break;
            case 5://修改地址
                // No data is set here; the FOUR handler fills the wheel right after showPop(5)
                // returns.
                editSearch.setVisibility(View.GONE);
                setShowHide(rl, et_name, tv_des, wlv, 0);
                break;
        }
        // The OK listener is replaced on each call, bound to this call's type, so the shared
        // button always writes to the right field.
        tv_ok.setOnClickListener(view1 -> {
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
                    // A new hospital clears the department, since departments are fetched per
                    // hospital and the old one may not belong to it.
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
        // Anchored to the decor view and slid up from the bottom with the AnimBottom style.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Filters hos_list by substring. The first check looks in the list's bracketed text: with
     * ["市一医院", "市二医院"], "一" gives ["市一医院"], and "xyz" misses, so the full list comes back as a
     * copy. An empty string keeps every name. Text such as ", " passes the first check yet matches
     * no single name, which gives an empty list.
     */
    public ArrayList<String> searchKey(String str) {
        if (hos_list.toString().contains(str)) {
            ArrayList<String> list = new ArrayList<>();
            for (String s : hos_list) {
                if (s.contains(str)) {
                    list.add(s);
                }
            }
            return list;
        }
        return new ArrayList<>(hos_list);
    }

    /**
     * Mode 0 shows the wheel only; mode 1 shows the text-entry block (rl, et_name, tv_des) and
     * hides the wheel; any other mode changes nothing.
     */
    private void setShowHide(RelativeLayout rl, EditText et_name, TextView tv_des, WheelView wlv, int type) {
        if (type == 0) {
            rl.setVisibility(View.GONE);
            wlv.setVisibility(View.VISIBLE);
            et_name.setVisibility(View.GONE);
            tv_des.setVisibility(View.GONE);
        } else if (type == 1) {
            rl.setVisibility(View.VISIBLE);
            wlv.setVisibility(View.GONE);
            et_name.setVisibility(View.VISIBLE);
            tv_des.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs getUserInfo, so the screen loads from whichever endpoint initView set.
     */
    @Override
    public void activityCreated(Bundle savedInstanceState) {
        getUserInfo();
    }

    /**
     * Sends the stored user's id to the load endpoint; the reply arrives in onSuccess as ONE.
     */
    private void getUserInfo() {
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        Map<String, Object> params = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userBean.getId());
                return map;
            }
        }.toMap();
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, getuserInfoUrl, params);
    }

    /**
     * Every reply arrives as a JSON string; each case parses it with the envelope type for its
     * request, and a code of 1 means success, while other codes show the server's message.
     */
    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object data) {
        String res = (String) data;
        e(res);
        switch (apiConfig) {
            case ONE://获取用户信息接口
                Type type1 = new TypeToken<SupperBean<ResponeUserRenzhengBean>>() {
                }.getType();
                SupperBean<ResponeUserRenzhengBean> supperBean = gson.fromJson(res, type1);
                if (supperBean.getCode() == 1) {
                    networkAvailable = true;
                    ResponeUserRenzhengBean result = supperBean.getData();
                    tvUserId.setText(result.getId());
                    mTv_name.setText(result.getUsername());
                    if (result.getSex() != null) {
                        // "0" shows 女 and any other non-null value shows 男; submit maps these back
                        // to "0" and "1".
                        mTvSex.setText(result.getSex().equals("0") ? "女" : "男");
                    }

                    // Kept for submit, which uses its code when no address list has been fetched.
                    province = result.getProvince();
                    if (result.getProvince() != null) {
                        tvAddress.setText(result.getProvince().getName());
                    }
                    // The server's hospital and department values are shown as is, and submit
                    // sends that same text back as hid and did.
                    mTvHospitalName.setText(result.getHospital_id());
                    mTvDeskName.setText(result.getDepartment_id());
                    mTvDuty.setText(result.getDuty());
                    photo = result.getPhoto();
                    identificationUrl = result.getIdentificationUrl();
                    // url starts as the loaded identification and is replaced only by a
                    // request-code-17 result.
                    url = identificationUrl;

                    if (!TextUtil.isEmpty(photo)) {
                        GlideUtils.loadImg(MineInfoActivity2.this, result.getPhoto(), imgUserIcon);
                    }
                    // Status 0 or an unknown value hides the label; 1 (in progress) and 3 (failed)
                    // show red, and 2 (success) shows gray. These branches change only text and
                    // colour, so on page type "1", where initView hid the label, it stays hidden.
                    if (result.getStatus() == 0) {
                        tv_zhuangtai.setVisibility(View.GONE);
                    } else if (result.getStatus() == 1) {
                        tv_zhuangtai.setText("认证中");
                        tv_zhuangtai.setTextColor(Color.RED);
                    } else if (result.getStatus() == 2) {
                        tv_zhuangtai.setText("认证成功");
                        tv_zhuangtai.setTextColor(Color.GRAY);
                    } else if (result.getStatus() == 3) {
                        tv_zhuangtai.setText("认证失败，请重新认证");
                        tv_zhuangtai.setTextColor(Color.RED);
                    } else {
                        tv_zhuangtai.setVisibility(View.GONE);
                    }
                } else {
                    showToast(supperBean.getMsg());
                }
                break;
            case TWO://上传头像
                Type type2 = new TypeToken<SupperBean<Map<String, String>>>() {
                }.getType();
                SupperBean<Map<String, String>> supperBean1 = gson.fromJson(res, type2);
                if (supperBean1.getCode() == 1) {
                    Map<String, String> map = supperBean1.getData();
                    // "photo" is the value kept for submit; "photob" is only used to display the
                    // new avatar.
                    photo = map.get("photo");
                    GlideUtils.loadImg(MineInfoActivity2.this, map.get("photob"), imgUserIcon);
                } else {
                    showToast(supperBean1.getMsg());
                }
                break;
            case THREE://上传数据接口
                // A successful save shows the server message and closes the screen; a failure
                // keeps the form so it can be submitted again.
                SupperBean supperBean2 = gson.fromJson(res, SupperBean.class);
                if (supperBean2.getCode() == 1) {
                    showToast(supperBean2.getMsg());
                    MineInfoActivity2.this.finish();
                } else {
                    showToast(supperBean2.getMsg());
                }
                break;
            case FOUR://地址接口
                Type type4 = new TypeToken<SupperBean<List<ResponeAddressListBean>>>() {
                }.getType();
                SupperBean<List<ResponeAddressListBean>> supperBean4 = gson.fromJson(res, type4);
                if (supperBean4.getCode() == 1) {
                    addressList = supperBean4.getData();
                    // Names are copied in server order; submit later matches by name, not by wheel
                    // index.
                    titles = new ArrayList<>();
                    for (int i = 0; i < addressList.size(); i++) {
                        titles.add(addressList.get(i).getName());
                    }
                    // showPop(5) sets wlv, so the null check passes here and the wheel is filled
                    // after the popup is on screen.
                    showPop(5);
                    if (wlv != null) {
                        wlv.setData(titles);
                    }
                } else {
                    showToast(supperBean4.getMsg());
                }
                break;
            case FIVE://选择医院接口
                Type type5 = new TypeToken<SupperBean<List<Map<String, Object>>>>() {
                }.getType();
                SupperBean<List<Map<String, Object>>> supperBean5 = gson.fromJson(res, type5);
                if (supperBean5.getCode() == 1) {
                    data_hos = supperBean5.getData();
                    hos_list = new ArrayList<>();
                    for (int i = 0; i < data_hos.size(); i++) {
                        Map<String, Object> stringObjectMap = data_hos.get(i);
                        // String.valueOf turns a missing "name" into the text "null", which is
                        // then listed like any other name.
                        String name = String.valueOf(stringObjectMap.get("name"));
                        hos_list.add(name);
                    }
                    showPop(2);

                } else {
                    showToast(supperBean5.getMsg());
                }
                break;
            case SIX://选择科室接口
                e(res);
                Type type6 = new TypeToken<SupperBean<List<Map<String, Object>>>>() {
                }.getType();
                SupperBean<List<Map<String, Object>>> supperBean6 = gson.fromJson(res, type6);
                if (supperBean6.getCode() == 1) {
                    // Same parsing as the hospital list; the names fill keshi_list before the
                    // department popup opens.
                    keshi_data = supperBean6.getData();
                    keshi_list = new ArrayList<>();
                    for (int i = 0; i < keshi_data.size(); i++) {
                        Map<String, Object> stringObjectMap1 = keshi_data.get(i);
                        String name = String.valueOf(stringObjectMap1.get("name"));
                        keshi_list.add(name);
                    }
                    showPop(3);
                } else {
                    showToast(supperBean6.getMsg());
                }
                break;
        }
    }

    /**
     * Every failed request, whatever its tag, gets the same network-error toast and leaves the
     * screen's state unchanged.
     */
    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        showToast("网络异常");
    }

    @Override
    public int createLayout() {
        return R.layout.activity_mine_info2;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }


}
