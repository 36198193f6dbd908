/*
 * Plays course video for the jzvd player through ExoPlayer and turns ExoPlayer callbacks into jzvd
 * state changes. It also records play, pause and end flags in shared preferences. The first
 * texture to appear triggers prepare(), which builds a player on the main looper; release() tears
 * that player down on the same handler. A self-reposting runnable pushes the buffered percentage
 * to jzvd until it reaches 100. Subclasses change only how the flags are stored, by overriding
 * savePlayState() and savePlayEnd().
 */
package www.zhongou.org.cn.custommedia;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

/**
 * jzvd 的 ExoPlayer 播放内核（课程视频）。
 * 播放/暂停时把 "playWhenReady" 写成 "true"/"false"，播放结束时把 "playEnd" 写成 "true"，
 * ClassMenuActivity 每秒读取这两个值来统计观看时长和自动播放下一章
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {
    protected SimpleExoPlayer simpleExoPlayer;
    /**
     * Kept so that release() can cancel the pending buffering poll; a new one is created on every
     * prepare().
     */
    private Runnable bufferingCallback;
    //第一次 READY 时通知 jzvd 准备完成，之后的 READY 只是缓冲结束
    private boolean prepared = false;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void start() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void prepare() {
        Context context = jzvd.getContext();
        // Release first, while mMediaHandler still refers to the old handler, so the old player is
        // torn down before the handlers are replaced.
        release();
        // ExoPlayer 在主线程创建，它的回调也都在主线程
        mMediaHandler = new Handler(context.getMainLooper());
        handler = new Handler(context.getMainLooper());
        // Reset so that the first READY of the new player reports onPrepared() again.
        prepared = false;
        mMediaHandler.post(() -> {
            simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
            simpleExoPlayer.addListener(JZMediaExo.this);
            simpleExoPlayer.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
            simpleExoPlayer.setMediaItem(MediaItem.fromUri(jzvd.jzDataSource.getCurrentUrl().toString()));
            // Without a saved texture the player starts with no video output until setSurface()
            // supplies one.
            if (SAVED_SURFACE != null) {
                simpleExoPlayer.setVideoSurface(new Surface(SAVED_SURFACE));
            }
            simpleExoPlayer.prepare();
            bufferingCallback = new OnBufferingUpdate();
            handler.post(bufferingCallback);
        });
    }

    @Override
    public void pause() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        // This is true whenever playback is requested, including while buffering, not only while
        // frames are rendering.
        return simpleExoPlayer != null && simpleExoPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        if (simpleExoPlayer == null) {
            return;
        }
        // 跳到还没缓冲的位置时先显示加载
        if (time >= simpleExoPlayer.getBufferedPosition()) {
            jzvd.onStatePreparingPlaying();
        }
        // jzvd learns the seek finished later, through onPositionDiscontinuity with reason SEEK.
        simpleExoPlayer.seekTo(time);
    }

    @Override
    public void release() {
        if (mMediaHandler != null && simpleExoPlayer != null) {
            // Copy the reference, because the field is nulled below before the posted release
            // runs.
            SimpleExoPlayer tmpPlayer = simpleExoPlayer;
            // Clearing the shared texture makes the next onSurfaceTextureAvailable() start a fresh
            // prepare().
            JZMediaInterface.SAVED_SURFACE = null;
            if (bufferingCallback != null) {
                // Stops the buffering poll so it cannot keep reposting against a player that is
                // being released.
                handler.removeCallbacks(bufferingCallback);
            }
            mMediaHandler.post(() -> {
                tmpPlayer.removeListener(JZMediaExo.this);
                tmpPlayer.release();
            });
            simpleExoPlayer = null;
            // 播放器释放了，不再算作正在播放
            savePlayState(false);
        }
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 when there is no player, for example before the setup posted by prepare() has
        // run.
        return simpleExoPlayer != null ? simpleExoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return simpleExoPlayer != null ? simpleExoPlayer.getDuration() : 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (simpleExoPlayer != null) {
            // ExoPlayer takes a single volume value, so only leftVolume is applied.
            simpleExoPlayer.setVolume(leftVolume);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (simpleExoPlayer != null) {
            // Speed alone sets the rate; for example, 1.5 plays 50% faster.
            simpleExoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setVideoSurface(surface);
        }
    }

    /**
     * 播放或暂停时写入的标记
     */
    protected void savePlayState(boolean playWhenReady) {
        // Stored as a String rather than a Boolean; JZMediaExoNormal overrides this to store a
        // Boolean under its own key.
        SharedPrefrenceUtils.putObject(jzvd.getContext(), "playWhenReady", String.valueOf(playWhenReady));
    }

    /**
     * 播放结束时写入的标记
     */
    protected void savePlayEnd() {
        // Clears the playing flag together with setting "playEnd", so readers see playback as
        // stopped as well as ended.
        SharedPrefrenceUtils.putObject(jzvd.getContext(), "playWhenReady", "false");
        SharedPrefrenceUtils.putObject(jzvd.getContext(), "playEnd", "true");
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // The reason is ignored, so every pause or resume, whether from the user or the system, is
        // recorded.
        savePlayState(playWhenReady);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        switch (state) {
            case Player.STATE_BUFFERING:
                // Buffering before the first READY is part of preparing, which jzvd already shows;
                // after that it means a stall, shown as loading.
                if (prepared) {
                    jzvd.onStatePreparingPlaying();
                }
                break;
            case Player.STATE_READY:
                if (!prepared) {
                    prepared = true;
                    jzvd.onPrepared();
                } else if (simpleExoPlayer != null && simpleExoPlayer.getPlayWhenReady()) {
                    jzvd.onStatePlaying();
                }
                break;
            case Player.STATE_ENDED:
                // The flags are written before onCompletion(), so they are already set when jzvd
                // handles completion.
                savePlayEnd();
                jzvd.onCompletion();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Every player error reaches jzvd as the same fixed code pair, without distinguishing the
        // cause.
        jzvd.onError(1000, 1000);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only seeks count here; other discontinuities do not complete a seek.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            jzvd.onSeekComplete();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Width is scaled by the pixel aspect ratio so non-square pixels show correctly; for
        // example, 1280x1080 with ratio 1.5 is reported as 1920x1080.
        jzvd.onVideoSizeChanged((int) (videoSize.width * videoSize.pixelWidthHeightRatio), videoSize.height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // On the first texture, keep it and start setup. Later textures, such as a re-created
        // view, get the saved texture reattached so the player keeps drawing to it.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the SurfaceTexture alive after the view goes away, so the saved
        // texture can be reattached.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * 缓冲进度每 300 毫秒更新一次，缓冲完为止
     */
    private class OnBufferingUpdate implements Runnable {
        @Override
        public void run() {
            // Stops silently once release() has nulled the player.
            if (simpleExoPlayer != null) {
                int percent = simpleExoPlayer.getBufferedPercentage();
                jzvd.setBufferProgress(percent);
                // Below 100 the same runnable is posted again; at 100, polling ends for this
                // player.
                if (percent < 100) {
                    handler.postDelayed(bufferingCallback, 300);
                }
            }
        }
    }
}
