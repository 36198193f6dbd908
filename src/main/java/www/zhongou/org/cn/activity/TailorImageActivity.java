/*
 * Lets the user crop an image and hands the result back to the caller. The image path arrives in
 * the "path" extra and is loaded into a ClipImageView. Confirm clips the bitmap and writes it as a
 * JPEG under external storage. It then returns the file's absolute path in "file_path" with result
 * code 84 and closes. Cancel closes without setting a result.
 */
package www.zhongou.org.cn.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.view.ClipImageView;

public class TailorImageActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.clip_img)
    ClipImageView clipImg;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.tv_btn_cancle)
    TextView tvBtnCancle;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;

    @Override
    public int createLayout() {
        return R.layout.activity_tailor_image;
    }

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
        tvBarTitle.setText("裁剪图片");
        // The back icon is hidden, so the only exits are the cancel and confirm buttons.
        imgFinish.setVisibility(View.GONE);
        tvBtnCancle.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        super.initData();
        GlideUtils.loadImg(this, getIntent().getExtras().getString("path"), clipImg);
        tvBtnOk.setOnClickListener(view -> {
            Bitmap bitmap = clipImg.clip();
            try {
                // A fixed file name means each crop overwrites the previous one at the same path.
                File file = saveFile(bitmap, "user_icon_image.jpg");
                showToast("裁剪成功");
                // Reuses the launching intent, so its original extras, including "path", travel
                // back along with "file_path".
                Intent intent = getIntent();
                intent.putExtra("file_path", file.getAbsolutePath());
                // The caller must check for result code 84 to pick up the cropped file.
                setResult(84, intent);
                finish();
            } catch (IOException e) {
                // On a write failure the error is only printed; no toast is shown and the screen
                // stays open.
                e.printStackTrace();
            }
        });
    }

    public File saveFile(Bitmap bm, String fileName) throws IOException {
        // Files go in an "Ask" folder at the root of external storage.
        String path = Environment.getExternalStorageDirectory() + "/Ask";
        File dirFile = new File(path);
        if(!dirFile.exists()){
            // mkdir creates only this last level and its result is ignored. If the folder still
            // does not exist, opening the stream below throws the IOException the caller catches.
            dirFile.mkdir();
        }
        File myCaptureFile = new File(dirFile, fileName);
        // Opened before the try, so the finally block only has to close a stream that was actually
        // created.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            // JPEG at quality 80 out of 100 trades some detail for a smaller file.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }

        return myCaptureFile;
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {

    }
}
