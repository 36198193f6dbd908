/*
 * Carries an int video state and a pause flag through plain getters and setters; until set, they
 * read as 0 and false.
 */
package www.zhongou.org.cn.bean;

public class VideoEvent {
    private int videoState;
    private boolean isPause;
    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }
    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }


}
