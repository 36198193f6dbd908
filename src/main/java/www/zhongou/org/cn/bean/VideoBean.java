/*
 * Keeps a video's duration, width and height as strings, exactly as passed to the constructor;
 * only the duration can be read back.
 */
package www.zhongou.org.cn.bean;

/**
 * 视频信息：时长（毫秒）、宽、高，取自 MediaMetadataRetriever
 */
public class VideoBean {
    private String duration;
    private String width;
    private String height;

    public VideoBean(String duration, String width, String height) {
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public String getDuration() {
        return duration;
    }
}
