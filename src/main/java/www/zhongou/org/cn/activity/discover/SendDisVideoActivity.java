/*
 * Lets the user attach one video, either recorded with the system camera or picked from storage,
 * add text, and publish it as a post. The chosen clip comes back through onActivityResult, which
 * keeps its local path and Uri, saves its first frame as a JPEG cover and shows that frame with
 * the clip's length. Publishing is a chain of requests whose replies all arrive in onSuccess,
 * keyed by ApiConfig: ONE uploads the video, THREE uploads the cover, and TWO posts the text with
 * both returned URLs and closes the screen on success. video_path also serves as the flag for
 * whether a video is attached.
 */
package www.zhongou.org.cn.activity.discover;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.VideoBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleVideoImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.frame.utils.TimeUtil;
import www.zhongou.org.cn.frame.view.RoundImageView;
import www.zhongou.org.cn.utils.PermissionsUtil;
import www.zhongou.org.cn.utils.SetPhoneDialog;
import www.zhongou.org.cn.utils.UriTofilePath;

public class SendDisVideoActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleVideoImp> {


    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.img_btn_edit)
    ImageView imgBtnEdit;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_text_size)
    TextView tvTextSize;
    @BindView(R.id.img_video_add)
    RoundImageView imgVideoAdd;
    @BindView(R.id.img_btn_cha)
    ImageView imgBtnCha;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    /**
     * Local file path of the attached video; null means none is attached, and the tap handlers
     * branch on it.
     */
    private String video_path;
    /**
     * Uri as returned by the picker or camera, kept so the attached clip can be opened in a
     * viewer.
     */
    private Uri videoUri;
    /**
     * JPEG of the first frame written by saveFile; null when no frame could be read or written,
     * and then the post goes without a cover.
     */
    private File imgFile;
    /**
     * Server URL of the uploaded video, set by the ONE reply and read again when the cover reply
     * arrives.
     */
    private String videoUrl;
    /**
     * Server URL of the uploaded cover, taken from the THREE reply.
     */
    private String coverUrl;

    @Override
    public int createLayout() {
        return R.layout.activity_send_dis_video;
    }

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleVideoImp createModule() {
        return new CommonModuleVideoImp();
    }

    @Override
    public void initView() {
        setBitmapImage(imgBarImg, R.mipmap.fabu);
        imgBarImg.setVisibility(View.VISIBLE);
        tvBarTitle.setText("发布视频");
        String[] per = {Manifest.permission.CAMERA, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Both result callbacks are empty, so granting or refusing these permissions changes
        // nothing on this screen itself.
        PermissionsUtil.getInstance().checkPermissions(this, per, new PermissionsUtil.IPermissionsResult() {
            @Override
            public void permitPermissions() {

            }

            @Override
            public void refusePermissions() {

            }
        });

    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object object) {
        // Every reply body arrives as a JSON string; each case parses it into a SupperBean where
        // code 1 means success, and any other code shows the server's message.
        String jsons = (String) object;
        e(jsons);
        switch (apiConfig) {
            case ONE:
                Type type1 = new TypeToken<SupperBean<Map<String, String>>>() {
                }.getType();
                SupperBean<Map<String, String>> videoUpload = gson.fromJson(jsons, type1);
                if (videoUpload.getCode() == 1) {
                    // The upload reply's data map holds the stored video address under the key
                    // "video".
                    videoUrl = videoUpload.getData().get("video");
                    // The cover goes up only after the video URL is known, because sendDiscover
                    // needs both and reads videoUrl from this field. Without a cover the post goes
                    // with an empty firstimg.
                    if (imgFile != null) {
                        presenter.universalNode(RequestConfig.FILE_COMMIT, ApiConfig.THREE, "Finds/uploada", imgFile);
                    } else {
                        sendDiscover(videoUrl, "");
                    }
                } else {
                    showToast(videoUpload.getMsg());
                }

                break;
            case TWO:
                // Only code and message are read here, so parsing into the raw SupperBean class is
                // enough.
                SupperBean<String> bean = gson.fromJson(jsons, SupperBean.class);
                if (bean.getCode() == 1) {
                    showToast("发布成功，刷新试试");
                    finish();
                } else {
                    showToast(bean.getMsg());
                }
                break;
            case THREE:
                Type type = new TypeToken<SupperBean<Map<String, String>>>() {
                }.getType();
                SupperBean<Map<String, String>> coverUpload = gson.fromJson(jsons, type);
                if (coverUpload.getCode() == 1) {
                    // The cover address comes under "photo"; together with the videoUrl saved from
                    // the ONE reply, it completes the post.
                    coverUrl = coverUpload.getData().get("photo");
                    sendDiscover(videoUrl, coverUrl);
                } else {
                    showToast(coverUpload.getMsg());
                }
                break;
        }

    }


    /**
     * Posts the text with the video and cover URLs, which are both empty strings when text is
     * published alone. The user id comes from the UserBean stored under "user", and the map goes
     * through BaseBean.toMap, whose result is what the TWO request sends.
     */
    public void sendDiscover(String urls, String img) {
        // The text is read when the post is built, after any uploads, so edits made while
        // uploading are included.
        String content = editContent.getText().toString();
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userBean.getId());
                map.put("content", content);
                map.put("urls", urls);
                map.put("type", "2");
                map.put("firstimg", img);
                return map;
            }
        }.toMap();
        presenter.universalNode(SendDisVideoActivity.this, RequestConfig.POST_DATA, ApiConfig.TWO, "Finds/send", map);
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // One generic toast covers a failure of any of the three requests; the chain stops there,
        // and fields already set, such as videoUrl, keep their values.
        showToast("网络异常");

    }

    /**
     * Handles the result of both the camera and the gallery picker, which share request code 7, so
     * a recorded clip and a picked clip are treated alike. A result with no data returns early.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //相册视频选择回调
        if (requestCode == 7) {
            if (data == null) {
                return;
            } else if (resultCode == RESULT_OK) {
                //视频地址
                video_path = UriTofilePath.getFilePathByUri(SendDisVideoActivity.this, data.getData());
                videoUri = data.getData();
                Log.e("pahtpath", video_path);
                // The frame is read from the resolved file path, not from the Uri, so the preview
                // depends on UriTofilePath producing a readable path.
                Bitmap bm = getFirstframe(video_path);
                // No frame or a failed write leaves the video without a cover.
                imgFile = null;
                try {
                    //取出视频封面
                    if (bm != null) {
                        // The file name is the calling thread's CPU time in milliseconds followed
                        // by .jpg.
                        imgFile = saveFile(bm, SystemClock.currentThreadTimeMillis() + ".jpg");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //获取播放时长
                VideoBean vb = getPlayTime(video_path);
                // When no frame was read, bm is null and the preview image is cleared.
                imgVideoAdd.setImageBitmap(bm);
                // rl_1 is shown once a video is attached and hidden again by the clear button.
                rl_1.setVisibility(View.VISIBLE);
                String videos_time = vb != null ? vb.getDuration() : null;
                // The duration metadata is a string in milliseconds, e.g. "15000" for a 15-second
                // clip, which TimeUtil.ms2m converts for display; without it no time is shown.
                tvShowTime.setText(videos_time != null ? TimeUtil.ms2m(Integer.parseInt(videos_time)) : "");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //保存到本地
    public File saveFile(Bitmap bm, String fileName) throws IOException {
        String sdCardDir = Environment.getExternalStorageDirectory() + "/cmmcc";
        File dirFile = new File(sdCardDir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(dirFile, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        //根据路径生成图片
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        // Flushing and closing before returning means the file is complete on disk before it is
        // uploaded.
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    //取出视频中的第一页图片
    private android.graphics.Bitmap getFirstframe(String url) {
        e(url);
//视频文件
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        File file = new File(url);
        if (file.canRead() == false) {
            Toast.makeText(SendDisVideoActivity.this, "文件不存在", Toast.LENGTH_SHORT).show();
            return null;
        }
        media.setDataSource(url);
        // The time is in microseconds, so 0 asks for the frame at the very start of the clip.
        Bitmap bitmap = media.getFrameAtTime(0);
        try { media.release(); } catch (IOException e) { e.printStackTrace(); }
        return bitmap;
    }

    //获取视频时长
    private VideoBean getPlayTime(String videoUrl) {
        VideoBean vb = null;
        String length;
        android.media.MediaMetadataRetriever mmr = new android.media.MediaMetadataRetriever();
        try {
            if (videoUrl != null) {
                    mmr.setDataSource(videoUrl);
            }

            length = mmr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = mmr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            vb = new VideoBean(length, width, height);
        } catch (Exception e) {
            Log.e("TAG", "MediaMetadataRetriever exception " + e);
        } finally {
            try { mmr.release(); } catch (IOException e) { e.printStackTrace(); }
        }
        return vb;
    }


    @OnClick({R.id.img_finish, R.id.img_bar_img, R.id.img_btn_edit, R.id.img_video_add, R.id.img_btn_cha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_bar_img:
                // With a video attached, publishing starts the upload chain (ONE, then THREE, then
                // TWO, all in onSuccess); with none, only the text is posted right away.
                if (!TextUtil.isEmpty(video_path)) {
                    File file = new File(video_path);
                    presenter.universalNode(SendDisVideoActivity.this, RequestConfig.FILE_COMMIT, ApiConfig.ONE, "Finds/uploadb", file);
                } else {
                    sendDiscover("", "");
                }

                break;
            // The edit button is bound but does nothing.
            case R.id.img_btn_edit:
                break;
            case R.id.img_video_add:
                // With no video attached, this opens the record-or-pick dialog; once a video is
                // attached, the same tap plays it instead.
                if (video_path == null) {
                    new SetPhoneDialog(this).dialogSet(new SetPhoneDialog.ArticleMenuOnClickListener() {
                        @Override
                        public void btn_PaiZhaoListener() {
                            //使用系统录像功能
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            // Under MediaStore, quality 1 asks for high quality, and the duration
                            // limit caps recording at 15 seconds.
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                            SendDisVideoActivity.this.startActivityForResult(intent, 7);
                        }

                        @Override
                        public void btn_XiangJiListener() {
                            choiceVideo();
                        }
                    });
                } else {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The viewer gets the Uri the video was picked or recorded as, with the right
                    // to read it.
                    intent.setDataAndType(videoUri, "video/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                }


                break;
            case R.id.img_btn_cha:
                // Clearing video_path makes the next tap on the preview open the dialog again and
                // the next publish post text only.
                if (video_path != null) {
                    video_path = null;
                    rl_1.setVisibility(View.GONE);
                    setBitmapImage(imgVideoAdd, R.mipmap.add_img);
                }

                break;
        }
    }

    /**
     * Opens any app that can supply video content; its result arrives in onActivityResult under
     * the same request code 7 used for recording.
     */
    private void choiceVideo() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 7);
    }

}
