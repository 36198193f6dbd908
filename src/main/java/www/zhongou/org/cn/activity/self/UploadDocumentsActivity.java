/*
 * Lets the user replace a document image and returns its server value to the screen that opened
 * it. The page first shows the image at the "url" extra. Tapping the image, once storage and
 * network permissions are granted, opens a camera-or-gallery dialog; the picked image is previewed
 * at once and uploaded to "Users/uploadIdent". A successful reply swaps the preview for the
 * server's "photob" image and stores "photo", which the upload button sends back with result code
 * 17.
 */
package www.zhongou.org.cn.activity.self;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.utils.PermissionsUtil;
import www.zhongou.org.cn.utils.ShearDialog;
import www.zhongou.org.cn.view.GlideImageLoader;

/**
 * 上传证件单一页面
 */
public class UploadDocumentsActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_document)
    ImageView mImgDocument;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.tv_upload)
    TextView mTvUpload;


    /**
     * Last selection from the image picker, handed back to the gallery under "IMAGES" when it is
     * opened again.
     */
    ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * The "photo" value from the last successful upload, returned on tv_upload; "" once close
     * removed it. While it is null (no upload yet) the "url" extra the page came with goes back.
     */
    private String photo;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    /**
     * Sends no request on start; the only request is the upload after an image is picked.
     */
    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvBarTitle.setText("上传证件");
        // The same "url" extra is returned unchanged by tv_upload if no upload succeeds.
        String url = getIntent().getStringExtra("url");
        GlideUtils.loadImg(this, url, mImgDocument);
    }

    @OnClick({R.id.img_finish, R.id.close, R.id.img_document, R.id.tv_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.close:
                // Resets the preview and removes the document, so confirming returns none.
                mImgDocument.setImageResource(R.mipmap.ic_launcher);
                photo = "";
                break;
            case R.id.img_document:
                String[] per = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE};

                // The picker is set up and the dialog shown only after the permissions are
                // granted; a refusal leaves the page as it is.
                PermissionsUtil.getInstance().checkPermissions(this, per, new PermissionsUtil.IPermissionsResult() {
                    @Override
                    public void permitPermissions() {


                        // ImagePicker is a shared instance, so these settings are applied again
                        // before each launch.
                        ImagePicker imagePicker = ImagePicker.getInstance();

                        imagePicker.setImageLoader(new GlideImageLoader());
                        imagePicker.setShowCamera(true);
                        imagePicker.setMultiMode(true);
                        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
                        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                        // Limits the pick to one image; onActivityResult only ever reads the first
                        // item.
                        imagePicker.setSelectLimit(1);
                        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
                        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
                        ShearDialog dialog = new ShearDialog(UploadDocumentsActivity.this);

                        View view = dialog.showDialog(R.layout.layout_select_image, 0, 0);
                        view.findViewById(R.id.tv_btn_camera).setOnClickListener(v1 -> {
                            Intent intent = new Intent(UploadDocumentsActivity.this, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            // Camera and gallery both use request code 18, so onActivityResult
                            // handles their results the same way.
                            startActivityForResult(intent, 18);
                            dialog.dismiss();
                        });
                        view.findViewById(R.id.tv_btn_photo).setOnClickListener(v1 -> {
                            Intent intent = new Intent(UploadDocumentsActivity.this, ImageGridActivity.class);
                            intent.putExtra("IMAGES", images);
                            startActivityForResult(intent, 18);
                            dialog.dismiss();
                        });
                        view.findViewById(R.id.tv_btn_close).setOnClickListener(v1 -> {
                            dialog.dismiss();
                        });
                    }

                    @Override
                    public void refusePermissions() {

                    }
                });
                break;
            case R.id.tv_upload:
                // Returns the intent that started this page, so its other extras go back as well,
                // with "url" replaced only after a successful upload or a close.
                Intent intent = getIntent();
                if (photo != null) intent.putExtra("url", photo);
                setResult(17, intent);
                finish();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A normal pick with request code 18 previews and uploads the first item; a pick result
        // under any other request code, or without data, only shows a toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 18) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Assumes the result holds at least one item.
                ImageItem imageItem = images.get(0);
                GlideUtils.loadImg(this, imageItem.path, mImgDocument);
                File file = new File(images.get(0).path);
                // The local file is previewed before the upload; onSuccess or onError then
                // replaces the preview.
                presenter.universalNode(this, RequestConfig.FILE_COMMIT, ApiConfig.TWO, "Users/uploadIdent", file);

            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // Leaving the picker's preview screen also returns items, read from EXTRA_IMAGE_ITEMS,
            // and they are uploaded the same way.
            if (data != null && requestCode == ImagePicker.REQUEST_CODE_PREVIEW) {

                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                ImageItem imageItem = images.get(0);
                GlideUtils.loadImg(this, imageItem.path, mImgDocument);
                File file = new File(images.get(0).path);
                presenter.universalNode(this, RequestConfig.FILE_COMMIT, ApiConfig.TWO, "Users/uploadIdent", file);

            }

        }
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object data) {
        String result = (String) data;
        e(result);
        switch (apiConfig) {

            case TWO:
                final Type type2 = new TypeToken<SupperBean<Map<String, String>>>() {
                }.getType();
                // Only ApiConfig.TWO is handled, and its data is read as a string-to-string map.
                SupperBean<Map<String, String>> supperBean2 = gson.fromJson(result, type2);
                // Code 1 is success; any other code shows the server message, resets the preview
                // and keeps photo as it was.
                if (supperBean2.getCode() == 1) {
                    Map<String, String> map = supperBean2.getData();

                    String photob = map.get("photob");
                    // A reply without a "photo" key sets photo to null, so tv_upload then returns
                    // the original "url" extra.
                    photo = map.get("photo");
                    // The preview shows "photob", while tv_upload returns "photo".
                    GlideUtils.loadImg(this, photob, mImgDocument);
                } else {
                    showToast(supperBean2.getMsg());
                    mImgDocument.setImageResource(R.mipmap.ic_launcher);
                }
                break;
        }


    }

    /**
     * A failed upload is told and its local image taken off the preview; photo is unchanged.
     */
    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String errMessage) {
        showToast("网络异常");
        mImgDocument.setImageResource(R.mipmap.ic_launcher);
    }

    @Override
    public int createLayout() {
        return R.layout.activity_upload_documents;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

}
