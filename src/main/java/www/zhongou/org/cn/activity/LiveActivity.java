/*
 * Live lesson screen that plays a stream, shows its HTML introduction, counts viewing time and
 * uploads it. activityCreated requests the lesson for the cached user; the ONE response either
 * shows a no-access dialog or sets up the player, the introduction and the quiz button. A
 * one-second timer posts message 3 to the handler, which adds a second to seeTime while the
 * "playWhenReadyZB" preference is true. onStop sends that total through addLiveHis, and the TWO
 * response clears it. The HTML introduction is parsed on a worker thread and handed back to the
 * handler as message 1.
 */
package www.zhongou.org.cn.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.MainActivity;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;
import www.zhongou.org.cn.config.ConfigUrl;
import www.zhongou.org.cn.custommedia.JZMediaExoNormal;
import www.zhongou.org.cn.custommedia.MyJzvdStd;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.utils.BaseTimer;

public class LiveActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_move)
    TextView tvBarMove;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.jz_head)
    MyJzvdStd jzHead;
    @BindView(R.id.tv_btn_jianjie)
    TextView tvBtnJianjie;
    @BindView(R.id.web_jianjie)
    WebView webJianjie;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_btn_answer)
    TextView tvBtnAnswer;
    /**
     * Started in initView with a 1000 ms interval and killed in onDestroy through timerDestroy.
     */
    private BaseTimer timer;
    /**
     * Refreshed from the "playWhenReadyZB" preference on each tick; initView resets that
     * preference to false.
     */
    private boolean isPlaying = false;
    AlertDialog mPermissionDialog;
    /**
     * Seconds of playback counted by the handler; addLiveHis uploads it only when it is above 0.
     */
    private long seeTime;
    /**
     * Pixel size of the image most recently downloaded by getImageNetwork, read right afterwards
     * by the image getter.
     */
    private int drawWidth;
    private int drawHeight;
    /**
     * Lesson returned by the selLive request; it is null until a successful ONE response and is
     * read later by addLiveHis and onViewClicked.
     */
    private LiveBean data;
    /**
     * Integer quotient of screen width over image width, so 1080 / 500 gives 2.
     */
    private int scale;
    /**
     * Screen size in pixels, taken once in initView; the width is the target width for
     * introduction images.
     */
    private int pHeight;
    private int pWidth;


    /**
     * Created as an activity field, so it is tied to the main thread's looper and its messages run
     * there. This is how the worker thread in onSuccess and the timer callback reach the views and
     * seeTime. Message 1 carries the parsed introduction, and message 3 is a timer tick.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) { //针对直播简介
                CharSequence obj = (CharSequence) msg.obj;
                if (obj != null) {
                    tvContent.setText(obj);
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else if (msg.what == 2) {
            } else if (msg.what == 3) { //记录时间
                // When the preference is absent the tick is skipped, since unboxing a null Boolean
                // would throw.
                if (SharedPrefrenceUtils.getObject(LiveActivity.this, "playWhenReadyZB") == null) return;
                isPlaying = (Boolean) SharedPrefrenceUtils.getObject(LiveActivity.this, "playWhenReadyZB");
                if (isPlaying) {
                    seeTime = seeTime + 1;
                }
            }
        }
    };

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }


    /**
     * A null timer is skipped, so this also works when initView never created one.
     */
    private void timerDestroy() {
        if (timer != null) {
            timer.killTimer();
        }
    }


    @Override
    public void initView() {
        // Resets the playback flag so ticks add nothing until it is set to true again.
        SharedPrefrenceUtils.putObject(this, "playWhenReadyZB", false);
        tvBarTitle.setText("在线学习");
        imgFinish.setOnClickListener(v -> {
            finish();
        });
        tvBarMove.setVisibility(View.VISIBLE);
        tvBarMove.setText("举报");
        tvBarMove.setOnClickListener(v -> {
            showReportDialog();
        });

        // The default display's width and height in pixels are read once here and not updated on
        // rotation.
        Display display = getWindowManager().getDefaultDisplay();
        pWidth = display.getWidth();
        pHeight = display.getHeight();

        /**
         * 记录用户观看时长
         */
        if (timer == null) {
            timer = new BaseTimer();
        }
        // The isRunning check keeps a second interval from starting if initView runs again on the
        // same instance.
        if (!timer.isRunning()) {
            timer.startInterval(1000, () -> {
                handler.sendEmptyMessage(3); //记录观看时长
            });
        }
    }


    /**
     * 0 means no reason is chosen; 1 to 4 match the radio buttons rb_1 to rb_4.
     */
    int reportReason = 0;
    private void showReportDialog() {
        AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown first so that it has built its own content; setContentView then
        // replaces that content with the report layout.
        mAlertDialog.show();

        View view = View.inflate(this, R.layout.layout_show_popuwindow_report, null);
        mAlertDialog.setContentView(view);

        // Cleared on each opening so that a choice from an earlier dialog does not carry over.
        reportReason = 0;
        RadioGroup rg = view.findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        reportReason = 1;
                        break;
                    case R.id.rb_2:
                        reportReason = 2;
                        break;
                    case R.id.rb_3:
                        reportReason = 3;
                        break;
                    case R.id.rb_4:
                        reportReason = 4;
                        break;
                }
            }
        });
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            // With no reason picked the dialog stays open after the toast; otherwise a toast
            // confirms and the dialog closes, and this handler makes no request.
            if (reportReason == 0) {
                showToast("请选择举报原因");

            } else {
                showToast("您的举报已提交");
                mAlertDialog.cancel();
            }
        });

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> mAlertDialog.cancel());
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
        // The anonymous BaseBean supplies uid and token through getMap, and toMap turns them into
        // the request map; the uid is sent as a string.
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", "" + userBean.getId());
                map.put("token", userBean.getToken());
                return map;
            }
        }.toMap();
        // The reply comes back through onSuccess or onError tagged ApiConfig.ONE.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Study/selLive", map);
    }

    private void addLiveHis() {
        // Nothing is sent when no seconds were counted; data must already hold the lesson, because
        // its id is sent as live_id.
        if (seeTime > 0) {
            UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(this, "user");
            Map<String, Object> map = new BaseBean() {
                @Override
                protected Map<String, Object> getMap() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", "" + userBean.getId());
                    map.put("seeTime", "" + seeTime);
                    map.put("token", userBean.getToken());
                    map.put("live_id", "" + data.getId());
                    return map;
                }
            }.toMap();
            // Tagged TWO, so a code-1 reply in onSuccess resets seeTime.
            presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.TWO, ConfigUrl.ADD_LIVE_HIS, map);
        }
    }

    private void showPermissionsDialog(final Activity context) {
        // Built once and reused, so the context passed in is used only on the first call.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(context)
                    .setMessage("暂无权限，开通会员请致电：400 000 0000")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPermissionDialog.cancel();
                        }
                    }).create();
        }
        mPermissionDialog.show();
    }

    @Override
    public void onSuccess(RequestConfig
                                  requestConfig, ApiConfig apiConfig, Object o) {
        // The result is cast to the raw JSON string and then parsed according to the request tag.
        String json = (String) o;
        switch (apiConfig) {
            case ONE:
                // The TypeToken keeps the generic LiveBean type, so Gson fills data with a
                // LiveBean rather than a map.
                Type liveType = new TypeToken<SupperBean<LiveBean>>() {
                }.getType();
                SupperBean<LiveBean> supperBean = gson.fromJson(json, liveType);
                // Code 1 means success; any other code shows the server's message as a toast.
                if (supperBean.getCode() == 1) {
                    data = supperBean.getData();
                    // When isvip is 0, handling stops after the no-access dialog, and the player,
                    // introduction and quiz button are left unset.
                    if (data.getIsvip() == 0) {
                        showPermissionsDialog(this);
                        return;
                    }
                    // 0: normal screen
                    jzHead.setUp(data.getUrl(), "直播课程", Jzvd.SCREEN_NORMAL, JZMediaExoNormal.class);
                    GlideUtils.loadImg(this, data.getImg(), R.mipmap.logo, jzHead.thumbImageView);
                    webJianjie.loadData(data.getContent(), "text/html;charset=utf-8", "UTF-8");
                    tvContent.setVisibility(View.GONE);
                    // Html.fromHtml calls the image getter, which downloads each image over the
                    // network, so parsing runs off the main thread and the result is posted as
                    // message 1.
                    new Thread(() -> {
                        Html.ImageGetter imgGetter = new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(final String source) {
                                Drawable drawable = null;
                                drawable = getImageNetwork(source);
                                if (null != drawable) { // 获得的bitmap
                                    // This relies on drawHeight and drawWidth having just been set
                                    // by getImageNetwork for this image. The image is scaled to the
                                    // screen width with its aspect kept: a 1080 px screen and a
                                    // 500×300 image give bounds of 1080×648.
                                    int converH = drawHeight * pWidth / drawWidth;
                                    drawable.setBounds(0, 0, pWidth, converH);
                                } else if (drawable == null) {
                                }
                                return drawable;
                            }
                        };
                        Spanned spanned = Html.fromHtml(data.getContent(), imgGetter, null);

                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = spanned;
                        handler.sendMessage(msg);
                    }).start();
                    // Replaces the player's fullscreen button action with a toggle between normal
                    // and fullscreen modes.
                    jzHead.fullscreenButton.setOnClickListener(v -> {
                        jzHead.backButton.getVisibility();
                        // 1: fullscreen
                        if (jzHead.screen == Jzvd.SCREEN_FULLSCREEN) {
                            jzHead.gotoScreenNormal();
                        } else {
                            jzHead.gotoScreenFullscreen();
                        }
                    });
                    //答题相关
                    long currentSeconds = System.currentTimeMillis() / 1000;
                    // The answer times are compared in seconds since the epoch, with both ends
                    // excluded. With a start of 1000 and an end of 2000, second 1500 shows the
                    // button, while 1000 or 2000 hides it.
                    if (data.getAnswer_stime() < currentSeconds && currentSeconds < data.getAnswer_etime()) {
                        tvBtnAnswer.setVisibility(View.VISIBLE);
                    } else {
                        tvBtnAnswer.setVisibility(View.GONE);
                    }

                } else {
                    showToast(supperBean.getMsg());
                }
                break;
            case TWO:
                Type reportType = new TypeToken<SupperBean>() {
                }.getType();
                SupperBean bean = gson.fromJson(json, reportType);
                if (bean.getCode() == 1) {
                    // Clears the count only after the server accepts it, so seconds from a failed
                    // upload are sent again at the next onStop.
                    seeTime = 0;
                }
                break;

        }
    }


    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // Every failed request, ONE or TWO, shows the same network-error toast, and seeTime keeps
        // its value.
        showToast("网络异常");
    }

    @OnClick(R.id.tv_answer)
    public void onViewClicked() {
        // Without the quiz base address it calls getUlr on a new MainActivity and shows a toast
        // instead of opening anything.
        if (ConfigUrl.QUESTIONH5==null){
            new MainActivity().getUlr();
            showToast("链接有误，请重试");
        }else {
            // Passes the lesson's cid and id, taken from data, to ClassWenViewActivity as a
            // Serializable "bean" extra, so a lesson must have loaded first.
            ResponseHomeBean.IconBean iconBean = new ResponseHomeBean.IconBean();
            iconBean.setJump_link(ConfigUrl.QUESTIONH5);
            iconBean.setCid(""+data.getCid());
            iconBean.setId(""+data.getId());
            iconBean.setTitle("答题题库");
            Bundle bundle=new Bundle();
            bundle.putSerializable("bean",iconBean);
            openActivity(ClassWenViewActivity.class,bundle);
        }
    }
    @Override
    public int createLayout() {
        return R.layout.activity_live;
    }


    @Override

    public int getRootId() {
        return R.id.root;
    }

    @Override
    protected void onResume() {
        MyJzvdStd.goOnPlayOnResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Fullscreen is left before pausing, so the player is back in its normal layout when the
        // activity returns.
        if (jzHead != null && jzHead.screen == Jzvd.SCREEN_FULLSCREEN) {
            jzHead.gotoScreenNormal();
        }
        MyJzvdStd.goOnPlayOnPause();
        super.onPause();
    }


    /**
     * Downloads and decodes one image on the calling thread and records its size in drawWidth and
     * drawHeight. Any failure is caught and yields null, including a stream that does not decode,
     * where the null bitmap throws on getHeight.
     */
    public Drawable getImageNetwork(final String imageUri) {
        Drawable drawable = null;
        try {
            URL url = new URL(imageUri);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream is = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            drawHeight = bitmap.getHeight();
            drawWidth = bitmap.getWidth();
            // Integer division, so an image wider than the screen gives 0.
            scale = pWidth / drawWidth;
            drawable = new BitmapDrawable(bitmap);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    @Override
    protected void onStop() {
        MyJzvdStd.goOnPlayOnPause();
        // Uploading in onStop sends the time whenever the screen leaves view, not just when it
        // closes.
        addLiveHis();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        timerDestroy();
        super.onDestroy();
    }

    /**
     * Gson target for the selLive data. Field names match the JSON keys; answer_stime and
     * answer_etime are in epoch seconds, and an isvip of 0 means no access.
     */
    class LiveBean {

        private int id;
        private String url;
        private int cid;
        private String content;
        private String img;

        public long getAnswer_stime() {
            return answer_stime;
        }

        public void setAnswer_stime(long answer_stime) {
            this.answer_stime = answer_stime;
        }

        public long getAnswer_etime() {
            return answer_etime;
        }

        public void setAnswer_etime(long answer_etime) {
            this.answer_etime = answer_etime;
        }

        private long answer_stime;
        private long answer_etime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        private int isvip;

        public int getIsvip() {
            return isvip;
        }

        public void setIsvip(int isvip) {
            this.isvip = isvip;
        }
    }
}
