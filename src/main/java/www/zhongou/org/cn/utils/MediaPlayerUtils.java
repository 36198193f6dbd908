/*
 * Wraps one shared MediaPlayer in a process-wide singleton that plays a path, steps through a
 * MusicList playlist and shows progress on an optional seek bar and two time labels. A caller
 * first calls setPath, which resets the player and prepares it synchronously, then calls start.
 * start reads the duration, begins playback and launches the poller on the thread pool; the poller
 * posts the position each second to the handler, which updates the views. stop, pause, continues,
 * next and fast change the player, the static musicType and isPauseing flags and the play/pause
 * icon together, under the instance lock.
 */
package www.zhongou.org.cn.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import www.zhongou.org.cn.OverAppLocation;
import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.utils.ThreadPoolManager;
import www.zhongou.org.cn.frame.utils.TimeUtil;
import www.zhongou.org.cn.frame.view.MySeekBar;

public class MediaPlayerUtils {
    public static final int PAUSE = 1;
    public static final int PLAY = 0;
    /**
     * Static play/pause flag shared by all callers: start, continues, next and fast set it to
     * PLAY, and pause, stop and playback completion set it back to PAUSE.
     */
    public static int musicType = PAUSE;
    private volatile Context context;
    private volatile MediaPlayer mediaPlayer;
    private volatile String path;
    private volatile MySeekBar seekBar;
    private TextView atView;
    private TextView allView;
    private volatile static MediaPlayerUtils mediaPlayerUtils;
    /**
     * True only between pause and the next start, continues, or stop while playing.
     */
    private volatile static boolean isPauseing = false;
    private MusicStatusListener musicStatusListener;
    private int duration;
    private final int SECOND_15 = 15 * 1000;
    /**
     * Keeps the poller's loop alive; start sets it and stop clears it.
     */
    private volatile boolean listen = false;
    private volatile MusicList musicList = new MusicList();

    public void setMusicStatusListener(MusicStatusListener musicStatusListener) {
        this.musicStatusListener = musicStatusListener;
    }

    public synchronized static boolean isPauseing() {
        return isPauseing;
    }

    public void setPosition(int position) {
        musicList.setPosition(position);
    }

    public String getPath() {
        return path;
    }

    public MusicList getMusicList() {
        return musicList;
    }

    public void setMusicList(List<MusicBean> list) {
        musicList.setList(list);
    }

    // Raised by each start; only the poller started last keeps running.
    private volatile int loop = 0;

    /**
     * Polls once a second while listen is true and posts the position in ms to the handler.
     * Clearing listen, or a later start, ends the loop after at most one more sleep.
     */
    Runnable poller = new Runnable() {
        @Override
        public void run() {
            int mine = loop;
            while (listen && mine == loop) {
                try {
                    Thread.sleep(1000);
                    // The position in ms travels as the Message what field, which handleMessage
                    // reads back as msg.what.
                    int now = mediaPlayer.getCurrentPosition();
                    handler.sendEmptyMessage(now);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Binds the views only while no seek bar is held, so later calls are ignored until onDisdory
     * clears it; always returns the singleton.
     */
    public MediaPlayerUtils setSeekBar(MySeekBar seekBar, TextView atView, TextView allView) {
        if (this.seekBar == null) {
            this.seekBar = seekBar;
            this.atView = atView;
            this.allView = allView;
            seekBar.setOnProgressChangeListener((progress -> {
                // Progress is a percentage: a duration of 200000 ms gives num = 2000 (integer
                // division), so progress 15 seeks to 30000 ms.
                float num = duration / 100;
                mediaPlayer.seekTo((int) (progress * num));
            }));
        }
        return mediaPlayerUtils;
    }

    /**
     * Detaches the views so the handler and stop skip them, then notifies onStop; the player
     * itself keeps playing or paused as it was.
     */
    public void onDisdory() {
        seekBar = null;
        atView = null;
        allView = null;
        if (musicStatusListener != null) {
            musicStatusListener.onStop();
        }
    }

    public boolean isRunning() {
        return mediaPlayer.isPlaying();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int now = msg.what;
            if (atView != null) {
                atView.setText(TimeUtil.ms2m(now));
            }
            // Whole seconds over whole seconds, times 100: now 30500 and duration 200000 give 30 /
            // 200 * 100 = 15.0.
            float num = now / 1000;
            float progress = num / (duration / 1000) * 100;
            if (seekBar != null) {
                seekBar.setProgress(progress);
            }
        }
    };

    private MediaPlayerUtils() {
        this.mediaPlayer = new MediaPlayer();
        initContent();
    }

    private void initContent() {
        if (context == null) {
            context = OverAppLocation.getOverAppLocation();
        }
    }

    /**
     * Lazily creates the single instance under the class lock; the constructor also creates the
     * MediaPlayer and fetches the application context.
     */
    public static MediaPlayerUtils getInstance() {
        synchronized (MediaPlayerUtils.class) {
            if (mediaPlayerUtils == null) {
                synchronized (MediaPlayerUtils.class) {
                    if (mediaPlayerUtils == null) {
                        mediaPlayerUtils = new MediaPlayerUtils();
                    }
                }
            }
            return mediaPlayerUtils;
        }
    }

    /**
     * reset returns the player to idle so setDataSource is accepted, and prepare blocks until the
     * source is ready. Returns null when the source cannot be opened, which next and fast check
     * before starting.
     */
    public synchronized MediaPlayerUtils setPath(String path) {
        this.path = path;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return mediaPlayerUtils;
    }

    public synchronized void start(ImageView imageView) {
        // A player that is already playing is stopped and prepared again from the same path, so
        // playback restarts from the beginning.
        if (mediaPlayer.isPlaying()) {
            stop(imageView);
            setPath(path);
        }
        if (imageView != null) {
            GlideUtils.loadImg(context, R.mipmap.play, imageView);
        }
        musicType = PLAY;
        // Read before playback so the seek bar math and the total-time label use this source's
        // length.
        duration = mediaPlayer.getDuration();
        if (allView != null) {
            allView.setText(TimeUtil.ms2m(duration));
        }
        mediaPlayer.start();
        isPauseing = false;
        listen = true;
        if (musicStatusListener != null) {
            musicStatusListener.onStart();
        }
        // Incremented before the new poller is submitted, so any earlier poller sees a changed
        // loop and exits.
        loop++;
        ThreadPoolManager.getInstance().execute(poller);
        // Replaced on every start; completion changes only the icon and musicType, and listen
        // stays true.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (imageView != null) {
                GlideUtils.loadImg(context, R.mipmap.pause, imageView);
            }
            musicType = PAUSE;
        });
    }

    /**
     * Acts only while playing, so a paused player is left as it is; clearing listen ends the
     * poller, and the seek bar is reset to 0.
     */
    public synchronized void stop(ImageView imageView) {
        if (mediaPlayer.isPlaying()) {
            isPauseing = false;
            mediaPlayer.stop();
            if (musicStatusListener != null) {
                musicStatusListener.onStop();
            }
            listen = false;
            musicType = PAUSE;
            if (imageView != null) {
                GlideUtils.loadImg(context, R.mipmap.pause, imageView);
            }
            ThreadPoolManager.getInstance().remove(poller);
            if (seekBar != null) {
                seekBar.setProgress(0.0F);
            }
        }
    }

    /**
     * Acts only while playing, so repeated calls do nothing.
     */
    public synchronized void pause(ImageView imageView) {
        if (mediaPlayer.isPlaying()) {
            musicType = PAUSE;
            if (imageView != null) {
                GlideUtils.loadImg(context, R.mipmap.pause, imageView);
            }
            mediaPlayer.pause();
            isPauseing = true;
        }
    }

    /**
     * Resumes from the paused position without starting a new poller; the old one keeps running
     * because pause leaves listen true.
     */
    public synchronized void continues(ImageView imageView) {
        if (!mediaPlayer.isPlaying()) {
            musicType = PLAY;
            if (imageView != null) {
                GlideUtils.loadImg(context, R.mipmap.play, imageView);
            }
            mediaPlayer.start();
            isPauseing = false;
        }
    }

    //快进15秒
    public synchronized void speed_15() {
        // Works only while playing; the target goes to seekTo unclamped.
        if (mediaPlayer.isPlaying()) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.seekTo(currentPosition + SECOND_15);
        }
    }

    //快退
    public synchronized void fast_15() {
        if (mediaPlayer.isPlaying()) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.seekTo(currentPosition - SECOND_15);
        }
    }

    /**
     * start fires onStart, and stop and onDisdory fire onStop.
     */
    public interface MusicStatusListener {
        void onStart();
        void onStop();
        void onPause();
    }

    /**
     * Plays the next entry and wraps from the last one back to 0; from the initial position -1 the
     * first call plays entry 0. The list must not be empty, or list.get throws.
     */
    public synchronized void next(ImageView playImageV) {
        stop(playImageV);
        musicType = PLAY;
        List<MusicBean> list = musicList.getList();
        int position = musicList.getPosition() + 1;
        if (position > list.size() - 1) {
            position = 0;
        }
        if (playImageV != null) {
            GlideUtils.loadImg(context, R.mipmap.play, playImageV);
        }
        setPosition(position);
        // A source that cannot be opened or prepared is left unplayed.
        if (setPath(list.get(position).getPath()) != null) {
            start(playImageV);
        }
    }

    /**
     * Mirrors next: position 0 in a list of three steps back to 2, and the initial -1 also goes to
     * the last entry.
     */
    public synchronized void fast(ImageView playImageV) {
        stop(playImageV);
        musicType = PLAY;
        List<MusicBean> list = musicList.getList();
        int position = musicList.getPosition() - 1;
        if (position < 0) {
            position = list.size() - 1;
        }
        if (playImageV != null) {
            GlideUtils.loadImg(context, R.mipmap.play, playImageV);
        }
        setPosition(position);
        // A source that cannot be opened or prepared is left unplayed.
        if (setPath(list.get(position).getPath()) != null) {
            start(playImageV);
        }
    }

    /**
     * Holds the playlist and the current index; the index is -1 until set and is never checked
     * against the list size.
     */
    public class MusicList {
        private volatile int position;
        private volatile List<MusicBean> list;

        public MusicList() {
            this.list = new ArrayList<>();
            this.position = -1;
        }

        public synchronized void setPosition(int position) {
            this.position = position;
        }

        public synchronized int getPosition() {
            return position;
        }

        public synchronized List<MusicBean> getList() {
            return list;
        }

        /**
         * Copies the elements into the list created in the constructor, so later changes to the
         * caller's list are not seen; getList returns that internal list itself.
         */
        public synchronized void setList(List<MusicBean> list) {
            this.list.clear();
            this.list.addAll(list);
        }
    }
}
