/*
 * Screen that fetches an image URL from the server for the logged-in user and an intent-supplied
 * type, shows that image, and lets the user save a copy to external storage. initView reads the
 * "type" extra, styles the title bar and asks for storage permissions. activityCreated posts uid
 * and type to "Users/qrcode" tagged ApiConfig.ONE, and onSuccess stores the parsed Bean in data
 * and loads its scalar URL into imgContent. Tapping save calls returnBitMap, which downloads the
 * image on a worker thread into the bitmap field and posts message 1 or 0 to handler. On the main
 * thread, handler writes the file through createQRImage and shows a result toast.
 */
package www.zhongou.org.cn.activity.self;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.frame.view.RoundImageView;
import www.zhongou.org.cn.utils.PermissionsUtil;

public class InvitesActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.img_yaoqinghan)
    ImageView imgYaoqinghan;
    @BindView(R.id.img_yaoqinghan_xia)
    ImageView imgYaoqinghanXia;
    @BindView(R.id.img_content)
    RoundImageView imgContent;
    @BindView(R.id.img_btn_save)
    ImageView imgBtnSave;

    /**
     * Value of the launching intent's "type" extra, sent as the "type" request parameter.
     */
    private String type;
    /**
     * Stays null until a ONE response arrives with code 1; the save click checks it before
     * downloading.
     */
    private Bean data;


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
        // getExtras() returns null when the intent carries no extras, so callers must put "type"
        // into the intent.
        type = getIntent().getExtras().getString("type");
        rlTitleBar.setBackground(getResources().getDrawable(R.color.transparent));
        tvBarTitle.setText("");
        // A white close icon, so it shows against the transparent title bar set above.
        Bitmap image = BitmapFactory.decodeResource(getResources(), R.mipmap.finish_white);
        imgFinish.setImageBitmap(image);

        // Needed because createQRImage writes under external storage; both callbacks are empty, so
        // neither outcome changes the flow here.
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        PermissionsUtil.getInstance().checkPermissions(this, perms, new PermissionsUtil.IPermissionsResult() {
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
        // Stored login user; getMap dereferences it, so it must be non-null by the time toMap
        // runs.
        UserBean user = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        // getMap supplies uid and type, and toMap returns the map the presenter sends.
        BaseBean bean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", user.getId());
                map.put("type", InvitesActivity.this.type);
                return map;
            }
        };
        Map<String, Object> map = bean.toMap();
        // Tagged ApiConfig.ONE so onSuccess can route the reply to the right parser.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Users/qrcode", map);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object data) {
        String json = (String) data;
        e(json);
        switch (apiConfig) {
            case ONE:
                // TypeToken keeps the generic argument Bean, which gson needs to build
                // SupperBean's data as a Bean.
                Type type = new TypeToken<SupperBean<Bean>>() {
                }.getType();
                SupperBean<Bean> supperBean = gson.fromJson(json, type);
                // Code 1 means success; any other code shows the server's msg and leaves data
                // unchanged.
                if (supperBean.getCode() == 1) {
                    this.data = supperBean.getData();
                    GlideUtils.loadImg(this, this.data.scalar, imgContent);
                } else showToast(supperBean.getMsg());
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String e) {
        showToast("网络异常");
    }

    @Override
    public int createLayout() {
        return R.layout.activity_invites;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @OnClick({R.id.img_finish, R.id.img_btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_btn_save:
                // data is set only by a successful ONE response; before it there is nothing to save.
                if (data != null) returnBitMap(data.scalar);
                else showToast("保存失败");
                break;
        }
    }

    private static String filePath;

    /**
     * Writes image into the Pictures folder of external storage as oirginalid + ".png", e.g.
     * "12345" becomes "12345.png", and returns the absolute path. It returns "fail" on an empty
     * url or an I/O error, and on success triggers a media scan.
     */
    public static String createQRImage(Bitmap image, Context context, String url, final int widthPix, final int heightPix, String oirginalid)
    {
        // An empty url stops here before any directory or file is created.
        if (url == null || "".equals(url) || url.length() < 1) {
            return "fail";
        } else {
            File filee = new File(Environment.getExternalStorageDirectory(), "Pictures");//自定义保存的文件路径
            // mkdirs also creates any missing parent directories of Pictures.
            if (!filee.exists()) {

                filee.mkdirs();
            }
            File file = null;
            FileOutputStream fileOS = null;
            String fileName = oirginalid + ".png";
            Log.i("maptrix", "@#$%^&*------------------------bindphone message----------------------------" + fileName + "---" + filee.getAbsolutePath());
            file = new File(filee, fileName);

            try {

                if (!file.exists()) {

                    file.createNewFile();

                }

                fileOS = new FileOutputStream(file);//打开file的输出流
                // Quality 100 is the maximum the compress API accepts.
                image.compress(Bitmap.CompressFormat.JPEG, 100, fileOS);//把图片数据写入到file输出流中

                image.recycle();
                fileOS.flush();
                fileOS.close();
            } catch (FileNotFoundException e) {

                e.printStackTrace();

                return "fail";
            } catch (IOException e) {

                e.printStackTrace();

                return "fail";
            }
            image.recycle();
            // The static field keeps the path of the last successful save across instances.
            filePath = file.getAbsolutePath();
            //通知媒体库扫描新文件
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
            return filePath;
        }
    }

    //读取网络图片的方法
    public Bitmap getImageInputStream(String imageurl) {
        // Blocking download of imageurl into a Bitmap; any exception is printed and yields null,
        // and it must run off the main thread because Android rejects network calls there.
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            // Only the connect phase is limited to 6000 ms; reading the body has no timeout set.
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views. Message 1 means the download finished and bitmap is set; 0 means it failed with an
     * IOException.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Milliseconds since the epoch become the file name, so repeated saves get
                // different names.
                long currentTime = System.currentTimeMillis();
                // bitmap was assigned by the worker thread before it sent message 1, so it holds
                // the downloaded image.
                String qrImage = createQRImage(bitmap, InvitesActivity.this, data.scalar, 1024, 1024, currentTime + "");
                // createQRImage reports failure as "fail"
                if (TextUtil.isEmpty(qrImage) || "fail".equals(qrImage)) showToast("保存失败");
                else showToast("保存成功");
            } else showToast("保存失败");
        }
    };

    /**
     * Runs the download on a new thread, then hands the result to handler through the bitmap field
     * and a message.
     */
    public void returnBitMap(final String url) {
        new Thread(() -> {
            URL imageUrl = null;
            try {
                imageUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) imageUrl
                        .openConnection();
                InputStream is = conn.getInputStream();
                // Assigned before sendEmptyMessage(1) so the handler sees the decoded image.
                bitmap = BitmapFactory.decodeStream(is);
                handler.sendEmptyMessage(1);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A connection or read failure posts 0, which the handler shows as a failed save.
                handler.sendEmptyMessage(0);
            }
        }).start();

    }

    /**
     * Written by returnBitMap's worker thread and read in handleMessage.
     */
    private Bitmap bitmap;

    /**
     * Shape of the response's data object; scalar is the image URL shown in imgContent and
     * downloaded on save.
     */
    class Bean {
        public String scalar;
    }
}
