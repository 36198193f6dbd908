/*
 * Full-screen audio player built on the shared MediaPlayerUtils singleton and its music list.
 * initView makes sure MusicPlayService is running and closes the service's floating window. It
 * then either reattaches to the track already loaded at the "position" extra or loads and starts
 * that track. The buttons pause or resume playback, switch tracks, jump in steps and open a
 * catalogue dialog, and the play-state changes are pushed to the service notification. onDestroy
 * calls onDisdory and reopens the floating window if playback is still running.
 */
package www.zhongou.org.cn.activity.home.music;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.music.MusicClassCatalogueAdapter;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.view.MySeekBar;
import www.zhongou.org.cn.frame.view.RoundImageView;
import www.zhongou.org.cn.service.MusicPlayService;
import www.zhongou.org.cn.utils.MediaPlayerUtils;
import www.zhongou.org.cn.utils.MusicBean;
import www.zhongou.org.cn.utils.PermissionsUtil;
import www.zhongou.org.cn.utils.ShearDialog;

public class MusicActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_class_icon)
    RoundImageView imgClassIcon;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_time_ing)
    TextView tvTimeIng;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.img_btn_play)
    ImageView imgBtnPlay;
    @BindView(R.id.img_the_fast)
    ImageView imgTheFast;
    @BindView(R.id.img_the_speed)
    ImageView imgTheSpeed;
    @BindView(R.id.img_the_fast_15)
    ImageView imgTheFast15;
    @BindView(R.id.img_the_speed_15)
    ImageView imgTheSpeed15;
    @BindView(R.id.tv_btn_mulu)
    TextView tvBtnMulu;
    @BindView(R.id.myseekbar)
    MySeekBar mySeekBar;

    /**
     * Created only when the catalogue dialog opens. Until then it is null, which is why the
     * track-switch handlers check it before refreshing.
     */
    private MusicClassCatalogueAdapter musicClassCatalogueAdapter;
    private MediaPlayerUtils mediaPlayerUtils;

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
        // Both result callbacks are empty, so the screen continues the same way whether the
        // permission is granted or refused.
        String[] permissions = {Manifest.permission.SYSTEM_ALERT_WINDOW};
        PermissionsUtil.getInstance().checkPermissions(this, permissions, new PermissionsUtil.IPermissionsResult() {
            @Override
            public void permitPermissions() {

            }

            @Override
            public void refusePermissions() {
            }
        });
        tvBarTitle.setText("音频");
        // Static handle on the play button shared through GlideUtils. onDestroy clears it so that
        // the static field stops referring to this screen's view.
        GlideUtils.imgBtnPlay = imgBtnPlay;
        // The service is started only when it is not found among the running services, so
        // reopening the screen does not start it again.
        if (!isServiceRunning(this, MusicPlayService.class)) {
            startService(new Intent(this, MusicPlayService.class));
        }
        // Used as an index into the shared list, so it must be within that list's range.
        int position = getIntent().getExtras().getInt("position");
        mediaPlayerUtils = MediaPlayerUtils.getInstance();
        MusicBean music = mediaPlayerUtils.getMusicList().getList().get(position);
        // The floating window is hidden while this screen is shown; onDestroy shows it again if
        // playback continues.
        MusicPlayService.closeWindow();
        // Same track already playing or paused: only reattach the seek bar and refresh the play button
        if ((mediaPlayerUtils.isRunning() || MediaPlayerUtils.isPauseing()) && music.getPath().equals(mediaPlayerUtils.getPath())) {
            mediaPlayerUtils.setSeekBar(mySeekBar, tvTimeIng, tvTimeEnd);
            if (mediaPlayerUtils.isRunning()) {
                GlideUtils.loadImg(this, R.mipmap.play, imgBtnPlay);
            } else {
                GlideUtils.loadImg(this, R.mipmap.pause, imgBtnPlay);
            }
        } else {
            // The chosen index is stored before loading its path, and the seek bar is bound to the
            // new track before playback starts.
            mediaPlayerUtils.setPosition(position);
            mediaPlayerUtils.setSeekBar(mySeekBar, tvTimeIng, tvTimeEnd);
            // A source that cannot be opened or prepared is left unplayed.
            if (mediaPlayerUtils.setPath(mediaPlayerUtils.getMusicList().getList().get(position).getPath()) != null) {
                mediaPlayerUtils.start(imgBtnPlay);
            }
            // The notification is told playback is on after the start attempt.
            MusicPlayService.NotificationReceives.sendCustomViewNotifications(true);
        }
        tvClassName.setText(music.getName());
        GlideUtils.loadImg(this, music.getImgPath(), imgClassIcon);
    }

    /**
     * Reads up to 1024 running services and returns true on the first whose class name equals the
     * given class; otherwise it returns false. On newer Android versions getRunningServices
     * reports only the caller's own services, which covers this app's MusicPlayService.
     */
    public static boolean isServiceRunning(Context mContext, Class<? extends Service> service) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(1024);
        for (int i = 0; i < runningServices.size(); i++) {
            if (service.getName().equals(runningServices.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        e(err);
        showToast("网络异常");
    }

    /**
     * Each call builds a new dialog and a new adapter over the singleton's own music list. Close
     * is wired here with a lambda. isBuy comes from the extras and is 0 when that key is absent.
     */
    private void showDialog() {
        ShearDialog dialog = new ShearDialog(this);
        View dialogView = dialog.showDialog(R.layout.layout_music_mulu, 0, 0);
        dialogView.findViewById(R.id.tv_btn_close).setOnClickListener(v -> dialog.dismiss());
        RecyclerView recyMuluItem = dialogView.findViewById(R.id.recy_mulu_item);
        int isBuy = getIntent().getExtras().getInt("isBuy");
        List<MusicBean> list = mediaPlayerUtils.getMusicList().getList();
        musicClassCatalogueAdapter = new MusicClassCatalogueAdapter(this, list, isBuy);
        recyMuluItem.setLayoutManager(new LinearLayoutManager(this));
        recyMuluItem.setAdapter(musicClassCatalogueAdapter);
    }

    /**
     * Holds a dialog and its content view, and ButterKnife.bind fills the recycler and
     * close-button fields from that view. onClick dismisses the dialog only when one was given.
     */
    class DialogViewHolder {
        Dialog dialog;
        View itemView;
        @BindView(R.id.recy_mulu_item)
        RecyclerView recyMuluItem;
        @BindView(R.id.tv_btn_close)
        TextView tvBtnClose;

        public DialogViewHolder(Dialog dialog, View itemView) {
            this.dialog = dialog;
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_btn_close)
        public void onClick() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public int createLayout() {
        return R.layout.activity_music;
    }


    @OnClick({R.id.img_finish, R.id.img_btn_play, R.id.img_the_fast, R.id.img_the_speed, R.id.img_the_fast_15, R.id.img_the_speed_15, R.id.tv_btn_mulu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_btn_play:
                // A musicType of 0 is handled as playing, so the button pauses and reports false
                // to the notification. Any other value resumes and reports true.
                if (MediaPlayerUtils.musicType == 0) {
                    mediaPlayerUtils.pause(imgBtnPlay);
                    MusicPlayService.NotificationReceives.sendCustomViewNotifications(false);
                } else {
                    mediaPlayerUtils.continues(imgBtnPlay);
                    MusicPlayService.NotificationReceives.sendCustomViewNotifications(true);
                }
                break;
            case R.id.img_the_fast:
                // The pause icon is set before switching. After fast returns, the list's position
                // points at the new track, and its name and cover are read from there.
                GlideUtils.loadImg(this, R.mipmap.pause, imgBtnPlay);
                mediaPlayerUtils.fast(imgBtnPlay);
                String path = mediaPlayerUtils.getMusicList().getList().get(mediaPlayerUtils.getMusicList().getPosition()).getImgPath();
                String name = mediaPlayerUtils.getMusicList().getList().get(mediaPlayerUtils.getMusicList().getPosition()).getName();
                tvClassName.setText(name);
                GlideUtils.loadImg(this, path, imgClassIcon);
                if (musicClassCatalogueAdapter != null) {
                    // The catalogue shares the singleton's list, so a refresh is enough to show
                    // the new current track.
                    musicClassCatalogueAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.img_the_speed:
                GlideUtils.loadImg(this, R.mipmap.pause, imgBtnPlay);
                mediaPlayerUtils.next(imgBtnPlay);
                String path1 = mediaPlayerUtils.getMusicList().getList().get(mediaPlayerUtils.getMusicList().getPosition()).getImgPath();
                String name1 = mediaPlayerUtils.getMusicList().getList().get(mediaPlayerUtils.getMusicList().getPosition()).getName();
                tvClassName.setText(name1);
                GlideUtils.loadImg(this, path1, imgClassIcon);
                if (musicClassCatalogueAdapter != null) {
                    musicClassCatalogueAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.img_the_fast_15:
                // These only move within the current track, so the title, cover and catalogue stay
                // as they are.
                mediaPlayerUtils.fast_15();
                break;
            case R.id.img_the_speed_15:
                mediaPlayerUtils.speed_15();
                break;
            case R.id.tv_btn_mulu:
                showDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDisdory runs before the isRunning check, and the floating window appears only if
        // playback is still running afterwards.
        mediaPlayerUtils.onDisdory();
        GlideUtils.imgBtnPlay = null;
        if (mediaPlayerUtils.isRunning()) {
            MusicPlayService.showWindow();
        }
    }
}
