/*
 * Lets the user write a post with text, up to six images and optional tags, then publishes it.
 * Images returned by the picker in onActivityResult go into imgList ahead of one shared
 * placeholder entry, which the grid adapter displays, and deleting an image through the adapter
 * puts the placeholder back if it is gone. Tapping the title-bar image starts a chain: each upload
 * response (ONE) adds a URL to imgUrls and calls onViewClicked again for the next image. After the
 * last image, sendDiscover posts the text, the joined URLs and the tag IDs (TWO).
 */
package www.zhongou.org.cn.activity.discover;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.discover.ImageSelectAdapter;
import www.zhongou.org.cn.adapter.discover.SelectFlagsAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeFlagsBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.utils.PermissionsUtil;
import www.zhongou.org.cn.utils.SetPhoneDialog;
import www.zhongou.org.cn.view.GlideImageLoader;

/**
 * Screen for posting with up to six images and optional tags. While fewer than six images are
 * chosen, imgList holds them followed by one add placeholder. Images upload one at a time,
 * then the post is sent with their URLs.
 */
public class SendDisImgActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    /**
     * Request code for the image picker; onActivityResult acts on it only together with
     * ImagePicker.RESULT_CODE_ITEMS.
     */
    private static final int REQUEST_CODE_SELECT = 0x1234;
    /**
     * Request code for FlagSelectActivity; its result is read only when the result code is 31.
     */
    private static final int FLAG_SELECT = 10;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_text_size)
    TextView tvTextSize;
    @BindView(R.id.img_content)
    GridView imgContent;
    @BindView(R.id.recy_flag)
    RecyclerView recyFlag;
    @BindView(R.id.img_btn_addFlag)
    ImageView imgBtnAddFlag;
    @BindView(R.id.img_btn_goto_flag)
    ImageView imgBtnGotoFlag;
    private ImageSelectAdapter imageSelectAdapter;
    /**
     * One instance, found by reference (== and contains) to mark the add slot; its path is never
     * set here, so the upload step sends nothing for it.
     */
    private ImageItem placeholder;
    List<ImageItem> imgList = new ArrayList<>();
    /**
     * Server URLs in upload order, taken from ONE responses, emptied when an upload round starts
     * at position 0, and joined by sendDiscover.
     */
    List<String> imgUrls = new ArrayList<>();
    /**
     * Stays null until the tag screen returns, in which case sendDiscover sends an empty tags
     * string.
     */
    private ArrayList<ResponeFlagsBean> tagList;
    private static View contentView;
    /**
     * Index of the next imgList entry to upload. It is reset to 0 after sending and on any
     * failure, so the next tap starts again from the first image, with imgUrls emptied.
     */
    int imgLoadPosition = 0;

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public int createLayout() {
        return R.layout.activity_send_dis_img;
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    /**
     * Configures the shared ImagePicker singleton for multi-select with a camera button and no
     * cropping, so the crop and output sizes below are set but not applied while cropping is off.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // Replaced before each picker launch by 7 - imgList.size(), so six is only the starting
        // value.
        imagePicker.setSelectLimit(6);    //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(1000);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(1000);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    public void initData() {
        super.initData();

        // The grid starts with only the placeholder, and the adapter is handed the same instance
        // so it can tell the add slot apart.
        placeholder = new ImageItem();
        imgList.add(placeholder);
        imageSelectAdapter = new ImageSelectAdapter(this, imgList, placeholder);
        imgContent.setAdapter(imageSelectAdapter);
        imageSelectAdapter.setOnClick(new ImageSelectAdapter.OnClick() {
            @Override
            public void onClickAdd() {
                SetPhoneDialog dialog = new SetPhoneDialog(SendDisImgActivity.this);
                dialog.dialogSet(new SetPhoneDialog.ArticleMenuOnClickListener() {
                    @Override
                    public void btn_PaiZhaoListener() {
                        // The add slot is tappable only while the placeholder is present, so the
                        // image count is size - 1 and the room left is 6 - (size - 1). With 2
                        // images plus the placeholder, size is 3 and the limit is 4.
                        ImagePicker.getInstance().setSelectLimit(7 - imgList.size());
                        Intent intent = new Intent(SendDisImgActivity.this, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }

                    @Override
                    public void btn_XiangJiListener() {
                        // Same limit as the other button; the only difference is that
                        // EXTRAS_TAKE_PICKERS is left out.
                        ImagePicker.getInstance().setSelectLimit(7 - imgList.size());
                        Intent intent = new Intent(SendDisImgActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }


                });
            }

            @Override
            public void onClickCha(int position) {
                // After the removal, a list under six entries must end with the placeholder. For
                // example, six images with no placeholder drop to five, no placeholder is found,
                // and it is appended, giving six entries.
                imgList.remove(position);
                if (imgList.size() < 6) {
                    int placeholderCount = 0;
                    for (int i = 0; i < imgList.size(); i++) {
                        if (imgList.get(i) == placeholder) {
                            ++placeholderCount;
                        }
                    }
                    if (placeholderCount == 0) {
                        imgList.add(imgList.size(), placeholder);
                    }
                    imageSelectAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // New images go in front so the placeholder stays last. With six images (seven
                    // entries) the placeholder is removed.
                    imgList.addAll(0, images);
                    if (imgList.size() > 6) {
                        imgList.remove(imgList.size() - 1);
                    }
                    imageSelectAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == FLAG_SELECT && resultCode == 31) {
            // Replaces any earlier tag list and hides the add-tag button, so after the first
            // choice the tags can't be picked again from this screen.
            Bundle bundle = data.getExtras();
            recyFlag.setNestedScrollingEnabled(false);
            tagList = bundle.getParcelableArrayList("list");
            SelectFlagsAdapter selectFlagsAdapter = new SelectFlagsAdapter(this, tagList);
            selectFlagsAdapter.isCheck = false;
            recyFlag.setVisibility(View.VISIBLE);
            imgBtnAddFlag.setVisibility(View.GONE);
            recyFlag.setAdapter(selectFlagsAdapter);
            // Four tags per row.
            recyFlag.setLayoutManager(new GridLayoutManager(this, 4));
        }
    }

    @Override
    public void initView() {

        initImagePicker();
        tvBarTitle.setText("发布新动态");
        setBitmapImage(imgBarImg, R.mipmap.fabu);
        imgBarImg.setVisibility(View.VISIBLE);
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows only the current length against 500.
                tvTextSize.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionsUtil.getInstance().checkPermissions(this, permissions, new PermissionsUtil.IPermissionsResult() {
            @Override
            public void permitPermissions() {
            }

            @Override
            public void refusePermissions() {
            }
        });
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object data) {
        // Both requests deliver the raw JSON string, which each case parses in its own way.
        String result = (String) data;
        e(result);
        SupperBean<Map<String, String>> supperBean;
        SupperBean sendBean;
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<Map<String, String>>>() {
                }.getType();
                // An upload reply is expected to carry a string map whose "photo" entry is the
                // stored image URL.
                supperBean = gson.fromJson(result, type);
                if (supperBean.getCode() == 1) {
                    Map<String, String> map = supperBean.getData();
                    imgUrls.add(map.get("photo"));
                    // Sending starts once every image (not the placeholder) has uploaded. With 3 images
                    // plus the placeholder, size is 4, and the third success brings the count to
                    // 3. Otherwise the next upload starts through the same click path.
                    if (++imgLoadPosition == imgList.size() - (imgList.contains(placeholder) ? 1 : 0)) {
                        e(imgUrls.toString());
                        imgLoadPosition = 0;
                        sendDiscover();
                    } else {
                        onViewClicked(imgBarImg);
                    }

                } else {
                    // A failed upload ends the round, and the URLs gathered so far are discarded
                    // on the next tap because the position is back at 0.
                    showToast(supperBean.getMsg());
                    imgLoadPosition = 0;
                }
                break;
            case TWO:
                // Parsed without a type parameter because only the code and message are read.
                sendBean = gson.fromJson(result, SupperBean.class);
                if (sendBean.getCode() == 1) {
                    showToast("发布成功，刷新试试");
                    finish();
                } else {
                    showToast(sendBean.getMsg());
                }
                break;
        }
    }


    public void sendDiscover() {
        String content = editContent.getText().toString();
        // Joins the URLs with commas and no trailing comma, so ["a","b"] gives "a,b" and an empty
        // list gives "".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < imgUrls.size(); i++) {
            if (i == imgUrls.size() - 1) {
                stringBuffer.append(imgUrls.get(i));
            } else {
                stringBuffer.append(imgUrls.get(i) + ",");
            }
        }
        String urls = stringBuffer.toString();
        // The logged-in user is read from shared preferences under "user", and its id goes into
        // the anonymous request bean below.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        // Tag IDs are joined in the same way as the URLs, so a null or empty tag list gives "".
        StringBuffer tagBuffer = new StringBuffer();
        if (tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                if (i == tagList.size() - 1) {
                    tagBuffer.append(tagList.get(i).getId());
                } else {
                    tagBuffer.append(tagList.get(i).getId() + ",");
                }
            }
        }
        String tags = tagBuffer.toString();
        // The request fields come from this getMap override and are passed to the presenter
        // through baseBean.toMap().
        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> params = new HashMap<>();
                params.put("uid", userBean.getId());
                params.put("content", content);
                params.put("urls", urls);
                params.put("tags", tags);
                params.put("type", "1");
                return params;
            }
        };
        // ApiConfig.TWO sends the reply to the TWO case of onSuccess, which closes the screen on
        // code 1.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.TWO, "Finds/send", baseBean.toMap());
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String msg) {
        // Used for both the upload (ONE) and the send (TWO) request, so any failure also ends an
        // upload round.
        showToast("网络异常");
        imgLoadPosition = 0;
    }


    @OnClick({R.id.img_finish, R.id.img_bar_img, R.id.img_btn_addFlag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_bar_img:
                // Position 0 means a new round, so URLs from an earlier round are cleared before
                // uploading again.
                if (imgLoadPosition == 0) {
                    imgUrls.clear();
                }
                // A size of 1 or less means only the placeholder is present, so the post is sent
                // without images.
                if (imgList.size() <= 1) {
                    sendDiscover();
                }
                // Called again from onSuccess after each upload with the next position, so the
                // images upload one after another in list order.
                ImageItem imageItem = imgList.get(imgLoadPosition);


                BaseBean fileBean = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> params = new HashMap<>();
                        params.put("name", "file");
                        return params;
                    }
                };
                fileBean.toMap();
                // The placeholder has no path, so it never produces an upload request.
                if (imageItem != null && imageItem.path != null) {
                    File file = new File(imageItem.path);
                    // ApiConfig.ONE sends the reply to the ONE case of onSuccess, which advances
                    // imgLoadPosition.
                    presenter.universalNode(RequestConfig.FILE_COMMIT, ApiConfig.ONE, "Finds/uploada", file);
                }

                break;
            case R.id.img_btn_addFlag:
                // The tag screen answers through onActivityResult under FLAG_SELECT.
                Intent intent = new Intent(this, FlagSelectActivity.class);
                startActivityForResult(intent, FLAG_SELECT);
                break;
        }
    }
}
