/*
 * Reuses the course-video engine but records playback as a Boolean under a separate key, so live
 * and feed video never change the course flags.
 */
package www.zhongou.org.cn.custommedia;

import cn.jzvd.Jzvd;

import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

/**
 * jzvd 的 ExoPlayer 播放内核（直播和动态视频）。
 * 播放/暂停/结束时把 "playWhenReadyZB" 写成 Boolean，LiveActivity 每秒读取它统计观看时长
 */
public class JZMediaExoNormal extends JZMediaExo {

    public JZMediaExoNormal(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    protected void savePlayState(boolean playWhenReady) {
        SharedPrefrenceUtils.putObject(jzvd.getContext(), "playWhenReadyZB", playWhenReady);
    }

    @Override
    protected void savePlayEnd() {
        // No "playEnd" flag is written; the end only marks playback as stopped.
        SharedPrefrenceUtils.putObject(jzvd.getContext(), "playWhenReadyZB", false);
    }
}
