/*
 * Shows one course for study: its chapter videos, price and purchase state, teacher, related
 * courses, an optional PDF, favourites and sharing. Every onResume posts a "Courses/courDet"
 * request (ApiConfig.ONE), and onSuccess parses it, fills the views through initActivityData and
 * loads a chapter into jzHead. A one-second BaseTimer feeds handler, which reads the
 * "playWhenReady" and "playEnd" strings from SharedPrefrenceUtils to count watched seconds in
 * seeTime and to move to the next chapter. addStudyHis posts progress to "Courses/addSeeHis"
 * (ApiConfig.THREE) on onStop and on each chapter advance, and its reply restarts the timing
 * window; favourites go through ApiConfig.TWO.
 */
package www.zhongou.org.cn.activity.home.teacher;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.permissionx.guolindev.PermissionX;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.zhongou.org.cn.OverAppLocation;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.AddClassSelectTimesActivity;
import www.zhongou.org.cn.activity.EserciseWebActivity;
import www.zhongou.org.cn.activity.PaymentActivity;
import www.zhongou.org.cn.adapter.ClassContentVideoListAdapter;
import www.zhongou.org.cn.adapter.ClassContentXiangguanAdapter;
import www.zhongou.org.cn.adapter.teacher.TeacherFlageAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.VideoEvent;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.requestBean.RequestSelectClassBean;
import www.zhongou.org.cn.bean.responseBean.ResponeClassContentBean;
import www.zhongou.org.cn.custommedia.JZMediaExo;
import www.zhongou.org.cn.custommedia.MyJzvdStd;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.frame.utils.TextUtil;
import www.zhongou.org.cn.frame.utils.TimeUtil;
import www.zhongou.org.cn.utils.AntiShakeUtils;
import www.zhongou.org.cn.utils.BaseTimer;
import www.zhongou.org.cn.utils.EventBusUtil;
import www.zhongou.org.cn.utils.ShearDialog;
import www.zhongou.org.cn.utils.manager.WechatShareManager;
import www.zhongou.org.cn.utils.manager.WeixinImageUtils;

/**
 * 课程学习界面
 */

public class ClassMenuActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.jz_head)
    MyJzvdStd jzHead;
    @BindView(R.id.img_class_icon)
    ImageView imgClassIcon;
    @BindView(R.id.recy_class_lists)
    RecyclerView recyClassList;
    @BindView(R.id.img_teacher_icon)
    CircleImageView imgTeacherIcon;
    @BindView(R.id.recy_teacher_flag)
    RecyclerView recyTeacherFlag;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_btn_jianjie)
    TextView tvBtnJianjie;
    @BindView(R.id.tv_btn_tiku)
    TextView tvBtnTiku;
    @BindView(R.id.tv_btn_share)
    TextView tvBtnShare;
    @BindView(R.id.tv_btn_buy)
    TextView tvBtnBuy;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.ch_shoucang)
    CheckBox chShoucang;
    @BindView(R.id.tv_class_content)
    TextView tvClassContent;
    @BindView(R.id.tv_jindu)
    TextView tvJindu;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    @BindView(R.id.browseContainer)
    RelativeLayout mBrowseContainer;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    /**
     * Shown by initActivityData when det.getIsBuy() is "0"; cardYigoumai is shown in every other
     * case, and the two are never visible together.
     */
    @BindView(R.id.card_weigoumai)
    CardView cardWeigoumai;
    @BindView(R.id.card_yigoumai)
    CardView cardYigoumai;
    @BindView(R.id.ch_kebiao)
    TextView chKebiao;
    @BindView(R.id.recy_xiangguan_data)
    RecyclerView recyXiangguanData;
    @BindView(R.id.tv_proper_num)
    TextView tvProperNum;
    /**
     * Switched to the jieye2_yes image only when the course rate is exactly "100".
     */
    @BindView(R.id.iv_jieye)
    ImageView iv_jieye;
    @BindView(R.id.layout_teacher)
    RelativeLayout layoutTeacher;
    /**
     * Stays as laid out unless det.getPdf() is non-empty, in which case initActivityData makes it
     * visible and wires the download button.
     */
    @BindView(R.id.courseware)
    ConstraintLayout courseware;
    @BindView(R.id.download_pdf)
    ImageView downloadPdf;
    @BindView(R.id.pdf_name)
    TextView pdfName;
    @BindView(R.id.preview_pdf)
    ImageView previewPdf;


    /**
     * Message code that mHandler checks, and re-posts to itself every two seconds while it polls
     * the player state.
     */
    private static final int WHAT_VIDEO_END = 0x54;
    /**
     * Both come from the launching intent's extras and are sent with every detail request; cid
     * also forms the share link.
     */
    private String ftype, cid;
    /**
     * Last successful detail response; most click branches and addStudyHis read it directly, so
     * they assume ONE has succeeded at least once.
     */
    private ResponeClassContentBean data;
    /**
     * Chapter list from the response; indexVideo indexes into it, and clickNextVideo calls size()
     * on it.
     */
    private List<ResponeClassContentBean.ListBean> list;
    private ResponeClassContentBean.DetBean det;
    private ClassContentVideoListAdapter classContentVideoListAdapter;
    private TextView startTimeView;
    private TextView endTimeView;
    /**
     * Millisecond timestamp when the current viewing window began; reset on detail load, on
     * chapter change and on the history reply, and sent as stime in seconds.
     */
    private long startTime;
    /**
     * Set to the current time in onPause and clickNextVideo just before history is sent.
     */
    private long endTime;
    private long endSeeTime;
    /**
     * Seconds counted by handler while the "playWhenReady" flag parses as true; cleared to 0 when
     * the THREE reply arrives.
     */
    private long seeTime;
    private BaseTimer timer;
    private TimePickerView pvTime;
    /**
     * Teacher detail from the response; showDialog builds the share description from its name and
     * duty.
     */
    ResponeClassContentBean.TdetBean tdet;
    /**
     * Filled by the background thread in initTeacher; a share made before that thread finishes
     * passes the current value, which is null on first load.
     */
    private byte[] thumbData;
    private String pdfUrl;
    private String pdfTitle;
    /**
     * Holds the receiver from the latest listener call, which onDestroy unregisters.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Resume position in milliseconds, taken from the history's watched seconds times 1000. Being
     * static, one value is shared by every instance of this activity; initView, clickNextVideo and
     * the THREE reply reset it to 0.
     */
    public static long lastSeeTime;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    public void successListener() {

    }

    /**
     * Stops the one-second timer that initView started; the null check covers a destroy that
     * happens before initView.
     */
    private void timerDestroy() {
        if (timer != null) {
            timer.killTimer();
        }

    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public int createLayout() {
        return R.layout.activity_class_menu;
    }

    @Override
    public void initView() {
        // Both flags are persisted, so they are forced to "false" before the timer starts.
        // Otherwise a "true" left from an earlier screen would count time or skip a chapter on the
        // first tick.
        SharedPrefrenceUtils.putObject(ClassMenuActivity.this, "playWhenReady", "false");
        SharedPrefrenceUtils.putObject(ClassMenuActivity.this, "playEnd", "false");
        EventBusUtil.register(this);


        lastSeeTime = 0;
        startTimeView = new TextView(this);

        endTimeView = new TextView(this);

        // getExtras() must return a bundle here; the screen expects the caller to supply "ftype"
        // and "cid".
        Bundle extras = getIntent().getExtras();

        ftype = extras.getString("ftype");
        cid = extras.getString("cid");

        tvBarTitle.setVisibility(View.GONE);

        // Makes the title bar transparent over the player and switches the close icon to its white
        // version.
        rlTitleBar.setBackground(getResources().getDrawable(R.color.lucency));
        imgFinish.setImageResource(R.mipmap.finish_white);

        // The null and isRunning checks keep a second call from starting a second one-second
        // interval.
        if (timer == null) {
            timer = new BaseTimer();
        }
        if (!timer.isRunning()) {
            // Every 1000 ms sends an empty message 1 to handler; handler ignores msg.what, so each
            // tick runs the flag checks on the handler's thread.
            timer.startInterval(1000, () -> {
                handler.sendEmptyMessage(1);
            });
        }

    }


    /**
     * Cached parse of "playWhenReady"; it keeps its last value when the stored string is missing
     * or empty.
     */
    private boolean isPlaying = false;

    private boolean isEnd = false;
    /**
     * Created with no Looper argument during construction, so it runs on the thread that built the
     * activity. Each timer tick re-reads both flags, counts a second, and advances the chapter at
     * most once per "playEnd".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The null and length checks skip parsing for a missing or empty key.
            // Boolean.parseBoolean yields true only for "true" in any case, so "false" or any
            // other text gives false.
            if (SharedPrefrenceUtils.getObject(ClassMenuActivity.this, "playWhenReady") != null &&
                    SharedPrefrenceUtils.getObject(ClassMenuActivity.this, "playWhenReady").toString().length() > 0) {
                isPlaying = Boolean.parseBoolean(
                        (String) SharedPrefrenceUtils.getObject(ClassMenuActivity.this, "playWhenReady"));

            }
            if (SharedPrefrenceUtils.getObject(ClassMenuActivity.this, "playEnd") != null &&
                    SharedPrefrenceUtils.getObject(ClassMenuActivity.this, "playEnd").toString().length() > 0) {
                isEnd = Boolean.parseBoolean(
                        (String) SharedPrefrenceUtils.getObject(ClassMenuActivity.this, "playEnd"));
                Log.e("Tag", "isEnd-->" + isEnd);
            }

            // isPlaying holds the parsed "playWhenReady" value, so seconds are counted while that
            // flag is true.
            if (isPlaying) {
                seeTime++;
            }
            if (isEnd) {
                // Written back to "false" before clickNextVideo runs, so the next tick one second
                // later does not advance a second time for the same end.
                SharedPrefrenceUtils.putObject(ClassMenuActivity.this, "playEnd", "false");
                clickNextVideo();
                Log.e("Tag", "clickNextVideo-->" + isEnd);

            }
            Log.e("Tag", "isPlaying-->" + isPlaying + "  " + seeTime);

        }
    };

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_VIDEO_END && jzHead != null) {
                // 播放器状态不是 6 或 3 时每 2 秒再检查一次，否则非全屏时停止检查
                if (jzHead.state != 6 && jzHead.state != 3) {
                    mHandler.sendEmptyMessageDelayed(WHAT_VIDEO_END, 2000);
                } else if (jzHead.screen != Jzvd.SCREEN_FULLSCREEN) {
                    // removeCallbacksAndMessages(null) clears every pending message and runnable
                    // on mHandler, not only WHAT_VIDEO_END. In fullscreen with state 6 or 3,
                    // nothing is re-posted, so polling also stops.
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        // Turns off nested scrolling on both lists so they move with their scrolling parent rather
        // than scrolling on their own.
        recyClassList.setNestedScrollingEnabled(false);
        recyXiangguanData.setNestedScrollingEnabled(false);


    }


    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        // Every response body arrives as a String; apiConfig tells which request it answers.
        String result = (String) o;
        e(result);
        switch (apiConfig) {
            case ONE:


                // The anonymous TypeToken subclass keeps the generic type
                // SupperBean<ResponeClassContentBean> so Gson can build the nested bean.
                Type contentType = new TypeToken<SupperBean<ResponeClassContentBean>>() {
                }.getType();
                SupperBean<ResponeClassContentBean> bean = gson.fromJson(result, contentType);
                jzHead.backButton.setVisibility(View.GONE);
                // Registered again on each detail load, replacing the previous listener. It reads
                // the det field on every callback, so it always uses the latest purchase state.
                // For an unbought course, once the current-time label parses past "05:00" (for
                // example "05:01"), it shows the trial-end toast, clears the seek position and
                // calls onPause, which releases all players.
                jzHead.setOnProgressTimeListener((currentTime, totalTime, duration) -> {
                    long limitTime = TimeUtil.string2time("05:00");

                    if (det.getIsBuy().equals("0")) {
                        String timeStr = jzHead.currentTimeTextView.getText().toString();
                        long curTime = TimeUtil.string2time(timeStr);
                        if (curTime > limitTime) {
                            showToast("试看结束");
                            jzHead.seekToInAdvance = 0;
                            onPause();
                        }
                    }
                });

                // A code of 1 marks success; any other code only shows the server message, though
                // the fullscreen toggle below is still wired.
                if (bean.getCode() == 1) {
                    data = bean.getData();
                    det = data.getDet();
                    list = data.getList();
                    startTime = System.currentTimeMillis();
                    jzHead.seekToInAdvance = 0;
                    // initActivityData runs first and may set indexVideo from the watch history,
                    // so the range check below keeps a valid history chapter. For example, history
                    // chapter 2 with five chapters plays index 2, while with two chapters it falls
                    // back to 0.
                    initActivityData(data);
                    if (list != null && list.size() > 0) {
                        if (-1 == indexVideo || indexVideo >= list.size()) {
                            indexVideo = 0;
                        }
                        String url = list.get(indexVideo).getUrl();
                        String title = list.get(indexVideo).getTitle();
                        if (url != null && url.length() > 0) {
                            //设置test缓存无，否则会恢复
                            JZUtils.clearSavedProgress(this, url);
                            successListener();
                            // Keeps the current screen mode, so a reload while in fullscreen loads
                            // the chapter in fullscreen again.
                            if (jzHead.screen == Jzvd.SCREEN_FULLSCREEN) {
                                jzHead.setUp(url, title, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
                            } else {
                                jzHead.setUp(url, title, Jzvd.SCREEN_NORMAL, JZMediaExo.class);

                            }
                            jzHead.titleTextView.setPadding(80, 10, 0, 0);

                        }
                    }
                } else {
                    showToast("" + bean.getMsg());
                }
                // One button toggles between the two modes based on jzHead.screen at the moment of
                // the click.
                jzHead.fullscreenButton.setOnClickListener(view -> {
                    if (jzHead.screen == Jzvd.SCREEN_FULLSCREEN) {
                        jzHead.gotoScreenNormal();
                    } else {
                        jzHead.gotoScreenFullscreen();
                    }
                });
                break;
            case TWO:
                Type collectType = new TypeToken<SupperBean<Map<String, Object>>>() {
                }.getType();
                SupperBean<Map<String, Object>> collectBean = gson.fromJson(result, collectType);
                // On a failed reply the checkbox returns to its state before the click. isShoucang
                // 0 means an add was sent, so the box is unchecked; 1 means a delete was sent, so
                // it is checked again.
                if (collectBean.getCode() == 1) {
                    showToast(collectBean.getMsg());
                } else {
                	showToast(collectBean.getMsg());
                    if (isShoucang == 0) {
                        chShoucang.setChecked(false);
                    } else {
                        chShoucang.setChecked(true);
                    }
                }
                break;
            case THREE:
                // The history upload was accepted, so a new viewing window starts now with zero
                // counted seconds and no resume position. The body is not parsed.
                startTime = System.currentTimeMillis();
                seeTime = 0;
                lastSeeTime = 0;
                break;
        }
    }

    /**
     * -1 until a chapter is chosen; set from history, from a list click and by clickNextVideo.
     */
    int indexVideo = -1;

    /**
     * Called from handler when "playEnd" is true. After the last chapter it clamps and stops: with
     * 3 chapters and index 2, the index becomes 3, is set back to 2, onPause releases playback,
     * and the method returns without loading anything.
     */
    public void clickNextVideo() {
        // History is reported before indexVideo changes, so the chapter and position sent belong
        // to the chapter that just ended, and the session ends now.
        endTime = System.currentTimeMillis();
        addStudyHis();
        indexVideo++;
        if (indexVideo == -1) {
            return;
        }
        lastSeeTime = 0;
        if (list.size() > 0 && indexVideo >= list.size()) {
            indexVideo = list.size() - 1;
            onPause();
            return;
        }
        // Moves the list highlight to the new chapter and redraws the list.
        if (list.size() > indexVideo) {
            classContentVideoListAdapter.setSeletedPosition(indexVideo, true);
            classContentVideoListAdapter.notifyDataSetChanged();
        }


        ResponeClassContentBean.ListBean listBean = list.get(indexVideo);
        String url = listBean.getUrl();
        String title = listBean.getTitle();
        if (url != null && url.length() > 0) {
            //设置test缓存无，否则会恢复
            JZUtils.clearSavedProgress(this, url);
            if (jzHead.screen == Jzvd.SCREEN_FULLSCREEN) {
                jzHead.setUp(url, title, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
            } else {
                jzHead.setUp(url, title, Jzvd.SCREEN_NORMAL, JZMediaExo.class);

            }
            // The new chapter starts a new timing window from zero, and performClick on the start
            // button begins playback without user input.
            startTime = System.currentTimeMillis();
            jzHead.seekToInAdvance = 0;
            jzHead.startButton.performClick();
        }
    }


    @Override
    protected void onResume() {
        // Resumes the player before super.onResume. The detail request is posted to the root
        // view's queue, so it runs after onResume returns.
        MyJzvdStd.goOnPlayOnResume();
        super.onResume();
        findViewById(getRootId()).post(() -> {
            UserBean user = (UserBean) SharedPrefrenceUtils.getObject(ClassMenuActivity.this, "user");
            // Reads the stored "user" object, which must be present. Because this runs on every
            // resume, purchase state, progress and history are read again whenever the screen
            // comes back.
            RequestSelectClassBean requestSelectClassBean = new RequestSelectClassBean(user.getId() + "", cid, ftype);
            Map<String, Object> parMap = requestSelectClassBean.toMap();
            e(parMap.toString());
            presenter.universalNode(ClassMenuActivity.this, RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/courDet", parMap);
        });

    }

    @Override
    protected void onPause() {


        // Leaves fullscreen before pausing so that the player is in normal mode when it is
        // released.
        if (jzHead != null && jzHead.screen == Jzvd.SCREEN_FULLSCREEN) {
            jzHead.gotoScreenNormal();
        }

        MyJzvdStd.goOnPlayOnPause();

        super.onPause();
        // onPause is also called directly from the trial limit, clickNextVideo and the chapter
        // list click. Each call records endTime and releases every player through
        // Jzvd.releaseAllVideos.
        isResetSeeTime = true;
        endTime = System.currentTimeMillis();
        Jzvd.releaseAllVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(VideoEvent videoEvent) {
        if (videoEvent.isPause()) {
            e("开始");
        } else {
            e("暂停");
        }

    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);

        timerDestroy();
        // Both flags are reset on exit, so the next screen that reads them starts from "false".
        SharedPrefrenceUtils.putObject(ClassMenuActivity.this, "playWhenReady", "false");
        SharedPrefrenceUtils.putObject(ClassMenuActivity.this, "playEnd", "false");
        Jzvd.releaseAllVideos();

        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }


    /**
     * Fills every section from one detail response and picks the chapter to show. The order
     * matters: det is assigned before the adapter and the click lambdas read it.
     */
    private void initActivityData(ResponeClassContentBean data) {
        long limitTime = TimeUtil.string2time("05:00");
        startTime = System.currentTimeMillis();
        det = data.getDet();


        // The rate must be an integer string for parseInt; for example "45" sets the bar to 45 and
        // the label to "45%".
        String rate = det.getRate();
        if (!TextUtil.isEmpty(rate)) {
            progressBar.setProgress(Integer.parseInt(rate));
            tvJindu.setText(rate + "%");
            if ("100".equals(rate)) {
                iv_jieye.setImageResource(R.mipmap.jieye2_yes);
            }
        }

        // det.getIsBuy() is compared with equals on the returned value, so the response must carry
        // isBuy. "0" means not bought.
        if (det.getIsBuy().equals("0")) {
            if (OverAppLocation.IS_VIP == 1) {
                tvShowTime.setVisibility(View.VISIBLE);
            } else {
                tvShowTime.setVisibility(View.VISIBLE);

            }
            cardWeigoumai.setVisibility(View.VISIBLE);
            cardYigoumai.setVisibility(View.GONE);
        } else {
            tvShowTime.setVisibility(View.GONE);
            cardYigoumai.setVisibility(View.VISIBLE);
            cardWeigoumai.setVisibility(View.GONE);
        }
        tvPrice.setText("￥" + det.getPrice());
        tvReadNum.setText(det.getViewcounts() + "");
        tvClassName.setText(det.getTitle());
        tvCreateTime.setText("发布时间：" + det.getCreate_time());
        // The favourite checkbox starts checked only when isCol is "1".
        chShoucang.setChecked(det.getIsCol().equals("1") ? true : false);
        if (!TextUtils.isEmpty(det.getPdf())) {
            pdfUrl = det.getPdf();
            pdfTitle = det.getTitle();
            courseware.setVisibility(View.VISIBLE);
            pdfName.setText(det.getTitle());
            downloadPdf.setOnClickListener(v -> {
                // Asks for WRITE_EXTERNAL_STORAGE through PermissionX on each tap; the download is
                // queued only when every requested permission is granted.
                PermissionX.init(this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                String url = det.getPdf();
                                //设置下载PDF地址
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                                // The file goes into the "yiketang" folder under Downloads,
                                // named after the course title plus ".pdf". The same name is shown
                                // in the completion toast.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "yiketang/" + det.getTitle() + ".pdf");
                                //添加下载任务
                                DownloadManager downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                long downloadId = downloadmanager.enqueue(request);
                                // Registers a completion receiver for this download id, so the
                                // toast names the same file that was requested.
                                listener(downloadId, det.getTitle() + ".pdf");
                            } else {
                                Toast.makeText(this, "未授予权限", Toast.LENGTH_SHORT).show();
                            }
                        }));
            });
        }
        List<ResponeClassContentBean.ListBean> list = data.getList();

        classContentVideoListAdapter = new ClassContentVideoListAdapter(this, list, det.getIsBuy());
        recyClassList.setLayoutManager(new LinearLayoutManager(this));
        recyClassList.setAdapter(classContentVideoListAdapter);

        // For an unbought course only chapter 0 can be picked; for example, tapping position 3
        // does nothing. A valid pick stops the current playback, records the index, loads the
        // chapter from the start and hides the cover image, but does not press play.
        classContentVideoListAdapter.setOnClick(position -> {
            //                播放逻辑
            if (position != 0) {
                if (det.getIsBuy().equals("0")) {
                    return;
                }
            }
            onPause();
            String url = list.get(position).getUrl();
            String title = list.get(position).getTitle();
            indexVideo = position;
            if (url != null && url.length() > 0) {
                successListener();
                jzHead.setUp(url, title, JzvdStd.SCREEN_NORMAL, JZMediaExo.class);
                jzHead.seekToInAdvance = 0;
                imgClassIcon.setVisibility(View.GONE);
            }
        });


        List<ResponeClassContentBean.CcBean> cc = data.getCc();
        ClassContentXiangguanAdapter classContentXiangguanAdapter = new ClassContentXiangguanAdapter(this, cc);
        recyXiangguanData.setAdapter(classContentXiangguanAdapter);
        recyXiangguanData.setLayoutManager(new LinearLayoutManager(this));
        // Opening a related course starts a new ClassMenuActivity with that course's ftype and id
        // and finishes this one, so only one course screen stays on the stack.
        classContentXiangguanAdapter.setOnClick(position -> {
            // 相关课程的点击
            ResponeClassContentBean.CcBean ccBean = cc.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("ftype", ccBean.getFtype());
            bundle.putString("cid", ccBean.getId());
            openActivity(ClassMenuActivity.class, bundle);
            finish();
        });

        tdet = data.getTdet();
        initTeacher(tdet);

        ResponeClassContentBean.HisBean his = data.getHis();
        if (his != null || (his != null && his.getCreate_time() != null)) {
            int chapter = his.getChapter();
            // History watched is in seconds; for example 90 becomes a lastSeeTime of 90000 ms. The
            // saved position is applied only for bought courses, so a trial viewer starts from 0.
            lastSeeTime = his.getWatched() * 1000;
            indexVideo = chapter;
            List<ResponeClassContentBean.ListBean> listDatas = data.getList();
            // An out-of-range chapter still sets indexVideo, and onSuccess then resets it to 0
            // because it is not below the list size.
            if (listDatas != null && chapter <= listDatas.size() - 1) {
                ResponeClassContentBean.ListBean listBean = listDatas.get(chapter);
                successListener();
                jzHead.setUp(listBean.getUrl(), listBean.getTitle(), JzvdStd.SCREEN_NORMAL, JZMediaExo.class);
                if (det.getIsBuy().equals("1")) {
                    jzHead.seekToInAdvance = lastSeeTime;
                }
                classContentVideoListAdapter.setSeletedPosition(chapter, true);
            }
            imgClassIcon.setVisibility(View.GONE);

        } else {
            // With no history, only the course cover is shown, and onSuccess later loads the first
            // chapter.
            initVideo(data);
        }
    }

    /**
     * ACTION_DOWNLOAD_COMPLETE is broadcast for every download, so the id check limits the toast
     * to the download this tap queued.
     */
    private void listener(final long downloadId, String name) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (downloadId == intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)) {
                    Toast.makeText(getApplicationContext(), "课件下载完成，存储路径我的手机/" + Environment.DIRECTORY_DOWNLOADS + "/yiketang/" + name, Toast.LENGTH_LONG).show();
                }
            }
        };
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Tags arrive as one comma-separated string. "a,b" gives two chips, while an empty string
     * splits to one empty element, and that hides the chip list. getTags() must not return null,
     * or split fails.
     */
    private void initTeacher(ResponeClassContentBean.TdetBean tdet) {
        String teacherName = tdet.getName();
        String tagStr = tdet.getTags();
        String[] teacherTags = tagStr.split(",");
        if (teacherTags == null || teacherTags.length == 0 || TextUtil.isEmpty(teacherTags[0])) {
            recyTeacherFlag.setVisibility(View.GONE);
        } else {
            recyTeacherFlag.setVisibility(View.VISIBLE);
        }

        TeacherFlageAdapter adapter = new TeacherFlageAdapter(this, teacherTags);
        recyTeacherFlag.setAdapter(adapter);
        recyTeacherFlag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        tvTeacherName.setText(teacherName);
        tvProperNum.setVisibility(View.GONE);
        tvClassContent.setText(tdet.getDuty());
        GlideUtils.loadImg(ClassMenuActivity.this, tdet.getPhoto(), imgTeacherIcon);


        // The share thumbnail is fetched on a separate thread, because getThumbDataFromUrl reads
        // from the network URL. Errors are only printed, and thumbData keeps its previous value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (tdet != null && tdet.getPhoto() != null) {
                        Thread.sleep(100);
                        thumbData = WeixinImageUtils.getThumbDataFromUrl(tdet.getPhoto());
                    }

                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Used only when there is no watch history; it shows the course cover image in place of a
     * loaded chapter.
     */
    private void initVideo(ResponeClassContentBean data) {
//        获取小封面
        GlideUtils.loadImg(this, data.getDet().getImg(), imgClassIcon);
    }

    private boolean isResetSeeTime = false;


    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // A failed favourite request puts the checkbox back according to isShoucang, with a
        // message that says whether the add or the removal failed. Any other failure just shows
        // the error text.
        if (apiConfig == ApiConfig.TWO) {
            if (isShoucang == 0) {
                showToast("网络异常，收藏失败");
                chShoucang.setChecked(false);
            } else {
                showToast("网络异常，取消收藏失败");
                chShoucang.setChecked(true);
            }
        } else {
            showToast("" + err);
        }
    }


    @Override
    public void onBackPressed() {
        // JzvdStd.backPress() returns true when the player handles the press itself, for example
        // when it leaves fullscreen, and then the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        // Each stop uploads the watch history before the player is paused for the background.
        addStudyHis();
        MyJzvdStd.goOnPlayOnPause();
        super.onStop();
    }

    /**
     * Sends progress only for bought courses. The anonymous BaseBean supplies the fields through
     * getMap, and toMap turns them into the request map.
     */
    private void addStudyHis() {
        if (det != null && det.getIsBuy().equals("1")) {
            UserBean user = (UserBean) SharedPrefrenceUtils.getObject(ClassMenuActivity.this, "user");
            Map<String, Object> parMap = new BaseBean() {
                @Override
                protected Map<String, Object> getMap() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", "" + user.getId());
                    map.put("cid", "" + data.getDet().getId());

                    if (classContentVideoListAdapter != null) {
                        // cha is the adapter's selected position, so it names the chapter that is
                        // highlighted, not indexVideo.
                        map.put("cha", "" + classContentVideoListAdapter.getSelectedPosition());
                    }
                    // Progress comes from the player's on-screen time labels, parsed by
                    // TimeUtil.string2time.
                    String curTimeStr = jzHead.currentTimeTextView.getText().toString();
                    String totTimeStr = jzHead.totalTimeTextView.getText().toString();
                    long totTime = TimeUtil.string2time(totTimeStr);
                    long curTime = TimeUtil.string2time(curTimeStr);
                    ResponeClassContentBean.HisBean his = data.getHis();
                    // Rules for watched and sta: with no history, or a history watched of 0, the
                    // current position is sent with sta "0". With a history watched of 120 and a
                    // current position that parses to 0, "120" and the stored status are sent
                    // again. Otherwise the current position is sent, and sta becomes "1" once the
                    // current time reaches the total.
                    if (his != null) {
                        int watched = his.getWatched();
                        if (watched == 0) {
                            map.put("watched", "" + curTime / 1000);
                            map.put("sta", "0");
                        } else {
                            if (curTime == 0) {
                                map.put("watched", "" + watched);
                                map.put("sta", "" + his.getStatus());
                            } else {
                                map.put("watched", "" + curTime / 1000);
                                map.put("sta", totTime <= curTime ? "1" : "0");
                            }
                        }
                    } else {
                        map.put("watched", "" + curTime / 1000);
                        map.put("sta", "0");
                    }

                    map.put("ftype", "" + data.getDet().getFiletype());
                    map.put("stime", "" + startTime / 1000);
                    map.put("etime", "" + (endTime != 0 ? endTime : endTime + seeTime) / 1000);
                    map.put("seeTime", "" + seeTime);

                    return map;
                }
            }.toMap();
            e(parMap.toString());
            presenter.universalNode(RequestConfig.POST_DATA, ApiConfig.THREE, "Courses/addSeeHis", parMap);
        }

    }


    /**
     * Records which favourite request was sent (0 for add, 1 for delete), so the TWO callbacks can
     * restore the checkbox if it fails.
     */
    int isShoucang = 0;

    @OnClick({R.id.tv_btn_buy, R.id.img_finish, R.id.ch_kebiao, R.id.ch_shoucang, R.id.tv_btn_tiku, R.id.tv_btn_back, R.id.tv_btn_jianjie, R.id.layout_teacher, R.id.tv_btn_share, R.id.preview_pdf})
    public void onViewClicked(View view) {
        // Branches that read data or det assume the detail response has already been loaded.
        switch (view.getId()) {
            case R.id.layout_teacher:
                Bundle bundle = new Bundle();
                bundle.putString("tid", data.getTdet().getId());
                openActivity(RecommendTeacherActivity.class, bundle);
                break;
            case R.id.tv_btn_share:
                showDialog();
                break;

            case R.id.tv_btn_jianjie:

                // Drops repeated taps that AntiShakeUtils treats as too quick, so only one popup
                // opens.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                String details = data.getDet().getDetails();
                // A details string that is only an empty editor paragraph counts as no content and
                // shows the no-introduction toast.
                if (TextUtils.isEmpty(details) || details.equals("<p><br></p>") || details.equals("")) {
                    showToast("暂无简介");
                    break;
                }

                View popView = showPopuWindow(R.layout.pop_jianjie_layout);

                ImageView imgClose = popView.findViewById(R.id.img_close);
                // Closes the popup on touch; returning false lets the touch event continue to the
                // view.
                imgClose.setOnTouchListener((v1, event) -> {
                    dismissPopupwindow();
                    return false;
                });

                WebView webView1 = popView.findViewById(R.id.web_view);
                webView1.loadData(details, "text/html", "UTF-8");
                break;

            case R.id.tv_btn_buy:

                // 购买--进入支付界面
                String id = data.getDet().getId();
                String price = data.getDet().getPrice();
                String title = data.getDet().getTitle();
                Bundle bundle1 = new Bundle();
                bundle1.putString("cid", id);
                bundle1.putString("price", price);
                bundle1.putString("title", title);
                bundle1.putInt("payType", 311);
                openActivity(PaymentActivity.class, bundle1);
                break;

            case R.id.tv_btn_tiku:
                // The exercise page opens only for bought courses; for others a toast asks the
                // user to buy.
                if (det.getIsBuy().equals("0")) {
                    showToast("请购买课程");
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("cid", det.getId());
                openActivity(EserciseWebActivity.class, bundle2);

                break;

            case R.id.tv_btn_back:
                View backView = showPopuWindow(R.layout.pop_back_layout);

                ImageView imgClose1 = backView.findViewById(R.id.img_close);
                imgClose1.setOnTouchListener((v1, event) -> {
                    dismissPopupwindow();
                    return false;
                });

                WebView webView = backView.findViewById(R.id.web_view);

                // Fixed refund-policy HTML shown in the popup's WebView through loadData.
                String content = "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "<meta charset=\"utf-8\">\n" +
                        "<body>\n" +
                        "\n" +
                        "<p>1.退款须知<br />1.1平台根据用户实际支付金额进行退款核算；</p>\n" +
                        "<p>1.2若教材寄送状态为&ldquo;已发货&rdquo;，平台根据用户实际支付金额先扣除50元教材费用（特殊教材根据实际售价扣除）再进行退款核算；</p>\n" +
                        "<p>1.3若课程购买时参与优惠活动，退费时需要扣除优惠金额；</p>\n" +
                        "<p>1.4退款完成后，用户仍保留有已付费课节的回放观看权益，可以继续学习；</p>\n" +
                        "<p>1.5若当期课程已结课，不可再申请退款。</p>\n" +
                        "<p>2.开课前报名&mdash;&mdash;纯直播课程<br />2.1第二讲直播课开播前可申请全额退款；</p>\n" +
                        "<p>2.2 第二讲直播课开播后，平台按比例扣取已更新课节的费用。</p>\n" +
                        "<p>3.开课后报名&mdash;&mdash;回放+直播课程<br />3.1若&ldquo;观看回放课节数&rdquo;+&ldquo;下单后开播的直播课节数&rdquo; ＜2，用户可申请全额退款；</p>\n" +
                        "<p>3.2若&ldquo;观看回放课节数&rdquo;+&ldquo;下单后开播的直播课节数&rdquo; &ge;2，平台按比例扣除全部回放课节及已开播直播课节费用。</p>\n" +
                        "<p>4.联报课程<br />联报课程支持子课程（单门课程）单独退费：</p>\n" +
                        "<p>4.1 若下单在子课程开课前，退费方式同2；</p>\n" +
                        "<p>4.2 若下单时，子课程已开播，退费方式同3；</p>\n" +
                        "<p>4.3 若子课程已结束（为纯回放课程），用户拥有试看一讲课的权益，并可在30日之内申请退款。若观看课程超过1讲，则扣除全部费用。</p>\n" +
                        "<p>5.特殊课程<br />特殊课程不支持退费，比如部分特价课程等。</p>\n" +
                        "<p>6. 退款何时到账？<br />退款费用自用户提出退费起1-3个工作日内原支付渠道退回。</p>\n" +
                        "<p>温馨提示： 周二、周三与节假日不计算工作日。</p>\n" +
                        "<p>7. 退课后还可以重新报名吗？<br />退课后还可以重新报名，但是要注意以下情况：</p>\n" +
                        "<p>7.1 退课后若课程已停售或名额已满，将无法再进行重新报名；</p>\n" +
                        "<p>7.2 若购买课程时使用了优惠券，退课后重新报名无法再次使用此优惠券。</p>\n" +
                        "\n" +
                        "</body>\n" +
                        "</html>";
                webView.loadData(content, "text/html", "UTF-8");

                break;

            case R.id.ch_shoucang:
                // The CheckBox has already toggled when this runs, so checked means the user is
                // adding a favourite and unchecked means removing it.
                UserBean user = (UserBean) SharedPrefrenceUtils.getObject(ClassMenuActivity.this, "user");
                Map<String, Object> parMap = new BaseBean() {
                    @Override
                    protected Map<String, Object> getMap() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", user.getId());
                        map.put("cid", data.getDet().getId());
                        map.put("ftype", data.getDet().getFiletype());
                        return map;
                    }
                }.toMap();

                if (chShoucang.isChecked()) {
                    isShoucang = 0;
                    presenter.universalNode(ClassMenuActivity.this, RequestConfig.POST_DATA, ApiConfig.TWO, "Courses/addColl", parMap);

                } else {
                    isShoucang = 1;
                    presenter.universalNode(ClassMenuActivity.this, RequestConfig.POST_DATA, ApiConfig.TWO, "Courses/delColl", parMap);

                }
                break;
            case R.id.ch_kebiao:
                ResponeClassContentBean.DetBean detBean = data.getDet();
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("bean", detBean);
                openActivity(AddClassSelectTimesActivity.class, bundle3);
                break;
            case R.id.preview_pdf:
                // The preview button sits inside courseware, which is shown only when a PDF
                // exists, so pdfUrl has been set by then.
                Intent intent = new Intent(this, PDFViewActivity.class);
                intent.putExtra("pdfUrl", pdfUrl);
                startActivity(intent);
                break;
            case R.id.img_finish:
                finish();
                break;
        }
    }

    /**
     * 微信是否安装
     */
    private boolean isWebchatAvaliable() {
        // getPackageInfo throws when the package is not installed; any exception is treated as not
        // available.
        try {
            getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Both share rows use one listener. wechat_shear sends shareType 0 and friend_shear sends 1,
     * and det, tdet and thumbData are read at click time. Cancel only closes the dialog.
     */
    private void showDialog() {
        ShearDialog shearDialog = new ShearDialog(this);
        View shearView = shearDialog.showDialog(R.layout.layout_share, 0, 0);
        LinearLayout wechatShear = shearView.findViewById(R.id.wechat_shear);
        LinearLayout friendShear = shearView.findViewById(R.id.friend_shear);
        TextView tvCancel = shearView.findViewById(R.id.tv_cancel);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean webchatAvaliable = isWebchatAvaliable();
                if (!webchatAvaliable) {
                    Toast.makeText(ClassMenuActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                int shareType = 0;
                if (v.getId() == R.id.wechat_shear) {
                    shareType = 0;
                } else if (v.getId() == R.id.friend_shear) {
                    shareType = 1;
                }

                String curActUrl = "http://share.example/index/Courses/wechatcourses?courses=" + cid;
                WechatShareManager wechatShareManager = WechatShareManager.getInstance(ClassMenuActivity.this);
                //创建分享的内容对象
                WechatShareManager.ShareContentWebpage webContent = wechatShareManager.getShareContentWebpag(det.getTitle(), tdet.getName() + tdet.getDuty(), curActUrl, R.mipmap.img_logo, thumbData);
                wechatShareManager.shareByWebchat(webContent, shareType);
                if (shearDialog.isShowing()) {
                    shearDialog.dismiss();
                }
            }
        };
        wechatShear.setOnClickListener(listener);
        friendShear.setOnClickListener(listener);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shearDialog.isShowing()) {
                    shearDialog.dismiss();
                }
            }
        });
    }

}
